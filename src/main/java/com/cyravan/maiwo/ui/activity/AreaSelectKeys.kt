/*
 * Declares a top-level string constant used as a select-area key.
 */
package com.cyravan.maiwo.ui.activity

const val selectAreaKey = "select_area"
