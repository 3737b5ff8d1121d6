/*
 * Shows a car-source search list for a red packet. onCreate reads the RedPacketInfo extra and sets
 * the title. On first creation only, it adds to fragment_container a CarSourceSearchFragment built
 * from that extra. The back button finishes the activity.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.RedPacketInfo;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.fragment.CarSourceSearchFragment;

/**
 * 车系列表
 */
public class CarSeriesListActivity extends BaseActivity{

    public static final String CAR_SERIES_NAME = "car_series_name";
    public static final String CAR_SERIES_ID   = "car_series_id";
    /**
     * The key string begins with a space, so senders must use this constant; the plain text
     * "red_packet_info" would not match.
     */
    public static final String RED_PACKET_INFO = " red_packet_info";

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_series_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        String brandId   = getIntent().getStringExtra(CAR_SERIES_ID);
        String         katitle    = getIntent().getStringExtra(CAR_SERIES_NAME);
        // The cast yields null when the extra is missing, and that null is passed to newInstance
        // as is.
        RedPacketInfo redPacketInfo = (RedPacketInfo) getIntent().getSerializableExtra(RED_PACKET_INFO);
        mTitle.setText( "选择车源");
        // On recreation the fragment manager restores the earlier fragment itself, so adding
        // another here would stack a second copy in the container.
        if (savedInstanceState != null) {
            return;
        }
        CarSourceSearchFragment mCarSourceFragment = CarSourceSearchFragment.Companion.newInstance(redPacketInfo,2);
        FragmentManager         fm                 = getSupportFragmentManager();
        FragmentTransaction     ft                 = fm.beginTransaction();
        ft.add(R.id.fragment_container, mCarSourceFragment);
        ft.commit();

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

}
