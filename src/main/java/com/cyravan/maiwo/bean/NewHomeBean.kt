/*
 * Groups the collections a page shows (car sources, carousel entries, videos, sellers, buttons)
 * together with two single objects, as one BaseBean data class.
 */
package com.cyravan.maiwo.bean

import com.cyravan.maiwo.bean.base.BaseBean

/**
 * Every field is non-null and has no default, so any constructor call must supply all eight
 * values.
 */
data class NewHomeBean(
    var hotCars: ArrayList<CarSourceInfo>,
    var hnVipDetails: MenuImageInfo,
    var newCars: ArrayList<CarSourceInfo>,
    //轮播图
    var adIndex: ArrayList<IndexInfo>,
    //视频
    var selectedVideos: ArrayList<CarVideoBean>,
    //优质卖家
    var selectedSellers: ArrayList<HomeSelectSellerBean>,
    //高端车源展示按钮
    var newIndexMeans: ArrayList<NewIndexBean>,
    //举办按钮
    var indexMeans: HomeIndexMeansBean
): BaseBean()
