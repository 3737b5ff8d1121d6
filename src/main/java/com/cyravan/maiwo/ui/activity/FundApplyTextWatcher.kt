/*
 * Clamps the amount field after each edit. It first cuts digits past the second decimal, then
 * replaces any value above maxValue with maxValue. Each change made here runs afterTextChanged
 * again, so one pass makes at most one change.
 */
package com.cyravan.maiwo.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * 融资申请金额输入：最多两位小数，超过可申请的最大融资额时改为最大值。maxValue 为 null 时不限额。
 * FocusChangeListener 只在输入框有焦点时挂上它。
 */
class FundApplyTextWatcher(private val editText: EditText, private val maxValue: Double?) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        val text = s.toString()
        val dot = text.indexOf('.')
        // Example: "12.345" has its dot at index 2 and three decimals, so everything from index 5
        // is deleted, giving "12.34". The return leaves the limit check to the re-run that the
        // deletion triggers.
        if (dot >= 0 && text.length - dot - 1 > 2) {
            s.delete(dot + 3, text.length)
            return
        }
        val value = text.toDoubleOrNull() ?: return
        if (maxValue != null && value > maxValue) {
            // Example: a limit of 5000.0 is written as "5000", and 5000.5 is written as "5000.5".
            // The re-run then finds value equal to max and stops.
            val max = if (maxValue % 1.0 == 0.0) maxValue.toLong().toString() else maxValue.toString()
            editText.setText(max)
            editText.setSelection(max.length)
        }
    }
}
