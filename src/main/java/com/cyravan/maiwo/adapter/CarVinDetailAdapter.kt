package com.cyravan.maiwo.adapter

/**
 * The detail rows of one VIN (header, stock details, media) are those of MyCarModelVinDetailAdapter.
 */
typealias CarVinDetailAdapter = MyCarModelVinDetailAdapter
