/*
 * Binds a list of car videos into two-column grid cells whose look and tap actions depend on the
 * adapter's fixed type. Type 0 shows a poster with author details, type 1 a description and like
 * count, and type 2 adds a delete icon that asks for confirmation before posting a delete request.
 * Cell sizes are computed at bind time from each video's own dimensions and kept in shared fields.
 * Taps open the video player with the whole list, the tapped position and a value read from the
 * hosting fragment, which must be the class each type casts to.
 */
package com.cyravan.maiwo.adapter

import android.app.Activity
import android.content.DialogInterface
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ToastUtils
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.CarVideoBean
import com.cyravan.maiwo.bean.base.BaseForm
import com.cyravan.maiwo.bean.base.NetworkBean
import com.cyravan.maiwo.ui.activity.BusinessInfoActivity
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper
import com.cyravan.maiwo.ui.fragment.CarVideoFragment
import com.cyravan.maiwo.ui.fragment.MyCarVideoLikeListFragment
import com.cyravan.maiwo.util.DialogUtils
import com.cyravan.maiwo.util.DisplayUtils
import com.cyravan.maiwo.util.ImageLoader
import com.cyravan.maiwo.util.NumberUtils
import com.jx.networklib.Net
import kotlinx.android.synthetic.main.adapter_item_car_video_layout.view.*

class CarVideoListAdapter(
    var fragment: Fragment,
    var datas: MutableList<CarVideoBean>,
    var type: Int,
    var picWidth: Int,
    var picHeight: Int) :
    RecyclerView.Adapter<CarVideoListAdapter.ViewHolder>() {
    var picSize = 0.0

    // Both picture sizes start at 0 and stay 0 until a video with a nonzero width is bound.
    constructor(fragment: Fragment, datas: MutableList<CarVideoBean>, type: Int) : this(fragment, datas, type, 0, 0)

    override fun getItemCount(): Int = datas.size

    // Each bind first works out the cell size, then shows or hides views and sets listeners for
    // the adapter's type, so a reused cell's previous state is overwritten.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.view.apply {
            val data = datas[position]
            // A zero width skips the division, and the row keeps the sizes left by the previous
            // bind or the constructor.
            if (data.width != 0) {
                picSize = NumberUtils.divide(data.height.toString(), data.width.toString(), 3)
                // Half the screen width minus 21 dp gives two columns. On a 1080 px screen where
                // 21 dp is 63 px, picWidth is (1080 - 63) / 2 = 508.
                picWidth = (DisplayUtils.getScreenWidth(holder.view.context) - DisplayUtils.dpToPx(holder.view.context, 21f)) / 2
                // Integer arithmetic keeps the aspect ratio. A 720 x 1280 video gives 508 * 1280 /
                // 720 = 903.
                picHeight = (picWidth * data.height / data.width)
            }
            // Types other than 0, 1 and 2 fall through, so only the sizing above runs.
            when (type) {
                0 -> {
                    ivCarRl.layoutParams = ivCarRl.layoutParams.apply {
                        // The container is 10 px taller than the picture.
                        height = picHeight + 10
                    }
                    play.layoutParams = play.layoutParams.apply {
                        (this as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        this.bottomMargin = DisplayUtils.dpToPx(holder.view.context, 5f)
                    }
                    ImageLoader.loadBlurredUrlWithBorders(holder.view.context, ivCar, data.indexUrl, picWidth, picHeight, R.drawable.default_video_image, 20, false, false, true, true)
                    delete_video_iv.visibility = View.VISIBLE
                    detail_rl.visibility = View.VISIBLE
                    play.visibility = View.VISIBLE
                    tag_rl.visibility = View.GONE

                    ImageLoader.loadUrlWithPlaceholder(holder.view.context, seller_avatar_iv, data.userPhoto, R.drawable.default_round_image)
                    // An empty description hides the text view so that it takes no space.
                    tvCarDetailName.visibility = if (TextUtils.isEmpty(data.content)) View.GONE else View.VISIBLE
                    tvCarDetailName.text = data.content
                    // A name "A" with position "B" shows "A(B)". An empty position shows the name
                    // alone.
                    tvCarPrice.text = data.realName + if (!TextUtils.isEmpty(data.position)) "(${data.position})" else ""
                    carGuidePrice.text = data.comName

                    holder.view.setOnClickListener {
                        // The type 0 tap handler requires CarVideoFragment as host and passes its
                        // page to the player.
                        ActivityNavigator.openVodPlayer(fragment.activity, datas, position, (fragment as CarVideoFragment).page, type)
                    }
                    // Tapping the detail area opens the author's business page instead of the
                    // player.
                    detail_rl.setOnClickListener { _ ->
                        ActivityNavigator.openBusinessInfo(fragment.activity, data.userId)
                    }
                }
                1 -> {
                    ImageLoader.loadBlurredUrl(holder.view.context,
                        ivCar,
                        data.indexUrl,
                        picWidth,
                        picHeight,
                        R.drawable.default_video_image)
                    detail_rl.visibility = View.GONE
                    tag_rl.visibility = View.VISIBLE
                    detail_des_tv.text = data.content
                    // A zero like count shows empty text rather than "0".
                    like_count.text = if (data.counter != 0) data.counter.toString() else ""
                    like_iv.setImageResource(R.drawable.icon_like)
                    delete_video_iv.visibility = View.GONE
                    play.visibility = View.GONE
                    tag_rl.layoutParams = tag_rl.layoutParams.apply {
                        (this as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        this.bottomMargin = DisplayUtils.dpToPx(holder.view.context, 5f)
                    }
                    holder.view.setOnClickListener {
                        ActivityNavigator.openVodPlayer(fragment.activity,
                            datas,
                            position,
                            (fragment as MyCarVideoLikeListFragment).dispatchLazyLoad(),
                            type)
                    }
                }
                2 -> {
                    ImageLoader.loadBlurredUrl(holder.view.context,
                        ivCar, data.indexUrl, picWidth, picHeight,
                        R.drawable.default_video_image)
                    detail_rl.visibility = View.GONE
                    tag_rl.visibility = View.VISIBLE
                    detail_des_tv.text = data.content
                    like_count.text = if (data.counter != 0) data.counter.toString() else ""
                    // The delete icon is hidden when the host activity is BusinessInfoActivity and
                    // shown otherwise.
                    delete_video_iv.visibility = if (fragment.activity is BusinessInfoActivity) View.GONE else View.VISIBLE
                    delete_video_iv.setOnClickListener {
                        DialogUtils.showAlertDialog(holder.view.context,
                            "确定",
                            "取消",
                            "您确定要删除该视频？\n视频一旦删除将不能恢复",
                            "确认删除",
                            DialogInterface.OnClickListener { dialog, which ->
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // The video id is read from the list when the user confirms,
                                    // using the position captured at bind time.
                                    val form = BaseForm().addParam("carVideoId", datas[position].id)
                                    // The cast requires the cell's context to be an Activity.
                                    ProgressDialogHelper.show(holder.view.context as Activity)
                                    Net.post(ApiUrls.DELETE_CAR_VIDEO, form.toJson(), object : Net.CallBack<NetworkBean>() {
                                        override fun success(bean: NetworkBean?, msg: String) {
                                            ProgressDialogHelper.dismiss()
                                            // The row leaves the list only after the server
                                            // reports success. On failure the progress dialog
                                            // closes and the server's message is shown.
                                            datas.removeAt(position)
                                            notifyItemRemoved(position)
                                            // Rows after the removed one shift up and are rebound,
                                            // which refreshes the positions their listeners
                                            // captured. Removing position 2 from five rows leaves
                                            // four, so rows 2 to 3 are rebound.
                                            notifyItemRangeChanged(position, datas.size - position)
                                            ToastUtils.showShort("删除成功")
                                        }

                                        override fun fail(throwable: Throwable) {
                                            ProgressDialogHelper.dismiss()
                                            // The failure's message is shown as the toast.
                                            ToastUtils.showShort(throwable.message)
                                        }
                                    })
                                }
                                // The dialog closes after either button. Only the positive button
                                // starts the request.
                                dialog.dismiss()
                            })
                    }
                    play.visibility = View.GONE
                    tag_rl.layoutParams = tag_rl.layoutParams.apply {
                        (this as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        this.bottomMargin = DisplayUtils.dpToPx(holder.view.context, 5f)
                    }
                    holder.view.setOnClickListener {
                        ActivityNavigator.openVodPlayer(fragment.activity,
                            datas,
                            position,
                            (fragment as MyCarVideoLikeListFragment).dispatchLazyLoad(),
                            type)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing the parent with false gives the row the parent's layout params without attaching
        // it; RecyclerView attaches it later.
        return ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_item_car_video_layout, parent, false))
    }

    // The holder keeps only the row's root view, and the synthetic accessors on it reach the child
    // views during binding.
    class ViewHolder(var view: View) : RecyclerView.ViewHolder(view)
}
