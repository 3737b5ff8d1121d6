/*
 * Shows a dealer's company certification images, passed as one comma-separated string in
 * "company_url". Each valid part becomes an ImageView of fixed height stacked in a LinearLayout.
 * Tapping any image opens the photo viewer on the whole set, starting at that image.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.util.DisplayUtils;
import com.cyravan.maiwo.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家的企业认证资料：展示 "company_url" 中逗号分隔的图片（营业执照、门头照），点图可放大查看。
 */
public class CompanyBusinessLicenceActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_business_licence;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("企业认证资料");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showImages(getIntent().getStringExtra("company_url"));
    }

    private void showImages(String companyUrl) {
        // The image views are created in code because their number depends on the string.
        LinearLayout imageLayout = findViewById(R.id.ll_licence);
        final List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(companyUrl)) {
            // Example: "a.jpg,,null,b.jpg" splits into four parts. Only "a.jpg" and "b.jpg" are
            // kept, and they get indices 0 and 1.
            for (String url : companyUrl.split(",")) {
                // A missing image arrives as an empty or "null" part and is skipped.
                if (!TextUtils.isEmpty(url) && !"null".equals(url)) {
                    urls.add(url);
                }
            }
        }
        // Each image is 200dp tall and full width, with 10dp above it. FIT_CENTER shows the whole
        // picture inside that box.
        int height = DisplayUtils.dpToPx(this, 200f);
        int margin = DisplayUtils.dpToPx(this, 10f);
        for (int i = 0; i < urls.size(); i++) {
            // A final copy of i is needed so each listener opens the viewer at its own image.
            final int index = i;
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            params.topMargin = margin;
            imageLayout.addView(imageView, params);
            ImageLoader.loadUrl(this, imageView, urls.get(i), R.drawable.default_error);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets every kept URL, so the user can swipe through the set from
                    // the tapped image.
                    ActivityNavigator.openPhotoViewer(CompanyBusinessLicenceActivity.this, urls.toArray(new String[0]), index, true, false);
                }
            });
        }
    }
}
