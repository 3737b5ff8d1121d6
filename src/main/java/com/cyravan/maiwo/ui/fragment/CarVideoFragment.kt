package com.cyravan.maiwo.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.CarVideoListAdapter
import com.cyravan.maiwo.bean.CarVideoBean
import com.cyravan.maiwo.bean.CarVideoListBean
import com.cyravan.maiwo.bean.base.BaseForm
import com.jx.networklib.Net
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView
import kotlinx.android.synthetic.main.fragment_car_video.*

/**
 * 视频：全部车商发布的视频，两列瀑布流。列表用 CarVideoListAdapter 的样式 0，点开播放时带上 page，
 * 播放页从这一页接着加载。
 */
class CarVideoFragment : Fragment() {

    private val mVideoList = ArrayList<CarVideoBean>()
    private var mAdapter: CarVideoListAdapter? = null

    /**
     * The page sent with the next request, starting at 1. The adapter reads it when a video is
     * opened.
     */
    var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_car_video, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recyclerView.setStaggeredGridLayout(2)
        recyclerView.setColorSchemeResources(R.color.app_letter, R.color.red)
        mAdapter = CarVideoListAdapter(this, mVideoList, 0)
        recyclerView.setAdapter(mAdapter)
        recyclerView.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {
                page = 1
                getData()
            }

            override fun onLoadMore() {
                page++
                getData()
            }
        })
        recyclerView.setRefreshing(true)
        recyclerView.refresh()
    }

    /**
     * Type 0 is the list of every dealer's videos, as opposed to one user's own (1) or liked (3)
     * videos.
     */
    private fun getData() {
        val requestPage = page
        val form = BaseForm().addParam("page", requestPage).addParam("type", 0).addParam("userId", "")
        Net.post(ApiUrls.CAR_VIDEO_LIST, form.toJson(), object : Net.CallBack<CarVideoListBean>() {
            override fun success(data: CarVideoListBean, msg: String) {
                if (view == null) return
                recyclerView.setPullLoadMoreCompleted()
                val videos = data.videoList ?: emptyList<CarVideoBean>()
                if (requestPage == 1) mVideoList.clear()
                // An empty later page means no more data; page steps back so the next load-more
                // asks for the same page again.
                if (requestPage > 1 && videos.isEmpty()) {
                    page--
                    ToastUtils.showShort("暂无更多数据")
                }
                mVideoList.addAll(videos)
                mAdapter?.notifyDataSetChanged()
            }

            override fun fail(throwable: Throwable) {
                if (requestPage > 1) page--
                if (view == null) return
                recyclerView.setPullLoadMoreCompleted()
                ToastUtils.showShort(throwable.message)
            }
        })
    }
}
