/*
 * Shows the bus schedules for the route and day taken from the host activity's intent, and lets
 * the user move one day at a time between today and the last saleable day, pick a day in a
 * calendar, filter the rows, and open a row for purchase. A search goes through the presenter to
 * scheduleSearchResult, which fills mList, then dealData builds the option labels and index maps
 * for each filter. chooseData then intersects the current selections and hands the result to the
 * adapter. The adapter shares mList, and the last saleable day is cached in the static
 * Protocol.saleDate. initView fixes the setup order.
 */
package com.priroto.ldpt.fragment.ticket.ct;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.ticket.CalendarActivity;
import com.priroto.ldpt.activity.ticket.TicketActivity;
import com.priroto.ldpt.adapter.ct.CTScheduleListAdapter;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.base.Protocol;
import com.priroto.ldpt.contract.TicketContract;
import com.priroto.ldpt.data.model.ct.QuerySaleDateModel;
import com.priroto.ldpt.data.model.ct.ScheduleSearchModel;
import com.priroto.ldpt.presenter.TicketPresenter;
import com.priroto.ldpt.util.MyColor;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.view.dialog.TicketChooseDialog;
import com.priroto.ldpt.view.widget.SpacesItemDecoration;
import com.priroto.ldpt.view.widget.Toolbar;
import com.priroto.ldpt.view.widget.WrapContentLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * 车票 Fragment
 * */
public class CTScheduleListFragment extends BaseMvpFragment implements TicketContract.scheduleSearchView, TicketContract.QuerySaleDateView, TicketContract.ReviseScheduleSearchView {

    /**
     * Inflated and bound only once; later onCreateView calls return this cached view, so the setup
     * and the first search are not repeated.
     */
    private View mView;
    private Activity activity;
    private Intent intent;

    /**
     * The day currently shown and searched. It sits at midnight because it is parsed from a
     * yyyy-MM-dd string, and day steps and calendar results move it.
     */
    private Calendar calendarNow;//原始传入状态
    /**
     * Today at midnight, the lower bound checked by the previous-day button.
     */
    private Calendar calendarBegin;//初始的状态类
    /**
     * Last saleable day, built from Protocol.saleDate. It stays null until that value is known,
     * and until then the next-day button asks for it instead of moving.
     */
    private Calendar calendarEnd;
    /**
     * Scratch copy holding a candidate day until getCalendarData commits it to calendarNow.
     */
    private Calendar calendarTmp;

    private StringBuffer sb;
    private String startCity;
    private String arriveCity;
    private String takeDate;
    private String start_provinceCode;

    private CTScheduleListAdapter adapter;
    private TicketContract.Presenter ticketPresenter;
    private TicketContract.Presenter calendarPresenter;
    /**
     * setTakeDate sets this before the new search returns, so clicks on rows from an earlier day
     * are ignored because their departure date no longer matches.
     */
    private String dayNow;//用于存储选择的时间

    //region 相关view变量

    private List<ScheduleSearchModel.ScheduleSearch> mList;

    @BindView(R.id.activity_ticket_rv)
    RecyclerView recyclerView;

    @BindView(R.id.activity_ticket_ll_before)
    LinearLayout ll_before;
    @BindView(R.id.activity_ticket_tv_before)
    TextView tv_before;

    @BindView(R.id.activity_ticket_ll_after)
    LinearLayout ll_after;
    @BindView(R.id.activity_ticket_tv_after)
    TextView tv_after;

    @BindView(R.id.activity_ticket_rl_date)
    RelativeLayout rl_date;
    @BindView(R.id.activity_ticket_tv_date)
    TextView tv_date;

    @BindView(R.id.activity_ticket_rl_normal)
    RelativeLayout rl_normal;

    @BindView(R.id.activity_ticket_view_none)
    LinearLayout ll_none;

    @BindView(R.id.ct_activity_ticket_view_choose_none)
    LinearLayout ll_choose_none;

    @BindView(R.id.activity_ticket_ll_choose)
    LinearLayout ll_choose;

    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.activity_ticket_tv_time)
    TextView tv_time;
    private TicketChooseDialog ticketTimeDialog;
    /**
     * Time filter state: list_time holds the option labels with "不限" at index 0 and times[i] at
     * index i+1. choose_time holds the selected indexes, where [0] means no filter. map_time maps
     * each index from 1 up to that bucket's schedules.
     */
    private List<String> list_time;
    private List<Integer> choose_time;
    private Map<Integer, List<ScheduleSearchModel.ScheduleSearch>> map_time;//根据时间筛选
    @BindView(R.id.ll_startstation)
    LinearLayout ll_startstation;
    @BindView(R.id.activity_ticket_start_staticon)
    TextView tv_start_station;
    private TicketChooseDialog ticketStartStationDialog;
    /**
     * Same layout for departure stations; options after "不限" follow the order in which each
     * station first appears in mList.
     */
    private List<String> list_start_station;
    private List<Integer> choose_start_station;
    private Map<Integer, List<ScheduleSearchModel.ScheduleSearch>> map_start_station;//根据出发站筛选

    @BindView(R.id.ll_endstation)
    LinearLayout ll_endstation;
    @BindView(R.id.activity_ticket_end_station)
    TextView tv_end_station;
    private TicketChooseDialog ticketEndStationDialog;
    /**
     * Same layout for stop stations, ordered by first appearance in mList.
     */
    private List<String> list_end_station;
    private List<Integer> choose_end_station;
    private Map<Integer, List<ScheduleSearchModel.ScheduleSearch>> map_end_station;//根据结束站筛选
    /**
     * Position in this list is the tab number used by changeTab: 0 is time, 1 is departure
     * station, 2 is stop station.
     */
    private List<TextView> list_choose;

    /**
     * These fields are final and set from R.id constants so that onClick can use them as switch
     * case labels.
     */
    private final int ID_BEFORE = R.id.activity_ticket_ll_before;
    private final int ID_AFTER = R.id.activity_ticket_ll_after;
    private final int ID_DATE = R.id.activity_ticket_rl_date;
    private final int ID_NONE = R.id.activity_ticket_view_none;
    private final int ID_LL_TIME = R.id.ll_time;
    private final int ID_TIME = R.id.activity_ticket_tv_time;
    private final int ID_LL_START_STATION = R.id.ll_startstation;
    private final int ID_START_STATION = R.id.activity_ticket_start_staticon;
    private final int ID_LL_END_STATION = R.id.ll_endstation;
    private final int ID_END_STATION = R.id.activity_ticket_end_station;
    //endregion

    private Date dt_0000;
    /**
     * Parsed with HH:mm onto the same base day, so only time of day is compared. Parsing is
     * lenient by default, so "24:00" rolls over to the next midnight and every later time falls
     * before it.
     */
    private Date dt_0600;
    private Date dt_1100;
    private Date dt_1300;
    private Date dt_1600;
    private Date dt_1800;
    private Date dt_2400;
    private List<String> times;//时间段筛选项

    private SimpleDateFormat format;
    private SimpleDateFormat timeFormat;

    /**
     * Calendar.compareTo returns exactly -1, 0 or 1, which is why the day-step switches list only
     * those three cases.
     */
    private int compare;
    /**
     * Both request codes are 200, so the two-way check in onActivityResult matches a single code.
     */
    private final int REQ_NORMAL_TIME = 200;//跳转 常规日历页面
    private final int REQ_ACTION_TIME = 200;//改签日历页面

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_ctschedule_list, container, false);
            ButterKnife.bind(this, mView);

            activity = getActivity();

            // Registered before initView because initEndDate may query the sale date during setup.
            calendarPresenter = TicketPresenter.getPresenter().setQuerySaleDate(this);
            initView();
        }
        return mView;
    }

    /**
     * Order matters. getFrom supplies the extras that initToolbar and initDate read, initData
     * creates the formats that initDate and setTakeDate parse with, and initChooseData fills the
     * lists that initData allocates.
     */
    private void initView() {
        //1.获取公共参数
        getFrom();
        //2.初始化公共事件
        initToolbar();
        //3.初始化公用参数
        initData();
        //4.初始化筛选框
        initChooseData();
        //5.初始化班次列表
        initRecyleView();
        //6.初始化时间
        initDate();
        //7.显示出发日期
        setTakeDate(takeDate);
    }

    /**
     * takeDate is parsed later with the yyyy-MM-dd format, so it is expected in that form.
     */
    private void getFrom() {
        intent = activity.getIntent();
        startCity = intent.getStringExtra("startCity");
        arriveCity = intent.getStringExtra("arriveCity");
        takeDate = intent.getStringExtra("takeDate");
        start_provinceCode = intent.getStringExtra("start_provinceCode");
    }

    /**
     * The presenter is created on first use and registered to this view. Each call searches again
     * for startCity, arriveCity and takeDate with the other arguments left empty, and the answer
     * comes back in scheduleSearchResult.
     */
    private void getData() {
        if (ticketPresenter == null) {
            ticketPresenter = TicketPresenter.getPresenter().setScheduleSearch(this);
        }
        ticketPresenter.ScheduleSearch("", start_provinceCode, takeDate, "", startCity, "", "", arriveCity, "", "");
    }

    private void initToolbar() {
        Toolbar toolbar = BaseMvpActivity.getToolbar(activity, mView);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        // Only when all three extras are present do the title and the first search happen;
        // otherwise the list stays empty until the no-result view is tapped.
        if (StringUtil.isNotBlank(startCity) && StringUtil.isNotBlank(arriveCity) && StringUtil.isNotBlank(takeDate)) {
            toolbar.setCenterText(startCity + " - " + arriveCity, MyColor.getColor_WHITE(BaseMvpActivity.myActivity), 17);
            getData();//获取数据
        }
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back tap is ignored whenever BaseMvpActivity.isClickable() returns false.
                if (!BaseMvpActivity.isClickable()) return;
                activity.finish();
            }
        });
    }

    private void initData() {
        try {
            format = new SimpleDateFormat("yyyy-MM-dd");
            timeFormat = new SimpleDateFormat("HH:mm");
            map_time = new LinkedHashMap<>();
            map_start_station = new LinkedHashMap<>();
            map_end_station = new LinkedHashMap<>();
            list_time = new ArrayList<>();
            list_start_station = new ArrayList<>();
            list_end_station = new ArrayList<>();
            choose_time = new ArrayList<>();
            choose_start_station = new ArrayList<>();
            choose_end_station = new ArrayList<>();
            // The formats and the bucket bounds must exist before dealData, initDate and
            // setTakeDate run.
            dt_0000 = timeFormat.parse("00:00");
            dt_0600 = timeFormat.parse("06:00");
            dt_1100 = timeFormat.parse("11:00");
            dt_1300 = timeFormat.parse("13:00");
            dt_1600 = timeFormat.parse("16:00");
            dt_1800 = timeFormat.parse("18:00");
            dt_2400 = timeFormat.parse("24:00");
            times = new ArrayList<>();
            times.add("00:00 - 06:00");
            times.add("06:00 - 11:00");
            times.add("11:00 - 13:00");
            times.add("13:00 - 16:00");
            times.add("16:00 - 18:00");
            times.add("18:00 - 24:00");
            mList = new ArrayList<>();
            list_choose = new ArrayList<>();
            list_choose.add(tv_time);
            list_choose.add(tv_start_station);
            list_choose.add(tv_end_station);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initChooseData() {
        // Each filter starts at index 0, the "不限" option, which getChooseData expands to every
        // group.
        choose_time.clear();
        choose_time.add(0);
        choose_start_station.clear();
        choose_start_station.add(0);
        choose_end_station.clear();
        choose_end_station.add(0);
    }

    private void initRecyleView() {
        // The adapter starts on mList itself. chooseData later replaces its data with the filtered
        // list.
        adapter = new CTScheduleListAdapter(activity, mList);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(BaseMvpActivity.myActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(30));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new CTScheduleListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ScheduleSearchModel.ScheduleSearch scheduleSearch) {
                // The click is dropped when there is no network, when the click gate is closed,
                // when the row is null, or when no day has been set yet.
                if (!BaseMvpActivity.checkNetWork(activity)) return;
                if (!BaseMvpActivity.isClickable()) return;
                if (scheduleSearch == null) return;
                if (StringUtil.isBlank(dayNow)) return;
                if (dayNow.equals(scheduleSearch.getDepartureDate())) {//必须点击当天的票进行购买
                    // The remaining-ticket count is turned into text and parsed back. Only a
                    // nonzero count opens TicketActivity, with the buy flag and the whole schedule
                    // object.
                    String num = String.valueOf(scheduleSearch.getSurplusTicketNum());
                    if (StringUtil.isNotBlank(num)) {
                        if (Integer.parseInt(num) != 0) {//票数不为0的情况下才能购买
                            Intent intent = new Intent(activity, TicketActivity.class);//跳转到票务界面
                            intent.putExtra("ct_buy_ticket_info", true);
                            intent.putExtra("scheduleSearch", scheduleSearch);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    private void initDate() {
        try {
            calendarTmp = Calendar.getInstance();
            calendarNow = Calendar.getInstance();

            // If takeDate is missing or malformed, the exception is printed and calendarBegin and
            // calendarEnd stay unset, so both day buttons stop early.
            calendarNow.setTime(format.parse(takeDate));//初始化的时间
            calendarBegin = Calendar.getInstance();
            // Formatting and then parsing drops the time of day, so today compares at day
            // granularity with the parsed takeDate.
            calendarBegin.setTime(format.parse(format.format(new Date())));//可买票的初始时间
            // For example, when takeDate is today the comparison gives 0 and the previous-day
            // button is dimmed at once.
            if (calendarNow.compareTo(calendarBegin) <= 0) {//传入的时间 小于等于可买票时间
                tv_before.setAlpha(0.7f);//不可点击
            }
            initEndDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initEndDate() {//获取结束时间
        try {
            // The sale date is cached in the static Protocol field. When it is blank, getCalendar
            // queries it, and QuerySaleDateResult stores it and calls this method again.
            if (StringUtil.isNotBlank(Protocol.saleDate)) {
                Date date = format.parse(Protocol.saleDate);//可购买的结束时间
                calendarEnd = Calendar.getInstance();
                calendarEnd.setTime(date);
                if (calendarNow.compareTo(calendarEnd) >= 0) {//传入的时间 大于等于 结束时间
                    tv_after.setAlpha(0.7f);//不可点击
                }
            } else {
                getCalendar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getCalendar() {
        if (calendarPresenter == null) {
            calendarPresenter = TicketPresenter.getPresenter().setQuerySaleDate(this);
        }
        calendarPresenter.querySaleDate();
    }

    /**
     * Shows a yyyy-MM-dd day as "MM-dd" followed by two spaces and the weekday label; for example,
     * a Friday date renders its month and day parts, then "  周五". It also records the day in
     * dayNow for the purchase check.
     */
    private void setTakeDate(String takeDate) {
        try {
            sb = new StringBuffer();
            dayNow = takeDate;
            // A string with fewer than three dash-separated parts throws here; the catch then
            // shows the raw text instead.
            String[] date = takeDate.split("-");
            sb.append(date[1]);
            sb.append("-");
            sb.append(date[2]);

            String dayOfWeek = null;
            calendarTmp = Calendar.getInstance();
            calendarTmp.setTime(format.parse(takeDate));
            // Calendar.DAY_OF_WEEK always yields one of the seven cases, so dayOfWeek is set
            // whenever parsing succeeds.
            switch (calendarTmp.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    dayOfWeek = "周日";
                    break;
                case Calendar.MONDAY:
                    dayOfWeek = "周一";
                    break;
                case Calendar.TUESDAY:
                    dayOfWeek = "周二";
                    break;
                case Calendar.WEDNESDAY:
                    dayOfWeek = "周三";
                    break;
                case Calendar.THURSDAY:
                    dayOfWeek = "周四";
                    break;
                case Calendar.FRIDAY:
                    dayOfWeek = "周五";
                    break;
                case Calendar.SATURDAY:
                    dayOfWeek = "周六";
                    break;
            }
            sb.append("  ");
            sb.append(dayOfWeek);
            tv_date.setText(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
            tv_date.setText(takeDate);
        }
    }

    /**
     * ButterKnife routes taps on these seven views here, and the switch tells them apart through
     * the ID_ fields.
     */
    @OnClick({R.id.activity_ticket_ll_before,//点击日历的前一天
            R.id.activity_ticket_ll_after,//点击日历的后一天
            R.id.activity_ticket_rl_date,//点击选定日历
            R.id.activity_ticket_view_none,//点击票数为0的情况下
            R.id.ll_time,
            R.id.ll_startstation,
            R.id.ll_endstation})
    public void onClick(View view) {
        switch (view.getId()) {
            case ID_BEFORE:
                if (calendarTmp == null) return;
                if (calendarNow == null) return;
                if (calendarBegin == null) return;
                // Starts from the committed day rather than the old calendarTmp, because
                // setTakeDate swaps calendarTmp for a new instance.
                calendarTmp.setTime(calendarNow.getTime());//初始化上次的时间
                calendarTmp.add(Calendar.DATE, -1);//选取传入时间的前一天
                // Trace: with tomorrow shown, the candidate is today and compare is 0, so the day
                // moves and the button dims. With today shown, the candidate is yesterday and
                // compare is -1, so nothing moves.
                compare = calendarTmp.compareTo(calendarBegin);//将选取的时间与初始的时间比较
                switch (compare) {
                    case 0://0 相等 传入时间的透明度为0.3，也不能点击
                        // Opacity 0.7 only marks a button as unavailable; taps still arrive here
                        // and are checked against the bounds again.
                        tv_before.setAlpha(0.7f);
                        tv_after.setAlpha(1.0f);
                        getCalendarData();
                        break;
                    case 1://1 calendarTmp > cal
                        tv_before.setAlpha(1.0f);//选取的时间在初始的时间之后，可以点击
                        tv_after.setAlpha(1.0f);
                        getCalendarData();
                        break;
                    case -1://-1 calendarTmp < cal 传入时间的透明度为0.3，也不能点击
                        tv_before.setAlpha(0.7f);
                        break;
                }
                break;
            case ID_AFTER:
                // Without a known last saleable day, the tap only loads it from the cache or the
                // server, and the shown day stays the same.
                if (calendarTmp == null || calendarNow == null || calendarEnd == null) {
                    initEndDate();
                    break;
                }
                calendarTmp.setTime(calendarNow.getTime());
                calendarTmp.add(Calendar.DATE, +1);//选取后一天
                // Trace: if the last saleable day is the day after the shown one, compare is 0, so
                // the day moves and the next-day button dims. Any later candidate gives 1 and
                // stays put.
                compare = calendarTmp.compareTo(calendarEnd);//将选取的时间与最后的时间比较
                switch (compare) {
                    case 0://0 相等 传入时间的透明度为0.3，也不能点击
                        tv_after.setAlpha(0.7f);
                        tv_before.setAlpha(1.0f);
                        getCalendarData();
                        break;
                    case 1://1 calendarTmp > cal 传入时间的透明度为0.3，也不能点击
                        tv_after.setAlpha(0.7f);
                        break;
                    case -1://-1 calendarTmp < cal
                        tv_after.setAlpha(1.0f);//选取的时间在初始的时间之前，可以点击
                        tv_before.setAlpha(1.0f);
                        getCalendarData();
                        break;
                }
                break;
            case ID_DATE://选取日历

                // The calendar receives the current day as "now" and sends its choice back under
                // "date" to onActivityResult.
                intent = new Intent(activity, CalendarActivity.class);
                intent.putExtra("now", format.format(calendarNow.getTime()));
                startActivityForResult(intent, REQ_NORMAL_TIME);
                break;
            case ID_NONE:
                // Tapping the no-result view repeats the search for the current day.
                getData();
                break;
            case ID_LL_TIME:
                showTimeDialog();
                break;
            case ID_LL_START_STATION:
                showStartStationDialog();
                break;
            case ID_LL_END_STATION:
                showEndStationDialog();
                break;
        }
    }

    /**
     * Must run right after calendarTmp is set. calendarNow is updated first because takeDate is
     * formatted from it, and setTakeDate updates dayNow before the new search starts.
     */
    private void getCalendarData() {
        calendarNow.setTime(calendarTmp.getTime());
        takeDate = format.format(calendarNow.getTime());
        setTakeDate(takeDate);
        getData();
    }

    private void showTimeDialog() {
        // No filter dialog opens before a non-empty search result has filled the options.
        if (mList.size() == 0) return;
        changeTab(0);
        if (ticketTimeDialog == null) {
            ticketTimeDialog = new TicketChooseDialog();
            // The dialog and its listener are built once and reused. Each confirmed choice
            // replaces the selected indexes and reapplies all three filters.
            ticketTimeDialog.setListener(new TicketChooseDialog.Listener() {
                @Override
                public void setResult(List<Integer> choose) {
                    choose_time.clear();
                    choose_time.addAll(choose);
                    chooseData();
                }
            });
        }
        ticketTimeDialog.showDialog("筛选时间", list_time, choose_time);
    }

    private void showStartStationDialog() {
        if (mList.size() == 0) return;
        changeTab(1);
        if (ticketStartStationDialog == null) {
            ticketStartStationDialog = new TicketChooseDialog();
            ticketStartStationDialog.setListener(new TicketChooseDialog.Listener() {
                @Override
                public void setResult(List<Integer> choose) {
                    choose_start_station.clear();
                    choose_start_station.addAll(choose);
                    chooseData();
                }
            });
        }
        ticketStartStationDialog.showDialog("筛选车站", list_start_station, choose_start_station);
    }

    private void showEndStationDialog() {
        if (mList.size() == 0) return;
        changeTab(2);
        if (ticketEndStationDialog == null) {
            ticketEndStationDialog = new TicketChooseDialog();
            ticketEndStationDialog.setListener(new TicketChooseDialog.Listener() {
                @Override
                public void setResult(List<Integer> choose) {
                    choose_end_station.clear();
                    choose_end_station.addAll(choose);
                    chooseData();
                }
            });
        }
        ticketEndStationDialog.showDialog("筛选车站", list_end_station, choose_end_station);
    }

    /**
     * Highlights the tab at pos and greys the other two, following the order of list_choose.
     */
    private void changeTab(int pos) {
        for (int i = 0; i < list_choose.size(); i++) {
            TextView textView = list_choose.get(i);
            if (pos == i) {
                textView.setTextColor(MyColor.getCOLOR_33C9DC(BaseMvpActivity.myActivity));
            } else {
                textView.setTextColor(MyColor.getCOLOR_FF999999(BaseMvpActivity.myActivity));
            }
        }
    }

    /**
     * The time filter gives the base rows, then the start-station and end-station selections each
     * keep only the rows they also contain. Duplicates are removed at the end.
     */
    private void chooseData() {
        List<ScheduleSearchModel.ScheduleSearch> data = new ArrayList<>();
        List<ScheduleSearchModel.ScheduleSearch> tmp = new ArrayList<>();
        List<ScheduleSearchModel.ScheduleSearch> data_time = getChooseData(choose_time, map_time);
        if (data_time != null && data_time.size() != 0) {
            data.addAll(data_time);
        }

        List<ScheduleSearchModel.ScheduleSearch> data_start_station = getChooseData(choose_start_station, map_start_station);
        // When the station lookup comes back empty, this step is skipped and data is left as it
        // was.
        if (data.size() != 0 && data_start_station != null && data_start_station.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data_start_station.contains(data.get(i))) {
                    tmp.add(data.get(i));
                }
            }
            data.clear();
            data.addAll(tmp);
        }

        tmp.clear();
        List<ScheduleSearchModel.ScheduleSearch> data_end_station = getChooseData(choose_end_station, map_end_station);
        if (data.size() != 0 && data_end_station != null && data_end_station.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data_end_station.contains(data.get(i))) {
                    tmp.add(data.get(i));
                }
            }
            data.clear();
            data.addAll(tmp);
        }
        // With nothing matching, the empty-filter view is shown and the adapter keeps the rows it
        // showed before.
        if (data.size() == 0) {
            ll_choose_none.setVisibility(View.VISIBLE);
        } else {
            // Duplicates come from the time buckets. A 06:00 departure sits in both the first and
            // second buckets, so with "不限" it appears twice, and the LinkedHashSet keeps its first
            // copy.
            List<ScheduleSearchModel.ScheduleSearch> lst = removeDuplicate(data);
            ll_choose_none.setVisibility(View.GONE);
            adapter.setData(lst);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns selected option indexes into schedules. For example, choose_time [2, 3] reads map_time
     * keys 2 and 3, which are times[1] and times[2]: the 06:00-11:00 and 11:00-13:00 buckets. A
     * null or empty list gives an empty result.
     */
    private List<ScheduleSearchModel.ScheduleSearch> getChooseData(List<Integer> list, Map<Integer, List<ScheduleSearchModel.ScheduleSearch>> map) {
        List<ScheduleSearchModel.ScheduleSearch> lst = new ArrayList<>();
        List<Integer> tmp = new ArrayList<>();
        if (list != null) {
            if (list.size() != 0) {
                // Index 0 stands for "不限", so a selection starting with 0 takes every key and
                // ignores any other indexes.
                if (list.get(0) == 0) {
                    tmp.addAll(map.keySet());
                } else {
                    tmp.addAll(list);
                }

                for (int i = 0; i < tmp.size(); i++) {
                    int key = tmp.get(i);
                    List<ScheduleSearchModel.ScheduleSearch> data = map.get(key);
                    // Time buckets that no departure fell into are stored as null and are skipped
                    // here.
                    if (data != null) {
                        lst.addAll(data);
                    }
                }
            }
        }
        return lst;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A calendar closed without a result returns no data and changes nothing.
        if (data == null) return;
        if (requestCode == REQ_NORMAL_TIME || requestCode == REQ_ACTION_TIME) {
            try {
                String date = data.getStringExtra("date");
                if (StringUtil.isNotBlank(date)) {
                    // Both day buttons go back to full opacity; their click handlers still compare
                    // against calendarBegin and calendarEnd.
                    tv_before.setAlpha(1.0f);
                    tv_after.setAlpha(1.0f);

                    takeDate = date;
                    calendarNow.setTime(format.parse(date));
                    setTakeDate(date);
                    getData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void QuerySaleDateResult(QuerySaleDateModel querySaleDateModel) {
        // Both presenter callbacks treat "9000" as success; other codes are ignored.
        if (querySaleDateModel.getCode().equals("9000")) {
            // Stored in the static Protocol field, so later screens skip the query; initEndDate
            // then builds calendarEnd and may dim the next-day button.
            Protocol.saleDate = querySaleDateModel.getData().getSaleDate();
            initEndDate();
        }
    }

    @Override
    public void scheduleSearchResult(ScheduleSearchModel scheduleSearchModel) {
        if (scheduleSearchModel.getCode().equals("9000")) {
            List<ScheduleSearchModel.ScheduleSearch> lst = scheduleSearchModel.getData();
            if (lst != null) {
                if (lst.size() != 0) {
                    mList.clear();
                    mList.addAll(lst);
                    // The adapter shares mList. dealData rebuilds the filter options from it
                    // before chooseData applies the current selections, whose stations are
                    // carried over by name.
                    adapter.setData(mList);
                    // Copies of the old option labels are taken before dealData clears them, so
                    // remapChoose receives both the old and the new lists.
                    List<String> old_start_station = new ArrayList<>(list_start_station);
                    List<String> old_end_station = new ArrayList<>(list_end_station);
                    dealData();
                    CTReviseScheduleListFragment.remapChoose(choose_start_station, old_start_station, list_start_station);
                    CTReviseScheduleListFragment.remapChoose(choose_end_station, old_end_station, list_end_station);
                    recyclerView.setVisibility(View.VISIBLE);
                    ll_none.setVisibility(View.GONE);
                    ll_choose.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    ll_choose.setVisibility(View.GONE);
                    ll_none.setVisibility(View.VISIBLE);
                }
            } else {
                recyclerView.setVisibility(View.GONE);
                ll_choose.setVisibility(View.GONE);
                ll_none.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();

            // Runs on every success, so the current selections are reapplied and replace the full
            // list just given to the adapter.
            chooseData();
        }
    }

    /**
     * Rebuilds every filter from mList. Each schedule goes into each time bucket whose bounds
     * contain it, and into one group per departure and stop station. Groups are then numbered from
     * 1 to line up with the option labels that follow "不限". A departure time that does not parse
     * as HH:mm ends the rebuild in the catch, leaving the lists cleared or partly filled.
     */
    private void dealData() {
        try {
            map_time.clear();
            map_start_station.clear();
            map_end_station.clear();
            list_time.clear();
            list_start_station.clear();
            list_end_station.clear();
            Map<String, List<ScheduleSearchModel.ScheduleSearch>> check_time = new LinkedHashMap<>();
            Map<String, List<ScheduleSearchModel.ScheduleSearch>> check_start_station = new LinkedHashMap<>();
            Map<String, List<ScheduleSearchModel.ScheduleSearch>> check_end_station = new LinkedHashMap<>();
            List<String> base_start_list = new ArrayList<>();
            List<String> base_end_list = new ArrayList<>();

            for (int i = 0; i < mList.size(); i++) {
                ScheduleSearchModel.ScheduleSearch ss = mList.get(i);
                String departureTime = ss.getDepartureTime();
                Date date = timeFormat.parse(departureTime);
                // Both bounds are inclusive: a time is skipped only if it is before the start or
                // after the end. So 06:00 passes this test and also the next bucket's test.
                if (date.before(dt_0000) || date.after(dt_0600)) {//不在这个时间段

                } else {
                    String time = times.get(0);//放0:0-6:0
                    List<ScheduleSearchModel.ScheduleSearch> lst = null;
                    if (check_time.containsKey(time)) {
                        lst = check_time.get(time);
                    } else {
                        lst = new ArrayList<>();
                    }
                    lst.add(ss);
                    check_time.put(time, lst);
                }
                if (date.before(dt_0600) || date.after(dt_1100)) {

                } else {
                    String time = times.get(1);//放6：0-11：0
                    List<ScheduleSearchModel.ScheduleSearch> lst = null;
                    if (check_time.containsKey(time)) {
                        lst = check_time.get(time);
                    } else {
                        lst = new ArrayList<>();
                    }
                    lst.add(ss);
                    check_time.put(time, lst);
                }
                if (date.before(dt_1100) || date.after(dt_1300)) {

                } else {
                    String time = times.get(2);//放11：0-13：0
                    List<ScheduleSearchModel.ScheduleSearch> lst = null;
                    if (check_time.containsKey(time)) {
                        lst = check_time.get(time);
                    } else {
                        lst = new ArrayList<>();
                    }
                    lst.add(ss);
                    check_time.put(time, lst);
                }
                if (date.before(dt_1300) || date.after(dt_1600)) {

                } else {
                    String time = times.get(3);//放13：0-16：0
                    List<ScheduleSearchModel.ScheduleSearch> lst = null;
                    if (check_time.containsKey(time)) {
                        lst = check_time.get(time);
                    } else {
                        lst = new ArrayList<>();
                    }
                    lst.add(ss);
                    check_time.put(time, lst);
                }
                if (date.before(dt_1600) || date.after(dt_1800)) {

                } else {
                    String time = times.get(4);//放16：0-18：0
                    List<ScheduleSearchModel.ScheduleSearch> lst = null;
                    if (check_time.containsKey(time)) {
                        lst = check_time.get(time);
                    } else {
                        lst = new ArrayList<>();
                    }
                    lst.add(ss);
                    check_time.put(time, lst);
                }
                if (date.before(dt_1800) || date.after(dt_2400)) {

                } else {
                    String time = times.get(5);//放18：0-24：0
                    List<ScheduleSearchModel.ScheduleSearch> lst = null;
                    if (check_time.containsKey(time)) {
                        lst = check_time.get(time);
                    } else {
                        lst = new ArrayList<>();
                    }
                    lst.add(ss);
                    check_time.put(time, lst);
                }

                // The first sighting of a station name adds it to base_start_list, which keeps
                // first-appearance order for the option labels.
                String fromDepartureStationName = ss.getDepartureStationName();
                List<ScheduleSearchModel.ScheduleSearch> lst_start = null;
                if (check_start_station.containsKey(fromDepartureStationName)) {
                    lst_start = check_start_station.get(fromDepartureStationName);
                } else {
                    lst_start = new ArrayList<>();
                    base_start_list.add(fromDepartureStationName);
                }
                lst_start.add(ss);
                check_start_station.put(fromDepartureStationName, lst_start);

                String fromStopStationName = ss.getStopStationName();
                List<ScheduleSearchModel.ScheduleSearch> lst_end = null;
                if (check_end_station.containsKey(fromStopStationName)) {
                    lst_end = check_end_station.get(fromStopStationName);
                } else {
                    lst_end = new ArrayList<>();
                    base_end_list.add(fromStopStationName);
                }
                lst_end.add(ss);
                check_end_station.put(fromStopStationName, lst_end);
            }

            // "不限" takes index 0 so that label index i+1 matches map key i+1 for times[i].
            list_time.add("不限");
            list_time.addAll(times);
            for (int i = 0; i < times.size(); i++) {
                map_time.put(i + 1, check_time.get(times.get(i)));
            }

            list_start_station.add("不限");
            list_start_station.addAll(base_start_list);
            for (int i = 0; i < base_start_list.size(); i++) {
                map_start_station.put(i + 1, check_start_station.get(base_start_list.get(i)));
            }

            list_end_station.add("不限");
            list_end_station.addAll(base_end_list);
            for (int i = 0; i < base_end_list.size(); i++) {
                map_end_station.put(i + 1, check_end_station.get(base_end_list.get(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the given list in place, keeping the first occurrence of each element in its
     * original order, and returns that same list. Equality is whatever ScheduleSearch's equals and
     * hashCode define.
     */
    public List<ScheduleSearchModel.ScheduleSearch> removeDuplicate(List<ScheduleSearchModel.ScheduleSearch> lst) {
        Set<ScheduleSearchModel.ScheduleSearch> set = new LinkedHashSet<>();
        set.addAll(lst);
        lst.clear();
        lst.addAll(set);
        return lst;
    }

    /**
     * Required by TicketContract.ReviseScheduleSearchView; this fragment does nothing with the
     * result.
     */
    @Override
    public void ReviseScheduleSearchResult(ScheduleSearchModel scheduleSearchModel) {
    }
}
