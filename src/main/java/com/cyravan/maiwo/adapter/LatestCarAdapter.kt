package com.cyravan.maiwo.adapter

/**
 * The latest and 4S car list is the CarSourceAdapter list (4S rows, sources swapped by setSources).
 */
typealias LatestCarAdapter = CarSourceAdapter
