/*
 * Lists charge log entries for a receipt, one checkbox row each, showing the amount, bank trade ID
 * and trade time. During binding, the checked state is read from the shared selectedLogs set, and
 * user changes are reported through ChargeLogCheckListener. The adapter never adds to or removes
 * from the set, so checks only survive rebinding if the listener's owner updates it. Tapping
 * anywhere on the row toggles the checkbox, which fires the same listener.
 */
package com.cyravan.maiwo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.VipChargeLogInfo;

import java.util.List;
import java.util.Set;

public class ReceiptChargeLogAdapter extends RecyclerView.Adapter<ReceiptChargeLogAdapter.ChooseOrderResultHolder> {
    private Context context;
    private List<VipChargeLogInfo> chargeLogs;
    /**
     * Set supplied by the caller and only read here; membership is decided by its contains check
     * on VipChargeLogInfo.
     */
    private Set<VipChargeLogInfo> selectedLogs;
    private ChargeLogCheckListener checkListener;

    public ReceiptChargeLogAdapter(Context context, @NonNull List<VipChargeLogInfo> chargeLogs, Set<VipChargeLogInfo> selectedLogs, ChargeLogCheckListener checkListener) {
        this.context = context;
        this.chargeLogs = chargeLogs;
        this.selectedLogs = selectedLogs;
        this.checkListener = checkListener;
    }

    @Override
    public int getItemCount() {
        return chargeLogs.size();
    }

    @Override
    public void onBindViewHolder(final ChooseOrderResultHolder holder, int position) {
        final VipChargeLogInfo info = chargeLogs.get(holder.getAdapterPosition());
        holder.tvDownPayment.setText(info.getMoney() + "元");
        holder.tvOrderNumber.setText("银行流水号：" + info.getBankTradeId());
        holder.tvOrderDate.setText(info.getBankTradeTime());
        // The old listener is detached before setChecked. Otherwise, restoring the state of a
        // recycled holder would fire the previous row's listener and report a change the user
        // never made.
        holder.cbSelect.setOnCheckedChangeListener(null);
        if (selectedLogs.contains(info)) {
            holder.cbSelect.setChecked(true);
        } else {
            holder.cbSelect.setChecked(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row click toggles the box instead of calling the listener directly, so it
                // goes through onCheckedChanged and both paths report the same way.
                holder.cbSelect.setChecked(!holder.cbSelect.isChecked());
            }
        });
        holder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkListener != null) {
                    checkListener.onChargeLogChecked(isChecked, info);
                }
            }
        });
    }

    @Override
    public ChooseOrderResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.item_receipt_charge_log, parent, false);
        return new ChooseOrderResultHolder(view);
    }

    class ChooseOrderResultHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cbSelect)
        CheckBox cbSelect;
        @BindView(R.id.tvOrderNumber)
        TextView tvOrderNumber;
        @BindView(R.id.tvDownPayment)
        TextView tvDownPayment;
        @BindView(R.id.tvOrderDate)
        TextView tvOrderDate;

        public ChooseOrderResultHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ChargeLogCheckListener {
        void onChargeLogChecked(boolean isChecked, VipChargeLogInfo info);
    }
}
