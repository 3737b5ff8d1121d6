/*
 * Wires DebugActivity's views and back-arrow click through ButterKnife, and undoes this on unbind.
 * The one-argument constructor searches the window's decor view. Each lookup resolves a required
 * id, casts it to the field's type and assigns it to the activity's package-visible field. The
 * back view also gets a click listener that calls onViewClicked. unbind nulls every field and
 * removes that listener.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class DebugActivity_ViewBinding implements Unbinder {
    private DebugActivity target;

    /**
     * Kept only so unbind can detach the click listener from the back view.
     */
    private View backView;

    @UiThread
    public DebugActivity_ViewBinding(DebugActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DebugActivity_ViewBinding(final DebugActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the id is absent
        // from the layout, rather than leaving mBack null.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, which keeps a quick double
        // tap from calling onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRadioButton125 = Utils.findRequiredViewAsType(source, R.id.radioButton125, "field 'mRadioButton125'", RadioButton.class);
        target.mRadioButton249 = Utils.findRequiredViewAsType(source, R.id.radioButton249, "field 'mRadioButton249'", RadioButton.class);
        target.mRadioButton36 = Utils.findRequiredViewAsType(source, R.id.radioButton36, "field 'mRadioButton36'", RadioButton.class);
        target.mRadioButtonApp10 = Utils.findRequiredViewAsType(source, R.id.radioButtonApp10, "field 'mRadioButtonApp10'", RadioButton.class);
        target.radioButtonQinIp = Utils.findRequiredViewAsType(source, R.id.radioButtonQinIp, "field 'radioButtonQinIp'", RadioButton.class);
        target.radioButtonChenIp = Utils.findRequiredViewAsType(source, R.id.radioButtonChenIp, "field 'radioButtonChenIp'", RadioButton.class);
        target.mMRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mMRadioGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DebugActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mRadioButton125 = null;
        target.mRadioButton249 = null;
        target.mRadioButton36 = null;
        target.mRadioButtonApp10 = null;
        target.radioButtonQinIp = null;
        target.radioButtonChenIp = null;
        target.mMRadioGroup = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
