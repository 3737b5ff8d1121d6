/*
 * Lists bank cards in a RecyclerView for BankListActivity, in one of two modes fixed at
 * construction. onCreateViewHolder inflates item_my_bank, and the ViewHolder binds its views.
 * onBindViewHolder fills each row from the BankInfo at that position and sets per row: whether the
 * selection mark shows, whether the not-in-use block shows, and which card image loads. A tap on a
 * row calls the activity's itemClick with that card and its position. The adapter keeps the
 * caller's list itself, so changes the activity makes show up once the adapter is notified.
 */
package com.cyravan.maiwo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.BankInfo;
import com.cyravan.maiwo.ui.activity.BankListActivity;
import com.cyravan.maiwo.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡适配器
 */

public class BankAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this list with the one it is given, and that list is used as is.
     */
    private List<BankInfo> banks = new ArrayList<>();
    private BankListActivity activity;
    /**
     * Select mode shows the selection mark and always loads the first image. Otherwise the row
     * shows the not-in-use block and chooses the image from isNoUse.
     */
    private boolean selectMode; // Whether it is the select mode

    public BankAdapter(List<BankInfo> banks, BankListActivity activity, boolean selectMode) {
        this.banks = banks;
        this.activity = activity;
        this.selectMode = selectMode;

    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final BankInfo bankInfo = banks.get(position);
        viewHolder.mBankName.setText(bankInfo.getDeposit_bank());
        viewHolder.mCompanyName.setText(bankInfo.getCard_owner());
        // Only the last four characters are shown, after the prefix "尾号". For example,
        // "6222021234567890" gives "尾号7890". A three-character number "123" gives "尾号123", because
        // Math.max clamps the start index at 0.
        String num = bankInfo.getCard_number();
        if (!TextUtils.isEmpty(num)) {
            viewHolder.mBankLastNumber.setText(String.format("尾号%s", num.substring(Math.max(0, num.length() - 4), num.length())));
        } else {
            // Rows are recycled, so a card without a number must clear text left over from an
            // earlier card.
            viewHolder.mBankLastNumber.setText("");
        }

        if (selectMode) {
            // Both branches set visibility explicitly, because a recycled row may still carry
            // another card's state.
            if (bankInfo.isSelect()) {
                viewHolder.mSelectBank.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mSelectBank.setVisibility(View.GONE);
            }
            viewHolder.mNoUseLayout.setVisibility(View.GONE);
            // The image URL is ApiUrls.BASE_IMAGE_URL followed by the card's first image path.
            ImageLoader.loadUrl(activity, viewHolder.mBankIcon, ApiUrls.BASE_IMAGE_URL + bankInfo.getImg_one());
        } else {
            // The default shown is my bank card
            viewHolder.mSelectBank.setVisibility(View.GONE);
            // The not-in-use block appears only on cards whose isFirsNotUse flag is set. Every
            // other row hides it.
            if (bankInfo.isFirsNotUse()) {
                viewHolder.mNoUseLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mNoUseLayout.setVisibility(View.GONE);
            }

            // Cards with isNoUse load their second image path; all others load the first.
            if (bankInfo.isNoUse()) {
                ImageLoader.loadUrl(activity, viewHolder.mBankIcon, ApiUrls.BASE_IMAGE_URL + bankInfo.getImg_two());
            } else {
                ImageLoader.loadUrl(activity, viewHolder.mBankIcon, ApiUrls.BASE_IMAGE_URL + bankInfo.getImg_one());
            }
        }


        // A new listener is made on every bind. It captures this card and the position passed to
        // this bind call.
        viewHolder.mBankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.itemClick(bankInfo, position);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The parent supplies layout parameters, but the row is not attached to it. RecyclerView
        // attaches rows itself.
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_my_bank, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.no_use_layout)
        FrameLayout mNoUseLayout;
        @BindView(R.id.bank_icon)
        CircleImageView mBankIcon;
        @BindView(R.id.select_bank)
        ImageView mSelectBank;
        @BindView(R.id.company_name)
        TextView mCompanyName;
        @BindView(R.id.bank_name)
        TextView mBankName;
        @BindView(R.id.bank_last_number)
        TextView mBankLastNumber;
        @BindView(R.id.bank_layout)
        RelativeLayout mBankLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
