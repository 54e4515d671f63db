/*
 * Supplies popular city names to a grid or list, one TextView row per PopularCityListModel. The
 * list comes from the second constructor or from setData; after the first constructor with no
 * setData, the adapter reports zero items. Rows are recycled: a new view is inflated only when no
 * convertView is passed in, and its TextView is cached in a ViewHolder kept in the view's tag.
 */
package com.priroto.ldpt.adapter.ct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priroto.ldpt.R;
import com.priroto.ldpt.data.model.ct.PopularCityListModel;

import java.util.List;

public class PopularCityListAdapter extends BaseAdapter {
    private final Context mContext;
    private List<PopularCityListModel> popularCityList;
    /**
     * Holds the item drawn most recently; each getView overwrites it.
     */
    private PopularCityListModel popularCity;


    private final LayoutInflater mlayoutInflater;

    public PopularCityListAdapter(Context context) {
        this.mContext = context;
        mlayoutInflater = LayoutInflater.from(context);
    }

    public PopularCityListAdapter(Context context, List<PopularCityListModel> popularCityList) {
        this.mContext = context;
        this.popularCityList = popularCityList;
        mlayoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<PopularCityListModel> popularCityList) {
        // Only swaps the list reference; the caller has to call notifyDataSetChanged for the
        // change to show.
        this.popularCityList = popularCityList;
    }

    @Override
    public int getCount() {
        return popularCityList == null ? 0 : popularCityList.size();
    }

    @Override
    public PopularCityListModel getItem(int i) {
        return popularCityList == null ? null : popularCityList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so they change whenever the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            // Because the row is inflated with a null parent, the parent does not apply the
            // layout_* attributes on the row's root.
            convertView = mlayoutInflater.inflate(R.layout.layout_item_popularcitylist, null);//当convertView 为空的时候，加载自定义布局。及相关操作

            mViewHolder = new ViewHolder();

            mViewHolder.tv_popular_city = convertView.findViewById(R.id.tv_popular_city);
            convertView.setTag(mViewHolder); //通过setTag 将View 的子孩子暂时存起来
        } else {
            mViewHolder = (ViewHolder) convertView.getTag(); //通过convertView.getTag() 通过key 得到View 再通过View 的对象.  设置新设置的数据
        }
        // getView reads popularCityList directly; it is only asked for positions below getCount,
        // which is zero while the list is null.
        popularCity = popularCityList.get(position);
        mViewHolder.tv_popular_city.setText(popularCity.getRegionName());

        return convertView;
    }

    static class ViewHolder {
        public TextView tv_popular_city;
    }
}
