package com.cyravan.maiwo.adapter.viewHolder

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.NewHomeBean
import com.cyravan.maiwo.bean.NewIndexBean
import com.cyravan.maiwo.util.ImageLoader
import android.widget.ImageView

/**
 * Feeds the header's menu grid; text is the item layout resource and menuImgV the entries, both
 * handed to BaseQuickAdapter.
 */
class KingKongAdapter(
    val viewHolder: HomeHeadViewHolder,
    private val homeBean: NewHomeBean,
    text: Int,
    menuImgV: List<NewIndexBean>?
) : BaseQuickAdapter<NewIndexBean, BaseViewHolder>(text, menuImgV) {
    override fun convert(helper: BaseViewHolder?, item: NewIndexBean?) {
        val iconIv = helper!!.getView<ImageView>(R.id.king_kong_iv)
        // The icon loads through the holder's activity.
        ImageLoader.loadUrl(viewHolder.activity, iconIv, item!!.icon)
        helper.setText(R.id.king_kong_title_tv, item.name)
        // A new listener per bind carries this item, so a recycled row never keeps a stale entry.
        helper.itemView.setOnClickListener(KingKongClickListener(item,this,helper))

    }
}
