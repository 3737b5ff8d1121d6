/*
 * Hosts one of two MySellOrBuyCarFragment lists, the sold or the bought list, inside a container
 * frame, chosen by an int extra under KEY_INDEX. onCreate reads the extra, builds both fragments,
 * adds the chosen one if the container is empty, then attaches the click listeners for back,
 * search and phone. Leaving through finish also opens the main screen with index 3.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.fragment.MySellOrBuyCarFragment;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;

import java.util.ArrayList;

public class MySellOrBuyCarActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    /**
     * Position 0 is the sold list, position 1 the bought list; both are created on each onCreate
     * though only one is shown.
     */
    private ArrayList<MySellOrBuyCarFragment> fragments;
    private FragmentManager fragmentManager;
    /**
     * Set from the chosen index when the first fragment is shown.
     */
    private int currentIndex = 0;
    public static final String KEY_INDEX = "KEY_INDEX";
    /**
     * Value taken from the launching intent; used both to pick the fragment and as the argument
     * for the search screen.
     */
    private int index = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_sell;
    }


    private void updateTitle(int index) {
        // 0 gives the sold title; any other value, negatives included, gives the bought title.
        tvTitle.setText(index == 0 ? "我卖出的" : "我买到的");
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(MySellOrBuyCarFragment.newInstance("我卖出的"));
        fragments.add(MySellOrBuyCarFragment.newInstance("我买到的"));
        fragmentManager = getSupportFragmentManager();
    }

    private void initListeners() {
        ivLeft.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        phone.setOnClickListener(this);
    }

    private void initView() {
        // A missing extra defaults to 0, the sold list.
        index = getIntent().getIntExtra(KEY_INDEX, 0);
    }


    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the back icon, so closing this screen always navigates
        // to main with index 3.
        ActivityNavigator.openMainWithIndex(this, 3);
    }

    public void initFirstShowFragment(int index) {
        currentIndex = index;
        updateTitle(currentIndex);
        // Adds only when the container holds no fragment: after recreation the fragment manager
        // has already restored one, and adding again would stack a second list. index must be 0 or
        // 1 when this branch runs, otherwise get throws IndexOutOfBoundsException.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragments.get(index)).show(fragments.get(index)).commit();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the index must be read before a fragment is picked, and the fragment list
        // must exist before initFirstShowFragment calls get.
        initView();
        initFragments();
        initFirstShowFragment(index);
        initListeners();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the new one.
        setIntent(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivSearch:
                // Passes the intent's index so the search screen matches the list shown.
                ActivityNavigator.openMySellOrBuySearch(getBaseActivity(), index);
                break;
            case R.id.phone:
                DialogUtils.showCustomDialog(this, "呼叫", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button dials; both buttons dismiss the dialog.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            AppUtils.dialPhone(MySellOrBuyCarActivity.this, "0000-0000000");
                        }
                        dialog.dismiss();
                    }
                }, R.layout.dialog_home_contact_us);
                break;
        }
    }
}
