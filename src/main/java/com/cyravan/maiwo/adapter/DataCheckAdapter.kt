/*
 * Builds a vertical review list for one TicheDetail: a name row, a warehouse and contact row, one
 * row per car with a nested VIN list, then optionally an images row and a reject/pass buttons row.
 * The init block reads tiche_state once into four flags. Those flags and the isVerify argument
 * decide the item count and the type at each position. getItemViewType is the single position map
 * used by both onCreateViewHolder and onBindViewHolder. Button taps go to the listener set through
 * setDataCheckListener.
 */
package com.cyravan.maiwo.adapter

import android.app.Activity
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.cyravan.maiwo.ActivityNavigator
import com.cyravan.maiwo.R
import com.cyravan.maiwo.bean.TicheCarInfo
import com.cyravan.maiwo.bean.TicheDetail
import com.cyravan.maiwo.util.ImageLoader

/**
 * ticheBean and isVerify are fixed at construction, so the row layout is computed from the state
 * at that moment.
 */
class DataCheckAdapter(val activity : Activity, private val ticheBean : TicheDetail, private val isVerify: Boolean) : RecyclerView.Adapter<DataCheckAdapter.ViewHolder>() {

    companion object {
        const val TYPE_NAME = 1
        const val TYPE_WAREHOUSE = 2
        const val TYPE_CAR = 3
        const val TYPE_IMAGES = 4
        const val TYPE_BUTTONS = 5
    }

    private var mListener : DataCheckListener? = null
    /**
     * Cached count of carInfoList, used by both getItemCount and getItemViewType; they must agree
     * on it for positions to line up.
     */
    private var carSize : Int = 0

    /**
     * At most one of these four flags is set; a tiche_state outside 0 to 3 leaves all of them
     * false, and such a record is laid out like the non-verify states.
     */
    private var isUpload = false
    private var isNeedVerify = false
    private var isPass = false
    private var isReject = false

    init {
        carSize = ticheBean.carInfoList.size
        when (ticheBean.tiche_state) {
            0 -> {
                isUpload = true
            }
            1 -> {
                isNeedVerify = true
            }
            2 -> {
                isReject = true
            }
            3 -> {
                isPass = true
            }

        }
    }

    /**
     * Rows are name and warehouse (2), then carSize car rows, then extras. For example, with
     * carSize = 2, a verify screen gives 4 + 2 = 6 rows, the images row and the buttons row
     * included. A non-verify screen gives 5 rows, ending with the images row. Upload state gives 4
     * rows, which is only the name, warehouse and car rows.
     */
    override fun getItemCount(): Int {
        return if (ticheBean == null) {
            0
        } else if (isUpload) {
            2 + carSize
        } else if (isVerify) {
            4 + carSize
        } else {
            if (isNeedVerify) {
                //未审核
                3 + carSize
            } else if (isReject) {//驳回
                3 + carSize
            } else if (isPass) {//已通过
                3 + carSize
            } else {
                3 + carSize
            }
        }
    }

    /**
     * Positions 2 to carSize + 1 are cars. With carSize = 2, position 4 is the images row and
     * position 5 is the buttons row. In upload state the first position after the cars maps to
     * buttons instead. Positions past these fall back to super, which returns 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_NAME
        } else if (position == 1) {
            return TYPE_WAREHOUSE
        } else if (position <= carSize + 1) {
            return TYPE_CAR
        }

        if (isUpload && position == 2 + carSize)
            return TYPE_BUTTONS
        if (position == 2 + carSize) {
            return TYPE_IMAGES
        } else if (position == 3 + carSize) {
            return TYPE_BUTTONS
        }
        return super.getItemViewType(position)
    }

    /**
     * Layout choice follows the type from getItemViewType. The final branch covers TYPE_CAR and
     * any other type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == TYPE_NAME) {
            val v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.data_check_item1, parent, false)
            return ViewHolder(v)
        } else if (viewType == TYPE_WAREHOUSE) {
            val v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.data_check_item2, parent, false)
            return ViewHolder(v)
        } else if (viewType == TYPE_IMAGES) {
            val v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.data_check_item4, parent, false)
            return ViewHolder(v)
        } else if (viewType == TYPE_BUTTONS) {
            val v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.data_check_item5, parent, false)
            return ViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.data_check_item3, parent, false)
            val holder = ViewHolder(v)
            // The nested list gets its layout manager once, when the holder is created, so binding
            // only has to swap in a new adapter.
            holder.itemView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
            return holder
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_NAME -> { // 姓名
                viewHolder.itemView.findViewById<TextView>(R.id.tv_name).text = ticheBean.tiche_name
                viewHolder.itemView.findViewById<TextView>(R.id.tv_commit_time).text = "" + ticheBean.apply_time
            }
            TYPE_WAREHOUSE -> { // 仓库信息
                viewHolder.itemView.findViewById<TextView>(R.id.tv_warehouse_name).text = ticheBean.warehouse_name
                viewHolder.itemView.findViewById<TextView>(R.id.tv_mobile).text = ticheBean.tiche_phone
                viewHolder.itemView.findViewById<TextView>(R.id.tv_idcard_number).text = ticheBean.tiche_no
                viewHolder.itemView.findViewById<TextView>(R.id.tv_inspect_time).text = ticheBean.apply_tiche_time

                // The state label branches on the flags from init. The final else also covers a
                // state outside 0 to 3, where no flag is set.
                if (isUpload) {//未上传
                    viewHolder.itemView.findViewById<TextView>(R.id.tv_state).text = ""
                } else if (isNeedVerify) {//未审核
                    viewHolder.itemView.findViewById<TextView>(R.id.tv_state).text = ""
                } else if (isReject) {//驳回
                    viewHolder.itemView.findViewById<TextView>(R.id.tv_state).text = ""
                    viewHolder.itemView.findViewById<TextView>(R.id.tv_state).setTextColor(ContextCompat.getColor(activity, R.color.text_state_green))
                } else {//已通过
                    viewHolder.itemView.findViewById<TextView>(R.id.tv_state).text = ""
                    viewHolder.itemView.findViewById<TextView>(R.id.tv_state).setTextColor(ContextCompat.getColor(activity, R.color.text_state_red))
                    // Only this branch shows the reason row. Nothing hides it in the other
                    // branches, so a recycled holder keeps whatever visibility it last had.
                    viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_reason).visibility = View.VISIBLE
                    viewHolder.itemView.findViewById<TextView>(R.id.tv_reason).text = ticheBean.reject_reason
                }
            }
            TYPE_CAR -> { //车辆信息
                // The car index is position - 2, which skips the name and warehouse rows; position
                // 3 reads carInfoList[1].
                val carInfo = getCarByPosition(position)

                val carName = carInfo.model_name
                val carNum = carName + " (" + carInfo.carNum + ""

                val builder = SpannableStringBuilder(carNum)
                // Both spans start at carName.length, so only the text after the model name is
                // drawn at 13dp (the true flag makes it density-independent) and recoloured.
                builder.setSpan(AbsoluteSizeSpan(13, true), carName.length, carNum.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(Color.parseColor("")), carName.length, carNum.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                viewHolder.itemView.findViewById<TextView>(R.id.tv_model_name).text = builder

                // Collects one VIN string per vinCheckList entry in list order. A new VinAdapter
                // is built on every bind, so recycled rows never show another car's VINs.
                val vinList = ArrayList<String>()
                for (vinCheck in carInfo.vinCheckList) {
                    vinList.add(vinCheck.vin)
                }
                val vinAdapter = VinAdapter( vinList)
                viewHolder.itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter = vinAdapter
            }
            TYPE_IMAGES -> { //授权书，车验证码和申请人身份证
                ImageLoader.loadImage(activity, viewHolder.itemView.findViewById<ImageView>(R.id.iv_weituo), ticheBean.letter_of_authorization, R.drawable.icon_wt_hint)
                ImageLoader.loadImage(activity, viewHolder.itemView.findViewById<ImageView>(R.id.iv_sure), ticheBean.handcar_confirm_pic, R.drawable.icon_wt_hint)
                ImageLoader.loadImage(activity, viewHolder.itemView.findViewById<ImageView>(R.id.iv_apply_person), ticheBean.getcar_man_pic, R.drawable.icon_wt_hint)
                // Each of the three images opens the same three-URL array, with the start index
                // set to that image's place (0, 1 or 2). The viewer therefore pages through all
                // three.
                viewHolder.itemView.findViewById<ImageView>(R.id.iv_weituo).setOnClickListener {
                    // Tapping does nothing when this image's own URL is null or empty, even if the
                    // other two are set.
                    if (ticheBean.letter_of_authorization.isNullOrEmpty()) return@setOnClickListener
                    ActivityNavigator.openPhotoViewer(activity, arrayOf(ticheBean.letter_of_authorization, ticheBean.handcar_confirm_pic, ticheBean.getcar_man_pic), 0, true, true)
                }
                viewHolder.itemView.findViewById<ImageView>(R.id.iv_sure).setOnClickListener {
                    if (ticheBean.handcar_confirm_pic.isNullOrEmpty()) return@setOnClickListener
                    ActivityNavigator.openPhotoViewer(activity, arrayOf(ticheBean.letter_of_authorization, ticheBean.handcar_confirm_pic, ticheBean.getcar_man_pic), 1, true, true)
                }
                viewHolder.itemView.findViewById<ImageView>(R.id.iv_apply_person).setOnClickListener {
                    if (ticheBean.getcar_man_pic.isNullOrEmpty()) return@setOnClickListener
                    ActivityNavigator.openPhotoViewer(activity, arrayOf(ticheBean.letter_of_authorization, ticheBean.handcar_confirm_pic, ticheBean.getcar_man_pic), 2, true, true)
                }
            }
            TYPE_BUTTONS -> { //审核功能
                // Reject sends 0 and pass sends 1 to the listener. If no listener has been set,
                // the safe call makes the tap a no-op.
                viewHolder.itemView.findViewById<TextView>(R.id.tv_reject).setOnClickListener {
                    mListener?.onVerifyClick(0)
                }
                viewHolder.itemView.findViewById<TextView>(R.id.tv_pass).setOnClickListener {
                    mListener?.onVerifyClick(1)
                }
            }
        }
    }

    /**
     * Valid only for car positions, 2 to carSize + 1. Any other position is outside the list's
     * bounds.
     */
    private fun getCarByPosition(position: Int) : TicheCarInfo {
        return ticheBean.carInfoList[position - 2]
    }

    /**
     * The adapter holds a single listener, and each call replaces the previous one. It can be set
     * after the adapter is attached, because the click lambdas read mListener when tapped.
     */
    fun setDataCheckListener(listener : DataCheckListener) {
        this.mListener = listener
    }

    /**
     * A plain holder with no cached views, so every bind looks up its children with findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Implemented by the screen hosting this list, so it can act on the reviewer's decision.
     */
    interface DataCheckListener {
        // 0 = reject, 1 = pass
        fun onVerifyClick(passOrReject : Int)
    }
}
