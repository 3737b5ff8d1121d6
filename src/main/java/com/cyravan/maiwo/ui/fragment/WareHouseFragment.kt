/*
 * Shows the warehouse entry screen with an apply button, a history link and two highlighted lines
 * of text. Tapping apply checks the user's com_check value. Unless it is "2", an alert offers to
 * open the identity centre instead. Otherwise a province picker is started for a result with
 * request code 8002. When that result comes back with an IdNameBean province, onActivityResult
 * opens the warehouse list for it, so the code passed in the click handler and the code checked
 * there must stay the same.
 */
package com.cyravan.maiwo.ui.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R.id as ViewIds
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.IdNameBean
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.util.DialogUtils
import com.cyravan.maiwo.util.SpanTextBuilder

class WareHouseFragment : Fragment(){
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Drops cancelled results and results from any other request started by this fragment.
        if(resultCode != Activity.RESULT_OK || requestCode != 8002)
            return
        val province = data?.getSerializableExtra("province")
        // The extra is read as a plain Serializable, so a null extra or one of another type
        // matches no branch and is ignored.
        when(province){
            is IdNameBean ->{
                ActivityNavigator.openWareHouseList(activity,province)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)


        return inflater.inflate(R.layout.fragment_warehouse,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(ViewIds.tv_apply).setOnClickListener {
            val info = UserUtils.getInstance()?.userInfo
            // A null UserUtils instance or a null userInfo also gives a value other than "2", so a
            // user with no loaded profile gets the dialog too.
            if(info?.com_check != "2"){
                DialogUtils.showAlertDialogWithIconTitle(activity,"去认证","取消",
                        "提示","您尚未通过实名认证和企业认证，只有通过认证才能申请入库!",DialogInterface.OnClickListener { dialogInterface, i ->
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        ActivityNavigator.openIdentityCenter(activity)
                    }
                    // Dismisses on either button, and only the positive button also navigates.
                    dialogInterface.dismiss()
                },R.layout.dialog_approve_apply_layout)
                return@setOnClickListener
            }

            // Started through the fragment rather than the activity, so the result is delivered to
            // onActivityResult above.
            ActivityNavigator.openProvinceSelectFromFragmentForResult(this,3,8002)
        }

        view.findViewById<TextView>(ViewIds.tv_history).setOnClickListener {
            ActivityNavigator.openWareHouseHistory(activity)
        }

        val estate = view.findViewById<TextView>(ViewIds.tv_estate)
        estate.text = SpanTextBuilder.applyColorAndSize("围绕中心仓库布局 300 多个物流地产",Color.parseColor("#F6C643"),8,12,23)

        val hold = view.findViewById<TextView>(ViewIds.tv_hold)
        hold.text = SpanTextBuilder.applyColorAndSize("覆盖全国省会城市，日容纳车辆 50000 台",Color.parseColor("#F6C643"),14,20,23)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
