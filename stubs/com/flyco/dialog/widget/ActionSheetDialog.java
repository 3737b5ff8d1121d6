// Stand-in for FlycoDialog 1.3 com.flyco.dialog.widget.ActionSheetDialog: a dialog at the bottom of the screen listing the
// items above a cancel button; picking an item calls the OnOperItemClickL with its position (the caller dismisses).
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

public class ActionSheetDialog extends Dialog {

    private final String[] mItems;
    private final View mAnimateView;
    private final float mDensity;
    private final LinearLayout mSheet;
    private final TextView mTitle;
    private final View mTitleDivider;
    private final ListView mListView;
    private final TextView mCancel;
    private final BaseAdapter mAdapter;
    private int mItemTextColor = Color.parseColor("#44A2FF");
    private int mLvBgColor = Color.parseColor("#ddffffff");
    private OnOperItemClickL mOnOperItemClickL;

    /** animateView: a view (usually the screen's content) shrunk a little while the sheet shows; may be null. */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        mItems = items == null ? new String[0] : items;
        mAnimateView = animateView;
        mDensity = context.getResources().getDisplayMetrics().density;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int margin = dp(8);
        root.setPadding(margin, margin, margin, margin);

        mSheet = new LinearLayout(context);
        mSheet.setOrientation(LinearLayout.VERTICAL);
        root.addView(mSheet, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mTitle = new TextView(context);
        mTitle.setText("提示");
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextColor(Color.parseColor("#8F8F8F"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
        mTitle.setPadding(dp(10), dp(10), dp(10), dp(10));
        mSheet.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mTitleDivider = new View(context);
        mTitleDivider.setBackgroundColor(Color.parseColor("#D7D7D9"));
        mSheet.addView(mTitleDivider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mItems.length;
            }

            @Override
            public Object getItem(int position) {
                return mItems[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                row.setGravity(Gravity.CENTER);
                row.setMinHeight(dp(48));
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
                row.setTextColor(mItemTextColor);
                row.setText(mItems[position]);
                return row;
            }
        };
        mListView = new ListView(context);
        mListView.setAdapter(mAdapter);
        mListView.setDivider(new ColorDrawable(Color.parseColor("#D7D7D9")));
        mListView.setDividerHeight(1);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        mSheet.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mCancel = new TextView(context);
        mCancel.setText("取消");
        mCancel.setGravity(Gravity.CENTER);
        mCancel.setMinHeight(dp(48));
        mCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
        mCancel.setTextColor(Color.parseColor("#44A2FF"));
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = margin;
        root.addView(mCancel, cancelParams);

        applyBackgrounds();
        setContentView(root);
    }

    private int dp(float value) {
        return (int) (value * mDensity + 0.5f);
    }

    /**
     * Both backgrounds are a plain rounded fill with no pressed colour, unlike the library, whose
     * item rows and cancel button change colour while pressed.
     */
    private void applyBackgrounds() {
        mSheet.setBackground(rounded(mLvBgColor));
        mCancel.setBackground(rounded(mLvBgColor));
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(5));
        return drawable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void show() {
        super.show();
        if (mAnimateView != null) {
            mAnimateView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(300).start();
        }
    }

    @Override
    public void dismiss() {
        if (mAnimateView != null) {
            mAnimateView.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        }
        super.dismiss();
    }

    /** Whether the title row shows. */
    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        mTitle.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        mTitleDivider.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public ActionSheetDialog itemTextColor(int itemTextColor) {
        mItemTextColor = itemTextColor;
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public ActionSheetDialog cancelTextColor(int cancelTextColor) {
        mCancel.setTextColor(cancelTextColor);
        return this;
    }

    /** The background colour of the item list and the cancel button. */
    public ActionSheetDialog lvBgColor(int lvBgColor) {
        mLvBgColor = lvBgColor;
        applyBackgrounds();
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }
}
