/*
 * Lists orders with a checkbox per row so several can be picked. Selection lives in the
 * selectedOrders set passed in by the caller: each bind reads it to set the checkbox, while
 * changes are only reported through OnOrderCheckedListener. The set therefore reflects a toggle
 * only if the listener or another caller updates it. Tapping anywhere on the row flips the
 * checkbox, which then raises the same callback.
 */
package com.cyravan.maiwo.adapter.recyleview;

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
import com.cyravan.maiwo.bean.ChooseOrderResult;
import com.cyravan.maiwo.util.DateUtils2;

import java.util.List;
import java.util.Set;

public class RVChooseOrderAdapter extends RecyclerView.Adapter<RVChooseOrderAdapter.ChooseOrderResultHolder> {

    private Context context;
    private List<ChooseOrderResult> orders;
    private OnOrderCheckedListener checkedListener;
    private Set<ChooseOrderResult> selectedOrders;

    public RVChooseOrderAdapter(Context context, @NonNull List<ChooseOrderResult> orders, Set<ChooseOrderResult> selectedOrders, OnOrderCheckedListener checkedListener) {
        this.context = context;
        this.orders = orders;
        this.selectedOrders = selectedOrders;
        this.checkedListener = checkedListener;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public interface OnOrderCheckedListener {
        void onOrderChecked(boolean isChecked, ChooseOrderResult result);
    }

    @Override
    public void onBindViewHolder(final ChooseOrderResultHolder holder, int position) {
        // Declared final so that both listeners below capture the order shown by this bind.
        final ChooseOrderResult result = orders.get(holder.getAdapterPosition());

        holder.tvCarModel.setText(result.getCatalogname());
        // Trade money is shown with the 万 (ten-thousand) unit; the deposit is shown with 元.
        holder.tvCarPrice.setText(result.getTradeMoney() + "万");
        holder.tvDownPayment.setText(result.getBuyerDepositMoney() + "元");
        holder.tvOrderNumber.setText("交易流水号：" + result.getId());
        String buyerTime = DateUtils2.format(result.getUpdateTime(), DateUtils2.DATE_FORMAT);
        holder.tvOrderDate.setText(buyerTime);

        // Clears the previous listener before the checked state is restored; otherwise setChecked
        // on a recycled row would fire the old listener and report a change for the order that row
        // showed before.
        holder.cbSelect.setOnCheckedChangeListener(null);
        // Membership depends on how the set compares ChooseOrderResult instances.
        if (selectedOrders.contains(result)){
            holder.cbSelect.setChecked(true);
        }else {
            holder.cbSelect.setChecked(false);
        }

        // The row click only toggles the box; the report comes from the checkbox listener set
        // below.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.cbSelect.setChecked(!holder.cbSelect.isChecked());
            }
        });

        holder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With a null listener the box still changes, but nothing is told about the
                // toggle.
                if (checkedListener != null) {
                    checkedListener.onOrderChecked(isChecked, result);
                }
            }
        });
    }

    @Override
    public ChooseOrderResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_order, parent, false);
        return new ChooseOrderResultHolder(view);
    }

    class ChooseOrderResultHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cbSelect)
        CheckBox cbSelect;
        @BindView(R.id.tvCarModel)
        TextView tvCarModel;
        @BindView(R.id.tvCarPrice)
        TextView tvCarPrice;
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

}
