/*
 * Carries the full generic type List<SourceCarDetailsInfo> so Gson can parse the favorites JSON.
 */
package com.cyravan.maiwo.ui.activity

import com.cyravan.maiwo.bean.SourceCarDetailsInfo

import com.google.gson.reflect.TypeToken

class CarListTypeToken : TypeToken<List<SourceCarDetailsInfo>>()
