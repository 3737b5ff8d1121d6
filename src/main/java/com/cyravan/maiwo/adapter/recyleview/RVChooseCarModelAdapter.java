/*
 * Shows a list of car orders, one row per CarOrderInfo, and reports row taps by position. The
 * adapter keeps the list it was given, so count and content follow whatever that list holds at
 * bind time. Each row inflates item_choose_car_model and gets its text views through ButterKnife
 * in the holder constructor. The click listener is read at click time, so it may be set after rows
 * already exist.
 */
package com.cyravan.maiwo.adapter.recyleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarOrderInfo;

import java.util.ArrayList;

public class RVChooseCarModelAdapter extends RecyclerView.Adapter<RVChooseCarModelAdapter.CarModelViewHolder> {
  private Context context;
  private ArrayList<CarOrderInfo> carOrderInfos;
  private OnItemClickListener itemClickListener;

  public RVChooseCarModelAdapter(Context context, ArrayList<CarOrderInfo> custOrderInfos) {
    this.context = context;
    this.carOrderInfos = custOrderInfos;
  }

  @Override
  public int getItemCount() {
    return carOrderInfos.size();
  }

  /**
   * Receives the adapter position of the tapped row.
   */
  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  public void setOnItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override
  public CarModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_choose_car_model, parent, false);
    return new CarModelViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final CarModelViewHolder holder, int position) {
    CarOrderInfo orderInfo = carOrderInfos.get(holder.getAdapterPosition());

    holder.tvCarModel.setText(orderInfo.getCatalogname());
    holder.tvCarColor.setText("交易流水号：" + orderInfo.getOrderId());
    holder.tvCarSerialNumber.setText(orderInfo.getCreateTime());

    // A new listener is set on every bind, replacing the one from the row's earlier use. It asks
    // for the holder's position at click time, so a row that has moved since binding still reports
    // its current index.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (itemClickListener != null) {
          itemClickListener.onItemClick(holder.getAdapterPosition());
        }
      }
    });
  }

  class CarModelViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvCarModel)
    TextView tvCarModel;
    @BindView(R.id.tvCarPrice)
    TextView tvCarPrice;
    @BindView(R.id.tvCarColor)
    TextView tvCarColor;
    @BindView(R.id.tvCarSerialNumber)
    TextView tvCarSerialNumber;

    public CarModelViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
