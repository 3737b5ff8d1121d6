/*
 * Wires MyCustomDetailFragment's views from an inflated layout and clears them again. The
 * constructor looks up the list, the quickSend text view and the letter index by id, failing if
 * any is missing or has the wrong type. It routes quickSend clicks through a debouncing listener
 * to onViewClicked. unbind nulls those fields and the listener, and a second call throws.
 */
package com.cyravan.maiwo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.component.pinnedlistview.BladeView;
import com.cyravan.maiwo.ui.component.pinnedlistview.PinnedHeaderListView;

public class MyCustomDetailFragment_ViewBinding implements Unbinder {
  private MyCustomDetailFragment target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View quickSendView;

  @UiThread
  public MyCustomDetailFragment_ViewBinding(final MyCustomDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.friends_display, "field 'mListView'", PinnedHeaderListView.class);
    view = Utils.findRequiredView(source, R.id.quickSend, "field 'quickSend' and method 'onViewClicked'");
    target.quickSend = Utils.castView(view, R.id.quickSend, "field 'quickSend'", TextView.class);
    quickSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLetter = Utils.findRequiredViewAsType(source, R.id.friends_myletterlistview, "field 'mLetter'", BladeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.mListView = null;
    target.quickSend = null;
    target.mLetter = null;

    quickSendView.setOnClickListener(null);
    quickSendView = null;
  }
}
