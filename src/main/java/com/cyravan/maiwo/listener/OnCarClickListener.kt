package com.cyravan.maiwo.listener

interface OnCarClickListener {
    /**
     * itemName is an Int, not a text label, despite its name.
     */
    fun accept(itemName: Int, position: Int)
}
