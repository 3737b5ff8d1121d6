/*
 * Presents a bottom-anchored purchase sheet in which the user picks a car color from a row of
 * chips, changes a quantity that starts at 1, and confirms through a BuyListener. The constructor
 * inflates and binds the views. bindCarInfo must then be called to set the unit price, the maximum
 * count, the stock text, the image and the color chips. Clicks on the add, reduce and confirm
 * views go to onViewClicked, which updates count and the shown total, while each chip's listener
 * updates selectedColor. Confirming passes the current count and color to the listener without
 * dismissing the dialog.
 */
package com.cyravan.maiwo.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.util.DisplayUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.TextFormatUtils;
import com.cyravan.maiwo.ui.view.FlowLayout;

import java.util.List;

public class GroupBuyDialog extends Dialog {

    @BindView(R.id.pay_money)
    TextView mPayMoney;
    @BindView(R.id.select_color)
    TextView mSelectColor;
    @BindView(R.id.car_left_count)
    TextView mCarLeftCount;
    @BindView(R.id.car_color_flowLayout)
    FlowLayout mCarColorFlowLayout;
    @BindView(R.id.order_car_count_add)
    TextView mOrderCarCountAdd;
    @BindView(R.id.order_car_count)
    TextView mOrderCarCount;
    @BindView(R.id.order_car_count_reduce)
    TextView mOrderCarCountReduce;
    @BindView(R.id.confirm_buy)
    TextView mConfirmBuy;
    @BindView(R.id.car_image)
    ImageView mCarImage;
    private Activity activity;
    /**
     * Starts at 1 and changes by one per click; bindCarInfo does not reset it.
     */
    private int count = 1;
    /**
     * Stays null until a chip is clicked, so it is still null at confirm when the color list was
     * empty.
     */
    private String selectedColor;
    private BuyListener listener;
    /**
     * Stays 0 until bindCarInfo runs, and while it is 0 the add button refuses to raise count
     * above 1.
     */
    private int maxCount = 0;
    private int price;

    public GroupBuyDialog(@NonNull Context context, BuyListener listener) {
        super(context, R.style.AlertDialog);
        this.activity = (Activity) context;
        this.listener = listener;
        initView();
    }

    private void updatePrice() {
        // The total is price times count, for example price 150000 and count 2 give the formatted
        // text for 300000.
        mPayMoney.setText(String.format("¥ %s", NumberUtils.formatWholeNumber(price * count)));
    }

    @OnClick({R.id.order_car_count_add, R.id.order_car_count_reduce, R.id.confirm_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_car_count_add:
                // Adding stops once count reaches maxCount.
                if (count >= maxCount) {
                    ToastUtils.showShort("已经是最大可购买数量!");
                    return;
                }
                count++;
                mOrderCarCount.setText(count + "");

                updatePrice();
                break;
            case R.id.order_car_count_reduce:
                // The lower bound is fixed at 1; with maxCount 3 these buttons keep count between
                // 1 and 3, as long as bindCarInfo is not called again with a smaller maximum.
                if (count == 1) {
                    ToastUtils.showShort("数量不能小于1!");
                    return;
                }
                count--;
                mOrderCarCount.setText(count + "");
                updatePrice();
                break;
            case R.id.confirm_buy:
                // The listener receives the dialog so it decides whether to dismiss, and it may
                // receive a null color when no chip exists.
                listener.onBuy(this, count, selectedColor);
                break;
        }
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_group_buy, null);
        setCancelable(true);
        setContentView(view);
        /*设置显示位置*/
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Stretches the window to the full screen width and pins it to the bottom edge.
        params.width = ScreenUtils.getScreenWidth();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        ButterKnife.bind(this);
    }

    /**
     * Fills the sheet after construction. strings gives one chip per color, spuPic is appended to
     * the image base URL, and a type of "0" shows the quantity buttons. Any other type, including
     * null, hides them, so count stays at 1.
     */
    public void bindCarInfo(List<String> strings, String spuPic, int maxCount, int price, String type) {
        this.price = price;
        this.maxCount = maxCount;

        // Redraws the total at once, using the new price and the current count.
        updatePrice();

        // Builds the stock text from three colored parts, with maxCount in the highlighted middle
        // color.
        Spanned spanned = TextFormatUtils.buildColoredHtml("#888888", "仅剩", "#FF6055",
                maxCount+"", "#888888", "台");
        mCarLeftCount.setText(spanned);
        ImageLoader.loadUrl(activity, mCarImage, ApiUrls.IMAGE_BASE_URL + spuPic);
        addColorOptions(strings);
        if ("0".equals(type)) {
            mOrderCarCountAdd.setVisibility(View.VISIBLE);
            mOrderCarCountReduce.setVisibility(View.VISIBLE);
        } else {
            mOrderCarCountAdd.setVisibility(View.GONE);
            mOrderCarCountReduce.setVisibility(View.GONE);
        }
    }

    private void addColorOptions(List<String> strings) {
        // Clearing first keeps repeated bindCarInfo calls from stacking duplicate chips.
        mCarColorFlowLayout.removeAllViews();
        for (int i = 0; i < strings.size(); i++) {
            String color = strings.get(i);
            TextView textView = new TextView(activity);
            textView.setText(color);
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setTextSize(12);
            textView.setBackgroundResource(R.drawable.search_history_bg);
            textView.setPadding(ConvertUtils.dp2px(10),
                    ConvertUtils.dp2px(5),
                    ConvertUtils.dp2px(10),
                    ConvertUtils.dp2px(5));
            textView.setGravity(Gravity.CENTER);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView view = (TextView) v;
                    // Trimming keeps surrounding whitespace out of the value that is later passed
                    // to onBuy.
                    selectedColor = view.getText().toString().trim();
                    mSelectColor.setText("已选：" + selectedColor);
                    // Restyles every chip so that only the clicked one shows the selected
                    // background and white text, which keeps a single visible selection.
                    for (int i = 0; i < mCarColorFlowLayout.getChildViews().size(); i++) {
                        TextView childAt = (TextView) mCarColorFlowLayout.getChildViews().get(i);
                        if (view == childAt) {
                            childAt.setBackgroundResource(R.drawable.find_car_bg);
                            childAt.setTextColor(Color.WHITE);
                        } else {
                            childAt.setTextColor(Color.parseColor("#666666"));
                            childAt.setBackgroundResource(R.drawable.search_history_bg);
                        }
                    }
                }
            });
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each chip gets 5 dp of margin on all sides inside the flow layout.
            int margin = DisplayUtils.dpToPx(activity, 5);
            marginLayoutParams.setMargins(margin, margin, margin, margin);
            mCarColorFlowLayout.addView(textView, marginLayoutParams);
            // Clicking the first chip in code preselects it, so selectedColor is set whenever the
            // list is not empty.
            if (i == 0) {
                textView.callOnClick();
            }
        }
    }

    public interface BuyListener {
        void onBuy(Dialog dialog, int count, String color);
    }
}
