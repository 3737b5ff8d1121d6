/*
 * Shows a swipeable first-run guide built from three splash drawables in a ViewPager with a circle
 * page indicator. onCreate calls initPager, which attaches the adapter and styles the indicator.
 * The indicator is hidden on the last page. Tapping the last page's image opens the main screen at
 * index 0 and finishes this activity.
 */
package com.cyravan.maiwo.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.viewpagerindicator.MyPageIndicator;

public class GuideActivity extends BaseActivity {

	@BindView(R.id.guidePager)
	ViewPager mGuidePager;
	@BindView(R.id.indicator)
	MyPageIndicator mIndicator;

	/**
	 * The array order is the page order. Its length drives getCount, the indicator size and the
	 * last-page checks.
	 */
	private int[] splashImages = new int[] { R.drawable.splash1,
			R.drawable.splash2, R.drawable.splash3};

	/**
	 * Needs mGuidePager and mIndicator to be non-null when it is called, because it dereferences
	 * both straight away.
	 */
	protected void initPager() {
		mGuidePager.setAdapter(pagerAdapter);
		mGuidePager.setCurrentItem(0);
		mIndicator.setViewPager(mGuidePager);
		mIndicator.setRealSize(splashImages.length);
		// The 3.5 dp dot radius is converted to pixels, so a density of 3 gives 10.5 px.
		float density = getResources().getDisplayMetrics().density;
		mIndicator.setRadius(3.5f * density);
		mIndicator.setSnap(true);
		mIndicator.setStrokeWidth(0);
		// Unselected dots are partly transparent white and the selected dot is opaque white.
		mIndicator.setPageColor(Color.parseColor("#AAFFFFFF"));
		mIndicator.setFillColor(Color.parseColor("#FFFFFFFF"));
		mGuidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// With three images this is true only at position 2, so the indicator disappears
				// on the last page and comes back when the user swipes back.
				if (position+1==splashImages.length){
					mIndicator.setVisibility(View.GONE);
				}else {
					mIndicator.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	PagerAdapter pagerAdapter = new PagerAdapter() {

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself as its key, so the key test is a plain
			// identity check.
			return arg0 == arg1;
		}

		@Override
		public int getCount() {
			return splashImages.length;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
            View view = (View)object;
			((ViewPager) container).removeView(view);
		}

		@Override
		public int getItemPosition(Object object)
		{
			// POSITION_NONE makes the pager treat every page as gone whenever the data set
			// changes, so each page is rebuilt.
			return PagerAdapter.POSITION_NONE;
		}

		@Override
		public Object instantiateItem(View container, final int position) {
			// Inflated with a null parent, so layout params on the item layout's root are not
			// applied until addView attaches the view.
			View view = getLayoutInflater().inflate(R.layout.item_guide_pager, null);
			ImageView imageView= (ImageView) view.findViewById(R.id.guide_image);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setImageResource(splashImages[position]);

            // Only the final page gets a click handler, so earlier pages can only be swiped.
            if(position==splashImages.length-1){
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityNavigator.openMainWithIndex(GuideActivity.this,0);
                        GuideActivity.this.finish();
                    }
                });
            }

			((ViewPager) container).addView(view, 0);
			return view;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initPager();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_guide;
	}
}
