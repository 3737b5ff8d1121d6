/*
 * Shows a title and one instruction image chosen by the integer type extra, with a back button
 * that finishes the activity.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.base.BaseActivity;

public class CommonInstructionActivity extends BaseActivity {
    /**
     * Intent extra key; a missing extra means FIND_CAR, and any value other than 1, 2 or 3 leaves
     * the title and image as the layout defines them.
     */
    public static final String TYPE = "type";
    public static final int FIND_CAR = 1;
    public static final int GUARANTEE_BUSINESS = 2;
    public static final int CITY_MAP = 3;

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    ImageView mContent;

    @Override
    protected int getLayoutId() {
        // All three types share one layout; only the title text and the image resource change.
        return R.layout.activity_guarantee_business_intro;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int type = getIntent().getIntExtra(TYPE, FIND_CAR);
        if (type == FIND_CAR) {
            mTitle.setText("委托寻车说明");
            mContent.setImageResource(R.drawable.find_car_intro);
        } else if (type == GUARANTEE_BUSINESS) {
            mTitle.setText("定金担保交易说明");
            mContent.setImageResource(R.drawable.guarantee_business_intro);
        } else if (type == CITY_MAP) {
            mTitle.setText("");
            mContent.setImageResource(R.drawable.city_map_image);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
