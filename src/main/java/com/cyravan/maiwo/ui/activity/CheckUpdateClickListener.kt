/*
 * Starts a Bugly upgrade check on click, shared through one instance because the constructor is
 * private.
 */
package com.cyravan.maiwo.ui.activity

import android.view.View
import com.tencent.bugly.beta.Beta

internal class CheckUpdateClickListener private constructor() : View.OnClickListener {

    override fun onClick(v: View?) {
        Beta.checkUpgrade(true, false)
    }

    companion object {

        val instance = CheckUpdateClickListener()
    }

}
