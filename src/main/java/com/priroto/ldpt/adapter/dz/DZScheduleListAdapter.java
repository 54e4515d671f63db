/*
 * Lists bus schedules in a RecyclerView, one layout_item_dz_schedule_list row per
 * SelectSchedulingModel, and reports a tapped row to an optional OnItemClickListener. Each bind
 * picks the start-station icon from the identification code and shows either the remaining tickets
 * or a sold-out text. It also formats the date with getDate and attaches a fresh click listener to
 * the whole row. setData stores the list reference without notifying the RecyclerView, and
 * getItemCount gives zero while the list is null.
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
import com.priroto.ldpt.data.model.dz.SelectSchedulingModel;

import java.util.List;

public class DZScheduleListAdapter extends RecyclerView.Adapter<DZScheduleListAdapter.MyViewHolder> {
    private final Activity mAct;
    private List<SelectSchedulingModel> selectSchedulingModelList;
    /**
     * Overwritten on each bind. The click handler does not read it; it looks the row up again
     * through getItem.
     */
    private SelectSchedulingModel selectSchedulingModel;
    /**
     * Null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public DZScheduleListAdapter(Activity mAct) {
        this.mAct = mAct;
    }

    public void setData(List<SelectSchedulingModel> selectSchedulingModelList) {
        this.selectSchedulingModelList = selectSchedulingModelList;
    }

    public SelectSchedulingModel getItem(int position) {

        // Throws NullPointerException if no list is set, and IndexOutOfBoundsException for a
        // position outside the list.
        return selectSchedulingModelList.get(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(mAct).inflate(R.layout.layout_item_dz_schedule_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        selectSchedulingModel = getItem(position);
        // identification must be non-null. Only "0" and "2" set an icon; any other value clears
        // the image.
        String identification = selectSchedulingModel.getIdentification();
        if (identification.equals("0")) {
            holder.img_startstation.setImageResource(R.mipmap.icon_ticket_start_img);
        } else if (identification.equals("2")) {
            holder.img_startstation.setImageResource(R.mipmap.icon_through_img);
        } else {
            holder.img_startstation.setImageDrawable(null);
        }
        holder.dz_tv_schedule_start_time.setText(selectSchedulingModel.getDepartTime());
        holder.dz_tv_schedule_start_station.setText(selectSchedulingModel.getDepartStation());
        holder.dz_tv_schedule_end_station.setText(selectSchedulingModel.getArriveStation());
        holder.dz_tv_schedule_bus_type.setText(selectSchedulingModel.getCarType());
        // The price follows a fixed prefix, e.g. price 30 gives "¥ 30".
        holder.dz_tv_schedule_amount.setText("¥ " + selectSchedulingModel.getTicketPrice());
        String standbyTicket = selectSchedulingModel.getStandbyTicket();
        // standbyTicket must be non-null. Only the exact string "0" shows the sold-out text; any
        // other value is shown as a count, e.g. "5" gives "余票5张".
        if (standbyTicket.equals("0")) {
            holder.dz_tv_schedule_ticket_number.setText("售罄");
        } else {
            holder.dz_tv_schedule_ticket_number.setText("余票" + standbyTicket + "张");
        }
        String departDate = selectSchedulingModel.getDepartDate();
        String weekSeveral = selectSchedulingModel.getWeekSeveral();
        // The date cell combines two model fields through getDate rather than showing departDate
        // alone.
        holder.dz_tv_schedule_date.setText(getDate(departDate, weekSeveral));
        // A new listener is set on every bind, replacing any listener left on a recycled holder's
        // root view.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound. The checks skip the
                // callback when no listener is registered or the list is null or empty.
                if (onItemClickListener != null && selectSchedulingModelList != null && selectSchedulingModelList.size() != 0) {
                    onItemClickListener.onItemClick(getItem(position));
                }
            }
        });
    }


    /**
     * Appends the day, a fixed marker, a space and the week text, e.g. departDate "15" and
     * weekSeveral "W" give "15日 W". StringBuffer appends a null argument as "null".
     */
    public String getDate(String departDate, String weekSeveral) {

        return new StringBuffer().append(departDate).append("日").append(" ").append(weekSeveral).toString();

    }

    @Override
    public int getItemCount() {
        return selectSchedulingModelList == null ? 0 : selectSchedulingModelList.size();
    }

    /**
     * Passing null stops click reports. Rows that are already bound also use the new listener,
     * because the handler reads this field at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Receives the model for the tapped row, fetched again through getItem at tap time.
     */
    public interface OnItemClickListener {
        void onItemClick(SelectSchedulingModel model);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.dz_tv_schedule_start_time)
        TextView dz_tv_schedule_start_time;
        @BindView(R.id.dz_tv_schedule_number)
        TextView dz_tv_schedule_number;
        @BindView(R.id.dz_tv_schedule_start_station)
        TextView dz_tv_schedule_start_station;
        @BindView(R.id.dz_tv_schedule_end_station)
        TextView dz_tv_schedule_end_station;
        @BindView(R.id.dz_tv_schedule_bus_type)
        TextView dz_tv_schedule_bus_type;
        @BindView(R.id.dz_tv_schedule_date)
        TextView dz_tv_schedule_date;
        @BindView(R.id.dz_tv_schedule_amount)
        TextView dz_tv_schedule_amount;
        @BindView(R.id.dz_tv_schedule_ticket_number)
        TextView dz_tv_schedule_ticket_number;
        @BindView(R.id.img_startstation)
        ImageView img_startstation;


        MyViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
