/*
 * Shows insurance policy records in a RecyclerView, with one inflated row per record. The holder
 * binds its TextViews once, when it is created. onBindViewHolder then fills them from the record
 * at that position, adding fixed labels, a dash for a blank policy number and a message chosen by
 * the state code. The list comes from the constructor or is swapped later by setData, and a null
 * list counts as empty.
 */
package com.priroto.ldpt.adapter.insurance;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.data.model.Insurance.SelectOrderInsuranceListModel;
import com.priroto.ldpt.util.StringUtil;

import java.util.List;

public class InsuranceEnquiryAdapter extends RecyclerView.Adapter<InsuranceEnquiryAdapter.MyViewHolder> {
    private final Activity mAct;
    private List<SelectOrderInsuranceListModel.insuredInfo> insuredInfoList;
    /**
     * Scratch slot for the record being bound; each onBindViewHolder call overwrites it, so it
     * carries nothing between calls.
     */
    private SelectOrderInsuranceListModel.insuredInfo insuredInfo;


    public InsuranceEnquiryAdapter(Activity mAct, List<SelectOrderInsuranceListModel.insuredInfo> insuredInfoList) {
        this.mAct = mAct;
        this.insuredInfoList = insuredInfoList;
    }

    /**
     * Only replaces the list reference; telling the RecyclerView about the change is left to the
     * caller.
     */
    public void setData(List<SelectOrderInsuranceListModel.insuredInfo> data) {
        this.insuredInfoList = data;

    }
    /**
     * Indexes the list directly, so position must be below getItemCount; with a null list
     * getItemCount reports zero, so no row reaches this.
     */
    private SelectOrderInsuranceListModel.insuredInfo getItem(int position) {
        return insuredInfoList.get(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mAct).inflate(R.layout.layout_item_insuranceenquiry, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        insuredInfo = getItem(position);
        // A blank policy number still gets the label, followed by a dash, so the row keeps its
        // layout.
        if (StringUtil.isNotBlank(insuredInfo.getPolicyNo())) {
            holder.tv_insurance_number.setText("保险单号：" + insuredInfo.getPolicyNo());
        } else {
            holder.tv_insurance_number.setText("保险单号：" + "-");
        }
        holder.tv_insurance_amount.setText(String.valueOf(insuredInfo.getPolicyAmount()));
        holder.tv_insurance_type.setText(insuredInfo.getInsuranceProductName());
        holder.tv_insurance_name.setText("被保人：" + insuredInfo.getInsuredName());
        String insuranceState = insuredInfo.getInsuranceState();
        // The message is cleared first, so a blank or unlisted state shows no message.
        // "05" clears the message explicitly.
        holder.tv_insurance_result.setText("");
        if (StringUtil.isNotBlank(insuranceState)){
            // Codes "00" to "04" each map to one fixed message. Matching is exact string equality,
            // so a value such as "1" or " 01" falls through and keeps the cleared text.
            switch (insuranceState){
                case "00":
                    holder.tv_insurance_result.setText("请完成车票订单的付款");
                    break;
                case "01":
                    holder.tv_insurance_result.setText("投保成功，出行当日有效");
                    break;
                case "02":
                    holder.tv_insurance_result.setText("保单投保失败，工作人员将为您安排退款");
                    break;
                case "03":
                    holder.tv_insurance_result.setText("保单已退保，工作人员将为您安排退款");
                    break;
                case "04":
                    holder.tv_insurance_result.setText("您的保单已经生效，无法退保，此保单依然有效。");
                    break;
                case "05":
                    holder.tv_insurance_result.setText("");
                    break;
            }
        }

        holder.tv_insured_amount.setText(insuredInfo.getInsuredAmount());
        // The status line shows the record's own description text, independent of the code-based
        // message above.
        holder.tv_insurance_status.setText(insuredInfo.getInsuranceStateDesc());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows rather than throwing.
        return insuredInfoList == null ? 0 : insuredInfoList.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_insurance_number)
        TextView tv_insurance_number;
        @BindView(R.id.tv_insurance_amount)
        TextView tv_insurance_amount;
        @BindView(R.id.tv_insurance_type)
        TextView tv_insurance_type;
        @BindView(R.id.tv_insurance_result)
        TextView tv_insurance_result;
        @BindView(R.id.tv_insurance_status)
        TextView tv_insurance_status;
        @BindView(R.id.tv_insurance_name)
        TextView tv_insurance_name;
        @BindView(R.id.tv_insured_amount)
        TextView tv_insured_amount;
        View view;

        MyViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
