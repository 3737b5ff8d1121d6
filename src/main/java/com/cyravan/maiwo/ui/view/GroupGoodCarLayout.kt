/*
 * Shows one group-buy car entry. It inflates its layout, sizes the banner to the screen width, and
 * fills labels, an avatar row, action buttons and a countdown from the bean passed to updateView.
 * The countdown is a GroupBuyCounter stored as tag, and countDownEnd records when it ends on the
 * elapsed-realtime clock. Detaching cancels the counter, and reattaching replaces it with one
 * started from the time left. Button clicks go through goDetail, which opens the group-buying
 * screen only for a logged-in user.
 */
package com.cyravan.maiwo.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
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

class GroupGoodCarLayout : FrameLayout {

    /**
     * This is the elapsed-realtime moment at which the current countdown reaches zero. It stays 0
     * until updateView runs.
     */
    private var countDownEnd = 0L

    constructor (context: Context) : super(context) {
        init()
    }

    constructor (context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {

        // With attachToRoot true, the inflated views become children of this FrameLayout, so the
        // findViewById calls below search them directly.
        LayoutInflater.from(context).inflate(R.layout.group_good_car_layout, this, true)

        val ivCollectCarImage = findViewById<ImageView>(R.id.ivCollectCarImage)

        var lp = ivCollectCarImage.layoutParams as FrameLayout.LayoutParams
        lp.width = ScreenUtils.getScreenWidth()
        // This keeps a 749:280 width-to-height ratio. On a 1080 px wide screen the height is 1080
        // / 749 * 280 = 403.7, truncated to 403.
        lp.height = (ScreenUtils.getScreenWidth() / 749f * 280).toInt()
    }

    @SuppressLint("SetTextI18n")
    fun updateView(groupBuyListBean: GroupBuyBean.GroupBuyListBean?) {
        // A null bean does nothing and leaves the previous content in place.
        groupBuyListBean?.run {

            findViewById<TextView>(R.id.tvCarDetail).text = catalogname

            // The previous counter is cancelled before it is replaced, so it does not keep
            // updating tvCountDown alongside the new one.
            if (tag != null) {
                (tag as GroupBuyCounter).cancel()
            }

            GroupBuyCounter(countDown, 1000L, findViewById(R.id.tvCountDown)).also {
                tag = it
                it.start()
            }
            // For example, countDown 60000 set at elapsed time 1,000,000 gives an end of
            // 1,060,000.
            countDownEnd = SystemClock.elapsedRealtime() + countDown

            // When prov_limit is "0", the nationwide text is shown whatever prov holds. Otherwise
            // prov names the region, and an empty prov falls back to the same nationwide text.
            if ("0" == prov_limit) {
                findViewById<TextView>(R.id.tvCarCity).text = "全国可拼"
            } else if (!TextUtils.isEmpty(prov)) {
                findViewById<TextView>(R.id.tvCarCity).text = prov + "可拼"
            } else {
                findViewById<TextView>(R.id.tvCarCity).text = "全国可拼"
            }


            findViewById<TextView>(R.id.tvCarPrice).text = "${groupBuyListBean.want_price.toString()}万"
            val downprice = NumberUtils.calculate(groupBuyListBean.guide_price, groupBuyListBean.want_price, 1)
            findViewById<TextView>(R.id.tvCarDownPrice).text = "${downprice}万"

            // These are the places still open. For example, car_num 5 and buyer_car_num 2 give 3,
            // which is shown in tvLeftUserCount.
            val left_user_count = groupBuyListBean.car_num - groupBuyListBean.buyer_car_num

            //根据分辨率设置背景高度
            findViewById<ImageView>(R.id.ivCollectCarImage).run {
                val lp = this.layoutParams as LayoutParams
                lp.width = ScreenUtils.getScreenWidth()
                lp.height = (ScreenUtils.getScreenWidth() / 749f * 280).toInt()
            }


            // index_img is a path appended to ApiUrls.CIMG_URL, with default_video_image shown
            // until it loads.
            ImageLoader.loadUrlWithPlaceholderNoCrop(context, findViewById(R.id.ivCollectCarImage), ApiUrls.CIMG_URL + index_img, R.drawable.default_video_image)

            //处理购车车主自己的头像
            addBuyIcon(groupBuyListBean)

            //更新拼团状态
            val state = groupBuyListBean.state
            // States 2 and 3 hide the action buttons and show the success image. Every other state
            // shows the actions instead.
            if (state == 2 || state == 3) {
                findViewById<LinearLayout>(R.id.llAction).visibility = View.GONE
                findViewById<ImageView>(R.id.ivGroupBuySuccess).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.llAction).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivGroupBuySuccess).visibility = View.GONE
            }

            //更新成团人数
            val left_user_count_string_html = TextFormatUtils.buildColoredHtml("#888888", "剩", "#FE6700", "${left_user_count}", "#888888", "台")
            findViewById<TextView>(R.id.tvLeftUserCount).text = left_user_count_string_html
            findViewById<TextView>(R.id.tvSelfBuy).text = "自己买${separate_price}万"

            // With no participants, the main button starts a group and the send button is hidden.
            // Otherwise the main button joins at want_price and the send button shows.
            if (groupBuyListBean.buyer_car_num == 0) {//如果参拼人数为0
                findViewById<TextView>(R.id.tvJoinCollectCar).text = "发起拼团${groupBuyListBean.want_price}万"
                findViewById<TextView>(R.id.tvSendCollectCar).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tvJoinCollectCar).text = "马上拼${groupBuyListBean.want_price}万"
                findViewById<TextView>(R.id.tvSendCollectCar).visibility = View.VISIBLE
            }


            //发布拼车
            findViewById<TextView>(R.id.tvSendCollectCar).setOnClickListener {
                // The listeners are set again on each updateView call, so they carry the current
                // bean's id. Both buy buttons pass "buy" and this one passes "send".
                goDetail(id, state, "send")
            }

            findViewById<TextView>(R.id.tvSelfBuy).setOnClickListener {
                goDetail(id, state, "buy")
            }

            findViewById<TextView>(R.id.tvJoinCollectCar).setOnClickListener {
                goDetail(id, state, "buy")
            }
        }
    }

    /**
     * This only acts if tag holds a counter, that is, after updateView. Reattaching at 1,020,000
     * with an end of 1,060,000 starts a new counter with 40000 left.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (tag as? GroupBuyCounter)?.let {
            it.cancel()
            tag = GroupBuyCounter(countDownEnd - SystemClock.elapsedRealtime(), 1000L, findViewById(R.id.tvCountDown)).also { c ->
                c.start()
            }
        }
    }

    override fun onDetachedFromWindow() {
        (tag as? GroupBuyCounter)?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * The row is cleared first so that repeated updateView calls on the same layout do not stack
     * avatars.
     */
    private fun addBuyIcon(groupBuyListBean: GroupBuyBean.GroupBuyListBean) {
        //清空已经购买的人数头像
        findViewById<LinearLayout>(R.id.llJoinUserImage).removeAllViews()

        val totaluserCount = groupBuyListBean.car_num


        // Each car slot gets a 21dp circle with a 3dp left margin. For example, car_num 4,
        // buyer_car_num 3 and two photos give: photo, photo, group_buy_default,
        // collect_car_user_default. A car_num of 0 or less adds nothing.
        for (index in 0 until totaluserCount) {
            var userImage = CircleImageView(this.context)
            val lp = LinearLayout.LayoutParams(ConvertUtils.dp2px(21f), ConvertUtils.dp2px(21f))
            lp.leftMargin = ConvertUtils.dp2px(3f)
            findViewById<LinearLayout>(R.id.llJoinUserImage).addView(userImage, lp)

            if (index < groupBuyListBean.buyer_car_num) {//已经拼车帅选
                if (index < groupBuyListBean.userPhotos.size) {
                    val imagePath = groupBuyListBean.userPhotos[index]
                    ImageLoader.loadUrlWithPlaceholderNoCrop(this.context, userImage, ApiUrls.CIMG_URL + imagePath, R.drawable.collect_car_user_default)
                } else {
                    userImage.setImageResource(R.drawable.group_buy_default)
                }
            } else {//未拼车友
                userImage.setImageResource(R.drawable.collect_car_user_default)
            }
        }


    }


    private fun goDetail(id: String, state: Int, tag: String) {
        val userInfoBean = UserUtils.getInstance()
        // When the user is not logged in, the method returns without navigating.
        if (userInfoBean.isLogin == false) {
            return
        }

        // The view's context must be an Activity, since it is cast directly here.
        ActivityNavigator.openGroupBuying(this.context as Activity, id, tag)
    }
}
