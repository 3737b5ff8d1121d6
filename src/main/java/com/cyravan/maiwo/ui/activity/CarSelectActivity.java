/*
 * Hosts a CarSourceFragment in car_container as a brand or car-source picker and hands the picked
 * CarTypeInfo back to the caller as an activity result. onCreate sets the fragment up in one of
 * three modes from the starting intent, then attaches it unless the fragment manager already holds
 * it there. A CarTypeInfoEvent, delivered on the main thread, sets RESULT_OK and finishes. A
 * SelectCarTypeEvent or the back button finishes without calling setResult.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarTypeInfo;
import com.cyravan.maiwo.bean.WarehouseItem;
import com.cyravan.maiwo.event.CarTypeInfoEvent;
import com.cyravan.maiwo.event.SelectCarTypeEvent;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.fragment.CarSourceFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarSelectActivity extends BaseActivity
{

    /**
     * Boolean intent extras that pick the mode. If both are true, IS_ALL_CAR_SOURCE wins because
     * it is tested first; with neither set, the default brand-picker mode applies.
     */
    public static final String IS_ALL_CAR_SOURCE       = "is_all_car_source";
    public static final String IN_WAREHOUSE_CAR_SOURCE = "in_warehouse_car_source";

    /**
     * Intent extra holding a Serializable WarehouseItem, read only in the in-warehouse mode.
     */
    public static final String WAREHOUSE = "warehouse";

    @BindView(R.id.car_container)
    FrameLayout                 mCarContainer;
    @BindView(R.id.back)
    ImageView                   mBack;
    @BindView(R.id.title)
    TextView                    mTitle;
    /**
     * Result-intent key under which the chosen CarTypeInfo is returned.
     */
    public static final String CAR_INFO = "car_info";

    @Override
    protected int getLayoutId(){
        return R.layout.activity_car_type_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // A fresh fragment is built first so the mode setters below always have a target; it is
        // dropped when one is already attached.
        CarSourceFragment mCarSourceFragment = new CarSourceFragment();
        // A fragment restored on recreation is reused and set up again below; its view is created
        // only after onCreate, so the setters still take effect.
        if (getSupportFragmentManager().findFragmentById(R.id.car_container) instanceof CarSourceFragment)
        {
            mCarSourceFragment = (CarSourceFragment) getSupportFragmentManager().findFragmentById(R.id.car_container);
        }
        // Whole-source mode: title "车源", no car-type selection, pinyin list. The other two modes
        // both select a car type and differ only in pinyin, which is off in the warehouse mode;
        // that mode also passes on the WarehouseItem when present.
        if(getIntent() != null && getIntent().getBooleanExtra(CarSelectActivity.IS_ALL_CAR_SOURCE,false))
        {
            mTitle.setText("车源");
            mCarSourceFragment.setSearchVisible(false);
            mCarSourceFragment.setSelectCarType(false);
            mCarSourceFragment.setPinyinMode(true);
        }
        else if (getIntent() != null && getIntent().getBooleanExtra(CarSelectActivity.IN_WAREHOUSE_CAR_SOURCE,false))
        {
            mTitle.setText("选择品牌");
            mCarSourceFragment.setSearchVisible(false);
            mCarSourceFragment.setSelectCarType(true);
            mCarSourceFragment.setPinyinMode(false);
            // When the extra is absent, the setter is skipped and the fragment gets no warehouse
            // item rather than a null.
            if (getIntent().getSerializableExtra(WAREHOUSE)!=null){
                mCarSourceFragment.setWarehouseItem((WarehouseItem) getIntent().getSerializableExtra(WAREHOUSE));
            }
        }
        else
        {
            mTitle.setText("选择品牌");
            mCarSourceFragment.setSearchVisible(false);
            mCarSourceFragment.setSelectCarType(true);
            mCarSourceFragment.setPinyinMode(true);
        }
        FragmentManager      fm = getSupportFragmentManager();
        // Identity comparison that is true only for the restored fragment reused above, so the
        // same instance is never added to the container twice.
        if (fm.findFragmentById(R.id.car_container) == mCarSourceFragment)
        {
            return;
        }
        FragmentTransaction  ft = fm.beginTransaction();
        ft.add(R.id.car_container,mCarSourceFragment);
        ft.commit();

    }

    /**
     * Receives a picked car type; the result intent carries the same CarTypeInfo under two keys.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CarTypeInfoEvent event){
        //选择车源成功
        CarTypeInfo carTypeInfo = event.getCarTypeInfo();
        Intent      result      = new Intent();
        result.putExtra(CAR_INFO,carTypeInfo);
        // ReleaseCarActivity reads the choice under the blank key; FindCarActivity under CAR_INFO
        result.putExtra("", carTypeInfo);
        CarSelectActivity.this.setResult(RESULT_OK,result);
        finish();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Any SelectCarTypeEvent closes this screen without calling setResult, so the caller sees the
     * default canceled result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCarTypeEvent event){
        finish();
    }

}
