/*
 * Shows one row per passenger with the name, a ticket-pickup code and a ticket password, and hides
 * the code or password block when that value fails StringUtil.isNotBlank. The passenger list is
 * held by reference from the constructor or setData. RecyclerView reads getItemCount, inflates
 * rows in onCreateViewHolder and fills each row in onBindViewHolder from getItem(position). Rows
 * are reused, so every bind sets visibility both ways instead of only hiding.
 */
package com.priroto.ldpt.adapter.ct;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.data.model.ct.CTOrderDetailModel;
import com.priroto.ldpt.util.StringUtil;

import java.util.List;

public class TicketCodeAdapter extends RecyclerView.Adapter<TicketCodeAdapter.MyViewHolder> {
    /**
     * Scratch field overwritten on every bind. It holds the last bound passenger, not a selection.
     */
    private CTOrderDetailModel.PassengerInfoModel passengerInfoModel;
    private final Activity mAct;
    private List<CTOrderDetailModel.PassengerInfoModel> passengerInfo;

    public TicketCodeAdapter(Activity mAct, List<CTOrderDetailModel.PassengerInfoModel> passengerInfo) {
        this.mAct = mAct;
        this.passengerInfo = passengerInfo;
    }

    /**
     * Only swaps the list reference and does not notify RecyclerView, so the caller must notify it
     * for the rows to redraw.
     */
    public void setData(List<CTOrderDetailModel.PassengerInfoModel> passengerInfo){
        this.passengerInfo = passengerInfo;
    }


    /**
     * Delegates straight to List.get, so a position outside the list, or a null list, throws.
     */
    public CTOrderDetailModel.PassengerInfoModel getItem(int position) {
        return passengerInfo.get(position);
    }


    @Override
    public TicketCodeAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TicketCodeAdapter.MyViewHolder(LayoutInflater.from(mAct).inflate(R.layout.item_ticketcode_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final TicketCodeAdapter.MyViewHolder holder, final int position) {
        passengerInfoModel = getItem(position);
        holder.tv_ticket_code_name.setText(passengerInfoModel.getName());

        final String takeTicketCode = passengerInfoModel.getTakeTicketCode();
        // When the code passes the check, the text is set and the block shown. Otherwise the whole
        // LinearLayout becomes GONE, so it takes no space, and any text left from a recycled row
        // stays in the hidden view.
        if(StringUtil.isNotBlank(takeTicketCode)){
            holder.tv_ticket_code.setText(takeTicketCode);
            holder.ll_ticket_code.setVisibility(View.VISIBLE);
        }else {
            holder.ll_ticket_code.setVisibility(View.GONE);
        }

        final String takeTicketPassword = passengerInfoModel.getTakeTicketPassword();
        // Same show-or-hide rule as the code block, applied separately, so a row can show either
        // block, both or neither.
        if(StringUtil.isNotBlank(takeTicketPassword)){
            holder.tv_ticket_password.setText(takeTicketPassword);
            holder.ll_ticket_password.setVisibility(View.VISIBLE);
        }else {
            holder.ll_ticket_password.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding is not reached before data arrives.
        return passengerInfo == null ? 0 : passengerInfo.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View view;

        @BindView(R.id.tv_ticket_code_name)
        TextView tv_ticket_code_name;

        @BindView(R.id.ll_ticket_code)
        LinearLayout ll_ticket_code;

        @BindView(R.id.tv_ticket_code)
        TextView tv_ticket_code;

        @BindView(R.id.ll_ticket_password)
        LinearLayout ll_ticket_password;

        @BindView(R.id.tv_ticket_password)
        TextView tv_ticket_password;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this,view);
        }

    }
}
