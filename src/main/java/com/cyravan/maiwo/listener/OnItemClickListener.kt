package com.cyravan.maiwo.listener

interface OnItemClickListener {
    /**
     * position is the tapped row in the adapter's list.
     */
    fun onItemClick(position: Int)
}
