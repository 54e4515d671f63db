/*
 * Lists payment channels in a RecyclerView, each row showing the channel name and an icon loaded
 * from the channel's image URL. Rows are inflated from one layout and filled in onBindViewHolder
 * from the record at their position. setData swaps the list, and a null list yields no rows.
 */
package com.priroto.ldpt.adapter.pay;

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
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.data.model.dz.SelectPayChannelModel;
import com.priroto.ldpt.util.GlideUtil;
import com.priroto.ldpt.util.Util;

import java.util.List;

public class PayWayAdapter extends RecyclerView.Adapter<PayWayAdapter.MyViewHolder> {
    private final Activity mAct;
    private List<SelectPayChannelModel.PayWays> payWaysList;
    private SelectPayChannelModel.PayWays payWays;
    /**
     * Icon edge length in pixels, fixed once when the adapter is built. It is 9.5% of the display
     * width measured through BaseMvpActivity.myActivity, truncated, so a 1080 px wide screen gives
     * 102. An activity must therefore have been created before this adapter.
     */
    private final int size = (int) (Util.getDisplayWidth(BaseMvpActivity.myActivity) * 0.095);

    public PayWayAdapter(Activity mAct, List<SelectPayChannelModel.PayWays> payWaysList) {
        this.mAct = mAct;
        this.payWaysList = payWaysList;
    }

    private SelectPayChannelModel.PayWays getItem(int position) {
        return payWaysList.get(position);
    }

    public void setData(List<SelectPayChannelModel.PayWays> data) {
        this.payWaysList = data;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mAct).inflate(R.layout.layout_item_payways, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Overwrites the shared scratch field with this row's record.
        payWays = getItem(position);
        holder.tv_pay_name.setText(payWays.getPayChannelName());
        // Passes the launcher icon resource along with the URL, and the square size computed above
        // for both width and height.
        GlideUtil.loadImage(holder.img_pay, payWays.getPayUrl(), R.mipmap.ic_launcher, size, size);
    }

    @Override
    public int getItemCount() {
        return payWaysList == null ? 0 : payWaysList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_pay)
        ImageView img_pay;
        @BindView(R.id.tv_pay_name)
        TextView tv_pay_name;
        @BindView(R.id.img_select)
        ImageView img_select;
        View view;

        MyViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }


}
