/*
 * Wraps a bottom Dialog around one NumberPicker whose positions 0 to size-1 show the option texts;
 * the texts and the title are fixed in the constructor. Confirm maps the wheel's position back to
 * the text at that index, reports it only when the list is non-empty and a listener exists, and
 * then dismisses; cancel only dismisses.
 */
package com.cyravan.maiwo.ui.dialog.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyravan.maiwo.R;

import java.util.List;

/**
 * Bottom picker of one option out of a list of texts under a title. Confirm hands the chosen
 * text to the listener and closes.
 */
public class CustomPicker {

    private Dialog dialog;
    private final NumberPicker picker;
    private final List<String> options;
    private final PickerSelectListener listener;

    public CustomPicker(Context context, PickerSelectListener listener, List<String> options, String title) {
        this.listener = listener;
        this.options = options;
        dialog = new Dialog(context, R.style.BottomOptionsDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom_picker);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        picker = (NumberPicker) dialog.findViewById(R.id.np_options);
        // With an empty list the wheel's range and texts are left unset, and confirm reports
        // nothing.
        if (!options.isEmpty()) {
            picker.setMinValue(0);
            picker.setMaxValue(options.size() - 1);
            // The wheel's value doubles as the index into options that confirm reads.
            picker.setDisplayedValues(options.toArray(new String[0]));
        }
        ((TextView) dialog.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((TextView) dialog.findViewById(R.id.tv_sure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CustomPicker.this.options.isEmpty() && CustomPicker.this.listener != null) {
                    CustomPicker.this.listener.onSelected(CustomPicker.this.options.get(picker.getValue()));
                }
                dialog.dismiss();
            }
        });
    }

    public void setLoop(boolean loop) {
        // Sets wrapping directly on the wheel, so it can be called before or after show.
        picker.setWrapSelectorWheel(loop);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
            // After destroy, show does nothing because it checks for a null dialog.
            dialog = null;
        }
    }

    public interface PickerSelectListener {
        void onSelected(String content);
    }
}
