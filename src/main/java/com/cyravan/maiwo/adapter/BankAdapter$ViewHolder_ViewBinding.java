/*
 * Attaches the seven child views of a bank-card row to the fields of a BankAdapter.ViewHolder, and
 * detaches them again. The constructor finds each view by id inside the inflated row and stores it
 * on the holder. unbind sets the same fields to null. The stored target is the only state, and it
 * limits unbind to one successful call per binding.
 */
package com.cyravan.maiwo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BankAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields were filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private BankAdapter.ViewHolder target;

    @UiThread
    public BankAdapter$ViewHolder_ViewBinding(BankAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup throws an exception naming the field if the row lacks that id or the view
        // has a different type. The fields and the item_my_bank layout therefore have to stay in
        // step.
        viewHolder.mNoUseLayout = Utils.findRequiredViewAsType(view, R.id.no_use_layout, "field 'mNoUseLayout'", FrameLayout.class);
        viewHolder.mBankIcon = Utils.findRequiredViewAsType(view, R.id.bank_icon, "field 'mBankIcon'", CircleImageView.class);
        viewHolder.mSelectBank = Utils.findRequiredViewAsType(view, R.id.select_bank, "field 'mSelectBank'", ImageView.class);
        viewHolder.mCompanyName = Utils.findRequiredViewAsType(view, R.id.company_name, "field 'mCompanyName'", TextView.class);
        viewHolder.mBankName = Utils.findRequiredViewAsType(view, R.id.bank_name, "field 'mBankName'", TextView.class);
        viewHolder.mBankLastNumber = Utils.findRequiredViewAsType(view, R.id.bank_last_number, "field 'mBankLastNumber'", TextView.class);
        viewHolder.mBankLayout = Utils.findRequiredViewAsType(view, R.id.bank_layout, "field 'mBankLayout'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        BankAdapter.ViewHolder viewHolder = this.target;
        // A null target means unbind has already run, so a second call throws instead of silently
        // doing nothing.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target and every view field are cleared, so the holder stops referencing the row's
        // views.
        this.target = null;
        viewHolder.mNoUseLayout = null;
        viewHolder.mBankIcon = null;
        viewHolder.mSelectBank = null;
        viewHolder.mCompanyName = null;
        viewHolder.mBankName = null;
        viewHolder.mBankLastNumber = null;
        viewHolder.mBankLayout = null;
    }
}
