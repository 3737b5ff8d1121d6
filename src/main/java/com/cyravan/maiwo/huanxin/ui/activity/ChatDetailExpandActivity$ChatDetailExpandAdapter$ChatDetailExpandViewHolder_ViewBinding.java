/*
 * Assigns the three text views of a detail row from its item view, and on unbind nulls them along
 * with its own reference to the holder.
 */
package com.cyravan.maiwo.huanxin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyravan.maiwo.R;

public class ChatDetailExpandActivity$ChatDetailExpandAdapter$ChatDetailExpandViewHolder_ViewBinding implements
		Unbinder {
	private ChatDetailExpandActivity.ChatDetailExpandAdapter.ChatDetailExpandViewHolder target;

	@UiThread
	public ChatDetailExpandActivity$ChatDetailExpandAdapter$ChatDetailExpandViewHolder_ViewBinding(
			ChatDetailExpandActivity.ChatDetailExpandAdapter.ChatDetailExpandViewHolder target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent from the row layout or the view is not a
		// TextView, naming the field in the message.
		target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
		target.itemMessageTitle = Utils.findRequiredViewAsType(source, R.id.item_message_title, "field 'itemMessageTitle'", TextView.class);
		target.itemMessage = Utils.findRequiredViewAsType(source, R.id.item_message, "field 'itemMessage'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ChatDetailExpandActivity.ChatDetailExpandAdapter.ChatDetailExpandViewHolder target = this.target;
		// A second unbind throws rather than doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.time = null;
		target.itemMessageTitle = null;
		target.itemMessage = null;
	}
}
