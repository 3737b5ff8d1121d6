/*
 * Shows the invite-a-friend screen. On creation it sets the title, wires the back, share and rules
 * controls and the recycler view, then requests the invite info. The network callback fills the
 * shared inviteInfo field and userMutableList. The adapter holds that list by reference, so a
 * refresh is a clear, an addAll and a notifyDataSetChanged on the same list. Until a response is
 * parsed, inviteInfo stays null, so the rules dialog gets no text.
 */
package com.cyravan.maiwo.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.InviteJoinUserAdapter
import com.cyravan.maiwo.bean.InviteInfo
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.net.callback.ResultCallback
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.util.DialogUtils
import com.cyravan.maiwo.util.ImageLoader
import com.cyravan.maiwo.util.JsonUtils
import com.cyravan.maiwo.util.ShareHelper
import com.umeng.socialize.media.UMImage
import kotlinx.android.synthetic.main.activity_invite_join.*

class InviteJoinActivity : BaseActivity() {

    // Owned by this activity and handed to InviteJoinUserAdapter by reference; it is changed in
    // place rather than replaced so the adapter keeps seeing the current rows.
    private val userMutableList: MutableList<InviteInfo.DataBean> = mutableListOf()
    private lateinit var inviteJoinUserAdapter: InviteJoinUserAdapter
    // Null until a successful response is parsed; the rules button reads it, so pressing that
    // button early passes a null message to the dialog.
    private var inviteInfo: InviteInfo?=null

    private fun initRecyclerView() {
        inviteJoinUserAdapter = InviteJoinUserAdapter(this, userMutableList)
        val layoutManager = LinearLayoutManager(baseActivity)
        mResultRecyclerView.layoutManager = layoutManager
        mResultRecyclerView.itemAnimator = DefaultItemAnimator()
        // Lets the recycled view pool keep up to 10 views of view type 0.
        mResultRecyclerView.recycledViewPool.setMaxRecycledViews(0, 10)
        mResultRecyclerView.adapter = inviteJoinUserAdapter
    }

    // Must run before getData, since the response handler calls notifyDataSetChanged on the
    // lateinit adapter that initRecyclerView creates.
    private fun intView(){
        initRecyclerView()

        back.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

        tvInviteJoin.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The shared link is the server's share page with the current user's id as the
                // userId query parameter.
                ShareHelper.getInstance().shareWeb(this@InviteJoinActivity,"邀好友 领现金","还不快抢",UMImage(this@InviteJoinActivity, R.mipmap.ic_launcher),ApiUrls.BASE_URL+"invite/getSharepage?userId="+UserUtils.getInstance().userInfo.id)
            }
        })

        llSeeRules.setOnClickListener {
            // Turns literal backslash-n sequences in the rules text into real line breaks, so
            // "a\\nb" shows as two lines; if there are no rules the value stays null.
            val str = inviteInfo?.rules?.replace("\\n", "\n")
            DialogUtils.showAlertDialogWithIconTitle(this@InviteJoinActivity, "我知道了", null,
                    "规则", str, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }, R.layout.dialog_rules)
        }
    }

    private fun getData(){
        ApiRequests.getInviteInfo(object : ResultCallback {
            override fun onStart(requestId: Int, fromCache: Boolean) {

            }

            override fun onNext(o: Any?, requestId: Int, fromCache: Boolean) {
                val networkBean = AppUtils.parseNetworkBean(o)
                // Only a response whose code equals this string is used; any other code is dropped
                // without a message.
                if ("0000" == networkBean.code) {
                        inviteInfo = JsonUtils.fromJson(networkBean.data, InviteInfo::class.java)
                        if (inviteInfo != null){
                            ImageLoader.loadUrl(this@InviteJoinActivity, ivInviteBg, ApiUrls.IMAGE_BASE_URL + inviteInfo?.inviteJpgPath)
                            userMutableList.clear()
                            // The !! is needed because inviteInfo is a mutable property, which
                            // Kotlin cannot smart-cast after the null check above.
                            userMutableList.addAll(inviteInfo!!.data)
                            inviteJoinUserAdapter.notifyDataSetChanged()
                        }
                }
            }

            // Errors are only printed, so the list and the background image keep whatever they
            // showed before.
            override fun onError(throwable: Throwable?, requestId: Int, fromCache: Boolean) {
                if (throwable != null) {
                    throwable.printStackTrace()
                }
            }

            override fun onCompleted(requestId: Int, fromCache: Boolean) {

            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invite_join
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.title).text = "邀好友 领现金"
        intView()
        getData()
    }

}
