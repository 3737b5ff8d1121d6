/*
 * Handles the seller dialog's two buttons, using the activity and seller detail held by the
 * SellerClickListener it was built with. The negative callback opens a chat with the seller's
 * name, id, photo and mobile, passing false as the last flag. The positive callback dials the
 * seller's mobile number.
 */
package com.cyravan.maiwo.ui.activity;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;

class SellerDialogListener implements DialogUtils.ButtonClickListener {
    final SellerClickListener clickListener;

    SellerDialogListener(SellerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setNegativeButtonOnClick() {
        ActivityNavigator.openChatSimple(clickListener.activity,
                clickListener.detail.getSellerName(), clickListener.detail.getSellerId(),
                clickListener.detail.getSellerPhoto(), clickListener.detail.getSellerMobile(),
                false);
    }

    @Override
    public void setPositiveButtonOnClick() {
        AppUtils.dialPhone(clickListener.activity, clickListener.detail.getSellerMobile());

    }
}
