/*
 * Drives a city picker list with three kinds of rows. Position 0 shows search history in a grid,
 * position 1 shows popular cities in a grid, and every later position shows one CityListModel with
 * a letter header wherever its initials change. setData puts two placeholder entries at positions
 * 0 and 1, builds a label-to-position index for jumping to a letter, and notifies the view.
 * setHistoryData and setHotData must be called before the first two rows are drawn. Taps on all
 * three kinds go to one OnCityClickListener, which has one method per row kind.
 */
package com.priroto.ldpt.adapter.ct;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroto.ldpt.R;
import com.priroto.ldpt.data.model.ct.CityListModel;
import com.priroto.ldpt.data.model.ct.HistoryModel;
import com.priroto.ldpt.data.model.ct.PopularCityListModel;
import com.priroto.ldpt.db.RecordsDao;
import com.priroto.ldpt.view.widget.WrapHeightGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class CityListAdapter extends BaseAdapter {
    private  final Context context;
    private final LayoutInflater inflater;
    private List<CityListModel> cityList;
    private CityListModel cityListModel;
    /**
     * Filled only by addList, in the order history, popular, cities.
     */
    private final List<Object> allList = new ArrayList<>();
    private List<HistoryModel> historyModelList;
    private List<PopularCityListModel> popularCityListModelList;
    private static final int VIEW_TYPE_COUNT = 3;
    private OnCityClickListener onCityClickListener;
    /**
     * Maps each section label (an uppercase letter string, "历史" or "热门") to the position where its
     * run of rows starts; it is built in setData.
     */
    private Map<String, Integer> letterIndexes;
    /**
     * Has the same length as the list. Slots are filled only where a new section begins; all other
     * slots stay null.
     */
    private String[] sections;

    public CityListAdapter(Context context, List<CityListModel> cityList) {
        this.context = context;

        this.cityList = cityList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the reference without notifying; row 0 picks the data up the next time it is drawn,
     * and the list must be non-null because getView calls size() on it.
     */
    public void setHistoryData(List<HistoryModel> historyModels) {
        historyModelList = historyModels;
    }

    /**
     * Stores the reference without notifying; row 1 builds its grid from this list the next time
     * it is drawn.
     */
    public void setHotData(List<PopularCityListModel> popularCityListModels) {
        popularCityListModelList = popularCityListModels;
    }

    /**
     * The placeholders are inserted into the caller's own list, so that list grows by two, and
     * each further call with the same list adds two more. When null is passed, the placeholders go
     * into a new local list while cityList stays null, so getCount stays 0 but the index is still
     * built.
     */
    public void setData(List<CityListModel> cityList) {
        this.cityList = cityList;
        List<CityListModel> list = cityList;
        if (list == null) {
            list= new ArrayList<>();
        }
        list.add(0,new CityListModel("","","","","0","历史","","",""));
        list.add(1,new CityListModel("","","","","1","热门","","",""));

        int size = list.size();
        letterIndexes = new HashMap<>();
        sections = new String[size];
        // Example: if rows 2, 3 and 4 have initials "a", "a" and "b", the label changes at 2 and
        // 4, so A maps to 2 and B to 4. If a label shows up again after a different one, put
        // overwrites its earlier position.
        for (int i = 0; i < size; i++) {
            //获取当前的首字母
            String currentLetter = getLetter(list.get(i).getRegionInitials());
            String previousLetter = i - 1 >= 0 ? getLetter(list.get(i-1).getRegionInitials()) : "";
            if (!previousLetter.equals(currentLetter)){
                letterIndexes.put(currentLetter,i);
                sections[i] = currentLetter;
            }
        }

        // Only setData redraws the list; the other setters do not notify.
        notifyDataSetChanged();
    }

    /**
     * Returns the uppercase form of an all-letter string, for example "bj" becomes "BJ". "1"
     * becomes "热门". Empty, null, "0" and anything else, such as "b2", become "历史".
     */
    public String getLetter(String name) {
        if(TextUtils.isEmpty(name)){
            return "历史";
        }

        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(name).matches())
            return name.toUpperCase();
        else if ("0".equals(name)){
            return "历史";
        } else if ("1".equals(name)){
            return "热门";
        } else {
            return "历史";
        }
    }

    private void addList() {
        allList.add(0,historyModelList);
        allList.add(1,popularCityListModelList);
        allList.add(2,cityList);
    }

    /**
     * Returns -1 for a label that has no entry. letterIndexes exists only after setData, so this
     * must not be called before it.
     */
    public int getLetterPosition(String letter){
        Integer integer = letterIndexes.get(letter);
        return integer == null ? -1 : integer;
    }

    @Override
    public int getCount() {
        // After setData this count includes the two placeholders, because they were inserted into
        // this same list.
        return cityList == null ? 0 : cityList.size();
    }

    @Override
    public CityListModel getItem(int i) {
        return cityList == null ? null : cityList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind depends only on position: 0 is history, 1 is popular and every other
        // position is a city row. getViewTypeCount must stay at 3 to match.
        int type;
        switch (position) {
            case 0:
                type = 0;
                break;
            case 1:
                type = 1;
                break;
            default:
                type = 2;
                break;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        View view;
        CityViewHolder holder;

        int type = getItemViewType(position);
        switch (type){
            case 0:
                // Rows 0 and 1 ignore convertView and are inflated fresh on each call, so their
                // grids and grid adapters are rebuilt on every redraw from the current history and
                // popular lists.
                view = inflater.inflate(R.layout.cp_view_history_city, viewGroup, false);
                final CTCityHistoryAdapter historyCityGridAdapter;
                WrapHeightGridView gridView = (WrapHeightGridView) view.findViewById(R.id.gridview_history_city);
                TextView clearView = (TextView) view.findViewById(R.id.tv_clear_history);
                final LinearLayout ll_history = (LinearLayout) view.findViewById(R.id.ll_history);
                historyCityGridAdapter = new CTCityHistoryAdapter(context, historyModelList);
                gridView.setAdapter(historyCityGridAdapter);

                // An empty history list hides the whole history block.
                if (historyModelList.size() != 0){
                    ll_history.setVisibility(View.VISIBLE);
                } else {
                    ll_history.setVisibility(View.GONE);
                }
                //绑定监听器
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onHistoryClick(historyCityGridAdapter.getItem(position));
                        }
                    }
                });
                clearView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing deletes the stored records through RecordsDao, empties the
                        // in-memory list and hides the block, without notifying this adapter.
                        RecordsDao.getInstance(context).deleteAllRecords();
                        historyModelList.clear();
                        ll_history.setVisibility(View.GONE);
                    }
                });
                break;
            case 1:
                view = inflater.inflate(R.layout.cp_view_hot_city, viewGroup, false);

                final PopularCityListAdapter hotCityGridAdapter;
                WrapHeightGridView hotGridView = (WrapHeightGridView) view.findViewById(R.id.gridview_hot_city);
                // The popular list is passed on as it is; PopularCityListAdapter counts a null
                // list as empty.
                hotCityGridAdapter = new PopularCityListAdapter(context, popularCityListModelList);
                hotGridView.setAdapter(hotCityGridAdapter);
                //绑定监听器
                hotGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onHotClick(hotCityGridAdapter.getItem(position));
                        }
                    }
                });
                break;
            case 2:
                // A recycled view reaches this branch only from another city row, because
                // getItemViewType keeps the three kinds apart. The holder kept in its tag caches
                // the four child views.
                if (convertView == null) {
                    view = inflater.inflate(R.layout.cp_item_city_listview, viewGroup, false);//当convertView 为空的时候，加载自定义布局。及相关操作

                    holder = new CityViewHolder();
                    holder.ll_initial = view.findViewById(R.id.ll_initial);
                    holder.ll_region = view.findViewById(R.id.ll_region);
                    holder.letter = view.findViewById(R.id.tv_initial);
                    holder.name = view.findViewById(R.id.tv_region);

                    view.setTag(holder);//通过setTag 将View 的子孩子暂时存起来
                } else {
                    view = convertView;
                    holder = (CityViewHolder) view.getTag(); //通过convertView.getTag() 通过key 得到View 再通过View 的对象.  设置新设置的数据
                }

                // Type 2 only occurs at position 2 and above, so this check always passes and
                // position - 1 always points at a row in cityList.
                if (position >= 1) {
                    cityListModel = getItem(position);
                    String regionName = cityListModel.getRegionName();
                    String currentLetter = cityListModel.getRegionInitials();
                    String previousLetter = position - 1 >= 0 ? cityList.get(position - 1).getRegionInitials() : "";
                    // The header check compares raw initials, not getLetter labels. With rows "a",
                    // "a", "b", the header shows "a" on the first row and "b" on the third, and is
                    // hidden on the second. Position 2 is compared with the placeholder at
                    // position 1.
                    if (!previousLetter.equals(currentLetter)) {
                        holder.ll_initial.setVisibility(View.VISIBLE);
                        holder.letter.setText(currentLetter);
                    } else {
                        holder.ll_initial.setVisibility(View.GONE);
                    }
                    //绑定监听器
                    holder.ll_region.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onCityClickListener != null) {
                                onCityClickListener.onCityClick(getItem(position));
                            }
                        }
                    });
                    holder.name.setText(regionName);
                }

                break;
                // Not reached with the three row kinds above; it returns convertView as given.
                default:
                    view = convertView;
        }

        return view;
    }

    /**
     * Each row kind reports through its own method: history entries, cities from the main list and
     * popular cities.
     */
    public interface OnCityClickListener {
        void onHistoryClick(HistoryModel history);

        void onCityClick(CityListModel city);

        void onHotClick(PopularCityListModel city);
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        onCityClickListener = listener;
    }

    /**
     * ll_initial wraps the letter header, which is shown or hidden per row; ll_region is the
     * tappable row that shows the name.
     */
    public static class CityViewHolder {
        LinearLayout ll_initial;
        LinearLayout ll_region;
        TextView letter;
        TextView name;

    }
}
