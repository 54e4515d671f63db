/*
 * Drives a RecyclerView of electronic ticket cards. Each bound card gets fixed seat, passenger and
 * ticket text plus a barcode bitmap sized from the screen width. A tap on a card calls a
 * registered OnItemClickListener without saying which card was tapped. The row count is fixed at
 * five, and binding does not read the list given to setData, so setData and getItem only matter to
 * callers that use them directly.
 */
package com.priroto.ldpt.adapter.ct;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.data.model.ct.TicketsInfoModel;
import com.priroto.ldpt.util.Util;

import java.util.List;

/**
 * 电子客票
 */
public class CTElectronicTicketsAdapter extends RecyclerView.Adapter<CTElectronicTicketsAdapter.MyViewHolder> {
    private final Activity mAct;
    /**
     * Stored by setData and read only by getItem.
     */
    private List<TicketsInfoModel> data;
    private TicketsInfoModel ticketsInfoModel;

    //mp 为一维码输出对象
    private Bitmap mp = null;

    public CTElectronicTicketsAdapter(Activity mAct) {
        this.mAct = mAct;

    }

    /**
     * Throws when setData has not supplied a list or the position lies outside it.
     */
    public TicketsInfoModel getItem(int position) {
        return data.get(position);
    }

    public void setData(List<TicketsInfoModel> list) {
        this.data = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mAct).inflate(R.layout.item_layout_electronictickets, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * Every position shows the same fixed text; position is used only by the click handler.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.electronictickets_seatType.setText("1");
        holder.electronictickets_seat_No.setText("3");
        holder.electronictickets_ticket_entrance.setText("5");
        holder.electronictickets_ID_card.setText("00000000000000000");
        holder.electronictickets_name.setText("示例乘客");
        holder.electronictickets_ticket_type.setText("全票");
        holder.electronictickets_ticket_No.setText("（016）09312345678904");

        try {
            DisplayMetrics dm = new DisplayMetrics();
            // Screen metrics are read on each bind, so the barcode follows the current display
            // width.
            mAct.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Integer arithmetic: on a 1080-pixel-wide screen the barcode is 1080*4/5 = 864 wide
            // and 864/5 = 172 high, with 172.8 truncated.
            int rectWidth = dm.widthPixels * 4 / 5;
            int rectHeight = rectWidth  * 1 / 5;
            String content = "09312345678904";
            // A new bitmap is built on every bind, including rebinds of recycled holders.
            mp = Util.CreateOneDCode(content, rectWidth, rectHeight);
            holder.electronictickets_img_ticket_onecode.setImageBitmap(mp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A fresh listener replaces the old one on each bind and captures the position from this
        // bind as a final value.
        holder.view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Taps made before a listener is registered are ignored.
                if (onItemClickListener != null) {

                    // The callback carries no position or item, so a receiver cannot tell which
                    // card was tapped.
                    if (position < getItemCount()) {
                        onItemClickListener.onItemClick();
                    }
                }

            }

        });

    }

    private OnItemClickListener onItemClickListener;

    //创建点击事件接口和点击事件
    public interface OnItemClickListener {
        public void onItemClick();
    }

    //设置条目的点击事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Always five, independent of the data, so RecyclerView only binds positions 0 to 4.
     */
    @Override
    public int getItemCount() {
        return 5;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.electronictickets_seatType)
        TextView electronictickets_seatType;      //车厢
        @BindView(R.id.electronictickets_seat_No)
        TextView electronictickets_seat_No;      //座位
        @BindView(R.id.electronictickets_ticket_entrance)
        TextView electronictickets_ticket_entrance;      //检票口
        @BindView(R.id.electronictickets_name)
        TextView electronictickets_name;      //乘车人
        @BindView(R.id.electronictickets_ID_card)
        TextView electronictickets_ID_card;      //证件号码
        @BindView(R.id.electronictickets_ticket_type)
        TextView electronictickets_ticket_type;      //票种
        @BindView(R.id.electronictickets_ticket_No)
        TextView electronictickets_ticket_No;      //票号
        @BindView(R.id.electronictickets_img_ticket_onecode)
        ImageView electronictickets_img_ticket_onecode;//一维码
        @BindView(R.id.electronictickets_img_ticket_code_enlarge)
        ImageView electronictickets_img_ticket_code_enlarge;//放大镜



        View view;

        MyViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


}
