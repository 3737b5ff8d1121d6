/*
 * Shows a closable image tip whose size comes from the screen width and later from the loaded
 * bitmap's proportions. The window starts at the screen width minus 60 dp with a 640:868 shape.
 * ImageLoader fetches imageUrl into the bound ImageView with a drawable resource passed alongside
 * it, and when the bitmap arrives the window is resized to the bitmap's ratio. Apart from the
 * back-press cancel that setCancelable allows, only the close view dismisses it.
 */
package com.cyravan.maiwo.ui.dialog;

import android.app.Activity;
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

public class GroupBuyTipDialog extends Dialog {
    @BindView(R.id.group_buy_tip)
    ImageView mGroupBuyTip;
    @BindView(R.id.group_buy_detail_close)
    ImageView mGroupBuyDetailClose;
    private String imageUrl;
    private Activity activity;

    public GroupBuyTipDialog(@NonNull Context context, String imageUrl) {
        super(context, R.style.AlertDialog);
        // The cast requires the context to be an Activity, because the inflater is taken from it.
        this.activity = (Activity) context;
        this.imageUrl = imageUrl;
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_group_buy_tip, null);
        setCancelable(true);
        setContentView(view);
        ButterKnife.bind(this);

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60);
        // Example: a 900 px wide window starts with a height of 900 / 640 * 868 = 1220.625, which
        // is truncated to 1220 px.
        params.height = (int) (params.width / 640f * 868);

        ImageLoader.loadIntoTargetWithPlaceholder(new CustomViewTarget<ImageView, Bitmap>(mGroupBuyTip) {
            @Override
            protected void onResourceCleared(@Nullable Drawable drawable) {

            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
                int screenWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60);
                int height = resource.getHeight();
                int width = resource.getWidth();
                // A 640 x 868 bitmap in a 900 px window gives 900 * 868 / 640 = 1220 px, because
                // integer division drops the fraction.
                int newHeight = screenWidth * height / width;

                params.width = screenWidth;
                params.height = newHeight;
                // Writing the attributes back resizes the window that is already showing.
                getWindow().setAttributes(params);

                mGroupBuyTip.setImageBitmap(resource);
            }

            // On failure the window keeps the initial 640:868 size computed above.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {

            }
        }, imageUrl, R.drawable.group_buy_detail_tip2);

        // Only the close view dismisses on tap; the tip image itself gets no click handler here.
        mGroupBuyDetailClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
