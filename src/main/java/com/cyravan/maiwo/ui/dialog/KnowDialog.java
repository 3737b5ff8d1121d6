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
 * Single-button notice dialog built by KnowDialogBuilder. It uses the dialog_know layout, and its
 * logic matches ConfirmDialog.
 */
public class KnowDialog extends Dialog {

    public KnowDialog(Context context) {
        super(context);
    }

    public KnowDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Setters only store values. create() reads them all at once, so the last call for each field
     * wins.
     */
    public static class KnowDialogBuilder {
        private Context context;
        private String title;
        private CharSequence message;
        private String confirmText;
        private View contentView;
        private DialogInterface.OnClickListener confirmListener;

        public KnowDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog title from resource
         */
        public KnowDialogBuilder setTitle(int title) {
            // The resource must be plain text; a styled string is not a String and the cast
            // throws.
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog message from String
         */
        public KnowDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         */
        public KnowDialogBuilder setMessage(int message) {
            // Same plain-text rule as the title resource.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public KnowDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set a custom content view for the Dialog. If a message is set, the
         * contentView is not added to the Dialog...
         */
        public KnowDialogBuilder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         */
        public KnowDialogBuilder setConfirmButton(int positiveButtonText,
                                                  OnClickListener listener) {
            // Same plain-text rule; a null listener makes the button text inert.
            this.confirmText = (String) context
                    .getText(positiveButtonText);
            this.confirmListener = listener;
            return this;
        }


        /**
         * Set the positive button text and it's listener
         */
        public KnowDialogBuilder setConfirmButton(String positiveButtonText,
                                                  OnClickListener listener) {
            this.confirmText = positiveButtonText;
            this.confirmListener = listener;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public KnowDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final KnowDialog dialog = new KnowDialog(context,
                    R.style.AlertDialog);
            View layout = inflater.inflate(R.layout.dialog_know, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            ((TextView) layout.findViewById(R.id.title)).setText(title);
            // set the confirm button
            ((TextView) layout.findViewById(R.id.confirm_text)).setText(confirmText);
            // Tapping does not dismiss on its own; the listener receives the dialog and must close
            // it.
            if (confirmListener != null) {
                layout.findViewById(R.id.confirm_text)
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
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

            // Set before show() so the first appearance is animated.
            dialog.getWindow().getAttributes().windowAnimations = R.style.CustomDialogAnimation;
            dialog.setContentView(layout);
            return dialog;
        }

    }
}
