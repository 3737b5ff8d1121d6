/*
 * Lists the user's VIP contracts. It requests them through ApiRequests and parses a successful
 * response into ContractInfo items. The adapter shows them. The adapter and the activity share one
 * list that is only ever changed in place. The RecyclerView must be set up before the request,
 * because the callback calls the lateinit adapter.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.VipContractAdapter
import com.cyravan.maiwo.bean.ContractInfo
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.network.callback.RequestCallback
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.util.JsonUtils as GsonUtils
import com.cyravan.maiwo.ui.base.BaseActivity
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.activity_vip_contract.*

class VipContractActivity : BaseActivity() {
    // Handed to the adapter by reference, so it is never reassigned, only cleared and refilled.
    private val mutableList: MutableList<ContractInfo> = mutableListOf<ContractInfo>()
    private lateinit var vipContractAdapter: VipContractAdapter
    private fun initRecyclerView() {
        vipContractAdapter = VipContractAdapter(this, mutableList)
        val layoutManager = LinearLayoutManager(baseActivity)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.itemAnimator = DefaultItemAnimator()
        // Keeps up to 10 recycled rows for view type 0.
        recyclerView!!.recycledViewPool.setMaxRecycledViews(0, 10)
        recyclerView!!.adapter = vipContractAdapter
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_vip_contract
    }

    private fun getData() {
        ApiRequests.getVipContractList(object : RequestCallback() {
            override fun onNext(o: Any?, requestId: Int, fromCache: Boolean) {
                val networkBean = AppUtils.parseNetworkBean(o)
                // Any code other than "0000" leaves the current list untouched and shows nothing
                // to the user.
                if ("0000" == networkBean.code) {
                    val fromJson = GsonUtils.fromJson<List<ContractInfo>>(
                        networkBean.data,
                        object : TypeToken<List<ContractInfo>>() {}.type
                    )
                    // Clearing first replaces the contents, so a repeated request does not append
                    // duplicates.
                    mutableList.clear()
                    mutableList.addAll(fromJson)
                    vipContractAdapter.notifyDataSetChanged()
                }
            }

            override fun onError(throwable: Throwable?, requestId: Int, fromCache: Boolean) {
                // Failures are only logged, and the list keeps its previous contents.
                throwable?.printStackTrace()
            }

            override fun onCompleted(requestId: Int, fromCache: Boolean) {
            }

            override fun onStart(requestId: Int, fromCache: Boolean) {
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.title).text = "合同明细"
        // Creates the adapter before getData starts, so the callback can notify it.
        initRecyclerView()
        getData()
        back!!.setOnClickListener { v -> finish() }
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
