/*
 * Displays a swipeable full-screen sequence of images named by paths or URLs in the intent extras,
 * starting at a chosen index, with the title showing "current/total". onCreate reads and checks
 * the extras, then attaches PhotoPagerAdapter, which makes one PhotoView per page and loads it
 * from the network or a file, with or without the cache, according to isNet and isCache. Creation
 * and finish are both reported to ActivityHelper.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.helper.ActivityHelper;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.view.MultiTouchViewPager;
import com.cyravan.maiwo.util.ImageLoader;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

/**
 * 需传递Bundle
 * 1、需要查看的图片路径数组
 * 2、当前的位置
 * 3.是否为在线图片
 * 4.是否启用缓存
 */
public class PhotoActivity extends BaseActivity {
    public static final String TAG              = "PhotoActivity";
    /**
     * Intent extra keys: PHOTO is the String array of paths, CURRENT_POSITION the start index,
     * IS_NET and IS_CACHE select how pages load.
     */
    public static final String CURRENT_POSITION = "CURRENT_POSITION";
    public static final String PHOTO            = "photo";
    public static final String IS_NET           = "IS_NET";
    public static final String IS_CACHE           = "IS_CACHE";
    @BindView(R.id.mutil_touch_view_pager)
    MultiTouchViewPager multiTouchViewPager;
    @BindView(R.id.back)
    ImageView     mBack;
    @BindView(R.id.title)
    TextView      mTitle;

    /**
     * -1 marks an unusable index; since onCreate reads CURRENT_POSITION with default 0, it stays
     * -1 only if the caller passes -1.
     */
    private int currentPosition = -1;
    private String[] photoPaths = null;
    private boolean isNet       = false;
    /**
     * The initial true is replaced in onCreate by Bundle.getBoolean, which yields false when
     * IS_CACHE is absent.
     */
    private boolean isCache     = true;

    @OnClick(R.id.back)
    public void onViewClicked(){
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }



    @Override
    public void finish() {
        super.finish();
        ActivityHelper.onActivityFinish(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ActivityHelper is notified before the superclass onCreate runs.
        ActivityHelper.onActivityCreate(this);
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        try {
            // With no extras the bundle is null; the NullPointerException is caught and the
            // activity finishes before any view is touched.
            this.photoPaths = bundle.getStringArray(PHOTO);
            this.isCache = bundle.getBoolean(IS_CACHE);
        } catch (NullPointerException e) {
            e.printStackTrace();
            finish();
            return;
        }
        mTitle.setTextColor(getResources().getColor(R.color.text_color_action_title));
        this.currentPosition = getIntent().getIntExtra(CURRENT_POSITION, 0);
        this.isNet = getIntent().getBooleanExtra(IS_NET, false);
        if (currentPosition == -1 || photoPaths == null) {
            showMsg( "图片数据有误，请重新打开查看");
            finish();
            return;
        }
        multiTouchViewPager.setAdapter(new PhotoPagerAdapter());
        multiTouchViewPager.setCurrentItem(currentPosition);
        // Arithmetic runs before concatenation, left to right: index 2 of 5 paths gives 2+1 = 3,
        // then "3/5".
        mTitle.setText(currentPosition+1+"/"+photoPaths.length);
        multiTouchViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mTitle.setText(i+1+"/"+photoPaths.length);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    /**
     * An inner class so it reads the outer photoPaths and load flags; each page object is the
     * PhotoView itself.
     */
    public class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return photoPaths.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            String filePath = photoPaths[position];
            // A null entry still yields a PhotoView, but it is never added to the container, so
            // that page shows nothing.
            if (filePath != null) {
                Log.i("PhototActivity", filePath);
                if (isNet) {
                    if (isCache){
                        ImageLoader.loadUrl(container.getContext(), photoView, filePath);
                    }else {
                        ImageLoader.loadUrlSkipCache(container.getContext(), photoView, filePath);
                    }
                } else {
                    if (isCache){
                        ImageLoader.loadFile(container.getContext(), photoView, new File(filePath));
                    }else {
                        ImageLoader.loadFileSkipCache(container.getContext(), photoView, new File(filePath));
                    }
                }

                try {
                    // A failure while adding is only logged; the view is still returned as the
                    // page object.
                    container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Identity works because instantiateItem returns the very view it adds and destroyItem
            // removes that same object.
            return view == o;
        }
    }


}
