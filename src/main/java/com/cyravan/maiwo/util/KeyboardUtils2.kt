/*
 * Hides the soft keyboard for an activity's window through the system input method service.
 */
package com.cyravan.maiwo.util

import android.app.Activity
import android.content.Context.INPUT_METHOD_SERVICE
import android.view.inputmethod.InputMethodManager

object KeyboardUtils2 {

    fun hideKeyboard(activity: Activity?) {
        val windowToken = activity?.window?.decorView?.windowToken
        val systemService = activity?.getSystemService(INPUT_METHOD_SERVICE)
        if (systemService is InputMethodManager) {
            // Nothing happens when the activity is null or its decor view has no window token yet.
            windowToken?.let {
                systemService.hideSoftInputFromWindow(it, 0)
            }
        }
    }
}
