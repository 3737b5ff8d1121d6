/*
 * Attaches a FundApplyTextWatcher to an EditText only while that field has focus. Both are read
 * from Kotlin Ref holders at focus time, so they can be assigned after this listener is built.
 */
package com.cyravan.maiwo.ui.activity

import android.view.View
import android.widget.EditText

import kotlin.jvm.internal.Ref

class FocusChangeListener(private val editTextRef: Ref.ObjectRef<*>, private val watcherRef: Ref.ObjectRef<*>) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            (editTextRef.element as EditText).addTextChangedListener(watcherRef.element as FundApplyTextWatcher)
        } else {
            (editTextRef.element as EditText).removeTextChangedListener(watcherRef.element as FundApplyTextWatcher)
        }
    }
}
