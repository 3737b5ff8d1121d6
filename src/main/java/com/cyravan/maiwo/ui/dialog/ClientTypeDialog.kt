/*
 * Offers a full-screen choice between buying and selling over MainActivity. showDialog records the
 * index of the page the user came from and then shows the dialog. Picking a side calls
 * showClientType with true for buy or false for sell. The close icon and the back key both send
 * MainActivity back to the recorded page through showFragmentByIndex. Every path ends with the
 * dialog dismissed.
 */
package com.cyravan.maiwo.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ScreenUtils
import com.cyravan.maiwo.R
import com.cyravan.maiwo.ui.activity.MainActivity

/**
 * 选择买方还是卖方
 */
class ClientTypeDialog(mActivity: MainActivity) : Dialog(mActivity, R.style.AlertDialog),
    View.OnClickListener {

    var activity: MainActivity
    /**
     * Holds the page index passed to showDialog. It stays 0 until showDialog is called, so a
     * dialog opened with plain show() returns to page 0 on close or back.
     */
    private var fragmentIndex = 0

    init {
        activity = mActivity
        initView()
    }

    private fun initView() {
        val inflater = activity
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.dialog_client_type, null)
        setCancelable(true)
        setContentView(layout)

        val attr = window.attributes
        attr.width = (ScreenUtils.getScreenWidth())
        attr.height = (ScreenUtils.getScreenHeight())

        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlTypeBuy).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlTypeSell).setOnClickListener(this)
    }

    override fun onBackPressed() {
        // The dialog is cancelable, so super cancels it. The activity is then restored to the
        // original page, the same as with the close icon.
        super.onBackPressed()
        activity.showFragmentByIndex(fragmentIndex)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivClose -> {
                activity.showFragmentByIndex(fragmentIndex)
                dismiss()
            }
            R.id.rlTypeBuy -> {
                activity.showClientType(true)
                dismiss()
            }
            R.id.rlTypeSell -> {
                activity.showClientType(false)
                dismiss()
            }
        }
    }

    /**
     * @param pIndex 不同页面的索引
     */
    fun showDialog(pIndex: Int) {
        // The index must be stored before show() so that close and back can use it. Calling
        // showDialog again replaces the earlier index.
        this.fragmentIndex = pIndex
        show()
    }
}
