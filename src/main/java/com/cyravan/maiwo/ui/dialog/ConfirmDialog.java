package com.cyravan.maiwo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyravan.maiwo.R;

/**
 * Single-button dialog, built through ConfirmDialogBuilder.
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Only collects values. Nothing is inflated until create(), so setters may be called in any
     * order.
     */
    public static class ConfirmDialogBuilder {
        private Context context;
        private String title;
        private CharSequence message;
        private String confirmText;
        private View contentView;
        private DialogInterface.OnClickListener confirmListener;

        public ConfirmDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog title from resource
         */
        public ConfirmDialogBuilder setTitle(int title) {
            // The resource must be plain text: getText returns a CharSequence, and the String cast
            // throws for a styled string.
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog message from String
         */
        public ConfirmDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         */
        public ConfirmDialogBuilder setMessage(int message) {
            // Same plain-text rule as the title resource.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public ConfirmDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set a custom content view for the Dialog. If a message is set, the
         * contentView is not added to the Dialog...
         */
        public ConfirmDialogBuilder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         */
        public ConfirmDialogBuilder setConfirmButton(int positiveButtonText,
                                                     OnClickListener listener) {
            // Same plain-text rule; the listener may be null.
            this.confirmText = (String) context
                    .getText(positiveButtonText);
            this.confirmListener = listener;
            return this;
        }


        /**
         * Set the positive button text and it's listener
         */
        public ConfirmDialogBuilder setConfirmButton(String positiveButtonText,
                                                     OnClickListener listener) {
            this.confirmText = positiveButtonText;
            this.confirmListener = listener;
            return this;
        }


        /**
         * Create the custom dialog
         */
        public ConfirmDialog create() {
            // Inflates dialog_confirm with the AlertDialog style. A non-empty message wins;
            // contentView replaces the content area only when no message is set.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final ConfirmDialog dialog = new ConfirmDialog(context,
                    R.style.AlertDialog);
            View layout = inflater.inflate(R.layout.dialog_confirm, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            ((TextView) layout.findViewById(R.id.title)).setText(title);
            // set the confirm button
            ((TextView) layout.findViewById(R.id.confirm_text)).setText(confirmText);
            // Without a listener the confirm text does nothing on tap. With one, the listener must
            // dismiss the dialog itself, because no dismiss happens here.
            if (confirmListener != null) {
                layout.findViewById(R.id.confirm_text)
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // The built dialog is passed in, so the listener can close it.
                                confirmListener.onClick(dialog,
                                        DialogInterface.BUTTON_POSITIVE);
                            }
                        });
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

            // Set on the window attributes before the dialog is shown, so the first show already
            // animates.
            dialog.getWindow().getAttributes().windowAnimations = R.style.CustomDialogAnimation;
            dialog.setContentView(layout);
            return dialog;
        }

    }
}
