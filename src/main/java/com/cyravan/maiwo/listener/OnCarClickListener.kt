/*
 * Callback that reports a car click as group and child positions.
 */
package com.cyravan.maiwo.listener

interface OnCarClickListener {
    fun onCarClick(groupPosition: Int, childPosition: Int)
}
