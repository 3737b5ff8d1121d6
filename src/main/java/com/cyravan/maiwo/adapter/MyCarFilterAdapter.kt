package com.cyravan.maiwo.adapter

/**
 * The sale-state filter grid of "my cars" is the CarFilterAdapter list (a SelectOption shown as
 * toggles, an ItemSelectListener told of each change).
 */
typealias MyCarFilterAdapter = CarFilterAdapter
