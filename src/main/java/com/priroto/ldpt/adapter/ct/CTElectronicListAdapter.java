/*
 * Feeds a RecyclerView with electronic ticket summaries. Each row shows the departure and arrival
 * stations, the ticket count, and a departure line built from date, weekday and time. Data comes
 * in through setData and is read by position in onBindViewHolder. Each view holder binds its
 * fields with ButterKnife when it is created.
 */
package com.priroto.ldpt.adapter.ct;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.data.model.ct.SelectElectronicTicketModel;

import java.util.List;

/**
 * 电子客票列表适配器
 */
public class CTElectronicListAdapter extends RecyclerView.Adapter<CTElectronicListAdapter.MyViewHolder> {
    private final Activity mAct;
    private List<SelectElectronicTicketModel.ElectronTicket> CTElectronicModelList;
    /**
     * Shared across binds; it only holds the ticket bound most recently.
     */
    private SelectElectronicTicketModel.ElectronTicket electronTicket;

    public CTElectronicListAdapter(Activity mAct) {
        this.mAct = mAct;

    }

    /**
     * Throws when no list has been set or the position is out of range; onBindViewHolder only
     * passes positions below getItemCount.
     */
    public SelectElectronicTicketModel.ElectronTicket getItem(int position) {
        return CTElectronicModelList.get(position);
    }

    /**
     * Replaces the reference without notifying the RecyclerView, so callers have to trigger the
     * refresh themselves.
     */
    public void setData(List<SelectElectronicTicketModel.ElectronTicket> list) {
        this.CTElectronicModelList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates against the parent without attaching, so the row gets the parent's layout
        // params and RecyclerView adds it itself.
        View view = LayoutInflater.from(mAct).inflate(R.layout.layout_item_ctelectronic_list,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        electronTicket = getItem(position);
        holder.tv_start_station.setText(electronTicket.getDepartureStationName());
        holder.tv_end_station.setText(electronTicket.getArriveStationName());
        // A ticket number of 2, for example, shows as 车票2张.
        holder.tv_ticket_number.setText("车票"+electronTicket.getTicketNumber()+"张");
        // Date, weekday text and time are joined by single spaces, and 出发 follows the time
        // directly.
        holder.tv_time.setText(electronTicket.getDepartureDate()+" "+electronTicket.getWeekDayDesc()+" "+electronTicket.getDepartureTime()+"出发");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return CTElectronicModelList!=null?CTElectronicModelList.size():0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_start_station)
        TextView tv_start_station;
        @BindView(R.id.tv_end_station)
        TextView tv_end_station;
        @BindView(R.id.tv_ticket_number)
        TextView tv_ticket_number;
        @BindView(R.id.tv_time)
        TextView tv_time;

        View view;

        MyViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            // bind fills the four @BindView fields from itemView through the matching _ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
}
