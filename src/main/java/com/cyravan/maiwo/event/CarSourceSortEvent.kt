package com.cyravan.maiwo.event

/**
 * The sort order chosen in the car-source sort popup: its label and its row in the popup.
 */
class CarSourceSortEvent(var name: String?, var position: Int)
