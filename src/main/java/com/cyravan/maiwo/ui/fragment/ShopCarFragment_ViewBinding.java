/*
 * Binds the fragment's RecyclerView from the inflated layout and sets it back to null on unbind.
 */
package com.cyravan.maiwo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class ShopCarFragment_ViewBinding implements Unbinder
{
	private ShopCarFragment target;

	@UiThread
	public ShopCarFragment_ViewBinding(ShopCarFragment target,View source)
	{
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source,R.id.recyclerView,"field 'mRecyclerView'",RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		ShopCarFragment target = this.target;
		// A second unbind finds target already null and throws IllegalStateException.
		if(target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;


	}
}
