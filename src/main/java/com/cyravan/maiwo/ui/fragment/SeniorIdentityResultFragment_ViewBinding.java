/*
 * Assigns each of the fragment's bound view fields by id from the inflated view and routes the
 * apply button's clicks to onViewClicked. unbind undoes all of this. The instance is the Unbinder
 * that ButterKnife.bind returns to the fragment, and it can be unbound only once.
 */
package com.cyravan.maiwo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class SeniorIdentityResultFragment_ViewBinding implements Unbinder
{
	private SeniorIdentityResultFragment target;

	/**
	 * Kept so that unbind can detach the click listener from the same view.
	 */
	private View viewSeniorApply;

	@UiThread
	public SeniorIdentityResultFragment_ViewBinding(final SeniorIdentityResultFragment target,View source)
	{
		this.target = target;

		View view;
		// Throws if the id is absent or the view has another type; the quoted text names the field
		// in that error.
		target.mIdentificationStatusImage = Utils.findRequiredViewAsType(source,R.id.identification_status_image,"field 'mIdentificationStatusImage'",ImageView.class);
		target.mIdentificationStatus = Utils.findRequiredViewAsType(source,R.id.identification_status,"field 'mIdentificationStatus'",TextView.class);
		target.mIdentificationMessage = Utils.findRequiredViewAsType(source,R.id.identification_message,"field 'mIdentificationMessage'",TextView.class);
		target.mCompanyName = Utils.findRequiredViewAsType(source,R.id.company_name,"field 'mCompanyName'",TextView.class);
		target.mBankName = Utils.findRequiredViewAsType(source,R.id.bank_name,"field 'mBankName'",TextView.class);
		target.mBankSubbranch = Utils.findRequiredViewAsType(source,R.id.bank_subbranch,"field 'mBankSubbranch'",TextView.class);
		target.mBankNumber = Utils.findRequiredViewAsType(source,R.id.bank_number,"field 'mBankNumber'",TextView.class);
		target.mIdentificationInfoLayout = Utils.findRequiredViewAsType(source,R.id.identification_info_layout,"field 'mIdentificationInfoLayout'",LinearLayout.class);
		view = Utils.findRequiredView(source,R.id.senior_apply,"field 'mSeniorApply' and method 'onViewClicked'");
		target.mSeniorApply = Utils.castView(view,R.id.senior_apply,"field 'mSeniorApply'",Button.class);
		viewSeniorApply = view;
		// ButterKnife's debouncing listener drops rapid repeat clicks, so one tap cannot start two
		// dialogs or requests.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked();
			}
		});


	}

	@Override
	@CallSuper
	public void unbind()
	{
		SeniorIdentityResultFragment target = this.target;
		if(target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields, so a second unbind throws instead of running again.
		this.target = null;

		target.mIdentificationStatusImage = null;
		target.mIdentificationStatus = null;
		target.mIdentificationMessage = null;
		target.mCompanyName = null;
		target.mBankName = null;
		target.mBankSubbranch = null;
		target.mBankNumber = null;
		target.mIdentificationInfoLayout = null;
		target.mSeniorApply = null;

		// Removing the listener stops the view from holding the fragment through the anonymous
		// click handler.
		viewSeniorApply.setOnClickListener(null);
		viewSeniorApply = null;


	}
}
