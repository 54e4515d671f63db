/*
 * Lists bus schedule search results in a RecyclerView. Each ScheduleSearch fills seven text fields
 * of a row, including a formatted fare and a remaining-ticket label, and tapping a row hands the
 * whole ScheduleSearch to OnItemClickListener. setData only replaces the list reference and does
 * not notify, so the caller must refresh the adapter for the change to show.
 */
package com.priroto.ldpt.adapter.ct;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.data.model.ct.ScheduleSearchModel;
import com.priroto.ldpt.util.MyMoneyUtil;

import java.util.List;

public class CTScheduleListAdapter extends RecyclerView.Adapter<CTScheduleListAdapter.MyViewHolder> {
    private final Activity mAct;
    private List<ScheduleSearchModel.ScheduleSearch> ctScheduleListModels;
    /**
     * Holds the item bound most recently; each bind overwrites it.
     */
    private ScheduleSearchModel.ScheduleSearch scheduleSearch;

    //接口参数实例化为null
    private OnItemClickListener mOnItemClickListener = null;

    public CTScheduleListAdapter(Activity act, List<ScheduleSearchModel.ScheduleSearch> ctScheduleListModels) {
        this.mAct = act;
        this.ctScheduleListModels = ctScheduleListModels;
    }

    public ScheduleSearchModel.ScheduleSearch getItem(int position) {
        return ctScheduleListModels.get(position);
    }

    public void setData(List<ScheduleSearchModel.ScheduleSearch> ctScheduleListModels) {
        this.ctScheduleListModels = ctScheduleListModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mAct).inflate(R.layout.layout_item_ct_schedule_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        scheduleSearch = getItem(position);
        holder.tv_schedule_start_time.setText(scheduleSearch.getDepartureTime());
        holder.tv_schedule_number.setText(scheduleSearch.getScheduleCode());
        holder.tv_schedule_start_station.setText(scheduleSearch.getDepartureStationName());
        holder.tv_schedule_end_station.setText(scheduleSearch.getStopStationName());
        holder.tv_schedule_bus_type.setText(scheduleSearch.getCarType());
        // The fare is turned into a string first, formatted by MyMoneyUtil.getDecimalFormat, and
        // then prefixed with "¥ " (yen sign and a space).
        holder.tv_schedule_amount.setText("¥ " + MyMoneyUtil.getDecimalFormat(String.valueOf(scheduleSearch.getFullPrice())));
        // Any exception while reading or showing the count falls back to the sold-out label "售罄",
        // so that row shows as sold out instead of failing the bind.
        try {
            int surplusTicketNum = scheduleSearch.getSurplusTicketNum();
            // A count of zero shows "售罄"; any other count, for example 3 or 12, shows "余票3张" or
            // "余票12张".
            if (surplusTicketNum == 0) {
                holder.tv_schedule_ticket_number.setText("售罄");
            } else if (surplusTicketNum <= 5) {
                holder.tv_schedule_ticket_number.setText("余票"+surplusTicketNum+"张");
            } else {
                holder.tv_schedule_ticket_number.setText("余票"+surplusTicketNum+"张");
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.tv_schedule_ticket_number.setText("售罄");
        }

        // Each bind replaces the click listener. getItem(position) runs at tap time, so it uses
        // the list held at that moment.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    //把点击的班次信息传出去
                    mOnItemClickListener.onItemClick(getItem(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return ctScheduleListModels == null ? 0 : ctScheduleListModels.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_schedule_start_time)
        TextView tv_schedule_start_time;
        @BindView(R.id.tv_schedule_number)
        TextView tv_schedule_number;
        @BindView(R.id.tv_schedule_start_station)
        TextView tv_schedule_start_station;
        @BindView(R.id.tv_schedule_end_station)
        TextView tv_schedule_end_station;
        @BindView(R.id.tv_schedule_bus_type)
        TextView tv_schedule_bus_type;
        @BindView(R.id.tv_schedule_amount)
        TextView tv_schedule_amount;
        @BindView(R.id.tv_schedule_ticket_number)
        TextView tv_schedule_ticket_number;
        View view;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            // ButterKnife.bind fills the seven @BindView fields through the companion ViewBinding
            // class; view keeps the row root for the click listener.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设置监听器
     * 接口回调
     */
    public interface OnItemClickListener {
        void onItemClick(ScheduleSearchModel.ScheduleSearch scheduleSearch);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Passing null turns tap handling off again.
        mOnItemClickListener = onItemClickListener;
    }
}
