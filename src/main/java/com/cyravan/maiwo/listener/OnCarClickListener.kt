package com.cyravan.maiwo.listener

interface OnCarClickListener {
    /**
     * itemName is an Int, not a text label, despite its name.
     */
    fun onCarClick(itemName: Int, position: Int)
}
