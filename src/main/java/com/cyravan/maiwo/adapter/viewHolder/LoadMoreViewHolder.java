/*
 * RecyclerView row holder for a loading footer whose progress bar and text fields ButterKnife
 * fills in the constructor.
 */
package com.cyravan.maiwo.adapter.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.R;

public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.loading_progressBar)
    ProgressBar mLoadingProgressBar;
    @BindView(R.id.loading_text)
    TextView mLoadingText;

    public LoadMoreViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Replaces only the field reference; the row layout keeps showing the view that was found at
     * bind time.
     */
    public void setLoadingText(TextView mLoadingText) {
        this.mLoadingText = mLoadingText;
    }
}
