/*
 * Shows a paged list of companies fetched from the server, with pull-to-refresh and load-more.
 * onCreate sets up the back button and title, then initData builds the adapter over the shared
 * datas list, starts the first fetch and registers the refresh and load-more listener. getData
 * posts the current page number. On success, page 1 replaces the list and later pages append to
 * it; on failure the page counter is stepped back so the next load-more asks for the same page
 * again. The page field is shared state between the listener and the callbacks, so it must be set
 * before each getData call.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.CompanyAllBean
import com.cyravan.maiwo.bean.CompanyAllListBeans
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.util.ImageLoader
import com.jx.networklib.Net
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView

class CompanyAllListActivity : BaseActivity() {
    /**
     * Backing list handed to the adapter by reference; getData changes it in place and then
     * notifies the adapter, so it must not be reassigned.
     */
    var datas = arrayListOf<CompanyAllBean>()
    lateinit var adapter: BaseQuickAdapter<CompanyAllBean, BaseViewHolder>
    /**
     * Page number sent with each request, starting at 1; onRefresh resets it to 1 and onLoadMore
     * increments it before calling getData.
     */
    var page = 1
    fun getData(){
        val params = mutableMapOf<String, Any>()
        params["page"] = page
        findViewById<PullLoadMoreRecyclerView>(R.id.company_rv).setRefreshing(true)
        Net.post(ApiUrls.COMPANY_ALL_LIST, params, object : Net.CallBack<CompanyAllListBeans>() {
            override fun success(beans: CompanyAllListBeans?, msg: String) {
                findViewById<PullLoadMoreRecyclerView>(R.id.company_rv).setPullLoadMoreCompleted()
                // A page above 1 means load-more, so the new rows go after the existing ones; with
                // 10 rows shown, a second page of 10 gives 20.
                if(page>1){
                    datas.addAll(beans!!.data)
                    adapter.notifyDataSetChanged()
                }else{

                    // Page 1 comes from the first load or a pull refresh, so old rows are
                    // discarded first and a refresh never duplicates entries.
                    datas.clear()
                    datas.addAll(beans!!.data)
                    adapter.notifyDataSetChanged()
                }
            }

            override fun fail(throwable: Throwable) {
                findViewById<PullLoadMoreRecyclerView>(R.id.company_rv).setPullLoadMoreCompleted()
                // Undoes the increment from onLoadMore so the failed page is requested again on
                // the next load-more; at page 1 it stays 1.
                if (page > 1) page--
                ToastUtils.showShort(throwable.message)

            }
        })
    }
    /**
     * 初始化View
     */
    fun initData() {

        findViewById<PullLoadMoreRecyclerView>(R.id.company_rv).setLinearLayout()
        findViewById<PullLoadMoreRecyclerView>(R.id.company_rv).setPushRefreshEnable(true)
        findViewById<PullLoadMoreRecyclerView>(R.id.company_rv).setPullRefreshEnable(true)

        // Each row is bound from datas at its position: name, main brand, car count and a rounded
        // image with a default placeholder.
        adapter = object : BaseQuickAdapter<CompanyAllBean, BaseViewHolder>(R.layout.adapter_item_company_all_layout, datas) {
            override fun convert(holder: BaseViewHolder?, bean: CompanyAllBean?) {
                // A null or empty main brand is shown as "--".
                var mainBrand = if (TextUtils.isEmpty(bean!!.main_brand)) "--" else bean.main_brand

                holder!!
                        .setText(R.id.company_title_tv,bean!!.company_name)
                        .setText(R.id.company_sell_car_tv,"主营:${mainBrand}")
                        .setText(R.id.company_car_source_count_tv,"车源:${bean!!.count} 辆")
                ImageLoader.loadRoundedUrl(this@CompanyAllListActivity,holder.getView<View>(R.id.company_iv) as ImageView,bean!!.mentou_img,R.drawable.default_video_image)

            }
        }
        // Opens the business info screen with the id of the tapped row, read from datas at the
        // same position the adapter displays.
        adapter.setOnItemClickListener { adapter, view, position ->
            ActivityNavigator.openBusinessInfo(this@CompanyAllListActivity,datas[position].id.toString())
        }
        findViewById<PullLoadMoreRecyclerView>(R.id.company_rv).setAdapter(adapter)
        // The first load runs with page 1, after the adapter is attached, so the results have a
        // list to appear in.
        getData()
        findViewById<PullLoadMoreRecyclerView>(R.id.company_rv).setPullRefreshEnable(true)
        findViewById<PullLoadMoreRecyclerView>(R.id.company_rv).setPushRefreshEnable(true)

        findViewById<PullLoadMoreRecyclerView>(R.id.company_rv).setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {
                page = 1
                getData()

            }

            override fun onLoadMore() {
                page++
                getData()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_company_all_list
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ImageView>(R.id.back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.title).text = "车商大全"
        initData()
    }
}
