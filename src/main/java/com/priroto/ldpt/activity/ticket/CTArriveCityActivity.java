/*
 * Lets the user choose an arrival city and sends it back to the activity that opened this screen.
 * On creation it loads saved history from RecordsDao, asks the presenter for popular cities and
 * for the city page of letter "A", and wires up a full list, a side letter bar and a search-result
 * list. Letter taps and typed text both send city-list requests through the presenter. Before each
 * request, the shared field type is set, and getCityListResult reads it to decide whether the
 * reply fills the full list or the result list. The confirm button saves the typed name with the
 * last picked province code to history and returns both to the caller.
 */
package com.priroto.ldpt.activity.ticket;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.adapter.ct.CTSearchResultListAdapter;
import com.priroto.ldpt.adapter.ct.CityListAdapter;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.contract.TicketContract;
import com.priroto.ldpt.data.model.ct.CityListModel;
import com.priroto.ldpt.data.model.ct.HistoryModel;
import com.priroto.ldpt.data.model.ct.PopularCityListModel;
import com.priroto.ldpt.db.RecordsDao;
import com.priroto.ldpt.presenter.TicketPresenter;
import com.priroto.ldpt.util.MyColor;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.ToastUtil;
import com.priroto.ldpt.view.widget.SideLetterBar;
import com.priroto.ldpt.view.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CTArriveCityActivity extends BaseMvpActivity implements TicketContract.CityListView {
    @BindView(R.id.search_layout)
    LinearLayout search_layout;
    @BindView(R.id.et_end_station)
    EditText et_end_station;
    @BindView(R.id.listview_all_city)
    ListView mListView;
    @BindView(R.id.side_letter_bar)
    SideLetterBar mLetterBar;
    @BindView(R.id.tv_letter_overlay)
    TextView overlay;
    @BindView(R.id.listview_search_result)
    ListView mResultListView;
    private CTSearchResultListAdapter mResultAdapter;
    private final List<CityListModel> mCityList = new ArrayList<>();
    private final List<HistoryModel> mHistoryList = new ArrayList<>();
    private final List<CityListModel> city_result = new ArrayList<>();
    private CityListAdapter cityListAdapter;
    private TicketContract.Presenter mPresenter;
    private Intent fromIntent;
    private String end_provinceCode;
    /**
     * Set to TYPE_LIST or TYPE_RESULT just before each getCityList request, so getCityListResult
     * knows which list the next reply belongs to.
     */
    private String type;
    private RecordsDao recordsDao;
    /**
     * Passed to setResult as the result code, in place of RESULT_OK.
     */
    private final int REQ_END_AREA = 200;
    /**
     * Sent back as the "station" extra; the departure screen sends 1, so the caller can tell the
     * two screens' results apart.
     */
    private final int END = 2;
    private final String TYPE_LIST = "list_city";
    private final String TYPE_RESULT = "result_city";
    // Cleared once a city is picked from the list, so later text changes no longer trigger a search
    private boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ct_arrive_city);
        ButterKnife.bind(this);
        // Pan mode moves the window so the focused edit box stays visible above the soft keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Registers this activity as the city-list view; replies come back through
        // getCityListResult and getPopularCityListResult below.
        mPresenter = TicketPresenter.getPresenter().setCityList(this);
        // The launching intent is reused as the result intent, so any extras the caller put in are
        // returned along with the ones added on confirm.
        fromIntent = getIntent();
        initView();
    }

    /**
     * getData sends its requests before initListView and initResultList create the adapters that
     * the two result callbacks write into.
     */
    private void initView() {
        initToolbar();
        initData();
        getData();
        initListView();
        initLetterBar();
        initResultList();
    }


    private void initToolbar() {
        Toolbar toolbar = BaseMvpActivity.getToolbar(CTArriveCityActivity.this);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("到达站");
        toolbar.getRightView("确定", MyColor.getColor_WHITE(CTArriveCityActivity.this));
        toolbar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String end_city = et_end_station.getText().toString();
                if (StringUtil.isNotBlank(end_city)) {
                    // Saving the pair here means initData lists it among the history entries the
                    // next time this screen opens.
                    recordsDao.addRecords(end_provinceCode,end_city);
                    fromIntent.putExtra("arrive_provinceCode", end_provinceCode);
                    fromIntent.putExtra("city", end_city);
                    fromIntent.putExtra("station", END);
                    setResult(REQ_END_AREA, fromIntent);
                    finish();
                }else{
                    ToastUtil.showShortToast(CTArriveCityActivity.this, "请输入到达站!");
                }
            }
        });
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        recordsDao = RecordsDao.getInstance(this);
        mHistoryList.addAll(recordsDao.getRecordsList());

        et_end_station.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box brings back the letter bar and full list and hides the results.
                if (s == null || "".equals(s.toString())) {
                    mLetterBar.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.VISIBLE);
                    mResultListView.setVisibility(View.GONE);

                } else {
                    // While flag is false, text changes still switch the views below but send no
                    // search.
                    if(flag){
                        ResultListData(s.toString());
                    }
                    // Runs for any non-empty text, even when no search was sent.
                    mListView.setVisibility(View.GONE);
                    mLetterBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private boolean isArriveCity(String arrive_city) {
        int size = mCityList.size();
        for (int i = 0; i < size; i++) {
            String cityName = mCityList.get(i).getRegionName();
            if (cityName.equals(arrive_city)) {
                return true;
            }
        }
        return false;
    }

    private void ResultListData(String resCityName) {
        // Removes every whitespace run, e.g. " bei jing " becomes "beijing", before the blank
        // check and the first-character test.
        resCityName = resCityName.replaceAll("\\s*", "");
        if (StringUtil.isNotBlank(resCityName)) {
            // Only the first character chooses the kind of query; the rest of the text is sent
            // unchanged.
            String start_letter = resCityName.substring(0, 1);
            boolean isNumber = Pattern.compile("[0-9]*").matcher(start_letter).matches();
            //检查数字
            boolean isEnglish = Pattern.compile("[a-zA-Z]").matcher(start_letter).matches();
            //检查英文
            boolean isChinese = Pattern.compile("[\u4e00-\u9fa5]").matcher(start_letter).matches();
            //检查中文
            if (isEnglish) {
                // A Latin first letter sends a lowercased query in the second argument, e.g. "BJ"
                // is sent as "bj".
                type = TYPE_RESULT;
                resCityName = resCityName.toLowerCase();
                mPresenter.getCityList("", resCityName, "", "", "", "", "01");
            }
            if (isChinese) {
                // A first character in the basic CJK block sends the text in the third argument.
                // Digits and other characters send nothing, so the result list keeps its previous
                // content.
                type = TYPE_RESULT;
                mPresenter.getCityList("", "", resCityName, "", "", "", "01");
            }
        }

    }

    /**
     * The adapter is bound to city_result, which getCityListResult clears and refills in place, so
     * one notifyDataSetChanged shows the new rows.
     */
    private void initResultList() {
        mResultAdapter = new CTSearchResultListAdapter(this, city_result);
        mResultListView.setAdapter(mResultAdapter);
        mResultAdapter.setData(city_result);
        mResultAdapter.notifyDataSetChanged();
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes city_result directly, because that list is the adapter's data.
                String regionName = city_result.get(position).getRegionName();
                end_provinceCode = city_result.get(position).getProvinceCode();
                // setText runs the text watcher; flag is off during it, so no search is sent. The
                // visibility changes below come after it, so they decide what is shown.
                flag = false;
                et_end_station.setText(regionName);
                flag = true;
                // Puts the cursor after the chosen name so further typing appends to it.
                et_end_station.setSelection(et_end_station.getText().length());
                mResultListView.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                mLetterBar.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * City, popular and history taps all do the same thing: copy the name into the edit box and
     * remember its province code for the confirm button.
     */
    private void initListView() {
        cityListAdapter = new CityListAdapter(this, mCityList);
        mListView.setAdapter(cityListAdapter);
        cityListAdapter.setHistoryData(mHistoryList);
        cityListAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(CityListModel cityListModel) {
                end_provinceCode = cityListModel.getProvinceCode();
                et_end_station.setText(cityListModel.getRegionName());
                et_end_station.setSelection(et_end_station.getText().length());
                // Cleared only after setText, so the watcher call caused by that setText still
                // sees the earlier value of flag.
                flag = false;
            }

            @Override
            public void onHotClick(PopularCityListModel popularCityListModel) {
                end_provinceCode = popularCityListModel.getProvinceCode();
                et_end_station.setText(popularCityListModel.getRegionName());
                et_end_station.setSelection(et_end_station.getText().length());
                flag = false;
            }

            @Override
            public void onHistoryClick(HistoryModel historyModel) {
                end_provinceCode = historyModel.getProvinceCode();
                et_end_station.setText(historyModel.getRegionName());
                et_end_station.setSelection(et_end_station.getText().length());
                flag = false;
            }
        });
    }

    /**
     * Each letter tap fetches that letter's cities from the server; the reply replaces mCityList
     * instead of scrolling a local list.
     */
    private void initLetterBar() {
        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                type = TYPE_LIST;
                mPresenter.getCityList("", "", "", letter, "", "", "01");
            }
        });
    }


    /**
     * Popular cities fill the adapter's hot section; the "A" page is the first full-list page
     * shown.
     */
    private void getData() {
        mPresenter.getPopularCityList();
        type = TYPE_LIST;
        mPresenter.getCityList("", "", "", "A", "", "", "01");
    }

    /**
     * Only replies with code "9000" are used. An empty or missing region list leaves both lists as
     * they were. A non-empty initials list resets the letter bar, whatever the value of type.
     */
    @Override
    public void getCityListResult(CityListModel cityListModel) {
        String code = cityListModel.getCode();
        if (code.equals("9000")) {
            List<CityListModel> regionInfoList = cityListModel.getData().getRegionInfoList();
            List<String> initialsList = cityListModel.getData().getInitialsList();
            if (regionInfoList != null && regionInfoList.size() != 0) {
                if (type.equals(TYPE_LIST)) {
                    mCityList.clear();
                    mCityList.addAll(regionInfoList);
                    cityListAdapter.setData(mCityList);
                } else if (type.equals(TYPE_RESULT)) {
                    city_result.clear();
                    city_result.addAll(regionInfoList);

                    if (city_result.size() <= 0) {
                        mResultListView.setVisibility(View.GONE);
                    } else {
                        mResultAdapter.setData(city_result);
                        mResultListView.setVisibility(View.VISIBLE);
                        mResultAdapter.notifyDataSetChanged();
                    }
                }
            }
            if (initialsList != null && initialsList.size() != 0) {
                mLetterBar.setSideBarData(initialsList.toArray(new String[initialsList.size()]));
            }
        }
    }

    /**
     * Fills the popular section of the full-list adapter. A reply with no regions, or with a code
     * other than "9000", changes nothing.
     */
    @Override
    public void getPopularCityListResult(PopularCityListModel popularCityListModel) {
        String code = popularCityListModel.getCode();
        if (code.equals("9000")) {
            List<PopularCityListModel> regionInfoList = popularCityListModel.getData()
                    .getRegionInfoList();
            if (regionInfoList != null && regionInfoList.size() != 0) {
                cityListAdapter.setHotData(regionInfoList);
            }
        }
    }
}
