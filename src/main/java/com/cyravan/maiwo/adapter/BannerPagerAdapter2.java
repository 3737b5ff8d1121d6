/*
 * Feeds a banner pager with image pages. getCount reports 5000 copies of the URL list.
 * instantiateItem maps each page position back to a URL by modulo, inflates an ImageView, and
 * loads the image through ImageLoader with a default banner placeholder. It also wires a click
 * that reports the image's index in the list. destroyItem and isViewFromObject both treat the
 * returned ImageView itself as the page key, so instantiateItem must keep returning the same view
 * it added to the container.
 */
package com.cyravan.maiwo.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.component.autoscrollviewpager.AutoScrollViewPager;
import com.cyravan.maiwo.util.ImageLoader;

import java.util.List;

/**
 * 首页banner适配器
 */
public class BannerPagerAdapter2 extends PagerAdapter {

    private OnItemClickListener listener;

    private List<String> imageUrls;

    private Activity activity;

    private AutoScrollViewPager viewPager;

    public BannerPagerAdapter2(OnItemClickListener listener, List<String> imageUrls,
                               Activity activity, AutoScrollViewPager viewPager) {
        this.listener = listener;
        this.imageUrls = imageUrls;
        this.activity = activity;
        this.viewPager = viewPager;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem added and returned, so removing it
        // undoes that add.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Repeating the list lets the pager scroll far in either direction. With 3 URLs there are
        // 15000 pages, and page 7 shows image 7 % 3 = 1. An empty list gives 0 pages.
        return imageUrls.size() * 5000;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent, so the layout's root must be an ImageView for this cast;
        // addView below attaches it.
        final ImageView imageView =
                (ImageView) activity.getLayoutInflater()
                        .inflate(R.layout.item_home_banner, null);
        String imageUrl = ApiUrls.imageBaseUrl + imageUrls.get(position % imageUrls.size());
        // Only a ready bitmap changes the view; the clear and failure callbacks leave it as it is.
        ImageLoader.loadIntoTargetWithPlaceholder(new CustomViewTarget<ImageView, Bitmap>(imageView) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap>
                    transition) {
                imageView.setImageBitmap(resource);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }
        }, imageUrl, R.drawable.default_banner);

        container.addView(imageView);
        // A click passes the real image index, not the page position, to the listener.
        final int index = position % imageUrls.size();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, index);
            }
        });
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity test matches because the page key is the view itself.
        return view == object;
    }

    /**
     * The position passed on is an index into imageUrls, already reduced by modulo.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
