/*
 * Callback that reports the index of a selected item.
 */
package com.cyravan.maiwo.listener

interface ItemSelectListener {
    fun onItemSelected(index: Int)
}
