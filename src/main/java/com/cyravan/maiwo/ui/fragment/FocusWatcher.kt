/*
 * Attaches the given text watcher to the edit text only while that view has focus, and detaches it
 * when focus leaves.
 */
package com.cyravan.maiwo.ui.fragment

import android.text.TextWatcher
import android.view.View
import android.widget.EditText

class FocusWatcher(private val editText: EditText, private val watcher: TextWatcher) :
        View.OnFocusChangeListener
{

    override fun onFocusChange(v: View, hasFocus: Boolean)
    {
        if (hasFocus)
        {
            editText.addTextChangedListener(watcher)
        }
        else
        {
            editText.removeTextChangedListener(watcher)
        }
    }

}
