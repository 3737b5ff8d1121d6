/*
 * Screen that offers three ways onward after a release, each wired to one shared click handler.
 * onCreate reads a warehouse flag from the launching intent, then sets the title and a close icon
 * on the back button and registers the listeners. The flag decides which car list the "look"
 * button opens and is passed on when releasing again. Both the close button and the back key open
 * the main screen at tab index 0.
 */
package com.cyravan.maiwo.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.util.DisplayUtils;

public class ReleaseCarOkActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvReleaseAgain)
    TextView tvReleaseAgain;
    @BindView(R.id.tvLookMyCar)
    TextView tvLookMyCar;

    /**
     * Read once from the "is_in_warehouse" intent extra, false when absent; chooses the target
     * list in onClick and is forwarded to the release screen.
     */
    public boolean isInWarehouse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_ok;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isInWarehouse = getIntent().getBooleanExtra("is_in_warehouse", false);
        initView();
        setClickListeners();
    }

    private void setClickListeners() {
        tvBack.setOnClickListener(this);
        tvLookMyCar.setOnClickListener(this);
        tvReleaseAgain.setOnClickListener(this);
    }

    private void initView() {
        tvTitle.setText(R.string.release_ok);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.close_icon);
        // setCompoundDrawables draws only within the drawable's bounds, so they are set to its
        // minimum size first; without bounds the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvBack.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLookMyCar:
                // This screen finishes before the list opens, so going back from the list does not
                // return here; the other two buttons do not call finish here.
                finish();
                if (isInWarehouse) {
                    ActivityNavigator.openMyWarehouseCarSourceList(this);
                } else {
                    ActivityNavigator.openMyCarSourceList(this);
                }
                break;
            case R.id.tv_back:
                ActivityNavigator.openMainWithIndex(this, 0);
                break;
            case R.id.tvReleaseAgain:
                ActivityNavigator.openReleaseCarInWarehouse(this, isInWarehouse);
                break;
        }
    }


    /**
     * The back key opens the main screen at index 0 before the default key handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityNavigator.openMainWithIndex(this, 0);
        }
        return super.onKeyDown(keyCode, event);
    }
}
