/*
 * Shared dialog button listener that only dismisses the dialog, whichever button was pressed.
 */
package com.cyravan.maiwo.ui.activity

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
