/*
 * Binds the four clickable views and the agreement checkbox of FindCarIntroductionActivity to its
 * fields, and routes taps on the four clickable ones to onViewClicked(View). The constructor finds
 * each view by id under a source view. For clickable views it also keeps a private reference so
 * that unbind can remove the listener. unbind may run once: it nulls the activity's fields,
 * detaches the listeners, and throws if called again.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class FindCarIntroductionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is how a repeated unbind is detected.
   */
  private FindCarIntroductionActivity target;

  /**
   * Kept for the back view, under a name that differs from its field mFindCarBack; unbind uses
   * this one to clear the listener. The next three fields do the same for their views.
   */
  private View find_car_back2;

  private View find_car_instruction;

  private View send_find_car;

  private View find_car_agreement;

  @UiThread
  public FindCarIntroductionActivity_ViewBinding(FindCarIntroductionActivity target) {
    // Looks views up under the window's decor view, so the activity's content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindCarIntroductionActivity_ViewBinding(final FindCarIntroductionActivity target,
      View source) {
    this.target = target;

    View view;
    // Fetched untyped first so the same view can be cast into the field and also receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.find_car_back, "field 'mFindCarBack' and method 'onViewClicked'");
    target.mFindCarBack = Utils.castView(view, R.id.find_car_back, "field 'mFindCarBack'", ImageView.class);
    find_car_back2 = view;
    // Debounced, so a rapid second tap is dropped until the main thread has handled the first;
    // this avoids a double finish or a double navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_car_instruction, "field 'mFindCarInstruction' and method 'onViewClicked'");
    target.mFindCarInstruction = Utils.castView(view, R.id.find_car_instruction, "field 'mFindCarInstruction'", TextView.class);
    find_car_instruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_find_car, "field 'mSendFindCar' and method 'onViewClicked'");
    target.mSendFindCar = Utils.castView(view, R.id.send_find_car, "field 'mSendFindCar'", TextView.class);
    send_find_car = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox gets no listener; the activity only reads its checked state when the send
    // button is tapped.
    target.mFindCarAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.find_car_agree_protocol, "field 'mFindCarAgreeProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.find_car_agreement, "field 'mFindCarAgreement' and method 'onViewClicked'");
    target.mFindCarAgreement = Utils.castView(view, R.id.find_car_agreement, "field 'mFindCarAgreement'", TextView.class);
    find_car_agreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindCarIntroductionActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFindCarBack = null;
    target.mFindCarInstruction = null;
    target.mSendFindCar = null;
    target.mFindCarAgreeProtocol = null;
    target.mFindCarAgreement = null;

    // Listeners are removed through the kept view references, since the activity's fields were
    // nulled just above.
    find_car_back2.setOnClickListener(null);
    find_car_back2 = null;
    find_car_instruction.setOnClickListener(null);
    find_car_instruction = null;
    send_find_car.setOnClickListener(null);
    send_find_car = null;
    find_car_agreement.setOnClickListener(null);
    find_car_agreement = null;
  }
}
