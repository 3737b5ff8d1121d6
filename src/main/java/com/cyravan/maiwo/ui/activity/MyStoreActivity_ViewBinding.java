/*
 * Binds the views of MyStoreActivity and sends clicks on back, the store photo row, the logo row
 * and the apply button to onViewClicked, then undoes all of this on unbind. Each clickable view is
 * also kept in a field of its own, so unbind can remove its listener after the activity's fields
 * have been cleared.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class MyStoreActivity_ViewBinding implements Unbinder {
  private MyStoreActivity target;

  /**
   * Kept only so that unbind can detach the click listener; the activity's own fields are cleared
   * separately.
   */
  private View viewBack;

  private View viewStorePhoto;

  private View viewLogo;

  private View viewApplyUpdate;

  @UiThread
  public MyStoreActivity_ViewBinding(MyStoreActivity target) {
    // Uses the activity's decor view as the root, so binding must happen after the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStoreActivity_ViewBinding(final MyStoreActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with a message naming both the field and the handler method if the
    // id is missing; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, which keeps a quick double tap from opening two sheets or calling apply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'mTvStoreName'", EditText.class);
    target.mIvStore = Utils.findRequiredViewAsType(source, R.id.ivStore, "field 'mIvStore'", ImageView.class);
    target.mTvStore = Utils.findRequiredViewAsType(source, R.id.tvStore, "field 'mTvStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlStorePhoto, "field 'mRlStorePhoto' and method 'onViewClicked'");
    target.mRlStorePhoto = Utils.castView(view, R.id.rlStorePhoto, "field 'mRlStorePhoto'", RelativeLayout.class);
    viewStorePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'mIvLogo'", ImageView.class);
    target.mTvLogo = Utils.findRequiredViewAsType(source, R.id.tvLogo, "field 'mTvLogo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlLogo, "field 'mRlLogo' and method 'onViewClicked'");
    target.mRlLogo = Utils.castView(view, R.id.rlLogo, "field 'mRlLogo'", RelativeLayout.class);
    viewLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_update, "field 'mApplyUpdate' and method 'onViewClicked'");
    target.mApplyUpdate = Utils.castView(view, R.id.apply_update, "field 'mApplyUpdate'", Button.class);
    viewApplyUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoreActivity target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mTvStoreName = null;
    target.mIvStore = null;
    target.mTvStore = null;
    target.mRlStorePhoto = null;
    target.mIvLogo = null;
    target.mTvLogo = null;
    target.mRlLogo = null;
    target.mApplyUpdate = null;

    // Each listener captures the activity, so it is removed from its view as well; otherwise a
    // view that outlives the binding would still hold the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewStorePhoto.setOnClickListener(null);
    viewStorePhoto = null;
    viewLogo.setOnClickListener(null);
    viewLogo = null;
    viewApplyUpdate.setOnClickListener(null);
    viewApplyUpdate = null;
  }
}
