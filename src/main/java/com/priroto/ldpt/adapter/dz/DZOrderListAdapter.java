/*
 * Shows orders in a RecyclerView using layout_item_dzorder_list, one row per
 * OrderByTypeModel.OrderModel. Each row shows code, total price, line, state, departure time, car
 * type and seats. The list comes only from setData, which stores the reference and does not notify
 * the adapter. A null list yields zero rows, so onBindViewHolder is never called then.
 */
package com.priroto.ldpt.adapter.dz;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.data.model.dz.OrderByTypeModel;

import java.util.List;

public class DZOrderListAdapter extends RecyclerView.Adapter<DZOrderListAdapter.MyViewHolder> {
    private final Activity mAct;
    private List<OrderByTypeModel.OrderModel> dzOrderModels;
    /**
     * Reused on every bind and holds the last bound order. Nothing else in this class reads it.
     */
    private OrderByTypeModel.OrderModel orderModel;


    public DZOrderListAdapter(Activity mAct) {
        this.mAct = mAct;
    }

    public void setData(List<OrderByTypeModel.OrderModel> dzOrderModels) {
        this.dzOrderModels = dzOrderModels;
    }

    private OrderByTypeModel.OrderModel getItem(int position) {
        // Called only with positions RecyclerView passes, all below getItemCount, so the list is
        // non-null and the index is in range.
        return dzOrderModels.get(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(mAct).inflate(R.layout.layout_item_dzorder_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        orderModel = getItem(position);
        // The label prefixes are fixed text, e.g. code C1 gives "订单号：C1" and price 35 gives "¥
        // 35".
        holder.dz_order_number.setText("订单号：" + orderModel.getOrderCode());
        holder.dz_order_amount.setText("¥ " + orderModel.getTotalOrderPrice());
        holder.dz_tv_station.setText(orderModel.getLineName());
        holder.dz_tv_status.setText(orderModel.getOrderState());
        // Date, week and time are separated by spaces and followed by a fixed ending, e.g. D, W
        // and T give "D W T出发".
        holder.dz_tv_time.setText(orderModel.getDepartDate() + " " + orderModel.getWeek() + " " + orderModel.getDepartTime() + "出发");
        holder.dz_tv_cart_type.setText(orderModel.getTypeName());
        // Seat count gets a fixed suffix, e.g. 7 gives "7座".
        holder.dz_tv_seat_number.setText(orderModel.getSeatNumber() + "座");
    }

    @Override
    public int getItemCount() {
        return dzOrderModels == null ? 0 : dzOrderModels.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.dz_order_number)
        TextView dz_order_number;
        @BindView(R.id.dz_order_amount)
        TextView dz_order_amount;
        @BindView(R.id.dz_tv_station)
        TextView dz_tv_station;
        @BindView(R.id.dz_tv_status)
        TextView dz_tv_status;
        @BindView(R.id.dz_tv_time)
        TextView dz_tv_time;
        @BindView(R.id.dz_tv_cart_type)
        TextView dz_tv_cart_type;
        @BindView(R.id.dz_tv_seat_number)
        TextView dz_tv_seat_number;


        MyViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
