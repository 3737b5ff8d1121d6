/*
 * Shows the 4S application screen, whose apply button sends the user on to the dealer
 * authentication screen through ActivityNavigator.
 */
package com.cyravan.maiwo.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R
import kotlinx.android.synthetic.main.fragment_apply4s.*

/**
 * 4S认证申请：Identity4sActivity 在用户还没有 4S 认证（is_4s 不是 -1、1、2）时显示。
 * 材料的上传在 DealerAuthActivity 里完成，这里只是它的入口。
 */
class Apply4sFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_apply4s, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The click listener is set here rather than in onCreateView because the synthetic
        // btn_apply_4s lookup reads the fragment's view, which exists only after onCreateView
        // returns.
        btn_apply_4s.setOnClickListener {
            ActivityNavigator.openDealerAuth(activity)
        }
    }
}
