/*
 * Lists query-result lines with one row per SelectLineClassifyIdModel, each showing subtitle,
 * picture, line name, departure station and lowest price, and has no tap handling. It starts
 * without a list, so getItemCount reports zero until setData supplies one. RecyclerView then
 * inflates rows from layout_item_custom_query and fills them through getItem in onBindViewHolder.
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
import com.priroto.ldpt.data.model.dz.SelectLineClassifyIdModel;
import com.priroto.ldpt.util.GlideUtil;

import java.util.List;

public class CustomLineQueryAdapter extends RecyclerView.Adapter<CustomLineQueryAdapter.MyViewHolder> {
    /**
     * Scratch field rewritten on every bind. It holds only the last bound item.
     */
    private SelectLineClassifyIdModel selectLineClassifyIdModel;
    private List<SelectLineClassifyIdModel> selectLineClassifyIdModelList;
    private final Activity mAct;

    /**
     * Leaves the list null, so setData must be called, and the adapter notified, before any row
     * appears.
     */
    public CustomLineQueryAdapter(Activity mAct) {
        this.mAct = mAct;

    }

    public void setData(List<SelectLineClassifyIdModel> selectLineClassifyIdModelList){
        this.selectLineClassifyIdModelList = selectLineClassifyIdModelList;
    }


    public SelectLineClassifyIdModel getItem(int position) {
        // Has no null check. It relies on getItemCount reporting zero rows while the list is null,
        // so binding never calls it then.
        return selectLineClassifyIdModelList.get(position);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(mAct).inflate(R.layout.layout_item_custom_query, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        selectLineClassifyIdModel = getItem(position);
        holder.schedule_name.setText(selectLineClassifyIdModel.getLineSubtitle());
        // Unlike the rounded loader used in the other line adapters, this uses GlideUtil.loadImage
        // with only the view and the URL.
        GlideUtil.loadImage(holder.line_query_img,selectLineClassifyIdModel.getPictureUrl());
        holder.line_query_station.setText(selectLineClassifyIdModel.getLineName());
        holder.line_query_startstation.setText("始发 . " + selectLineClassifyIdModel.getDepartStationName());
        // The price text is "¥ " + price + "起", so a lowest price of 18 shows as "¥ 18起".
        holder.line_query_amount.setText("¥ " + selectLineClassifyIdModel.getLowestTicketPrice()+"起");
    }


    @Override
    public int getItemCount() {
        return selectLineClassifyIdModelList != null ? selectLineClassifyIdModelList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View view;

        @BindView(R.id.tv_schedule_name)
        TextView schedule_name;

        @BindView(R.id.line_query_img)
        ImageView line_query_img;

        @BindView(R.id.line_query_station)
        TextView line_query_station;

        @BindView(R.id.line_query_startstation)
        TextView line_query_startstation;

        @BindView(R.id.line_query_amount)
        TextView line_query_amount;

        MyViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this,view);
        }

    }
}
