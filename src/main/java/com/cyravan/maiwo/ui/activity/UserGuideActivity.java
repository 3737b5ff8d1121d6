/*
 * Shows the new-user guide screen: it sets the title and handles taps on the back icon and seven
 * guide text views through one click handler.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.base.BaseActivity;

/**
 * 新手引导
 */

public class UserGuideActivity extends BaseActivity {

  @BindView(R.id.back) ImageView mBack;
  @BindView(R.id.title) TextView mTitle;
  @BindView(R.id.guide_text1) TextView mGuideText1;
  @BindView(R.id.guide_text2) TextView mGuideText2;
  @BindView(R.id.guide_text3) TextView mGuideText3;
  @BindView(R.id.guide_text4) TextView mGuideText4;
  @BindView(R.id.guide_text5) TextView mGuideText5;
  @BindView(R.id.guide_text6) TextView mGuideText6;
  @BindView(R.id.guide_text7) TextView mGuideText7;

  @Override protected int getLayoutId() {
    return R.layout.activity_user_guide;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mTitle.setText("新手引导");
  }

  /**
   * One handler serves all eight ids and tells them apart by view id in the switch below.
   */
  @OnClick({
      R.id.back, R.id.guide_text1, R.id.guide_text2, R.id.guide_text3, R.id.guide_text4,
      R.id.guide_text5, R.id.guide_text6, R.id.guide_text7
  }) public void onViewClicked(View view) {
    // Only back acts, by closing the screen; a tap on any of the seven guide texts matches its
    // case and returns with nothing changed.
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.guide_text1:
        break;
      case R.id.guide_text2:
        break;
      case R.id.guide_text3:
        break;
      case R.id.guide_text4:
        break;
      case R.id.guide_text5:
        break;
      case R.id.guide_text6:
        break;
      case R.id.guide_text7:
        break;
    }
  }
}
