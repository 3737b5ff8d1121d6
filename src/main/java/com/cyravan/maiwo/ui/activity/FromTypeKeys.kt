/*
 * Declares a from-type key string plus three integer type constants.
 */
package com.cyravan.maiwo.ui.activity

/**
 * 来源记录
 * */
const val fromTypeKey = "from_type"
const val typeZero = 0
const val typeOne = 1
const val typeTwo = 2
