/*
 * One tab page of the financing add-car flow: newInstance stores the tab type in the arguments,
 * and every time the page resumes it asks the host activity for the cars added so far and shows
 * how many there are.
 */
package com.cyravan.maiwo.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyravan.maiwo.R
import com.cyravan.maiwo.ui.activity.FundAddCarActivity
import kotlinx.android.synthetic.main.fragment_fund_add_car.*

/**
 * 融资申请添加车辆的一页，FundAddCarActivity 按标签位置 0、1 各建一页。页面显示宿主里已添加的车辆数。
 */
class FundAddCarFragment : Fragment() {

    companion object {
        const val KEY_TYPE = "type"

        fun newInstance(type: Int): FundAddCarFragment {
            val fragment = FundAddCarFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fund_add_car, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The host keeps the cars added so far; the count is read again whenever the page shows.
        val count = (activity as? FundAddCarActivity)?.getAddedCar()?.size ?: 0
        // The count falls back to 0 when the host is not a FundAddCarActivity or returns no list;
        // three cars read as 已添加3台车.
        tv_added_count.text = "已添加${count}台车"
    }
}
