/*
 * Binds the views of PickUpCarActivity by id into its fields, sends clicks on the apply button and
 * the back image to onViewClicked, and releases all of this in unbind. The one-argument
 * constructor binds against the activity's decor view. The two-argument constructor looks up each
 * required view, and Utils fails the binding if a view is missing or has the wrong type. The two
 * clickable views are kept in fields so that unbind can clear their listeners.
 */
package com.cyravan.maiwo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class PickUpCarActivity_ViewBinding implements Unbinder {
    private PickUpCarActivity target;

    private View pickCarApplyView;

    private View backView;

    @UiThread
    public PickUpCarActivity_ViewBinding(PickUpCarActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    @UiThread
    public PickUpCarActivity_ViewBinding(final PickUpCarActivity target, View source) {
        this.target = target;

        View view;
        target.mPickPeopleName = Utils.findRequiredViewAsType(source, R.id.pick_people_name, "field 'mPickPeopleName'", EditText.class);
        target.mPickPeopleCardNumber = Utils.findRequiredViewAsType(source, R.id.pick_people_card_number,
                "field 'mPickPeopleCardNumber'", EditText.class);
        target.mPickPeoplePhone = Utils.findRequiredViewAsType(source, R.id.pick_people_phone, "field 'mPickPeoplePhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.pick_car_apply, "field 'mPickCarApply' and method 'onViewClicked'");
        target.mPickCarApply = Utils.castView(view, R.id.pick_car_apply, "field 'mPickCarApply'", Button.class);
        pickCarApplyView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PickUpCarActivity target = this.target;
        // A second call to unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPickPeopleName = null;
        target.mPickPeopleCardNumber = null;
        target.mPickPeoplePhone = null;
        target.mPickCarApply = null;
        target.mBack = null;
        target.mTitle = null;

        // Clearing the listeners drops their references to target, so these views no longer call
        // into the activity.
        pickCarApplyView.setOnClickListener(null);
        pickCarApplyView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
