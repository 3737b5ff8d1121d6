// Stand-in for Android-PickerView 4 com.bigkoo.pickerview.view.OptionsPickerView: a dialog at the bottom with one to three
// linked option wheels (each level lists the children of the option picked above it); the submit button passes the picked
// indexes to the OnOptionsSelectListener (with a null view, as show() was called without one).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> implements View.OnClickListener {

    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private final PickerOptions mPickerOptions;
    private final Dialog mDialog;
    private final NumberPicker[] mWheels = new NumberPicker[3];

    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        float density = pickerOptions.context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(pickerOptions.context);
        root.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout titleBar = new RelativeLayout(pickerOptions.context);
        titleBar.setBackgroundColor(pickerOptions.bgColorTitle);
        int padding = (int) (12 * density);
        TextView cancel = button(pickerOptions.textContentCancel, pickerOptions.textColorCancel, padding);
        cancel.setTag(TAG_CANCEL);
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleBar.addView(cancel, cancelParams);
        TextView submit = button(pickerOptions.textContentConfirm, pickerOptions.textColorConfirm, padding);
        submit.setTag(TAG_SUBMIT);
        RelativeLayout.LayoutParams submitParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        submitParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        submitParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleBar.addView(submit, submitParams);
        TextView title = new TextView(pickerOptions.context);
        title.setText(pickerOptions.textContentTitle);
        title.setTextColor(pickerOptions.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, pickerOptions.textSizeTitle);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(title, titleParams);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(pickerOptions.context);
        divider.setBackgroundColor(pickerOptions.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(pickerOptions.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setBackgroundColor(pickerOptions.bgColorWheel);
        for (int i = 0; i < mWheels.length; i++) {
            NumberPicker wheel = new NumberPicker(pickerOptions.context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            // Below Android Q the content text colour and size are not applied, as NumberPicker
            // has no such setters there, while the library's own wheels use these settings on
            // every Android version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextColor(pickerOptions.textColorCenter);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, pickerOptions.textSizeContent,
                        pickerOptions.context.getResources().getDisplayMetrics()));
            }
            final int level = i;
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refreshBelow(level);
                }
            });
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            mWheels[i] = wheel;
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog = new Dialog(pickerOptions.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(String text, int color, int padding) {
        TextView button = new TextView(mPickerOptions.context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(this);
        return button;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        fill(mWheels[0], options1Items);
        refreshBelow(0);
    }

    /** Refills the wheels under the given level with the children of the options now picked. */
    private void refreshBelow(int level) {
        int o1 = mWheels[0].getValue();
        if (level < 1) {
            fill(mWheels[1], mOptions2Items == null || o1 >= mOptions2Items.size() ? null : mOptions2Items.get(o1));
        }
        if (level < 2) {
            int o2 = mWheels[1].getValue();
            List<T> third = null;
            if (mOptions3Items != null && o1 < mOptions3Items.size()) {
                List<List<T>> byCity = mOptions3Items.get(o1);
                if (byCity != null && o2 < byCity.size()) {
                    third = byCity.get(o2);
                }
            }
            fill(mWheels[2], mOptions3Items == null ? null : third);
        }
        mWheels[1].setVisibility(mOptions2Items == null ? View.GONE : View.VISIBLE);
        mWheels[2].setVisibility(mOptions3Items == null ? View.GONE : View.VISIBLE);
    }

    private void fill(NumberPicker wheel, List<T> items) {
        List<T> list = items == null ? Collections.<T>emptyList() : items;
        String[] texts = new String[Math.max(1, list.size())];
        for (int i = 0; i < list.size(); i++) {
            texts[i] = String.valueOf(list.get(i));
        }
        if (list.isEmpty()) {
            texts[0] = "";
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (TAG_SUBMIT.equals(v.getTag()) && mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheels[0].getValue(), mWheels[1].getValue(),
                    mWheels[2].getValue(), null);
        }
        dismiss();
    }
}
