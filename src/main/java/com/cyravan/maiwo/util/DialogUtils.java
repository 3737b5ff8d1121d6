/*
 * Almost every dialog here goes through the private show(), which fills an AlertDialog.Builder,
 * shows the result unless its Activity is finishing, and returns it. Public methods differ only in
 * which texts, layout and listener they pass. Custom layouts are inflated by content(), or built
 * directly for the person card, and passed as the view, which then takes the place of the
 * builder's title and message. ButtonClickListener callers are wrapped by toClickListener into an
 * ordinary DialogInterface.OnClickListener. The loading dialog is the exception: it is built and
 * shown directly, and dismissSafely closes it or any other Dialog.
 */
package com.cyravan.maiwo.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.component.LoadingDialog;

/**
 * The app's alert dialogs. Each button hands its DialogInterface.BUTTON_* constant to the
 * listener, which decides what to do and dismisses. Blank texts leave the title, message or button
 * out.
 */
public class DialogUtils {

    /**
     * Two-button dialogs that report which button was pressed without the dialog itself.
     */
    public interface ButtonClickListener {
        /**
         * Called by the adapter from toClickListener when the positive button is pressed, before
         * the dialog is dismissed.
         */
        void setPositiveButtonOnClick();

        /**
         * Called for every other button value, so a neutral button would land here too.
         */
        void setNegativeButtonOnClick();
    }

    /**
     * A null label omits that button, but an empty label "" still adds it. A null listener gives
     * buttons that only close the dialog.
     */
    private static AlertDialog show(Context context, String title, String message, String positive,
                                    String negative, DialogInterface.OnClickListener listener, View content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Title and message are used only when there is no content view; with a view, the layout
        // carries its own texts.
        if (!TextUtils.isEmpty(title) && content == null) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message) && content == null) {
            builder.setMessage(message);
        }
        if (content != null) {
            builder.setView(content);
        }
        if (positive != null) {
            builder.setPositiveButton(positive, listener);
        }
        if (negative != null) {
            builder.setNegativeButton(negative, listener);
        }
        AlertDialog dialog = builder.create();
        // Any non-Activity context always shows the dialog. An Activity that is finishing gets a
        // built but unshown dialog.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
            // A button whose label is blank is still there to press; AlertDialog hides such buttons.
            if (positive != null) {
                // AlertDialog creates its buttons only during show(), so getButton is safe only
                // inside this shown branch.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.VISIBLE);
            }
            if (negative != null) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.VISIBLE);
            }
        }
        // The dialog is returned even when it was not shown, so callers should not assume
        // isShowing().
        return dialog;
    }

    /**
     * Inflates the caller's layout and fills its tv_title and tv_message views where it has them.
     */
    private static View content(Context context, int layoutId, String title, String message) {
        // With a null parent, the root layout's own layout params are not applied.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        // Layouts without tv_title or tv_message give null here and are left alone. A null text
        // keeps whatever the layout already says.
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (tvTitle != null && title != null) {
            tvTitle.setText(title);
        }
        TextView tvMessage = view.findViewById(R.id.tv_message);
        if (tvMessage != null && message != null) {
            tvMessage.setText(message);
        }
        return view;
    }

    public static AlertDialog showAlertDialog(Context context, String positive, String negative, String message,
                                              String title, DialogInterface.OnClickListener listener) {
        return show(context, title, message, positive, negative, listener, null);
    }

    public static AlertDialog showDialog(Context context, String positive, String negative, String message,
                                         String title, DialogInterface.OnClickListener listener) {
        return showAlertDialog(context, positive, negative, message, title, listener);
    }

    public static AlertDialog showTwoButtonDialog(Context context, String positive, String negative, String message,
                                                  String title, DialogInterface.OnClickListener listener) {
        return showAlertDialog(context, positive, negative, message, title, listener);
    }

    /**
     * This overload takes title and message before the labels, unlike the listener-based overload
     * above. The last parameter's type picks which one runs.
     */
    public static AlertDialog showTwoButtonDialog(Context context, String title, String message, String positive,
                                                  String negative, final ButtonClickListener listener) {
        return show(context, title, message, positive, negative, toClickListener(listener), null);
    }

    /**
     * A person card: avatar, name and company, with two actions (negative first, as on screen).
     */
    public static AlertDialog showTwoButtonDialog(Context context, String imageUrl, String name, String company,
                                                  String negative, String positive, ButtonClickListener listener) {
        // Labels arrive negative first and are passed to show in positive, negative order.
        return showImageDialog(context, imageUrl, name, company, negative, positive, listener);
    }

    public static AlertDialog showImageDialog(Context context, String imageUrl, String name, String company,
                                              String negative, String positive, ButtonClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_person_card, null);
        ImageView avatar = view.findViewById(R.id.iv_avatar);
        // The placeholder stays in the ImageView until the URL loads.
        ImageLoader.loadUrlWithPlaceholder(context, avatar, imageUrl, R.drawable.default_round_image);
        ((TextView) view.findViewById(R.id.tv_name)).setText(name);
        ((TextView) view.findViewById(R.id.tv_company)).setText(company);
        // Name and company are already in the view, so no title or message is passed.
        return show(context, null, null, positive, negative, toClickListener(listener), view);
    }

    /**
     * The listener must not be null; each click calls it and then dismisses.
     */
    private static DialogInterface.OnClickListener toClickListener(final ButtonClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // For example, BUTTON_POSITIVE (-1) goes to the positive callback, and
                // BUTTON_NEGATIVE (-2) goes to the negative one.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    listener.setPositiveButtonOnClick();
                } else {
                    listener.setNegativeButtonOnClick();
                }
                dialog.dismiss();
            }
        };
    }

    public static AlertDialog showChoiceDialog(Context context, String title, String message, String button,
                                               DialogInterface.OnClickListener listener) {
        // Passing null as the negative label leaves this dialog with a single button.
        return show(context, title, message, button, null, listener, null);
    }

    public static AlertDialog showWarningDialog(Context context, String title, String message, String button,
                                                DialogInterface.OnClickListener listener) {
        return showChoiceDialog(context, title, message, button, listener);
    }

    public static AlertDialog showMessageDialog(Context context, String title, String message, String button,
                                                DialogInterface.OnClickListener listener) {
        return showChoiceDialog(context, title, message, button, listener);
    }

    public static AlertDialog showSingleButtonDialog(Context context, String title, String message, String button,
                                                     DialogInterface.OnClickListener listener) {
        return showChoiceDialog(context, title, message, button, listener);
    }

    public static AlertDialog showConfirmDialog(Context context, String title, String message, String button,
                                                DialogInterface.OnClickListener listener) {
        return showChoiceDialog(context, title, message, button, listener);
    }

    /**
     * The view listener gets the positive button when it is pressed; the dialog then closes.
     */
    public static AlertDialog showConfirmDialog(Context context, String title, String message, String button,
                                                final View.OnClickListener listener) {
        // No builder listener is given, because the positive button's own click handler is
        // replaced below.
        final AlertDialog dialog = show(context, title, message, button, null, null, null);
        // This is null when the dialog was not shown (finishing Activity) or the label was null;
        // then no click is wired.
        final Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positive != null) {
            // Replacing the button's OnClickListener bypasses AlertDialog's automatic dismissal,
            // which is why dismiss is called after the caller's listener.
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                    dialog.dismiss();
                }
            });
        }
        return dialog;
    }

    public static AlertDialog showConfirmDialog(Context context, String message, String title,
                                                DialogInterface.OnClickListener listener) {
        // Note the argument order here: message, then title. The labels are the platform's ok and
        // cancel strings.
        return show(context, title, message, context.getString(android.R.string.ok),
                context.getString(android.R.string.cancel), listener, null);
    }

    /**
     * The customer-service call dialog: the service line card with call and cancel.
     */
    public static AlertDialog showAlertDialogWithIconId(Context context, String positive, String negative,
                                                        DialogInterface.OnClickListener listener) {
        // This variant always uses dialog_home_contact_us. Pass a layoutId to the overload below
        // for another card.
        return showContactDialog(context, positive, negative, listener, R.layout.dialog_home_contact_us);
    }

    public static AlertDialog showAlertDialogWithIconId(Context context, String positive, String negative,
                                                        DialogInterface.OnClickListener listener, int layoutId) {
        return showContactDialog(context, positive, negative, listener, layoutId);
    }

    public static AlertDialog showCustomDialog(Context context, String positive, String negative,
                                               DialogInterface.OnClickListener listener) {
        return showAlertDialogWithIconId(context, positive, negative, listener);
    }

    public static AlertDialog showCustomDialog(Context context, String positive, String negative,
                                               DialogInterface.OnClickListener listener, int layoutId) {
        return showContactDialog(context, positive, negative, listener, layoutId);
    }

    /** The order confirmations: the amount in the layout's message, two buttons. */
    public static AlertDialog showConfirmDialog(Context context, String positive, String negative, String message,
                                                String title, DialogInterface.OnClickListener listener) {
        return show(context, title, message, positive, negative, listener, null);
    }

    public static AlertDialog showConfirmDialog(Context context, String positive, String negative, String message,
                                                DialogInterface.OnClickListener listener, int layoutId) {
        // The message is written into the layout's tv_message. The layout keeps its own title.
        return showAlertDialogWithIcon(context, positive, negative, message, listener, layoutId);
    }

    public static AlertDialog showContactDialog(Context context, String positive, String negative,
                                                DialogInterface.OnClickListener listener, int layoutId) {
        // Null title and message keep the layout's built-in texts untouched.
        return show(context, null, null, positive, negative, listener, content(context, layoutId, null, null));
    }

    public static AlertDialog showAlertDialogWithIcon(Context context, String positive, String negative, String message,
                                                      DialogInterface.OnClickListener listener, int layoutId) {
        return show(context, null, null, positive, negative, listener, content(context, layoutId, null, message));
    }

    public static AlertDialog showAlertDialogWithIconTitle(Context context, String positive, String negative, String title,
                                                           String message, DialogInterface.OnClickListener listener, int layoutId) {
        return show(context, null, null, positive, negative, listener, content(context, layoutId, title, message));
    }

    public static AlertDialog showTipDialog(Context context, String positive, String negative, String title,
                                            String message, DialogInterface.OnClickListener listener, int layoutId) {
        return showAlertDialogWithIconTitle(context, positive, negative, title, message, listener, layoutId);
    }

    /**
     * Asks before calling: the name (when given) is the title and the number the message.
     */
    public static AlertDialog showCallDialog(Context context, String phone, String name,
                                             DialogInterface.OnClickListener listener) {
        // An empty name, as AppUtils passes, skips the title, so only the number shows above the
        // call and cancel buttons.
        return show(context, name, phone, context.getString(R.string.dialog_call),
                context.getString(R.string.dialog_cancel), listener, null);
    }

    public static AlertDialog showCallConfirm(Context context, String phone, String name,
                                              DialogInterface.OnClickListener listener) {
        return showCallDialog(context, phone, name, listener);
    }

    public static LoadingDialog showLoadingDialog(Context context, String message) {
        // The dialog is shown at once. Callers keep the returned dialog and close it with
        // dismissSafely.
        LoadingDialog dialog = new LoadingDialog(context, message);
        dialog.show();
        return dialog;
    }

    /**
     * Dismisses a dialog that is showing; null or already closed dialogs are left alone.
     */
    public static void dismissSafely(Dialog dialog) {
        // Checking isShowing first skips dialogs that were never shown or are already closed.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window's activity is already gone
            }
        }
    }

    public static void dismissDialog(Dialog dialog) {
        // Same behaviour as dismissSafely, including skipping null and hidden dialogs.
        dismissSafely(dialog);
    }
}
