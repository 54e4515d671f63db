/*
 * Lets the user choose a departure city from a full city list that is fetched once, then searched
 * locally. On creation it loads history from RecordsDao and asks the presenter for popular cities
 * and for the whole city list in one request. The letter bar scrolls that list to the first row of
 * a letter. Typed text is matched against the cached names and spellings, and the matches are
 * shown sorted by the first letter of their spelling. Confirm accepts only a name found in the
 * cached list, takes its province code from there, saves it to history and returns it with station
 * 1 under result code 100.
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CTStartCityActivity extends BaseMvpActivity implements TicketContract.CityListView {
    @BindView(R.id.search_layout)
    LinearLayout search_layout;
    @BindView(R.id.et_start_station)
    EditText et_start_station;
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
    private final List<String> mLetterList = new ArrayList<>();
    private CityListAdapter cityListAdapter;
    private TicketContract.Presenter mPresenter;
    private Intent fromIntent;
    private String start_provinceCode;
    private RecordsDao recordsDao;
    /**
     * Used as the result code in setResult, in place of RESULT_OK.
     */
    private final int REQ_START_AREA = 100;
    /**
     * Sent back as the "station" extra; the arrival screen sends 2.
     */
    private final int START = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ct_start_city);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Registers this activity as the city-list view; replies arrive through the two result
        // callbacks at the bottom.
        mPresenter = TicketPresenter.getPresenter().setCityList(this);
        // The launching intent is reused for the result, so the caller's own extras are returned
        // with it.
        fromIntent = getIntent();
        initView();
    }

    private void initView() {
        initToolbar();
        initData();
        getData();
        initListView();
        initLetterBar();
        initResultList();
    }

    private void initToolbar() {

        Toolbar toolbar = BaseMvpActivity.getToolbar(CTStartCityActivity.this);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("出发站");
        toolbar.getRightView("确定", MyColor.getColor_WHITE(CTStartCityActivity.this));
        toolbar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String start_city = et_start_station.getText().toString();
                // city_result is refilled on every non-empty text change, including the setText
                // done by a pick. An empty list therefore means no cached city matches the current
                // text.
                if (city_result.size() != 0) {
                    if (StringUtil.isNotBlank(start_city)) {
                        // isStartCity also overwrites start_provinceCode, so a typed name that was
                        // never tapped still returns the right province code.
                        if (isStartCity(start_city)) {
                            recordsDao.addRecords(start_provinceCode, start_city);
                            fromIntent.putExtra("start_provinceCode", start_provinceCode);
                            fromIntent.putExtra("city", start_city);
                            fromIntent.putExtra("station", START);
                            setResult(REQ_START_AREA, fromIntent);
                            finish();
                        } else {
                            ToastUtil.showShortToast(CTStartCityActivity.this, "该出发站不存在，请重新输入!");
                        }
                    } else {
                        ToastUtil.showShortToast(CTStartCityActivity.this, "请输入出发站!");
                    }
                } else {
                    ToastUtil.showShortToast(CTStartCityActivity.this, "该出发站不存在，请重新输入!");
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
        et_start_station.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || "".equals(s.toString())) {
                    mLetterBar.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.VISIBLE);
                    mResultListView.setVisibility(View.GONE);
                } else {
                    // Cleared first because getResultCityList only appends matches.
                    city_result.clear();
                    mListView.setVisibility(View.GONE);
                    mLetterBar.setVisibility(View.GONE);
                    // The match runs right away against the cached mCityList, so the result list's
                    // visibility can be decided on the next line.
                    getResultCityList(s.toString());
                    if (city_result.size() <= 0) {
                        mResultListView.setVisibility(View.GONE);
                    } else {
                        mResultListView.setVisibility(View.VISIBLE);
                        mResultAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    private void initResultList() {
        mResultAdapter = new CTSearchResultListAdapter(this, city_result);
        mResultListView.setAdapter(mResultAdapter);
        mResultAdapter.setData(city_result);
        mResultAdapter.notifyDataSetChanged();
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String regionName = city_result.get(position).getRegionName();
                start_provinceCode = city_result.get(position).getProvinceCode();
                et_start_station.setText(regionName);
                et_start_station.setSelection(et_start_station.getText().length());
                mResultListView.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                mLetterBar.setVisibility(View.VISIBLE);
            }
        });
    }


    private void initListView() {
        cityListAdapter = new CityListAdapter(this, mCityList);
        mListView.setAdapter(cityListAdapter);
        cityListAdapter.setHistoryData(mHistoryList);
        cityListAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(CityListModel cityListModel) {
                start_provinceCode = cityListModel.getProvinceCode();
                et_start_station.setText(cityListModel.getRegionName());
                et_start_station.setSelection(et_start_station.getText().length());
            }

            @Override
            public void onHotClick(PopularCityListModel popularCityListModel) {
                start_provinceCode = popularCityListModel.getProvinceCode();
                et_start_station.setText(popularCityListModel.getRegionName());
                et_start_station.setSelection(et_start_station.getText().length());
            }

            @Override
            public void onHistoryClick(HistoryModel historyModel) {
                start_provinceCode = historyModel.getProvinceCode();
                et_start_station.setText(historyModel.getRegionName());
                et_start_station.setSelection(et_start_station.getText().length());
            }
        });
    }


    private void initLetterBar() {
        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // The adapter maps the letter to a row index in the full list, and the list jumps
                // to that row; no request is sent.
                int position = cityListAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });

    }


    private void getData() {
        mPresenter.getPopularCityList();
        // An empty letter argument with "00" fetches the whole list at once; search and letter
        // jumps then work only on this cached copy.
        mPresenter.getCityList("", "", "", "", "", "", "00");
    }

    /**
     * A linear scan with an exact, case-sensitive name match; the first matching city's province
     * code wins if names repeat.
     */
    private boolean isStartCity(String start_city) {
        int size = mCityList.size();
        for (int i = 0; i < size; i++) {
            CityListModel cityModel = mCityList.get(i);
            String cityName = cityModel.getRegionName();
            String provinceCode = cityModel.getProvinceCode();
            if (cityName.equals(start_city)) {
                start_provinceCode = provinceCode;
                return true;
            }
        }
        return false;
    }

    /**
     * A city matches when its name or spelling contains the input, e.g. "jing" matches a city
     * whose spelling contains "jing". The contains test is case-sensitive and the input is not
     * trimmed. Cities already in city_result are skipped.
     */
    private void getResultCityList(String resCityName) {
        int size = mCityList.size();
        for (int i = 0; i < size; i++) {
            CityListModel cityModel = mCityList.get(i);
            String cityName = cityModel.getRegionName();
            String citySpell = cityModel.getRegionSpell();
            if (cityName.contains(resCityName) || citySpell.contains(resCityName)) {
                if (!city_result.contains(cityModel)) {
                    city_result.add(mCityList.get(i));
                }
            }
        }
        // Collections.sort is stable, so cities with the same first spelling letter keep their
        // mCityList order.
        Collections.sort(city_result, comparator);
        mResultAdapter.setData(city_result);
    }

    /**
     * Compares only the first character of each spelling; the branch for equal letters returns the
     * same 0. An empty spelling makes substring(0, 1) throw StringIndexOutOfBoundsException.
     */
    Comparator comparator = new Comparator<CityListModel>() {
        @Override
        public int compare(CityListModel o1, CityListModel o2) {
            String letter1 = o1.getRegionSpell().substring(0, 1);
            String letter2 = o2.getRegionSpell().substring(0, 1);
            int i = letter1.compareTo(letter2);
            if (i == 0) {
                return letter1.compareTo(letter2);
            }
            return i;
        }
    };

    /**
     * A reply with code "9000" and a non-empty region list replaces the whole cached list; the
     * letter bar is rebuilt from the initials that come with it.
     */
    @Override
    public void getCityListResult(CityListModel cityListModel) {
        String code = cityListModel.getCode();
        if (code.equals("9000")) {
            List<CityListModel> regionInfoList = cityListModel.getData().getRegionInfoList();
            List<String> initialsList = cityListModel.getData().getInitialsList();
            if (regionInfoList != null && regionInfoList.size() != 0) {
                mCityList.clear();
                mCityList.addAll(regionInfoList);
                cityListAdapter.setData(mCityList);
            }
            if (initialsList != null && initialsList.size() != 0) {
                mLetterBar.setSideBarData(initialsList.toArray(new String[initialsList.size()]));
            }
        }
    }

    /**
     * Popular cities go into the full-list adapter's hot section; empty replies or replies with
     * other codes leave it as it was.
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
