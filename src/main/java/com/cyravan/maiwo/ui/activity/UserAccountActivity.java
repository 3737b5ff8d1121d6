/*
 * Shows the user's account: three amounts fetched from the server, and a tabbed pager with one
 * list fragment per entry of the user_account_array string resource. onCreate builds the pager
 * from that array, requests the account data and hooks a listener to the collapsing app bar.
 * onResume requests the data again each time the screen comes to the foreground. The nested
 * AppBarStateChangeListener turns raw scroll offsets into EXPANDED, COLLAPSED or IDLE and reports
 * only changes. The activity uses those changes to swap the title colour and back icon.
 */
package com.cyravan.maiwo.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.UserAccountInfo;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.fragment.UserConsumeListFragment;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.NumberUtils;

/**
 * 我的账户
 */

public class UserAccountActivity extends BaseActivity {

  @BindView(R.id.textView) TextView mTextView;
  @BindView(R.id.withdraw_cash) TextView mWithdrawCash;
  @BindView(R.id.car_user_tool_bar) RelativeLayout mCarUserToolBar;
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.collapsingToolbar) CollapsingToolbarLayout mCollapsingToolbar;
  @BindView(R.id.mTabLayout) TabLayout mTabLayout;
  @BindView(R.id.appbar) AppBarLayout mAppbar;
  @BindView(R.id.viewpager) ViewPager mViewPager;
  @BindView(R.id.back) ImageView mBack;
  @BindView(R.id.title) TextView mTitle;
  @BindView(R.id.account_money) TextView mAccountMoney;
  @BindView(R.id.freeze_money) TextView mFreezeMoney;
  @BindView(R.id.wait_get_money) TextView mWaitGetMoney;

  /**
   * Tab titles loaded in onCreate; the pager adapter reads its page count and titles from this
   * array, so it must be set before setupViewPager() runs.
   */
  private String[] titles;

  @Override protected int getLayoutId() {
    return R.layout.activity_user_money;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    titles = getResources().getStringArray(R.array.user_account_array);
    setupViewPager();

    getAccountData();

    mAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
      @Override public void onStateChanged(AppBarLayout appBarLayout, State state) {
        // Collapsed shows the dark title and black back icon, expanded the white ones; IDLE is
        // ignored, so the last colours stay during a partial scroll.
        if (state == State.COLLAPSED) {
          mTitle.setTextColor(Color.parseColor("#151515"));
          mBack.setImageResource(R.drawable.black_back);
        }
        if (state == State.EXPANDED) {
          mTitle.setTextColor(Color.WHITE);
          mBack.setImageResource(R.drawable.return_white);
        }
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
    getAccountData();
  }

  private void setupViewPager() {
    mViewPager.setAdapter(new AccountPagerAdapter(getSupportFragmentManager()));
    mViewPager.setCurrentItem(0);

    // A limit equal to the tab count keeps every page's fragment alive, so switching tabs does not
    // rebuild them.
    mViewPager.setOffscreenPageLimit(titles.length);

    mTabLayout.setupWithViewPager(mViewPager);
  }

  public void getAccountData() {
    ApiRequests.getUserAccount(new ResultCallback() {

      @Override public void onStart(int requestId, boolean fromCache) {

      }

      @Override public void onNext(Object data, int requestId, boolean fromCache) {
        NetworkBean networkBean = AppUtils.parseNetworkBean(data);
        // "0000" is treated as success: only then is the data field parsed into UserAccountInfo
        // and shown; any other code shows the server's message.
        if ("0000".equals(networkBean.getCode())) {
          UserAccountInfo info =
              JsonUtils.fromJson(networkBean.getData(), UserAccountInfo.class);
          showAccountInfo(info);
        } else {
          showMsg(networkBean.getMsg());
        }
      }

      // Failures are only printed; the three amount views keep whatever text they had before.
      @Override public void onError(Throwable e, int requestId, boolean fromCache) {
        e.printStackTrace();
      }

      @Override public void onCompleted(int requestId, boolean fromCache) {
      }
    });
  }

  /**
   * Both ids share one handler and are told apart by view id: withdraw opens the order-choice
   * screen, back closes this one.
   */
  @OnClick({ R.id.withdraw_cash, R.id.back }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.withdraw_cash:
        ActivityNavigator.openChooseOrder(this);
        break;
      case R.id.back:
        finish();
        break;
    }
  }

  private void showAccountInfo(UserAccountInfo info) {
    mAccountMoney.setText(NumberUtils.formatWholeNumber(info.getBalance()));
    mFreezeMoney.setText(NumberUtils.formatWholeNumber(info.getFrozenMoney()));
    mWaitGetMoney.setText(NumberUtils.formatWholeNumber(info.getEarnedMoney()));
  }

  public class AccountPagerAdapter extends FragmentPagerAdapter {

    public AccountPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override public Fragment getItem(int position) {
      // Called when the pager needs the fragment for a position; each new fragment receives its
      // tab's title string.
      return UserConsumeListFragment.newInstance(titles[position]);
    }

    @Override public int getCount() {
      return titles.length;
    }

    @Override public CharSequence getPageTitle(int position) {
      return titles[position];
    }
  }

  /**
   * Turns AppBarLayout offsets into three states and calls onStateChanged only when the new state
   * differs from the last one seen.
   */
  abstract static class AppBarStateChangeListener implements
      AppBarLayout.OnOffsetChangedListener {

    enum State {
      EXPANDED,
      COLLAPSED,
      IDLE
    }

    /**
     * Starts as IDLE, so the first offset of 0 reports EXPANDED at once.
     */
    private State state = State.IDLE;

    @Override public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
      // Offset 0 means fully expanded and scrolling up gives negative offsets. With a total scroll
      // range of 300, an offset of -300 counts as collapsed and -120 as idle.
      if (i == 0) {
        if (state != State.EXPANDED) {
          onStateChanged(appBarLayout, State.EXPANDED);
        }
        state = State.EXPANDED;
      } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
        if (state != State.COLLAPSED) {
          onStateChanged(appBarLayout, State.COLLAPSED);
        }
        state = State.COLLAPSED;
      } else {
        if (state != State.IDLE) {
          onStateChanged(appBarLayout, State.IDLE);
        }
        state = State.IDLE;
      }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
  }
}
