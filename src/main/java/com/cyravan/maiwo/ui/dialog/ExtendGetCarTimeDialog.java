/*
 * Shows a dialog with one text field and two buttons, where the positive button hands the entered
 * text to the ConfirmListener given at construction. The constructor inflates the layout and binds
 * the views with ButterKnife, and after that onViewClicked receives clicks from both buttons.
 * Confirming does not dismiss the dialog; the listener receives the dialog so that it can close
 * it.
 */
package com.cyravan.maiwo.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyravan.maiwo.R;

public class ExtendGetCarTimeDialog extends Dialog {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.message)
    EditText mMessage;
    @BindView(R.id.negativeButton)
    Button mNegativeButton;
    @BindView(R.id.positiveButton)
    Button mPositiveButton;
    private Activity activity;
    private ConfirmListener listener;

    public ExtendGetCarTimeDialog(@NonNull Context context, ConfirmListener listener) {
        super(context, R.style.AlertDialog);
        // The cast requires the context to be an Activity; any other Context type throws
        // ClassCastException here.
        this.activity=(Activity) context;
        this.listener=listener;
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=layoutInflater.inflate(R.layout.dialog_delay_accept_car_time,null);
        setCancelable(true);
        setContentView(view);
        // Binding must come after setContentView, because it looks up the bound views in the
        // content that was just set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.negativeButton, R.id.positiveButton})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.negativeButton:
                dismiss();
                break;
            case R.id.positiveButton:
                // An empty field shows a short toast and returns without calling the listener;
                // whitespace-only text is not empty and passes this check.
                if(TextUtils.isEmpty(mMessage.getText().toString())){
                    Toast.makeText(activity,"延长天数不能为空!",Toast.LENGTH_SHORT).show();
                    return;
                }

                // The text reaches the listener unparsed, so any numeric check is left to the
                // listener.
                listener.onConfirm(this,mMessage.getText().toString());
                break;
        }
    }

    public interface ConfirmListener{
        void onConfirm(Dialog dialog,String delayDay);
    }
}
