/*
 * Shows a paginated list of bus schedules for one line and lets the user narrow it by departure
 * date and boarding station. onCreateView inflates the view once and runs the setup chain, which
 * reads the arguments and asks the presenter for page 1 at 20 rows. selectSchedulingResult merges
 * each page into mList, while pull-to-refresh and scrolling to the bottom request page 1 again or
 * the next page. Tapping the date or station header refetches the filter options;
 * selectDepartDateAndStationResult groups them into index-keyed maps and opens a choice dialog,
 * whose picked indices drive chooseData to filter mList into the adapter. Back navigation depends
 * on the "from" argument.
 */
package com.priroto.ldpt.fragment.ticket.dz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.ticket.TicketActivity;
import com.priroto.ldpt.adapter.dz.DZScheduleListAdapter;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.base.Protocol;
import com.priroto.ldpt.contract.ClassifyContract;
import com.priroto.ldpt.data.model.dz.SelectDepartDateAndStationModel;
import com.priroto.ldpt.data.model.dz.SelectSchedulingModel;
import com.priroto.ldpt.fragment.banner.TicketBannerFragment;
import com.priroto.ldpt.presenter.ClassifyPresenter;
import com.priroto.ldpt.util.MyColor;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.dialog.TicketChooseDialog;
import com.priroto.ldpt.view.widget.SpacesItemDecoration;
import com.priroto.ldpt.view.widget.Toolbar;
import com.priroto.ldpt.view.widget.WrapContentLinearLayoutManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DZScheduleListFragment extends BaseMvpFragment implements ClassifyContract.selectSchedulingView, ClassifyContract.selectDepartDateAndStationView {
    @BindView(R.id.dz_tv_time)
    TextView dz_tv_time;
    @BindView(R.id.dz_tv_start_station)
    TextView dz_tv_start_station;
    @BindView(R.id.dz_activity_ticket_view_none)
    LinearLayout ll_none;
    @BindView(R.id.dz_activity_ticket_view_choose_none)
    LinearLayout ll_choose_none;
    @BindView(R.id.ll_choose)
    LinearLayout ll_choose;
    @BindView(R.id.dz_activity_ticket_tv_time)
    LinearLayout dz_activity_ticket_tv_time;
    @BindView(R.id.dz_activity_ticket_start_staticon)
    LinearLayout dz_activity_ticket_start_staticon;
    @BindView(R.id.dz_activity_ticket_rv)
    RecyclerView recyclerView;
    @BindView(R.id.activity_ticket_pf)
    PtrClassicFrameLayout frameLayout;

    private DZScheduleListAdapter mAdapter;
    private Activity activity;
    private View mView;

    private ClassifyContract.Presenter mPresenter;
    private ClassifyContract.Presenter mSelectPresenter;
    private SelectSchedulingModel selectSchedulingModel;
    private TicketChooseDialog ticketTimeDialog;
    private TicketChooseDialog ticketStartStationDialog;

    private List<TextView> list_choose;
    /**
     * Maps a dialog row index, starting at 1, to every date entry sharing that row's date string;
     * row 0 is the "不限" entry and has no key.
     */
    private Map<Integer, List<SelectDepartDateAndStationModel.AepartDate>> map_time;
    private Map<Integer, List<SelectDepartDateAndStationModel.AboardStation>> map_start_station;
    /**
     * Dialog labels: "不限" first, then each distinct date or station name in first-seen order, so a
     * label's position equals its key in the matching map.
     */
    private List<String> list_time, list_start_station;
    /**
     * Indices picked in each dialog; a list whose first element is 0 means no limit, and
     * initChooseData starts both that way.
     */
    private List<Integer> choose_time, choose_start_station;
    private SimpleDateFormat format;
    private SimpleDateFormat timeFormat;
    private String type;

    private String LineId, actionId;
    private String lineCode;
    private String from;

    /**
     * Turned on by a result reporting more pages than the current one, or by a failed load-more;
     * loadMore turns it off so one bottom scroll sends one request.
     */
    private boolean canLoadMore = false;
    private boolean isRefresh = false;
    /**
     * 1-based page number sent with each request; a refresh with network resets it to 1 and
     * loadMore advances it before the call.
     */
    private int page = 1;
    private final int mPageSize = 20;
    /**
     * All schedules loaded so far across pages; chooseData filters from this list, and the adapter
     * receives either it or a filtered copy.
     */
    private List<SelectSchedulingModel> mList = new ArrayList<>();

    /**
     * Groups entries by the raw date or station string in insertion order, so the index maps can
     * be numbered in first-seen order.
     */
    private final Map<String, List<SelectDepartDateAndStationModel.AepartDate>> map_time_tmp = new LinkedHashMap<>();
    private final Map<String, List<SelectDepartDateAndStationModel.AboardStation>> map_start_station_tmp = new LinkedHashMap<>();
    private final List<String> times = new ArrayList<>();
    private final List<String> startStations = new ArrayList<>();
    /**
     * Working references to the group being filled during grouping; they carry no meaning between
     * calls.
     */
    private List<SelectDepartDateAndStationModel.AepartDate> datelist;
    private List<SelectDepartDateAndStationModel.AboardStation> stationslist;
    private final List<String> str_times = new ArrayList<>();
    private final List<String> str_stations = new ArrayList<>();

    public DZScheduleListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and cached; when the fragment's view is recreated the same tree
        // is returned, with no new binding, presenter wiring or first-page request.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_dzschedule_list, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
            // Two presenter handles from ClassifyPresenter.getPresenter(): mPresenter is used for
            // schedule pages and mSelectPresenter for the date and station options.
            mPresenter = ClassifyPresenter.getPresenter().setselectScheduling(this);
            mSelectPresenter = ClassifyPresenter.getPresenter().setselectDepartDateAndStation(this);

            initView();
        }
        return mView;
    }

    /**
     * getFrom must run before initData, which reads the ids it sets, and getData must run before
     * initChooseData, which clears lists that getData creates.
     */
    private void initView() {
        getFrom();
        getData();
        initToolbar();
        initRefreshLayout();
        initData();
        initChooseData();
    }

    /**
     * Copies only the keys present; a missing one stays null, and initData, requestDialog and
     * back() read these fields.
     */
    private void getFrom() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("LineId"))
                LineId = bundle.getString("LineId");
            if (bundle.containsKey("actionId"))
                actionId = bundle.getString("actionId");
            if (bundle.containsKey("lineCode"))
                lineCode = bundle.getString("lineCode");
            if (bundle.containsKey("from"))
                from = bundle.getString("from");
        }
    }

    private void getData() {
        try {
            format = new SimpleDateFormat("yyyy-MM-dd");
            timeFormat = new SimpleDateFormat("HH:mm");
            map_time = new LinkedHashMap<>();
            map_start_station = new LinkedHashMap<>();
            list_time = new ArrayList<>();
            list_start_station = new ArrayList<>();
            choose_time = new ArrayList<>();
            choose_start_station = new ArrayList<>();
            mList = new ArrayList<>();
            list_choose = new ArrayList<>();
            // Order here fixes the index changeTab uses: 0 is the time header, 1 the station
            // header.
            list_choose.add(dz_tv_time);
            list_choose.add(dz_tv_start_station);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the id set for the request: an actionId sends LineId with it; otherwise a lineCode is
     * sent with an empty LineId; otherwise LineId alone with an empty actionId. Date and station
     * arguments are null here, as filtering is done locally in chooseData, and the current page
     * and the fixed size 20 go as strings.
     */
    private void initData() {
        if (StringUtil.isNotBlank(actionId))
            mPresenter.selectScheduling("", LineId, actionId, null, null, String.valueOf(page), String.valueOf(mPageSize));
        else if (StringUtil.isNotBlank(lineCode))
            mPresenter.selectScheduling(lineCode, "", actionId, null, null, String.valueOf(page), String.valueOf(mPageSize));
        else
            mPresenter.selectScheduling("", LineId, "", null, null, String.valueOf(page), String.valueOf(mPageSize));
    }

    /**
     * Resets both selections to [0], the "不限" row, which getChooseTimeData and
     * getChooseStartStationData read as every group.
     */
    private void initChooseData() {
        choose_time.clear();
        choose_time.add(0);
        choose_start_station.clear();
        choose_start_station.add(0);
    }

    /**
     * Sets the title to "班次列表" and routes the back arrow to back(), the same path the back key
     * takes when isNeed is set.
     */
    private void initToolbar() {
        Toolbar toolbar = BaseMvpActivity.getToolbar(activity, mView);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("班次列表");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    private void initRefreshLayout() {
        mAdapter = new DZScheduleListAdapter(activity);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(BaseMvpActivity.myActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(30));
        recyclerView.setAdapter(mAdapter);
        // Without network, both refresh and loadMore send null to the result handler, which ends
        // the pull-to-refresh animation, steps a load-more back and requests nothing.
        mAdapter.notifyDataSetChanged();

        // Pulling down calls refresh(); refreshComplete is called in both branches of
        // selectSchedulingResult, which ends the pull animation.
        frameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //RecyclerView的ScrollY = 当前滑动View的高度+偏移量
                int recyclerViewScrollY = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset();
                //RecyclerView的ScrollRange = 滚动条滑动的距离+滚动条的长度(这是屏幕中滚动条的长度，而不是看不见的整个滑动列表的总高度单位是像素(px)
                int recyclerViewVerticalScrollRange = recyclerView.computeVerticalScrollRange();
                //如果ScrollY = ScrollRange,说明刚好滑动到底部
                // Only a scroll down counts: RecyclerView also reports dy 0 after a layout (e.g. a
                // shorter filtered list), and loading then would replace the filter result.
                if (dy > 0 && (recyclerViewScrollY >= recyclerViewVerticalScrollRange) && canLoadMore) {
                    loadMore();
                }
            }
        });
        mAdapter.setOnItemClickListener(new DZScheduleListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SelectSchedulingModel model) {
                // A tap opens the schedule detail only when there is network, the click throttle
                // allows it and the row has a model; the detail screen gets the schedule id, the
                // line station id and, when present, actionId.
                if (BaseMvpActivity.checkNetWork(BaseMvpActivity.myActivity) && BaseMvpActivity.isClickable() && model != null){
                    String schedulingId = model.getSchedulingId();//班次ID
                    String lineStationId = model.getLineStationId();//路线站点ID

                    Intent intent = new Intent(activity, TicketActivity.class);
                    intent.putExtra("dz_schedule_detail", true);
                    intent.putExtra("schedulingId", schedulingId);
                    intent.putExtra("lineStationId", lineStationId);
                    if (StringUtil.isNotBlank(actionId))
                        intent.putExtra("actionId", actionId);
                    startActivity(intent);
                }
            }
        });
    }

    private void refresh() {
        // isRefresh makes the next result replace mList instead of appending to it. It is reset
        // after each result.
        isRefresh = true;
        if (!BaseMvpActivity.checkNetWork(BaseMvpActivity.myActivity)) {//无网络时结束刷新
            selectSchedulingResult(null);
            return;
        }
        // Only a refresh with network resets page; canLoadMore is not touched here and is
        // recomputed from the result.
        page = 1;
        initData();
    }

    private void loadMore() {
        // The page is advanced and load-more held off until the result; a failed call steps page
        // back and allows load-more again.
        canLoadMore = false;
        page = page + 1;
        if (!BaseMvpActivity.checkNetWork(BaseMvpActivity.myActivity)) {
            selectSchedulingResult(null);
            return;
        }
        initData();
    }

    @OnClick({R.id.dz_activity_ticket_tv_time, R.id.dz_activity_ticket_start_staticon})
    public void onClick(View view) {
        // type records which header was tapped; the options are fetched again on every tap, and
        // selectDepartDateAndStationResult reads type to decide which dialog opens.
        switch (view.getId()) {
            case R.id.dz_activity_ticket_tv_time:
                type = "time";
                requestDialog();
                break;
            case R.id.dz_activity_ticket_start_staticon:
                type = "station";
                requestDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches options by LineId only, whichever id set initData used for the schedules.
     */
    public void requestDialog() {
        mSelectPresenter.selectDepartDateAndStation(LineId);
    }

    /**
     * No dialog opens until at least one schedule is loaded. The dialog is built once; later taps
     * reuse it with fresh labels and the stored choices, and its listener replaces choose_time
     * with the new picks and refilters.
     */
    private void showTimeDialog(List<String> datas) {
        if (mList.size() == 0) return;
        changeTab(0);
        if (ticketTimeDialog == null) {
            ticketTimeDialog = new TicketChooseDialog();
            ticketTimeDialog.setListener(new TicketChooseDialog.Listener() {
                @Override
                public void setResult(List<Integer> list) {
                    choose_time.clear();
                    choose_time.addAll(list);
                    chooseData();
                }
            });
        }
        ticketTimeDialog.showDialog("筛选时间", datas, choose_time);
    }

    /**
     * Same pattern as the time dialog, highlighting the station header and storing picks in
     * choose_start_station.
     */
    private void showStartStationDialog(List<String> datas) {
        if (mList.size() == 0) return;
        changeTab(1);
        if (ticketStartStationDialog == null) {
            ticketStartStationDialog = new TicketChooseDialog();
            ticketStartStationDialog.setListener(new TicketChooseDialog.Listener() {
                @Override
                public void setResult(List<Integer> list) {
                    choose_start_station.clear();
                    choose_start_station.addAll(list);
                    chooseData();
                }
            });
        }
        ticketStartStationDialog.showDialog("筛选车站", datas, choose_start_station);
    }

    /**
     * Colors header i with the highlight colour and every other header grey; i is 0 for time and 1
     * for station.
     */
    private void changeTab(int i) {
        for (int j = 0; j < list_choose.size(); j++) {
            TextView textView = list_choose.get(j);
            if (i == j) textView.setTextColor(MyColor.getCOLOR_33C9DC(BaseMvpActivity.myActivity));
            else textView.setTextColor(MyColor.getCOLOR_FF999999(BaseMvpActivity.myActivity));
        }
    }

    /**
     * Filters mList in two passes, first by date, then by station. For example, with schedules on
     * D1 and D2, choose_time [1] for D1 and choose_start_station [0], only D1 schedules pass the
     * first pass, and the second keeps those whose station is among all station groups.
     */
    private void chooseData() {
        List<SelectSchedulingModel> list = new ArrayList<>();
        List<SelectSchedulingModel> list_tmp = new ArrayList<>();
        str_times.clear();
        str_stations.clear();
//        date
        List<SelectDepartDateAndStationModel.AepartDate> data = getChooseTimeData(choose_time, map_time);
        if (data != null && data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                String str = data.get(i).getDepartDate();
                str_times.add(str);
            }
        }
        // A schedule's date gets "日" appended before comparing, so a match needs the option
        // strings to end with that character; with no selected date strings nothing passes.
        if (mList.size() != 0 && str_times != null && str_times.size() != 0) {
            for (int i = 0; i < mList.size(); i++) {
                String str = mList.get(i).getDepartDate() + "日";
                if (str_times.contains(str))
                    list_tmp.add(mList.get(i));
            }
            list.addAll(list_tmp);
        }
//        station
        list_tmp.clear();
        List<SelectDepartDateAndStationModel.AboardStation> data1 = getChooseStartStationData(choose_start_station, map_start_station);
        if (data1 != null && data1.size() != 0) {
            for (int i = 0; i < data1.size(); i++) {
                String str = data1.get(i).getDepartStationName();
                str_stations.add(str);
            }
        }
        // With no station strings the list from the date pass is kept unfiltered, unlike the date
        // pass, which yields nothing when no dates are selected.
        if (list.size() != 0 && str_stations != null && str_stations.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                String str = list.get(i).getDepartStation();
                if (str_stations.contains(str))
                    list_tmp.add(list.get(i));
            }
            list.clear();
            list.addAll(list_tmp);
        }

        // An empty result shows the no-match view and leaves the adapter unchanged; a non-empty
        // one hides that view and shows the filtered copy, while mList itself is not altered here.
        if (list.size() == 0)
            ll_choose_none.setVisibility(View.VISIBLE);
        else {
            ll_choose_none.setVisibility(View.GONE);
            mAdapter.setData(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns selected indices into date entries: a null or empty selection gives an empty list; a
     * first index of 0 takes every key of the map in insertion order; otherwise each index is
     * looked up and missing keys are skipped. With keys 1 and 2, [0] returns both groups and [2]
     * returns only the second.
     */
    private List<SelectDepartDateAndStationModel.AepartDate> getChooseTimeData(List<Integer> choose_time,
                                                                               Map<Integer, List<SelectDepartDateAndStationModel.AepartDate>> map_time_tmp) {
        List<SelectDepartDateAndStationModel.AepartDate> list = new ArrayList<>();
        List<Integer> list_tmp = new ArrayList<>();
        if (choose_time == null || choose_time.size() == 0) return list;
        if (choose_time.get(0) == 0) list_tmp.addAll(map_time_tmp.keySet());
        else list_tmp.addAll(choose_time);
        for (int i = 0; i < list_tmp.size(); i++) {
            List<SelectDepartDateAndStationModel.AepartDate> list1 = map_time_tmp.get(list_tmp.get(i));
            if (list1 != null) list.addAll(list1);
        }
        return list;
    }

    /**
     * Same lookup as getChooseTimeData, over the station groups.
     */
    private List<SelectDepartDateAndStationModel.AboardStation> getChooseStartStationData(List<Integer> choose_start_station,
                                                                                          Map<Integer, List<SelectDepartDateAndStationModel.AboardStation>> map_start_station_tmp) {
        List<SelectDepartDateAndStationModel.AboardStation> list = new ArrayList<>();
        List<Integer> list_tmp = new ArrayList<>();
        if (choose_start_station == null || choose_start_station.size() == 0)
            return list;
        if (choose_start_station.get(0) == 0)
            list_tmp.addAll(map_start_station_tmp.keySet());
        else list_tmp.addAll(choose_start_station);
        for (int i = 0; i < list_tmp.size(); i++) {
            List<SelectDepartDateAndStationModel.AboardStation> list1 = map_start_station_tmp.get(list_tmp.get(i));
            if (list1 != null) list.addAll(list1);
        }
        return list;
    }

    /**
     * A non-null model with code "9000" counts as success; anything else, including the null sent
     * when offline, takes the failure branch.
     */
    @Override
    public void selectSchedulingResult(SelectSchedulingModel model) {
        if (model != null && model.getCode().equals("9000")) {
            int total = Integer.parseInt(model.getData().getTotal());
            // Rounds the page count up: a total of 45 at size 20 gives 2 full pages plus 5 rows,
            // so 3 pages, and load-more stays on while page is 1 or 2. A total of 0 gives 0 pages
            // and load-more off.
            int mTotalPage = total != 0 ? total / mPageSize + (total % mPageSize > 0 ? 1 : 0) : 0;
            canLoadMore = mTotalPage != 0 && mTotalPage > page;
            selectSchedulingModel = model;
            List<SelectSchedulingModel> list = selectSchedulingModel.getData().getSchedulingArray();

            // An empty refresh clears the list. An empty page switches to the "no data" view only
            // for the first page while the adapter is empty. An empty later page just leaves the
            // list as it is.
            if (list == null || list.size() == 0) {
                if (isRefresh) {
                    mList.clear();
                    mAdapter.setData(mList);
                }
                if (page == 1 && mAdapter.getItemCount() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    ll_choose.setVisibility(View.GONE);
                    ll_none.setVisibility(View.VISIBLE);
                }
            } else {
                // Undoes the no-data view when a first page brings rows again, for example after a
                // refresh.
                if ((page == 1) && (recyclerView.getVisibility() != View.VISIBLE)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    ll_choose.setVisibility(View.VISIBLE);
                    ll_none.setVisibility(View.GONE);
                }
                // A refresh replaces the list and a load-more appends, so page n rows follow page
                // n-1.
                if (isRefresh)
                    mList.clear();
                mList.addAll(list);
                mAdapter.setData(mList);
            }
            // isRefresh is reset after the animation ends, so the next result appends unless
            // another refresh starts first.
            frameLayout.refreshComplete();
            mAdapter.notifyDataSetChanged();
            isRefresh = false;
        } else {
            // Only a failed load-more rolls back: page 3 failing returns to page 2 and re-enables
            // scroll loading so the same page can be asked for again. A failed refresh leaves page
            // unchanged.
            if (!isRefresh && page > 1) {
                page = page - 1;
                canLoadMore = true;
            }
            frameLayout.refreshComplete();
            isRefresh = false;
        }
    }

    /**
     * On code "9000" rebuilds both option sets from scratch and then opens the dialog named by
     * type; any other code does nothing, so no dialog opens.
     */
    @Override
    public void selectDepartDateAndStationResult(SelectDepartDateAndStationModel model) {
        if (model.getCode().equals("9000")) {
            map_time.clear();
            map_start_station.clear();
            map_time_tmp.clear();
            times.clear();
            map_start_station_tmp.clear();
            startStations.clear();
            List<SelectDepartDateAndStationModel.AepartDate> list_date = model.getData().getDepartDateArray();
            if (list_date == null || list_date.size() == 0) {
            } else {
                // Entries are grouped by date string in first-seen order: dates D1, D1, D2 give
                // groups D1→[a,b] and D2→[c], times [D1, D2], labels ["不限", D1, D2] and map_time
                // {1→[a,b], 2→[c]}, so dialog row i maps to key i.
                for (int i = 0; i < list_date.size(); i++) {
                    SelectDepartDateAndStationModel.AepartDate aepartDate = list_date.get(i);
                    String day = aepartDate.getDepartDate();
                    if (map_time_tmp.containsKey(day)) datelist = map_time_tmp.get(day);
                    else {
                        datelist = new ArrayList<>();
                        times.add(day);
                    }
                    datelist.add(aepartDate);
                    map_time_tmp.put(day, datelist);
                }
                list_time.clear();
                list_time.add("不限");
                list_time.addAll(times);
                for (int i = 0; i < times.size(); i++) {
                    map_time.put(i + 1, map_time_tmp.get(times.get(i)));
                }
                // Protocol's fields are given these same objects, not copies, so the clears and
                // refills of the next result show through them as well.
                Protocol.list_time = list_time;
                Protocol.map_time = map_time;
            }
            List<SelectDepartDateAndStationModel.AboardStation> list_station = model.getData().getAboardStationArray();
            if (list_station == null || list_station.size() == 0) {
            } else {
                // Stations are grouped the same way by departure station name, with "不限" at row 0
                // and map keys from 1.
                for (int i = 0; i < list_station.size(); i++) {
                    SelectDepartDateAndStationModel.AboardStation aboardStation = list_station.get(i);
                    String station = aboardStation.getDepartStationName();
                    if (map_start_station_tmp.containsKey(station)) stationslist = map_start_station_tmp.get(station);
                    else {
                        stationslist = new ArrayList<>();
                        startStations.add(station);
                    }
                    stationslist.add(aboardStation);
                    map_start_station_tmp.put(station, stationslist);
                }
                list_start_station.clear();
                list_start_station.add("不限");
                list_start_station.addAll(startStations);
                for (int i = 0; i < startStations.size(); i++) {
                    map_start_station.put(i + 1, map_start_station_tmp.get(startStations.get(i)));
                }
                Protocol.list_start_station = list_start_station;
                Protocol.map_start_station = map_start_station;
            }
            // choose_time and choose_start_station are not reset here, so the dialog opens with
            // the previous picks marked by index.
            if (type.equals("time"))
                showTimeDialog(list_time);
            else if (type.equals("station"))
                showStartStationDialog(list_start_station);
        }
    }

    /**
     * Hides the keyboard first; when isNeed is set, back() handles the key and it is reported as
     * consumed, otherwise the base class decides.
     */
    @Override
    public boolean onBackPressed() {
        Util.hidKeyboard(BaseMvpActivity.myActivity);
        if (isNeed) {
            back();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Leaves according to the from argument: opened from a line or the banner, the activity
     * finishes, subject to the click throttle; opened from the line-icon or special list,
     * TicketActivity is started with that screen's flag and "remove" set. Any other from value
     * does nothing.
     */
    @Override
    public void back() {
        if (from.equals(CustomLineFragment.FROM_LINE) || from.equals(TicketBannerFragment.FROM_BANNER)) {
            if(!BaseMvpActivity.isClickable()) return;
            activity.finish();
        } else if (from.equals(CustomLineIconFragment.FROM_LINE_ICON)) {
            Intent intent = new Intent(activity, TicketActivity.class);
            intent.putExtra("dz_custom_icon", true);
            intent.putExtra("remove", true);
            activity.startActivity(intent);
        } else if (from.equals(CustomSpecialFragment.FROM_SPECIAL)) {
            Intent intent = new Intent(activity, TicketActivity.class);
            intent.putExtra("dz_custom_special", true);
            intent.putExtra("remove", true);
            activity.startActivity(intent);
        }
    }
}
