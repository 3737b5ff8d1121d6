/*
 * Builds a two-button alert dialog through a fluent builder. The setters only store texts,
 * listeners, an optional custom view and an optional layout resource, and nothing is inflated
 * until create() runs. create() inflates the chosen layout and fills in the title. It shows or
 * hides each button depending on whether its text is empty, then fills the body with either the
 * message or the custom view, and returns the dialog without showing it. Setters can be called in
 * any order, and a later call overwrites an earlier one. The builder's context supplies the
 * LayoutInflater, the string resources and the dialog itself.
 */
package com.cyravan.maiwo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyravan.maiwo.R;

/**
 * 双操作按钮提示框
 *
 */
public class DoubleButtonDialog extends Dialog {

    public DoubleButtonDialog(Context context) {
        super(context);
    }

    public DoubleButtonDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Holds the pending dialog settings until create() turns them into views; the same context is
     * used for resource lookups, for inflation and for constructing the dialog.
     */
    public static class DoubleButtonDialogBuilder {
        private Context context;
        private String title;
        private CharSequence message;
        private CharSequence secondaryMessage;
        private String positiveText;
        private String negativeText;
        private View contentView;
        /**
         * A value of -1 means no custom layout, so create() swaps in the default layout and writes
         * it back to this field. A custom layout is searched by the same ids, so it needs title,
         * plus positiveButton and negativeButton as Buttons. It also needs Spliter, message1,
         * message, or a LinearLayout named content, wherever create() reaches for them.
         */
        private int layoutRes = -1;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public DoubleButtonDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Resolves the resource through the builder's context; the text only reaches the layout if
         * it is non-empty when create() runs.
         */
        public DoubleButtonDialogBuilder setSecondaryMessage(@StringRes int resId) {
            this.secondaryMessage = (String) context.getText(resId);
            return this;
        }

        /**
         * 设置标题
         */
        public DoubleButtonDialogBuilder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * 设置描述信息
         */
        public DoubleButtonDialogBuilder setMessage(CharSequence message) {
            // Accepts styled text; create() wraps it in a SpannableStringBuilder, so its spans are
            // kept when it is set on the TextView.
            this.message = message;
            return this;
        }

        /**
         * 设置描述信息
         */
        public DoubleButtonDialogBuilder setMessage(@StringRes int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * 设置标题
         */
        public DoubleButtonDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置描述信息
         */
        public DoubleButtonDialogBuilder setSecondaryMessage(CharSequence message) {
            this.secondaryMessage = message;
            return this;
        }

        /**
         * Set a custom content view for the Dialog. If a message is set, the
         * contentView is not added to the Dialog...
         */
        public DoubleButtonDialogBuilder setContentView(View v) {
            // The view is used only when the message is empty at create() time; in that case it
            // replaces every child of the content container at wrap-content size.
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         */
        public DoubleButtonDialogBuilder setPositiveButton(int positiveButtonText,
                                                           OnClickListener listener) {
            this.positiveText = (String) context
                    .getText(positiveButtonText);
            // A null listener leaves the button visible but gives it no click handler from this
            // builder.
            this.positiveListener = listener;
            return this;
        }

        /**
         * Takes a layout resource id; if this is never called, the -1 default stays and create()
         * falls back to the standard layout.
         */
        public DoubleButtonDialogBuilder setLayout(int resId) {
            this.layoutRes = resId;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         */
        public DoubleButtonDialogBuilder setNegativeButton(int negativeButtonText,
                                                           android.content.DialogInterface.OnClickListener listener) {
            this.negativeText = (String) context
                    .getText(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }

        /**
         * Set the positive button text and it's listener
         */
        public DoubleButtonDialogBuilder setPositiveButton(String positiveButtonText,
                                                           OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set the negative button text and it's listener
         */
        public DoubleButtonDialogBuilder setNegativeButton(String negativeButtonText,
                                                           android.content.DialogInterface.OnClickListener listener) {
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public DoubleButtonDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final DoubleButtonDialog dialog = new DoubleButtonDialog(context,
                    R.style.AlertDialog);
            // Example: with no setLayout() call the field is -1, becomes the default layout here,
            // and keeps that value if create() is called again on the same builder.
            if (layoutRes == -1) {
                layoutRes = R.layout.dialog_layout;
            }
            View layout = inflater.inflate(layoutRes, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            ((TextView) layout.findViewById(R.id.title)).setText(title);
            // set the confirm button
            if (!TextUtils.isEmpty(positiveText)) {
                ((Button) layout.findViewById(R.id.positiveButton))
                        .setText(positiveText);
                // A click passes the dialog and BUTTON_POSITIVE to the listener; nothing here
                // dismisses the dialog, so the listener must do that itself if it should close.
                if (positiveListener != null) {
                    ((Button) layout.findViewById(R.id.positiveButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    positiveListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.positiveButton).setVisibility(
                        View.GONE);
                // Hiding either button also hides the divider. For example, a dialog given only
                // negative text shows one button and no Spliter.
                layout.findViewById(R.id.Spliter).setVisibility(View.GONE);

            }
            // set the cancel button
            if (!TextUtils.isEmpty(negativeText)) {
                ((Button) layout.findViewById(R.id.negativeButton))
                        .setText(negativeText);
                // Follows the same rule as the positive button but reports BUTTON_NEGATIVE, and it
                // also leaves dismissal to the listener.
                if (negativeListener != null) {
                    layout.findViewById(R.id.negativeButton)
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.negativeButton).setVisibility(
                        View.GONE);
                layout.findViewById(R.id.Spliter).setVisibility(View.GONE);
            }

            // With no secondary message, message1 keeps whatever the layout gives it. In the block
            // below, a non-empty main message takes precedence over the content view, which is
            // then ignored.
            if (!TextUtils.isEmpty(secondaryMessage)) {
                ((TextView) layout.findViewById(R.id.message1)).setText(SpannableStringBuilder.valueOf(secondaryMessage));
            }

            // set the content message
            if (!TextUtils.isEmpty(message)) {
                ((TextView) layout.findViewById(R.id.message)).setText(SpannableStringBuilder.valueOf(message));
            } else if (contentView != null) {
                // if no message set add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // Changes the window attributes in place so the custom animation style plays when the
            // dialog appears and disappears.
            dialog.getWindow().getAttributes().windowAnimations = R.style.CustomDialogAnimation;
            dialog.setContentView(layout);
            // The dialog is returned unshown; the caller must call show() on it.
            return dialog;
        }
    }
}
