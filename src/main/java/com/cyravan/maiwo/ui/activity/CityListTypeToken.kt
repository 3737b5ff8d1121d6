package com.cyravan.maiwo.ui.activity

import com.cyravan.maiwo.bean.CityOrDistrictInfo

import d.k.b.b0.a_2

import java.util.ArrayList

/**
 * The element type is fixed by subclassing, so it stays readable from this class's generic
 * supertype at runtime.
 */
class CityListTypeToken internal constructor() : a_2<ArrayList<CityOrDistrictInfo>>()
