/*
 * Lists lines with one row per SelectLineClassifyIdModel, each showing a subtitle, a picture
 * loaded through GlideUtil, the line name, the departure station and a lowest price, and reports
 * taps through an optional OnItemClickListener. The list comes from the constructor or setData and
 * is held by reference. Each onBindViewHolder fills a recycled row and installs a new click
 * listener, replacing the one from the row's earlier bind.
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

public class CustomLineAdapter extends RecyclerView.Adapter<CustomLineAdapter.MyViewHolder> {
    /**
     * Scratch field rewritten on every bind. It holds only the last bound item.
     */
    private SelectLineClassifyIdModel selectLineClassifyIdModel;
    private List<SelectLineClassifyIdModel> selectLineClassifyIdModelList;
    private final Activity mAct;

    public CustomLineAdapter(Activity mAct, List<SelectLineClassifyIdModel> selectLineClassifyIdModelList) {
        this.mAct = mAct;
        this.selectLineClassifyIdModelList = selectLineClassifyIdModelList;
    }

    /**
     * Replaces the reference only. The caller has to notify the adapter for visible rows to
     * change.
     */
    public void setData(List<SelectLineClassifyIdModel> selectLineClassifyIdModelList){
        this.selectLineClassifyIdModelList = selectLineClassifyIdModelList;
    }


    /**
     * Returns null when no list is set. Otherwise it calls List.get, which throws for a position
     * outside the list.
     */
    public SelectLineClassifyIdModel getItem(int position) {
        return selectLineClassifyIdModelList == null ? null : selectLineClassifyIdModelList.get(position);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(mAct).inflate(R.layout.layout_item_customline, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        selectLineClassifyIdModel = getItem(position);
        holder.schedule_name.setText(selectLineClassifyIdModel.getLineSubtitle());
        GlideUtil.loadRoundImage(mAct,holder.customline_img,selectLineClassifyIdModel.getPictureUrl(),5);
        holder.customline_station.setText(selectLineClassifyIdModel.getLineName());
        // The texts are built by concatenation: a departure station "Central" gives "始发 .
        // Central", and a lowest price of 30 gives "¥ 30起".
        holder.custom_startstation.setText("始发 . " + selectLineClassifyIdModel.getDepartStationName());
        holder.customline_amount.setText("¥ " + selectLineClassifyIdModel.getLowestTicketPrice()+"起");

        // The listener runs getItem(position) when tapped, not at bind time, so it passes whatever
        // the current list holds at that position. With no listener registered, a tap does
        // nothing.
        holder.view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(getItem(position));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return selectLineClassifyIdModelList != null ? selectLineClassifyIdModelList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View view;

        @BindView(R.id.tv_schedule_name)
        TextView schedule_name;

        @BindView(R.id.customline_img)
        ImageView customline_img;

        @BindView(R.id.customline_station)
        TextView customline_station;

        @BindView(R.id.custom_startstation)
        TextView custom_startstation;

        @BindView(R.id.customline_amount)
        TextView customline_amount;

        MyViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this,view);
        }

    }

    /**
     * Null until setOnItemClickListener is called. Because it is read at tap time, setting or
     * replacing it also affects rows that are already bound.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(SelectLineClassifyIdModel item);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
