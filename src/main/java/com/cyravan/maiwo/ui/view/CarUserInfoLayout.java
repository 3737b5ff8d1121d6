/*
 * Compound row that shows a seller's company name, masked when the hide flag is "1", and two
 * badges whose visibility follows the door-check and car-source-check flags. It must be given data
 * through setUserInfo, which fills the views and installs the click action for the whole row. Type
 * 0 opens the business info screen for the stored user, and type 1 hides the name and asks the
 * hosting NewCarShopActivity to start identity verification. For any other type, the earlier click
 * listener and name visibility are left as they were.
 */
package com.cyravan.maiwo.ui.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarUserInfo;
import com.cyravan.maiwo.ui.activity.NewCarShopActivity;

public class CarUserInfoLayout extends FrameLayout {
    /**
     * Kept for the type-1 click, which casts it to NewCarShopActivity; hosting the view in any
     * other context makes that click throw ClassCastException.
     */
    private Context context;

    @BindView(R.id.car_source_name)
    TextView mCarSourceName;

    @BindView(R.id.car_source_identification)
    TextView mCarSourceIdentification;

    @BindView(R.id.car_source_company_identification)
    TextView mCarSourceCompanyIdentification;

    /**
     * Read inside the type-0 click handler when the click happens, so a tap always uses the most
     * recently set info.
     */
    private CarUserInfo userInfo;

    public CarUserInfoLayout(@NonNull Context context) {
        this(context, null);
    }

    public CarUserInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarUserInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        initView();
    }

    private void initView() {
        // Inflation attaches the child views to this layout, and binding must come after it
        // because binding looks those views up by id.
        LayoutInflater.from(getContext()).inflate(R.layout.car_user_info_layout, this, true);
        ButterKnife.bind(this);
    }


    public void setUserInfo(CarUserInfo userInfo) {
        this.userInfo = userInfo;

        // Masking keeps only the first character: "Acme" becomes "A**", and a name of length 0 or
        // 1 becomes "*".
        if ("1".equals(userInfo.getIsHide())) {
            if (userInfo.getCompanyName().length() < 2) {
                mCarSourceName.setText("*");
            } else {
                mCarSourceName.setText(userInfo.getCompanyName().substring(0, 1) + "**");
            }
        } else {
            mCarSourceName.setText(userInfo.getCompanyName());
        }

        // Both badges are set explicitly to VISIBLE or GONE, so reusing the row for another seller
        // cannot leave a stale badge showing.
        if (userInfo.getDoor_check()) {
            mCarSourceCompanyIdentification.setVisibility(View.VISIBLE);
        } else {
            mCarSourceCompanyIdentification.setVisibility(View.GONE);
        }

        if (userInfo.getCar_source_check()) {
            mCarSourceIdentification.setVisibility(View.VISIBLE);
        } else {
            mCarSourceIdentification.setVisibility(View.GONE);
        }


        // The click listener replaces any earlier one, because a view holds only a single
        // OnClickListener.
        if (userInfo.getType() == 0) {
            mCarSourceName.setVisibility(View.VISIBLE);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转商家信息
                    ActivityNavigator.openBusinessInfoIgnoringIndex((Activity) getContext(), CarUserInfoLayout.this.userInfo.getUserId(),CarUserInfoLayout.this.userInfo.getFromType());
                }
            });
        } else if (userInfo.getType() == 1) {
            mCarSourceName.setVisibility(View.GONE);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击进行身份认证
                    ((NewCarShopActivity)context).stepToIdentify();
                }
            });
        }
    }
}
