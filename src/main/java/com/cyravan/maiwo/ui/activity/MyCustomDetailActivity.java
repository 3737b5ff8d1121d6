/*
 * Shows a titled screen whose content is a single MyCustomDetailFragment placed in the
 * contentContainer view; the back view closes the activity. onCreate runs initData after the base
 * setup, which attaches or reuses the fragment and then sets the title text.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.fragment.MyCustomDetailFragment;

public class MyCustomDetailActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;

    private MyCustomDetailFragment detailFragment;
    private FragmentManager fragmentManager;

    @Override protected void handleEvent(EventInfo eventInfo) {

    }

    @Override protected int getLayoutId() {
        return R.layout.activity_my_custom_detail_layout;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       // Called after super.onCreate; initTitle writes to mTitle, so that field has to be bound by
       // the time this runs.
       initData();
    }

    @OnClick({R.id.tv_back})
    public void onViewClicked(View view) {
        // Only tv_back is routed here; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void initTitle() {
        mTitle.setText("我的客户明细");
    }

    private void initView() {
        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager can already hold a MyCustomDetailFragment in the
        // container, and reusing it avoids adding a second copy on top.
        if (fragmentManager.findFragmentById(R.id.contentContainer) instanceof MyCustomDetailFragment) {
            detailFragment = (MyCustomDetailFragment) fragmentManager.findFragmentById(R.id.contentContainer);
            return;
        }
        detailFragment = new MyCustomDetailFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A new fragment is added only when the container holds nothing of that type, for example
        // on first launch.
        transaction.add(R.id.contentContainer, detailFragment);
        transaction.commit();
    }

    protected void initData() {
        initView();
        initTitle();
    }
}
