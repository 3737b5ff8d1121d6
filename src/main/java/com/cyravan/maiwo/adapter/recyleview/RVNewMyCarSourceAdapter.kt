package com.cyravan.maiwo.adapter.recyleview

/**
 * The list of one's own car sources is the NewMyCarSourceAdapter list.
 */
typealias RVNewMyCarSourceAdapter = NewMyCarSourceAdapter
