/*
 * Lists the LineArray entries of a SelectLineByThematicCodeModel, each row with subtitle, rounded
 * picture, line name, departure station and lowest price, and forwards taps to an optional
 * OnItemClickListener. The adapter starts without a list, and setData supplies one by reference.
 * onBindViewHolder fills each recycled row from getItem(position) and installs a new click
 * listener that replaces the row's earlier one.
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
import com.priroto.ldpt.data.model.dz.SelectLineByThematicCodeModel;
import com.priroto.ldpt.util.GlideUtil;

import java.util.List;

public class CustomSpecialAdapter extends RecyclerView.Adapter<CustomSpecialAdapter.MyViewHolder> {
    /**
     * Named like its type, but it is a scratch field that holds only the last item bound.
     */
    private SelectLineByThematicCodeModel.LineArray LineArray;
    private List<SelectLineByThematicCodeModel.LineArray> LineArrayList;
    private final Activity mAct;

    /**
     * No list yet, so getItemCount reports zero until setData is called.
     */
    public CustomSpecialAdapter(Activity mAct) {
        this.mAct = mAct;
    }

    /**
     * Swaps the reference only. The adapter must be notified afterwards for the rows to refresh.
     */
    public void setData(List<SelectLineByThematicCodeModel.LineArray> LineArrayList) {
        this.LineArrayList = LineArrayList;
    }
    /**
     * Plain List.get, so callers must keep the position within getItemCount.
     */
    public SelectLineByThematicCodeModel.LineArray getItem(int position) {
        return LineArrayList.get(position);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(mAct).inflate(R.layout.layout_item_custom_special, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        LineArray = getItem(position);
        holder.schedule_name.setText(LineArray.getLineSubtitle());
        GlideUtil.loadRoundImage(mAct, holder.line_img, LineArray.getPictureUrl(),10);
        holder.line_special_station.setText(LineArray.getLineName());
        holder.line_special_startstation.setText("始发 . " + LineArray.getDepartStationName());
        // A lowest price of 45 shows as "¥ 45起", and the station line reads "始发 . " followed by
        // the station name.
        holder.line_special_amount.setText("¥ " + LineArray.getLowestTicketPrice() + "起");

        // The lookup runs at tap time with the position captured at bind time, so the item comes
        // from whichever list is current then. With no listener set, a tap is ignored.
        holder.view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(getItem(position));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return LineArrayList != null ? LineArrayList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View view;

        @BindView(R.id.tv_schedule_name)
        TextView schedule_name;

        @BindView(R.id.line_img)
        ImageView line_img;

        @BindView(R.id.line_special_station)
        TextView line_special_station;

        @BindView(R.id.line_special_startstation)
        TextView line_special_startstation;

        @BindView(R.id.line_special_amount)
        TextView line_special_amount;

        MyViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Null until setOnItemClickListener is called. Because it is read on each tap, replacing it
     * takes effect for rows that are already bound.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(SelectLineByThematicCodeModel.LineArray item);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
}
