/*
 * Shows a list of initial letters in a RecyclerView, one text row per string, and hands the string
 * of a tapped row to OnItemClickListener. The list is held by reference. setData only swaps that
 * reference and does not notify, so the caller must refresh the adapter before new rows appear.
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

import java.util.List;

public class CTInitialAdapter extends RecyclerView.Adapter<CTInitialAdapter.MyViewHolder> {
    private final Activity mAct;
    private List<String> mList;
    /**
     * Holds the string bound most recently; every bind overwrites it.
     */
    private String str_initial;

    //接口参数实例化为null
    private OnItemClickListener mOnItemClickListener = null;

    public CTInitialAdapter(Activity act, List<String> initials) {
        this.mAct = act;
        this.mList = initials;
    }

    public String getItem(int position) {
        return mList.get(position);
    }

    public void setData(List<String> strings) {
        mList = strings;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mAct).inflate(R.layout.layout_item_citylist_right, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        str_initial = getItem(position);
        holder.tv_right_initial.setText(str_initial);

        // Each bind replaces the click listener, so a recycled row reports the position it was
        // last bound to. getItem runs at tap time, so it reads whatever list is held at that
        // moment.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    //把点击的首字母传出去
                    mOnItemClickListener.onItemClick(getItem(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives without
        // getItem being called.
        return mList == null ? 0 : mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_right_initial)
        TextView tv_right_initial;
        View view;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            // ButterKnife.bind fills tv_right_initial through the companion ViewBinding class;
            // view keeps the row root so a click listener can be attached at bind time.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设置监听器
     * 接口回调
     */
    public interface OnItemClickListener {
        void onItemClick(String initial);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
