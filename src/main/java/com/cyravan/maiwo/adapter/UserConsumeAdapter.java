/*
 * Shows a user's balance history in a RecyclerView. Each row gives a remark, a formatted time, the
 * balance after the entry, and the amount with a sign. Entries of type 1 show the amount with "+",
 * and every other type shows "-". The adapter is declared with the raw RecyclerView.ViewHolder
 * type, so onBindViewHolder casts back to the inner ViewHolder.
 */
package com.cyravan.maiwo.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.UserConsumeInfo;
import com.cyravan.maiwo.util.DateUtils2;
import com.cyravan.maiwo.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class UserConsumeAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the constructor's list, which is stored by reference; callers must notify the
     * adapter after changing it.
     */
    private List<UserConsumeInfo> infos = new ArrayList<>();
    private Activity activity;

    public UserConsumeAdapter(List<UserConsumeInfo> infos, Activity activity) {
        this.infos = infos;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this ViewHolder class.
        ViewHolder mHolder = (ViewHolder) holder;

        UserConsumeInfo info = infos.get(position);

        // The balance goes through formatWholeNumber and is placed after a fixed label by the %s
        // placeholder.
        mHolder.mTotalMoney.setText(String.format("余额：%s",NumberUtils.formatWholeNumber(info.getBalance())));

        mHolder.mTime.setText(DateUtils2.formatTime(info.getAdd_time(), DateUtils2.TIME_FORMAT));

        // The sign comes only from the type, not from pay_balance itself. The same pay_balance
        // shows as "+ x" for type 1 and as "- x" for type 2 or any other type.
        if (info.getType() == 1) {
            mHolder.mMoney.setText(String.format("+ %s",NumberUtils.formatWholeNumber(info.getPay_balance())));
        } else {
            mHolder.mMoney.setText(String.format("- %s",NumberUtils.formatWholeNumber(info.getPay_balance())));
        }

        mHolder.mType.setText(info.getRemark());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the root's layout params are
        // resolved while RecyclerView still attaches the row itself.
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_user_consume_list,parent,false));
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type)
        TextView mType;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.total_money)
        TextView mTotalMoney;
        @BindView(R.id.money)
        TextView mMoney;
        @BindView(R.id.root_layout)
        RelativeLayout mRootLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
