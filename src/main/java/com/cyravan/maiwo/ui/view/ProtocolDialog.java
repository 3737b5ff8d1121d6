/*
 * Dialog that asks for consent to the protocol text and cannot be closed by cancelling. Two
 * clickable spans in the text open protocol screens. Agreeing stores a preference flag, posts an
 * EventInfo event and dismisses. Declining finishes the host activity, and pressing back twice
 * within two seconds also finishes it.
 */
package com.cyravan.maiwo.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.util.PrefsUtil;
import com.cyravan.maiwo.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class ProtocolDialog extends Dialog {
    /**
     * The host activity, used by the spans and the buttons. Only the Activity constructor sets it.
     */
    Activity activity;
    private View rootView;
    private long lastBackPressTime = 0;

    public ProtocolDialog(@NonNull Activity context) {
        this(context, R.style.CustomDialog);
        activity = context;
    }

    public ProtocolDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onBackPressed() {
        // The dialog is not cancelable, so this call does not close it.
        super.onBackPressed();
        // The first press, or a press more than 2000 ms after the last, only shows a hint and
        // records the time. A second press within that window finishes the activity.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            BaseActivity.showMsg("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setupProtocolText();
    }

    private void setupProtocolText() {
        TextView contentView = findViewById(R.id.tv_content);
        SpannableString spannableString = new SpannableString("感谢您信任并使用示例出行APP及相关服务。\n我们非常重视您的个人信息和隐私保护，为了更好地保障您的个人权益，根据有关的法律法规、政策要求及业务实际情况，我们更新了《隐私政策》以及《用户服务协议》 ，方便您更详细地了解我们如何收集、使用、保护您的个人信息。");
        // The span offsets are character positions in the string above and must be updated
        // whenever the text changes.
        spannableString.setSpan(new AgreementLinkSpan(this), 81, 87, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PolicyLinkSpan(this), 89, 97, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the clickable spans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight colour stops the span area from being tinted when it is tapped.
        contentView.setHighlightColor(0);
        contentView.setText(spannableString);
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            PrefsUtil.saveBoolean(activity, "agree_home_protocol", true);
            EventBus.getDefault().post(new EventInfo(EventInfo.AGRRE_PROTOCOL));
            dismiss();
        });
        findViewById(R.id.btn_not_agree).setOnClickListener(v -> activity.finish());
    }

    /**
     * Base link span that draws its text in a fixed orange with no underline. Its onClick does
     * nothing, so subclasses supply the action.
     */
    public class NoUnderlineSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#FFFF8D41"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
        }
    }
}
