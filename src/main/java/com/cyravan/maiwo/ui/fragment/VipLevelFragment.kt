/*
 * One member-level page: create puts the level data and this page's level into the arguments, and
 * onActivityCreated reads them back to title the page and to show tv_vip_current only when the
 * user's current level is this page's level.
 */
package com.cyravan.maiwo.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.VipLevelData
import kotlinx.android.synthetic.main.fragment_vip_level.*

/**
 * 会员中心的一页：一个会员等级。VipCenterActivity 读参数 "level" 决定按钮是开通还是升级。
 */
class VipLevelFragment : Fragment() {

    companion object factory {
        fun create(vip: VipLevelData, level: String): VipLevelFragment {
            val fragment = VipLevelFragment()
            val bundle = Bundle()
            bundle.putParcelable("vip", vip)
            bundle.putString("level", level)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vip_level, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val vip = arguments?.getParcelable<VipLevelData>("vip")
        // A missing level argument falls back to "0", so the page is then titled 普通用户.
        val level = arguments?.getString("level") ?: "0"
        // Level "0" is no membership.
        tv_vip_level.text = if (level == "0") "普通用户" else "VIP$level"
        // A missing current level counts as level "0".
        val current = vip?.currentInfo?.vipLevel ?: "0"
        // Levels compare as strings: page "2" shows the marker when the current level is "2", and
        // with no current level only page "0" does.
        tv_vip_current.visibility = if (current == level) View.VISIBLE else View.GONE
    }
}
