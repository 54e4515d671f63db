/*
 * Lists electronic tickets, one layout_item_dzelectronic_list row each, showing line name, car
 * number, ticket count and departure time. setData replaces the list reference without notifying
 * the RecyclerView. getItemCount returns zero until a list is set, so no bind happens before then.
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
import com.priroto.ldpt.data.model.dz.ElectronicTicketQueryModel;

import java.util.List;

public class DZElectronicListAdapter extends RecyclerView.Adapter<DZElectronicListAdapter.MyViewHolder> {
    private final Activity mAct;
    private List<ElectronicTicketQueryModel.ElectronicTicket> DZElectronicModelList;
    /**
     * Scratch slot overwritten on every bind. Afterwards it holds whichever ticket was bound last,
     * not a selection.
     */
    private ElectronicTicketQueryModel.ElectronicTicket electronicTicket;


    public DZElectronicListAdapter(Activity mAct) {
        this.mAct = mAct;
    }

    public void setData(List<ElectronicTicketQueryModel.ElectronicTicket> DZElectronicModelList) {
        this.DZElectronicModelList = DZElectronicModelList;
    }

    public ElectronicTicketQueryModel.ElectronicTicket getItem(int position) {
        // There is no null check here; with no list set this throws NullPointerException.
        // RecyclerView does not reach it in that state, because getItemCount is then zero.
        return DZElectronicModelList.get(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        itemView = LayoutInflater.from(mAct).inflate(R.layout.layout_item_dzelectronic_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        electronicTicket = getItem(position);

        holder.tv_station.setText(electronicTicket.getLineName());
        holder.tv_bus_number.setText(electronicTicket.getCarNumber());
        // The count is wrapped in fixed text, e.g. ticket count 2 gives "车票2张".
        holder.tv_ticket_number.setText("车票" + electronicTicket.getTicketNum() + "张");
        // Date, week and time are joined by single spaces before a fixed suffix, e.g. date D, week
        // W and time T give "D W T出发".
        holder.tv_time.setText(electronicTicket.getDepartDate() + " " + electronicTicket.getWeek() + " " + electronicTicket.getDepartTime() + "出发");
    }

    @Override
    public int getItemCount() {
        return DZElectronicModelList == null ? 0 : DZElectronicModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.tv_station)
        TextView tv_station;
        @BindView(R.id.tv_bus_number)
        TextView tv_bus_number;
        @BindView(R.id.tv_ticket_number)
        TextView tv_ticket_number;
        @BindView(R.id.tv_time)
        TextView tv_time;


        MyViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
