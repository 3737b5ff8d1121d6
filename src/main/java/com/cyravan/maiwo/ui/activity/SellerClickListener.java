/*
 * Opens a seller card dialog when the seller avatar is tapped, using the activity and the detail
 * captured when the listener was set. The dialog gets the seller photo URL, name, company and two
 * button labels. Its button callbacks go to a SellerDialogListener, which reads the same activity
 * and detail through this object.
 */
package com.cyravan.maiwo.ui.activity;

import android.view.View;

import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.bean.FindCarDetailBean;
import com.cyravan.maiwo.util.DialogUtils;

class SellerClickListener implements View.OnClickListener {
    final MyFindCarDetailActivity activity;
    final FindCarDetailBean.DetailBean detail;

    SellerClickListener(MyFindCarDetailActivity activity, FindCarDetailBean.DetailBean detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        // The photo field holds a path that is joined to the server base URL here, the same way
        // renderCarDetail builds the avatar URL.
        String url = ApiUrls.BASE_URL + detail.getSellerPhoto();
        DialogUtils.showImageDialog(activity, url, detail.getSellerName(),
                detail.getSellerCompanyName(), "发消息", "打电话",
                new SellerDialogListener(this));
    }
}
