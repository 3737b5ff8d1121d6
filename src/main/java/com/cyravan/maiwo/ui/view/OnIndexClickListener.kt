/*
 * Callback that reports a click by the integer index of the clicked item.
 */
package com.cyravan.maiwo.ui.view

interface OnIndexClickListener{
    fun onClick(index: Int)
}
