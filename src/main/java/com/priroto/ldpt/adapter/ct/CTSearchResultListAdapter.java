/*
 * Feeds city search results to an AdapterView, one row per CityListModel showing its region name.
 * Rows are recycled: a new row is inflated only when no convertView is passed in, and its TextView
 * is cached in a MyViewHolder stored as the view's tag. setData only swaps the list reference, so
 * the caller must call notifyDataSetChanged to redraw.
 */
package com.priroto.ldpt.adapter.ct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priroto.ldpt.R;
import com.priroto.ldpt.data.model.ct.CityListModel;

import java.util.List;

public class CTSearchResultListAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    private List<CityListModel> cityList;
    private CityListModel city;
    private OnItemClickListener mOnItemClickListener;

    public CTSearchResultListAdapter(Context context, List<CityListModel> cityList) {
        this.context = context;

        this.cityList = cityList;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<CityListModel> cityList) {
        this.cityList = cityList;
    }

    @Override
    public int getCount() {
        return cityList == null ? 0 : cityList.size();
    }

    @Override
    public CityListModel getItem(int i) {
        // For a null list this returns null, while getCount reports zero.
        return cityList == null ? null : cityList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are plain positions, so they change whenever the list content changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        MyViewHolder holder = null;

        if (convertView == null) {
            // Because the row is inflated with a null parent, the parent does not apply the
            // layout_* attributes on the row's root.
            convertView = inflater.inflate(R.layout.cp_item_search_result_listview, null);//当convertView 为空的时候，加载自定义布局。及相关操作

            holder = new MyViewHolder();

            holder.tv_search_name = convertView.findViewById(R.id.tv_search_name);

            convertView.setTag(holder); //通过setTag 将View 的子孩子暂时存起来
        } else {
            // A recycled row already carries its holder in the tag, so no findViewById is needed
            // here.
            holder = (MyViewHolder) convertView.getTag(); //通过convertView.getTag() 通过key 得到View 再通过View 的对象.  设置新设置的数据
        }

        // getView reads cityList directly; it is only asked for positions below getCount, which is
        // zero for a null list.
        city = cityList.get(position);
        holder.tv_search_name.setText(city.getRegionName());
        return convertView;
    }

    static class MyViewHolder {
        TextView tv_search_name;
    }

    public interface OnItemClickListener {
        void onItemClick(CityListModel cityList);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
