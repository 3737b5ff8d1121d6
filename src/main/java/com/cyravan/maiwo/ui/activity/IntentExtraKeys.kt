/*
 * Declares two top-level string key constants, for look-car params and time.
 */
package com.cyravan.maiwo.ui.activity

const val bookLookCarParamsKey = "book_look_car_params"
const val selectTimeKey = "select_time"
