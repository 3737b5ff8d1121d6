/*
 * Starts an activity looked up by class name through reflection, copying the map's entries into
 * the intent as extras.
 */
package com.cyravan.maiwo.util

import android.app.Activity
import android.content.Intent

class RouterUtils {
    companion object {
        @JvmStatic
        fun openActivity(activity: Activity, activityName:String, map: Map<String,Any>?){
            // activityName is a simple class name resolved under com.cyravan.maiwo.ui.activity. An
            // unknown name makes Class.forName throw ClassNotFoundException.
            val clazz = Class.forName("com.cyravan.maiwo.ui.activity."+activityName)
            val intent = Intent(activity, clazz)
            // A null map starts the activity with no extras.
            if (map != null) {
                for ((key,value) in map) {
                    // Only Int, Long, Double, Float and String values become extras; any other
                    // type, such as Boolean, is skipped with no error.
                    when (value) {
                        is Int -> intent.putExtra(key,value)
                        is Long -> intent.putExtra(key,value)
                        is Double -> intent.putExtra(key,value)
                        is Float -> intent.putExtra(key,value)
                        is String -> intent.putExtra(key,value)
                    }
                }
            }
            activity.startActivity(intent)
        }

    }
}
