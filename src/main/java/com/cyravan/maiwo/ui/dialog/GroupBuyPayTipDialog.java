/*
 * Shows an image-only tip over GroupBuyCarPayActivity that moves on to payment when it is tapped.
 * The window starts at the screen width minus 60 dp with a fixed 3:2 shape. ImageLoader fetches
 * imageUrl with a drawable resource passed alongside it, and when the bitmap arrives the window is
 * resized to that bitmap's aspect ratio. Tapping the image dismisses the dialog and calls
 * groupBuyPrePay on the activity.
 */
package com.cyravan.maiwo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.ui.activity.GroupBuyCarPayActivity;

public class GroupBuyPayTipDialog extends Dialog {
    @BindView(R.id.group_buy_tip)
    ImageView mGroupBuyTip;
    private GroupBuyCarPayActivity payActivity;
    private String imageUrl;

    /**
     * Takes the concrete activity type instead of Context, because the tap handler calls
     * groupBuyPrePay on it.
     */
    public GroupBuyPayTipDialog(@NonNull GroupBuyCarPayActivity payActivity, String imageUrl) {
        super(payActivity, R.style.AlertDialog);
        this.payActivity = payActivity;
        this.imageUrl = imageUrl;
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) payActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_group_pay_tip, null);
        setCancelable(true);
        setContentView(view);
        ButterKnife.bind(this);

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // Example: on a 1080 px screen at 3x density, the width is 1080 - 180 = 900 px, and the
        // float division gives a height of 900 / 600 * 400 = 600 px.
        params.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60);
        params.height = (int) ((params.width / 600f) * 400);

        ImageLoader.loadIntoTargetWithPlaceholder(new CustomViewTarget<ImageView, Bitmap>(mGroupBuyTip) {
            @Override
            protected void onResourceCleared(@Nullable Drawable drawable) {

            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
                int screenWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60);
                int height = resource.getHeight();
                int width = resource.getWidth();
                // Integer math keeps the bitmap's shape: a 1200 x 600 bitmap in a 900 px window
                // gives 900 * 600 / 1200 = 450 px, and multiplying before dividing avoids
                // truncating the ratio early.
                int newHeight = screenWidth * height / width;

                params.width = screenWidth;
                params.height = newHeight;
                // Writing the changed attributes back applies the new size to the window that is
                // already showing.
                getWindow().setAttributes(params);

                mGroupBuyTip.setImageBitmap(resource);
            }

            // Neither clear nor failure does anything, so on failure the window keeps the initial
            // 3:2 size set above.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {

            }
        }, imageUrl, R.drawable.group_pay_tip);


        mGroupBuyTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before calling into the activity keeps the tip from staying over the
                // payment step.
                dismiss();
                payActivity.groupBuyPrePay();
            }
        });
    }
}
