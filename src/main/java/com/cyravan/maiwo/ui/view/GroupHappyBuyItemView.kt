/*
 * Fills a group-buy card from a GroupBuyBean.GroupBuyListBean: car name, prices, a countdown, a
 * row of joiner avatars, and either the join button with remaining count or a success badge. The
 * running GroupBuyCounter is kept in the view's tag. updateVIew cancels any old counter before
 * starting a new one, and countDownEnd stores the absolute deadline. That lets onAttachedToWindow
 * restart the counter with only the remaining time, while onDetachedFromWindow stops it. Each
 * constructor runs init first, because every later lookup expects the inflated layout.
 */
package com.cyravan.maiwo.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.GroupBuyBean
import com.cyravan.maiwo.bean.personal.UserUtils
import com.cyravan.maiwo.ui.component.GroupBuyCounter
import com.cyravan.maiwo.util.ImageLoader
import com.cyravan.maiwo.util.NumberUtils
import com.cyravan.maiwo.util.TextFormatUtils

import de.hdodenhof.circleimageview.CircleImageView

class GroupHappyBuyItemView : FrameLayout {

    /**
     * Deadline on the SystemClock.elapsedRealtime clock, in milliseconds. It stays 0 until the
     * first updateVIew, and a reattach before then does nothing because tag is still null.
     */
    private var countDownEnd = 0L

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        val view = LayoutInflater.from(context).inflate(R.layout.happy_group_buy_layout, this, true)
        val imageView = view.findViewById<ImageView>(R.id.ivCollectCarImage)
        // The image's parent must be a FrameLayout, or this cast throws. Height keeps a 301:691
        // ratio to (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(24f)), e.g. 691 gives 301.
        val layoutParams = imageView.layoutParams as LayoutParams
        layoutParams.height =
            ((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(24f)) / 691f * 301).toInt()
    }

    private fun addBuyIcon(groupBuyListBean: GroupBuyBean.GroupBuyListBean) {
        // The card can be bound again, so old icons are cleared first; without this, the avatars
        // from each bind would pile up.
        findViewById<LinearLayout>(R.id.llJoinUserImage).removeAllViews()
        val count = groupBuyListBean.car_num

        (0 until count).forEach {
            val mImage = CircleImageView(context)
            val mLayoutParams = LinearLayout.LayoutParams(ConvertUtils.dp2px(21f), ConvertUtils.dp2px(21f))
            mLayoutParams.leftMargin = ConvertUtils.dp2px(3f)
            findViewById<LinearLayout>(R.id.llJoinUserImage).addView(mImage, mLayoutParams)
            // Slots below buyer_car_num show a buyer photo when one exists, otherwise
            // group_buy_default; later slots show the empty placeholder. For example, car_num 5,
            // buyer_car_num 3 and 2 photos give photo, photo, group_buy_default, placeholder,
            // placeholder. A count of 0 or less adds no icons.
            if (it < groupBuyListBean.buyer_car_num) {
                if (it < groupBuyListBean.userPhotos.size) {
                    ImageLoader.loadUrl(context, mImage, ApiUrls.IMAGE_BASE_URL + groupBuyListBean.userPhotos[it], R.drawable.collect_car_user_default)
                } else {
                    mImage.setImageResource(R.drawable.group_buy_default)
                }
            } else {
                mImage.setImageResource(R.drawable.collect_car_user_default)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun updateVIew(groupBuyListBean: GroupBuyBean.GroupBuyListBean?) {
        if (groupBuyListBean == null) {
            return
        }
        findViewById<TextView>(R.id.tvCarDetail).text = groupBuyListBean.catalogname
        // A counter from an earlier bind is still ticking into tvCountDown, so it is cancelled
        // before the new one replaces it.
        if (tag != null) {
            (tag as GroupBuyCounter).cancel()
        }
        val downPrice = NumberUtils.calculate(groupBuyListBean.guide_price, groupBuyListBean.want_price, 1)
        findViewById<TextView>(R.id.tvCarDownPrice).text = "${downPrice}万"
        findViewById<TextView>(R.id.tvCarPrice).text = "${groupBuyListBean.want_price}万"
        //countDown
        tag = GroupBuyCounter(groupBuyListBean.countDown, 1000, findViewById<TextView>(R.id.tvCountDown)).also {
            it.start()
        }
        // Storing the deadline rather than the duration lets a reattach resume mid-countdown
        // instead of starting again from the full countDown.
        countDownEnd = SystemClock.elapsedRealtime() + groupBuyListBean.countDown
        // For example, car_num 5 with buyer_car_num 3 gives 2, which the remaining-count text
        // shows with the number in the accent colour.
        val leftNum = groupBuyListBean.car_num - groupBuyListBean.buyer_car_num
        ImageLoader.loadUrl(context, findViewById<ImageView>(R.id.ivCollectCarImage), ApiUrls.IMAGE_BASE_URL + groupBuyListBean.index_img, R.drawable.default_video_image)
        val state = groupBuyListBean.state
        // States 2 and 3 hide the join button and remaining count and show the success badge.
        // Every other value, including unknown ones, shows the join controls.
        when (state) {
            2, 3 -> {
                findViewById<TextView>(R.id.tvSendCollectCar).visibility = View.GONE
                findViewById<TextView>(R.id.tvLeftUserCount).visibility = View.GONE
                findViewById<ImageView>(R.id.ivGroupBuySuccess).visibility = View.VISIBLE
            }
            else -> {
                findViewById<TextView>(R.id.tvSendCollectCar).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvLeftUserCount).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivGroupBuySuccess).visibility = View.GONE
            }
        }
        val leftHtml: Spanned = TextFormatUtils.buildColoredHtml("#888888", "剩", "#FE6700", leftNum.toString() + "", "#888888", "台")
        addBuyIcon(groupBuyListBean)
        findViewById<TextView>(R.id.tvLeftUserCount).text = leftHtml
        // Replaced on every bind, so the click uses the id and state of the latest bean.
        findViewById<TextView>(R.id.tvSendCollectCar).setOnClickListener {
            goDetail(groupBuyListBean.id, state, "buy")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (tag as? GroupBuyCounter)?.let {
            it.cancel()
            tag = GroupBuyCounter(countDownEnd - SystemClock.elapsedRealtime(), 1000, findViewById<TextView>(R.id.tvCountDown)).also { c ->
                c.start()
            }
        }
    }

    override fun onDetachedFromWindow() {
        (tag as? GroupBuyCounter)?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Does nothing when the user is not logged in. The context must be an Activity, or the cast
     * throws.
     */
    private fun goDetail(id: String, state: Int, tag: String) {
        if (!UserUtils.getInstance().isLogin) {
            return
        }
        ActivityNavigator.openGroupBuying(context as Activity, id, tag)
    }
}
