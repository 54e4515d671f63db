/*
 * Supplies a list view with one row per history entry, each row showing the entry's region name in
 * a recycled text view. The list can be passed to the constructor or set later through setData,
 * and a null list counts as empty.
 */
package com.priroto.ldpt.adapter.ct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priroto.ldpt.R;
import com.priroto.ldpt.data.model.ct.HistoryModel;

import java.util.List;

/**
 * 功能：出发地、目的地历史选择适配器
 */
public class CTCityHistoryAdapter extends BaseAdapter {
    private List<HistoryModel> searchRecordsList;
    private final Context context;
    private final LayoutInflater inflater;
    private HistoryModel historyModel;

    public CTCityHistoryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public CTCityHistoryAdapter(Context context, List<HistoryModel> searchRecordsList) {
        this.context = context;
        this.searchRecordsList = searchRecordsList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only replaces the reference; the caller must call notifyDataSetChanged for the list view to
     * redraw.
     */
    public void setData(List<HistoryModel> list){
        this.searchRecordsList=list;
    }

    @Override
    public int getCount() {

        // A null list yields zero rows, so the list view never asks getView for a row in that
        // case.
        return searchRecordsList==null?0:searchRecordsList.size();
    }

    @Override
    public HistoryModel getItem(int position) {

        // When a list is present, an out-of-range position throws from List.get rather than
        // returning null.
        return searchRecordsList ==null?null: searchRecordsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A row is inflated only when no recycled view is offered; the holder stored as the view's tag
     * saves repeat findViewById calls when the row is reused.
     */
    @Override
    public View getView(int position,  View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.layout_item_historycitylist, null);
            holder = new ViewHolder();

            holder.tv_history_city = (TextView) convertView
                    .findViewById(R.id.tv_history_city);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        /**获取当前要显示的值*/
        historyModel = searchRecordsList.get(position);

        holder.tv_history_city.setText(historyModel.getRegionName());

        return convertView;
    }

    static class ViewHolder {
        public TextView tv_history_city;  //历史城市

    }
}
