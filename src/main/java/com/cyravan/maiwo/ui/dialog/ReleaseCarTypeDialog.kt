/*
 * Offers a full-screen choice over MainActivity between publishing a car source and posting a
 * video. showDialog records the index of the page the user came from and then shows the dialog.
 * rlTypeRelease calls showReleaseCarType(true) and rlTypePostVideo calls
 * showReleaseCarType(false). The close icon and the back key return MainActivity to the recorded
 * page through showFragmentByIndex. Every path dismisses the dialog.
 */
package com.cyravan.maiwo.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.cyravan.maiwo.R
import com.cyravan.maiwo.ui.activity.MainActivity

/**
 * 选择发布车源还是发布视频
 */
class ReleaseCarTypeDialog(mActivity: MainActivity) : Dialog(mActivity, R.style.AlertDialog),
    View.OnClickListener {

    var activity: MainActivity
    /**
     * Holds the page index given to showDialog. It stays 0 until showDialog is called, so plain
     * show() falls back to page 0.
     */
    private var fragmentIndex = 0

    init {
        activity = mActivity
        initView()
    }

    private fun initView() {
        val inflater = activity
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.dialog_release_car_type, null)
        setCancelable(true)
        setContentView(layout)

        val attr = window.attributes
        attr.width = (ScreenUtils.getScreenWidth())
        attr.height = (ScreenUtils.getScreenHeight())

        findViewById<ImageView>(R.id.close).setOnClickListener(this)
        findViewById<TextView>(R.id.rlTypeRelease).setOnClickListener(this)
        findViewById<TextView>(R.id.rlTypePostVideo).setOnClickListener(this)
    }

    override fun onBackPressed() {
        // The dialog is cancelable, so super cancels it. The activity is then sent back to the
        // original page, matching the close icon.
        super.onBackPressed()
        activity.showFragmentByIndex(fragmentIndex)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close -> {
                activity.showFragmentByIndex(fragmentIndex)
                dismiss()
            }
            // The click order differs from the view order, but each id maps to its own flag, so
            // reordering the branches has no effect.
            R.id.rlTypePostVideo -> {
                activity.showReleaseCarType(false)
                dismiss()
            }
            R.id.rlTypeRelease -> {
                activity.showReleaseCarType(true)
                dismiss()
            }
        }
    }

    /**
     * @param pIndex 不同页面的索引
     */
    fun showDialog(pIndex: Int) {
        // The index must be set before show() so that close and back can use it. A later call
        // overwrites it.
        this.fragmentIndex = pIndex
        show()
    }
}
