package com.cyravan.maiwo.adapter.options

/**
 * One class with com.cyravan.maiwo.adapter.SelectOptionAdapter.
 */
typealias SelectOptionAdapter = com.cyravan.maiwo.adapter.SelectOptionAdapter
