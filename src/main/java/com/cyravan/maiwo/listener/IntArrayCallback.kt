/*
 * Callback that receives a whole int array in one call.
 */
package com.cyravan.maiwo.listener

interface IntArrayCallback {
    fun accept(arr: IntArray)
}
