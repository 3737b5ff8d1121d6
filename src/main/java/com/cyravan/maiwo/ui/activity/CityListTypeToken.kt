/*
 * Gson TypeToken that captures ArrayList<CityOrDistrictInfo>, so a JSON array parses into that
 * typed list.
 */
package com.cyravan.maiwo.ui.activity

import com.cyravan.maiwo.bean.CityOrDistrictInfo

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class CityListTypeToken internal constructor() : TypeToken<ArrayList<CityOrDistrictInfo>>()
