/*
 * Builds one ImageView page per position and removes it again in destroyItem, so the adapter
 * caches no page views. The view itself is the key object returned to the pager.
 */
package com.cyravan.maiwo.adapter

import android.app.Activity
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.IndexInfo
import com.cyravan.maiwo.util.ImageLoader

/**
 * 首页轮播图：页数是图数的 5000 倍，让轮播一直向前（没有图时 0 页）；点击按类型打开（0 网页，1 车源详情）
 */
class BannerPagerAdapter(private val banners: List<IndexInfo>?, private val activity: Activity) : PagerAdapter() {

    override fun getCount(): Int = (banners?.size ?: 0) * 5000

    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = activity.layoutInflater.inflate(R.layout.item_home_banner, container, false) as ImageView
        // banners is non-null here because getCount is 0 when it is null; with 3 banners, position
        // 7 shows banner 1.
        val banner = banners!![position % banners.size]
        ImageLoader.loadUrl(activity, imageView, ApiUrls.imageBaseUrl + banner.imgUrl)
        imageView.setOnClickListener {
            // Types other than 0 and 1 make a tap do nothing.
            when (banner.type) {
                0 -> ActivityNavigator.openWebCommonTbs(activity, banner.url)
                1 -> ActivityNavigator.openCarSourceDetail(activity, banner.mainId.toString())
            }
        }
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
