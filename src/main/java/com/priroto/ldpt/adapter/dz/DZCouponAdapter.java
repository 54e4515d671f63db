/*
 * Shows a list of coupons in a RecyclerView, one layout_item_coupon row per coupon, with amount,
 * name, validity range, use condition and business text. The list comes from the constructor or
 * from setData. getItemCount reports zero while the list is null, so no row is bound until a list
 * arrives. setData only swaps the reference, so the caller has to notify the adapter for rows to
 * refresh.
 */
package com.priroto.ldpt.adapter.dz;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.data.model.dz.SelectCouponPreferentialModel;

import java.util.List;

public class DZCouponAdapter extends RecyclerView.Adapter<DZCouponAdapter.MyViewHolder> {
    private final Activity mAct;
    /**
     * May be null. The caller's list is held by reference, so changes made to it appear on the
     * next bind.
     */
    private List<SelectCouponPreferentialModel.coupon> couponList;


    public DZCouponAdapter(Activity mAct) {
        this.mAct = mAct;
    }

    public DZCouponAdapter(Activity mAct, List<SelectCouponPreferentialModel.coupon> couponList) {
        this.mAct = mAct;
        this.couponList = couponList;
    }

    public SelectCouponPreferentialModel.coupon getItem(int position) {
        // Returns null when no list is set. Otherwise List.get throws for a position outside
        // 0..size-1.
        return couponList == null ? null : couponList.get(position);
    }

    public void setData(List<SelectCouponPreferentialModel.coupon> couponList) {
        this.couponList = couponList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        itemView = LayoutInflater.from(mAct).inflate(R.layout.layout_item_coupon, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final SelectCouponPreferentialModel.coupon coupon = getItem(position);

        // The amount is joined to a fixed suffix, e.g. amount 20 gives "20元".
        holder.tv_coupon_price.setText(coupon.getCouponAmount() + "元");
        holder.tv_coupon_name.setText(coupon.getCouponName());
        // Start and end dates are joined by a fixed separator, e.g. start S and end E give "S至E".
        holder.tv_coupon_date.setText(coupon.getActivityStartDate() + "至" + coupon.getActivityEndDate());
        holder.tv_coupon_use_fill.setText(coupon.getOrderUseConditionDesc());
        holder.tv_coupon_business.setText(coupon.getUseBusinessText());


    }

    @Override
    public int getItemCount() {
        return couponList != null ? couponList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.tv_coupon_price)
        TextView tv_coupon_price;
        @BindView(R.id.tv_coupon_name)
        TextView tv_coupon_name;
        @BindView(R.id.tv_coupon_date)
        TextView tv_coupon_date;
        @BindView(R.id.tv_coupon_use_fill)
        TextView tv_coupon_use_fill;
        @BindView(R.id.iv_coupon_color)
        ImageView iv_coupon_color;
        @BindView(R.id.tv_coupon_business)
        TextView tv_coupon_business;


        MyViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
