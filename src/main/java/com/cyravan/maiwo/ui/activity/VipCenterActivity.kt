/*
 * Shows the VIP levels from the launching intent as swipeable pages, with one VipLevelFragment per
 * level. The pager opens on the user's current level, and the commit button's label follows the
 * page being shown. A tap on the button asks for confirmation, and only a confirmed tap posts the
 * application.
 */
package com.cyravan.maiwo.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager

import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.VipLevelData
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.component.LoadingDialog
import com.cyravan.maiwo.ui.fragment.VipLevelFragment
import com.cyravan.maiwo.util.DialogUtils
import com.jx.networklib.Net

import kotlinx.android.synthetic.main.activity_vip_center.*

class VipCenterActivity : BaseActivity() {

    private var vip: VipLevelData? = null;
    private val fragments = ArrayList<Fragment>();
    private var isApply = true;
    override fun getLayoutId(): Int {
        return R.layout.activity_vip_center;
    }

    private fun initData() {
        vip = intent.getParcelableExtra("vip");
        // No current info, or a current level of "0", counts as not yet a member, so the button
        // offers to open membership. Any other level offers an upgrade.
        if (vip?.currentInfo == null || vip?.currentInfo?.vipLevel == "0") {
            isApply = true;
            tv_commit.text = "立即开通"
        } else {
            isApply = false;
            tv_commit.text = "立即升级"
        }
        val allLevel = vip?.allLevel;
        // Page to open first; it stays 0 when no level matches the user's current one.
        var index = 0;
        allLevel?.forEachIndexed { i, vipLevelBean ->
            fragments.add(
                VipLevelFragment.factory.create(
                    vip!!,
                    vipLevelBean?.vipLevel ?: "0"
                )
            );
            if (vip?.currentInfo?.vipLevel == vipLevelBean.vipLevel) {
                index = i;
            }
        }

        // Set only after the loop, so the adapter sees the full fragments list.
        viewPager.adapter = VipPagerAdapter(supportFragmentManager);
        viewPager.currentItem = index;
        // Keeps every level page alive instead of recreating the pages while swiping.
        viewPager.offscreenPageLimit = allLevel?.size ?: 0;
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                val fragment = fragments[position];
                // Same rule as the initial label, but read from the page fragment's "level"
                // argument. A missing argument gets the upgrade label.
                if (fragment.arguments?.getString("level") == "0") {
                    isApply = true;
                    tv_commit.text = "立即开通"
                } else {
                    isApply = false;
                    tv_commit.text = "立即升级"
                }

            }

        })
    }

    private fun applyVip() {
        LoadingDialog.show(this);
        // Posts an empty body. On success the server message is shown and the screen closes; on
        // failure the error message is shown and the screen stays open.
        Net.post(
            ApiUrls.APPLY_VIP,
            "",
            object : Net.CallBack<Any?>() {
                override fun fail(throwable: Throwable) {
                    LoadingDialog.dismiss();
                    BaseActivity.showMsg(throwable.message);
                }

                override fun success(t: Any?, msg: String) {
                    LoadingDialog.dismiss();
                    BaseActivity.showMsg(msg);
                    finish();
                }

            }
        )
    }

    private fun initView() {
        iv_back.setOnClickListener { finish() }

        tv_commit.setOnClickListener {
            DialogUtils.showDialog(
                this, "申请", "取消",
                "提交申请后，星途客服会电话联系您，告知相关申请资料。",
                "开通会员"
            ) { dialog, which ->
                dialog.dismiss();
                // Only the confirm button submits; any other button just closes the dialog.
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    return@showDialog;
                }
                applyVip();
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    inner class VipPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position];
        }

        override fun getCount(): Int {
            return fragments.size;
        }

    }
}
