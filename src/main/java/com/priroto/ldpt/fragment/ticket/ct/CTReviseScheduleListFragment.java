/*
 * Shows the bus schedules that an existing order can be changed to, one day at a time, and lets
 * the user filter them by departure period, boarding station and arrival station. The order read
 * from the fragment arguments gives the order number and city names; each day change (the before
 * and after arrows, the calendar screen, or the retry view) calls getData, and
 * ReviseScheduleSearchResult rebuilds the filter maps in dealData before chooseData narrows the
 * list shown by the adapter. The last bookable day comes from the shared Protocol.saleDate, which
 * is fetched through QuerySaleDateResult when it is still blank. Tapping a schedule on the shown
 * day that still has tickets opens TicketActivity with the order and the chosen schedule.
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
import com.priroto.ldpt.data.model.ct.CTOrderDetailModel;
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

public class CTReviseScheduleListFragment extends BaseMvpFragment implements TicketContract.ReviseScheduleSearchView, TicketContract.QuerySaleDateView {
	@BindView(R.id.activity_ticket_rl_date)
	RelativeLayout rl_date;
	@BindView(R.id.activity_ticket_ll_before)
	LinearLayout ll_before;
	@BindView(R.id.activity_ticket_ll_after)
	LinearLayout ll_after;
	@BindView(R.id.activity_ticket_rl_normal)
	RelativeLayout rl_normal;
	@BindView(R.id.activity_ticket_rv)
	RecyclerView recyclerView;
	@BindView(R.id.activity_ticket_view_none)
	LinearLayout ll_none;
	@BindView(R.id.ct_activity_ticket_view_choose_none)
	LinearLayout ll_choose_none;
	@BindView(R.id.activity_ticket_ll_choose)
	LinearLayout ll_choose;
	@BindView(R.id.ll_time)
	LinearLayout ll_time;
	@BindView(R.id.ll_startstation)
	LinearLayout ll_startstation;
	@BindView(R.id.ll_endstation)
	LinearLayout ll_endstation;
	@BindView(R.id.activity_ticket_tv_date)
	TextView tv_date;
	@BindView(R.id.activity_ticket_tv_before)
	TextView tv_before;
	@BindView(R.id.activity_ticket_tv_after)
	TextView tv_after;

	@BindView(R.id.activity_ticket_tv_time)
	TextView tv_time;
	@BindView(R.id.activity_ticket_start_staticon)
	TextView tv_start_station;
	@BindView(R.id.activity_ticket_end_station)
	TextView tv_end_station;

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

	/**
	 * Both request codes are 200, so onActivityResult treats a result for either one the same way.
	 */
	private final int REQ_NORMAL_TIME = 200;
	private final int REQ_ACTION_TIME = 200;

	private View mView;
	private Activity activity;
	private Intent intent;
	/**
	 * calendarNow is the day on screen, calendarBegin is today at midnight, calendarEnd is the
	 * last sale day, and calendarTmp is scratch space for the day a tap would move to.
	 */
	private Calendar calendarTmp, calendarNow, calendarBegin, calendarEnd;
	private int compare;
	private SimpleDateFormat format, timeFormat;
	private StringBuffer sb;
	private String takeDate;
	/**
	 * Last day passed to setTakeDate; the item click only accepts schedules whose departure date
	 * equals it.
	 */
	private String dayNow;

	private List<ScheduleSearchModel.ScheduleSearch> mList;
	private CTScheduleListAdapter adapter;
	/**
	 * Keys are positions in the matching list_ dialog list, starting at 1, because position 0 is
	 * the unlimited entry.
	 */
	private Map<Integer, List<ScheduleSearchModel.ScheduleSearch>> map_time;
	private Map<Integer, List<ScheduleSearchModel.ScheduleSearch>> map_start_station;
	private Map<Integer, List<ScheduleSearchModel.ScheduleSearch>> map_end_station;
	/**
	 * Dialog positions the user picked; a first element of 0 means unlimited and selects every
	 * key.
	 */
	private List<Integer> choose_time, choose_start_station, choose_end_station;
	/**
	 * Labels shown in each filter dialog: the unlimited label first, then the periods or station
	 * names in key order.
	 */
	private List<String> list_time, list_start_station, list_end_station;
	/**
	 * The six fixed departure periods; their order sets the time keys 1 to 6.
	 */
	private List<String> times;

	/**
	 * Period boundaries parsed with the HH:mm format; SimpleDateFormat is lenient by default, so
	 * "24:00" parses to midnight of the next day and stays after every other boundary.
	 */
	private Date dt_0000, dt_0600, dt_1100, dt_1300, dt_1600, dt_1800, dt_2400;
	/**
	 * Tab labels in the order time, boarding station, arrival station, matching the index passed
	 * to changeTab.
	 */
	private List<TextView> list_choose;
	private TicketChooseDialog ticketTimeDialog;
	private TicketChooseDialog ticketStartStationDialog;
	private TicketChooseDialog ticketEndStationDialog;

	private CTOrderDetailModel orderDetailModel;
	private String originalOrderCode, startCity, arriveCity;

	private TicketContract.Presenter revisePresenter, calendarPresenter;

	/**
	 * The inflated view is kept in mView, so a later call returns it without inflating, binding or
	 * starting the requests again.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (mView == null) {
			mView = inflater.inflate(R.layout.fragment_ct_revise_schedule_list, container, false);
			ButterKnife.bind(this, mView);
			activity = getActivity();
			calendarPresenter = TicketPresenter.getPresenter().setQuerySaleDate(this);
			initView();
		}
		return mView;
	}

	/**
	 * getFrom must run first because the toolbar needs the city names and the date; initData must
	 * come before initRecyleView and initDate, which use mList and the date format it creates.
	 */
	private void initView() {
		getFrom();
		initToolbar();
		initData();
		initChooseData();
		initRecyleView();
		initDate();
		setTakeDate(takeDate);
	}

	/**
	 * takeDate starts as today; without an orderDetailModel argument the order number and city
	 * names stay null.
	 */
	private void getFrom() {
		takeDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		Bundle bundle = getArguments();
		if (bundle != null) {
			if (bundle.containsKey("orderDetailModel")) {
				orderDetailModel = (CTOrderDetailModel) bundle.getSerializable("orderDetailModel");
				if (orderDetailModel != null) {
					originalOrderCode = orderDetailModel.getOrderNo();
					startCity = orderDetailModel.getBoardStationName();
					arriveCity = orderDetailModel.getArriveStationName();
				}
			}
		}
	}

	/**
	 * Creates the schedule presenter once and asks for the schedules of originalOrderCode on
	 * takeDate; the reply arrives in ReviseScheduleSearchResult.
	 */
	private void getData() {
		if (revisePresenter == null) {
			revisePresenter = TicketPresenter.getPresenter().setReviseScheduleSearch(this);
		}
		revisePresenter.ReviseScheduleSearch(originalOrderCode, takeDate);
	}

	private void initToolbar() {
		Toolbar toolbar = BaseMvpActivity.getToolbar(activity, mView);
		toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
		// The title is set and the first search started only when both cities and the date are
		// present.
		if (StringUtil.isNotBlank(startCity) && StringUtil.isNotBlank(arriveCity) && StringUtil.isNotBlank(takeDate)) {
			toolbar.setCenterText(startCity + " - " + arriveCity, MyColor.getColor_WHITE(BaseMvpActivity.myActivity), 17);
			getData();
		}
		toolbar.getCenterText().setTextColor(Color.WHITE);
		toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
		toolbar.hideLine();
		toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!BaseMvpActivity.isClickable()) {
					return;
				}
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

	/**
	 * Resets all three filters to unlimited, that is a single position 0.
	 */
	private void initChooseData() {
		choose_time.clear();
		choose_time.add(0);
		choose_start_station.clear();
		choose_start_station.add(0);
		choose_end_station.clear();
		choose_end_station.add(0);
	}

	private void initRecyleView() {
		adapter = new CTScheduleListAdapter(activity, mList);
		LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(BaseMvpActivity.myActivity, RecyclerView.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new SpacesItemDecoration(30));
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// A tap is ignored when there is no network, clicks are blocked, the model is null, the
		// schedule is for a different day than the one shown, or it has no tickets left.
		adapter.setOnItemClickListener(new CTScheduleListAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(ScheduleSearchModel.ScheduleSearch model) {
				if (!BaseMvpActivity.checkNetWork(activity)) {
					return;
				}
				if (!BaseMvpActivity.isClickable()) {
					return;
				}
				if (model == null) {
					return;
				}
				if (StringUtil.isBlank(dayNow) || !dayNow.equals(model.getDepartureDate())) {
					return;
				}

				String num = String.valueOf(model.getSurplusTicketNum());
				if (StringUtil.isBlank(num)) {
					return;
				}
				if (Integer.parseInt(num) == 0) {
					return;
				}

				Intent intent = new Intent(activity, TicketActivity.class);
				intent.putExtra("ct_revise_buy_ticket_info", true);
				intent.putExtra("orderDetailModel", orderDetailModel);
				intent.putExtra("scheduleSearch", model);
				intent.putExtra("remove", true);
				startActivity(intent);
			}
		});
	}

	/**
	 * Strips the time from today by formatting and parsing it, so calendarBegin and calendarNow
	 * compare as whole days; on the first day the before arrow is dimmed to 0.7.
	 */
	private void initDate() {
		try {
			calendarTmp = Calendar.getInstance();
			calendarNow = Calendar.getInstance();
			calendarNow.setTime(format.parse(takeDate));
			calendarBegin = Calendar.getInstance();
			calendarBegin.setTime(format.parse(format.format(new Date())));

			if (calendarNow.compareTo(calendarBegin) <= 0) {
				tv_before.setAlpha(0.7f);
			}

			initEndDate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * With a known sale date the after arrow is dimmed once the shown day reaches it; otherwise
	 * the date is requested and this method runs again from QuerySaleDateResult.
	 */
	private void initEndDate() {
		try {
			if (StringUtil.isNotBlank(Protocol.saleDate)) {
				Date dt_end = format.parse(Protocol.saleDate);
				calendarEnd = Calendar.getInstance();
				calendarEnd.setTime(dt_end);
				if (calendarNow.compareTo(calendarEnd) >= 0) {
					tv_after.setAlpha(0.7f);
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
	 * Turns a yyyy-MM-dd string into its month and day joined by a hyphen, two spaces, then a
	 * weekday label picked from DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday.
	 */
	private void setTakeDate(String date) {
		try {
			sb = new StringBuffer();
			// dayNow is set before parsing, so it changes even when the label falls back to the
			// raw string in the catch block.
			dayNow = date;
			String[] strings = date.split("-");
			sb.append(strings[1]);
			sb.append("-");
			sb.append(strings[2]);
			String string = null;
			calendarTmp = Calendar.getInstance();
			calendarTmp.setTime(format.parse(date));
			int weekDay = calendarTmp.get(Calendar.DAY_OF_WEEK);
			switch (weekDay) {
				case 1:
					string = "周日";
					break;
				case 2:
					string = "周一";
					break;
				case 3:
					string = "周二";
					break;
				case 4:
					string = "周三";
					break;
				case 5:
					string = "周四";
					break;
				case 6:
					string = "周五";
					break;
				case 7:
					string = "周六";
					break;
			}
			sb.append("  ");
			sb.append(string);
			tv_date.setText(sb.toString());
		} catch (Exception e) {
			e.printStackTrace();
			tv_date.setText(date);
		}
	}

	/**
	 * The bound ids are held in constant fields so the same names serve in the OnClick list and
	 * the switch cases.
	 */
	@OnClick({ID_BEFORE, ID_AFTER, ID_DATE, ID_LL_START_STATION, ID_LL_END_STATION, ID_LL_TIME, ID_NONE})
	public void onClick(View v) {
		switch (v.getId()) {
			case ID_BEFORE:
				// Moves back one day only while the new day is not before today; for today,
				// calendarTmp becomes yesterday, compares lower, and only the arrow is dimmed.
				if (calendarTmp == null || calendarNow == null || calendarBegin == null) {
					return;
				}
				calendarTmp.setTime(calendarNow.getTime());
				calendarTmp.add(Calendar.DATE, -1);
				compare = calendarTmp.compareTo(calendarBegin);
				switch (compare) {
					case -1:
						tv_before.setAlpha(0.7f);
						break;
					case 0:
						tv_before.setAlpha(0.7f);
						tv_after.setAlpha(1.0f);
						getCalendarData();
						break;
					case 1:
						tv_before.setAlpha(1.0f);
						tv_after.setAlpha(1.0f);
						getCalendarData();
						break;
				}
				break;
			case ID_AFTER:
				// Without an end date this tap only starts loading it, so the user has to tap
				// again to move forward.
				if (calendarTmp == null || calendarNow == null || calendarEnd == null) {
					initEndDate();
					return;
				}
				// Moves ahead one day only while the new day does not pass the last sale day;
				// reaching it exactly still loads it but dims the arrow.
				calendarTmp.setTime(calendarNow.getTime());
				calendarTmp.add(Calendar.DATE, 1);
				compare = calendarTmp.compareTo(calendarEnd);
				switch (compare) {
					case -1:
						tv_after.setAlpha(1.0f);
						tv_before.setAlpha(1.0f);
						getCalendarData();
						break;
					case 0:
						tv_after.setAlpha(0.7f);
						tv_before.setAlpha(1.0f);
						getCalendarData();
						break;
					case 1:
						tv_after.setAlpha(0.7f);
						break;
				}
				break;
			case ID_DATE:
				// Opens the calendar at the day on screen; the picked day comes back in
				// onActivityResult.
				intent = new Intent(activity, CalendarActivity.class);
				intent.putExtra("now", format.format(calendarNow.getTime()));
				startActivityForResult(intent, REQ_NORMAL_TIME);
				break;
			case ID_NONE:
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
	 * Commits the day held in calendarTmp as the shown day, updates the label and searches again;
	 * callers must set calendarTmp first.
	 */
	private void getCalendarData() {
		calendarNow.setTime(calendarTmp.getTime());
		takeDate = format.format(calendarNow.getTime());
		setTakeDate(takeDate);
		getData();
	}

	/**
	 * Does nothing until some schedules have loaded, since the dialog labels come from dealData.
	 * The dialog is made once and its listener replaces choose_time and filters again.
	 */
	private void showTimeDialog() {
		if (mList.size() == 0) {
			return;
		}
		changeTab(0);

		if (ticketTimeDialog == null) {
			ticketTimeDialog = new TicketChooseDialog();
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

	/**
	 * Same pattern as the time dialog, with the boarding station labels and choose_start_station.
	 */
	private void showStartStationDialog() {
		if (mList.size() == 0) {
			return;
		}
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

	/**
	 * Same pattern again, with the arrival station labels and choose_end_station.
	 */
	private void showEndStationDialog() {
		if (mList.size() == 0) {
			return;
		}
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
	 * Highlights the tab at index type and greys the other two.
	 */
	private void changeTab(int type) {
		TextView textView;
		for (int i = 0; i < list_choose.size(); i++) {
			textView = list_choose.get(i);
			if (type == i) {
				textView.setTextColor(MyColor.getCOLOR_33C9DC(BaseMvpActivity.myActivity));
			} else {
				textView.setTextColor(MyColor.getCOLOR_FF999999(BaseMvpActivity.myActivity));
			}
		}
	}

	//筛选结果
	private void chooseData() {
		// Filters in three steps: the time selection gives the base list, then each station
		// selection keeps only the entries it also contains. An empty station result leaves the
		// list as it was, but an empty time result skips both station steps and shows the no-match
		// view.
		List<ScheduleSearchModel.ScheduleSearch> list_result = new ArrayList<>();
		List<ScheduleSearchModel.ScheduleSearch> list_temp = new ArrayList<>();
		List<ScheduleSearchModel.ScheduleSearch> list_time, list_start, list_end;

		list_time = getChooseData(choose_time, map_time);
		if (list_time != null && list_time.size() != 0) {
			list_result.addAll(list_time);
		}

		list_start = getChooseData(choose_start_station, map_start_station);
		if (list_result.size() != 0 && list_start != null && list_start.size() != 0) {
			for (int i = 0; i < list_result.size(); i++) {
				// contains uses the model's equals, so matching depends on how ScheduleSearch
				// defines equality.
				if (list_start.contains(list_result.get(i))) {
					list_temp.add(list_result.get(i));
				}
			}
			list_result.clear();
			list_result.addAll(list_temp);
		}
		list_temp.clear();

		list_end = getChooseData(choose_end_station, map_end_station);
		if (list_result.size() != 0 && list_end != null && list_end.size() != 0) {
			for (int i = 0; i < list_result.size(); i++) {
				if (list_end.contains(list_result.get(i))) {
					list_temp.add(list_result.get(i));
				}
			}
			list_result.clear();
			list_result.addAll(list_temp);
		}

		// When nothing matches, the adapter keeps its previous data and only the no-match view is
		// shown.
		if (list_result.size() == 0) {
			ll_choose_none.setVisibility(View.VISIBLE);
		} else {
			// A schedule exactly on a boundary time, such as 06:00, is in two periods, so picking
			// both would list it twice without this step.
			List<ScheduleSearchModel.ScheduleSearch> result = removeDuplicate(list_result);
			ll_choose_none.setVisibility(View.GONE);
			adapter.setData(result);
			adapter.notifyDataSetChanged();
		}
	}

	//筛选结果
	private List<ScheduleSearchModel.ScheduleSearch> getChooseData(List<Integer> list_choose, Map<Integer, List<ScheduleSearchModel.ScheduleSearch>> map) {
		// Collects the schedules under the chosen keys; with first element 0 all keys are used in
		// map order. Keys whose bucket is null, such as a period with no schedules, add nothing,
		// and a null or empty selection gives an empty list.
		List<ScheduleSearchModel.ScheduleSearch> list = new ArrayList<>();
		List<Integer> list_num = new ArrayList<>();
		List<ScheduleSearchModel.ScheduleSearch> list_tmp;

		if (list_choose != null && list_choose.size() != 0) {
			if (list_choose.get(0) == 0) {
				list_num.addAll(map.keySet());
			} else {
				list_num.addAll(list_choose);
			}
			for (int i = 0; i < list_num.size(); i++) {
				list_tmp = map.get(list_num.get(i));
				if (list_tmp != null) {
					list.addAll(list_tmp);
				}
			}
		}
		return list;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled calendar returns no Intent, so the shown day stays as it is.
		if (data == null) {
			return;
		}
		if (requestCode == REQ_NORMAL_TIME || requestCode == REQ_ACTION_TIME) {
			try {
				String da = data.getStringExtra("date");
				// A new day resets both arrows to full alpha; their limits are checked again on
				// the next arrow tap.
				if (StringUtil.isNotBlank(da)) {
					tv_before.setAlpha(1.0f);
					tv_after.setAlpha(1.0f);
					takeDate = da;
					calendarNow.setTime(format.parse(da));
					setTakeDate(da);
					getData();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void QuerySaleDateResult(QuerySaleDateModel querySaleDateModel) {
		// Only code "9000" is handled; the sale date is stored in the shared Protocol field so
		// other screens can use it without asking again.
		if (querySaleDateModel.getCode().equals("9000")) {
			Protocol.saleDate = querySaleDateModel.getData().getSaleDate();
			initEndDate();
		}
	}

	@Override
	public void ReviseScheduleSearchResult(ScheduleSearchModel scheduleSearchModel) {
		// Any other code leaves the list, the filters and the views as they were.
		if (scheduleSearchModel.getCode().equals("9000")) {
			List<ScheduleSearchModel.ScheduleSearch> list = scheduleSearchModel.getData();
			if (list != null && list.size() != 0) {
				mList.clear();
				mList.addAll(list);
				adapter.setData(mList);
				// The filter maps are rebuilt from the new list before chooseData reapplies the
				// current selections to them. Station selections are carried over by name.
				List<String> old_start_station = new ArrayList<>(list_start_station);
				List<String> old_end_station = new ArrayList<>(list_end_station);
				dealData();
				remapChoose(choose_start_station, old_start_station, list_start_station);
				remapChoose(choose_end_station, old_end_station, list_end_station);
				// The time selection is not remapped, since its six periods keep the same
				// positions for every day.
				recyclerView.setVisibility(View.VISIBLE);
				ll_none.setVisibility(View.GONE);
				ll_choose.setVisibility(View.VISIBLE);
			} else {
				// With no schedules, mList and the filter maps still hold the previous day, so
				// chooseData below works on that older data.
				recyclerView.setVisibility(View.GONE);
				ll_choose.setVisibility(View.GONE);
				ll_none.setVisibility(View.VISIBLE);
			}
			adapter.notifyDataSetChanged();
			chooseData();
		}
	}

	/**
	 * Moves each selected position from the old label list to the same name in the new one;
	 * positions that are 0, out of range, or whose name is gone are dropped, and an empty result
	 * becomes unlimited. For example, old labels [unlimited, A, B] and new [unlimited, B, C] turn
	 * a selection of [2] into [1], while [1] becomes [0].
	 */
	static void remapChoose(List<Integer> choose, List<String> oldNames, List<String> newNames) {
		List<Integer> mapped = new ArrayList<>();
		for (Integer pos : choose) {
			int idx = pos > 0 && pos < oldNames.size() ? newNames.indexOf(oldNames.get(pos)) : -1;
			if (idx > 0) {
				mapped.add(idx);
			}
		}
		choose.clear();
		if (mapped.isEmpty()) {
			choose.add(0);
		}
		choose.addAll(mapped);
	}

	/**
	 * Groups mList into the three filter maps and fills the dialog labels. Time buckets come from
	 * the fixed periods, and station buckets are numbered in the order a name first appears in
	 * mList. A departure time that fails to parse ends the loop in the catch block, leaving the
	 * maps only partly filled.
	 */
	private void dealData() {
		try {
			map_time.clear();
			map_start_station.clear();
			map_end_station.clear();
			list_time.clear();
			list_start_station.clear();
			list_end_station.clear();

			Map<String, List<ScheduleSearchModel.ScheduleSearch>> map_time_tmp = new LinkedHashMap<>();
			Map<String, List<ScheduleSearchModel.ScheduleSearch>> map_start_station_tmp = new LinkedHashMap<>();
			Map<String, List<ScheduleSearchModel.ScheduleSearch>> map_end_station_tmp = new LinkedHashMap<>();
			List<ScheduleSearchModel.ScheduleSearch> list_tmp;

			List<String> list_start_station_name = new ArrayList<>();
			List<String> list_end_station_name = new ArrayList<>();
			ScheduleSearchModel.ScheduleSearch scheduleSearch;
			String time;
			Date date;

			for (int i = 0; i < mList.size(); i++) {
				scheduleSearch = mList.get(i);

				time = scheduleSearch.getDepartureTime();
				date = timeFormat.parse(time);
				// Both ends of each period are included, so a time equal to a boundary is added to
				// both neighbouring periods.
				if (!date.before(dt_0000) && !date.after(dt_0600)) {
					time = times.get(0);
					if (map_time_tmp.containsKey(time)) {
						list_tmp = map_time_tmp.get(time);
					} else {
						list_tmp = new ArrayList<>();
					}
					list_tmp.add(scheduleSearch);
					map_time_tmp.put(time, list_tmp);
				}
				if (!date.before(dt_0600) && !date.after(dt_1100)) {
					time = times.get(1);
					if (map_time_tmp.containsKey(time)) {
						list_tmp = map_time_tmp.get(time);
					} else {
						list_tmp = new ArrayList<>();
					}
					list_tmp.add(scheduleSearch);
					map_time_tmp.put(time, list_tmp);
				}
				if (!date.before(dt_1100) && !date.after(dt_1300)) {
					time = times.get(2);
					if (map_time_tmp.containsKey(time)) {
						list_tmp = map_time_tmp.get(time);
					} else {
						list_tmp = new ArrayList<>();
					}
					list_tmp.add(scheduleSearch);
					map_time_tmp.put(time, list_tmp);
				}
				if (!date.before(dt_1300) && !date.after(dt_1600)) {
					time = times.get(3);
					if (map_time_tmp.containsKey(time)) {
						list_tmp = map_time_tmp.get(time);
					} else {
						list_tmp = new ArrayList<>();
					}
					list_tmp.add(scheduleSearch);
					map_time_tmp.put(time, list_tmp);
				}
				if (!date.before(dt_1600) && !date.after(dt_1800)) {
					time = times.get(4);
					if (map_time_tmp.containsKey(time)) {
						list_tmp = map_time_tmp.get(time);
					} else {
						list_tmp = new ArrayList<>();
					}
					list_tmp.add(scheduleSearch);
					map_time_tmp.put(time, list_tmp);
				}
				if (!date.before(dt_1800) && !date.after(dt_2400)) {
					time = times.get(5);
					if (map_time_tmp.containsKey(time)) {
						list_tmp = map_time_tmp.get(time);
					} else {
						list_tmp = new ArrayList<>();
					}
					list_tmp.add(scheduleSearch);
					map_time_tmp.put(time, list_tmp);
				}

				// The variable time is reused here to hold the boarding station name.
				time = scheduleSearch.getDepartureStationName();
				if (map_start_station_tmp.containsKey(time)) {
					list_tmp = map_start_station_tmp.get(time);
				} else {
					list_tmp = new ArrayList<>();
					// A name is recorded only the first time it is seen, which fixes its key as
					// its first-seen position plus 1.
					list_start_station_name.add(time);
				}
				list_tmp.add(scheduleSearch);
				map_start_station_tmp.put(time, list_tmp);

				time = scheduleSearch.getStopStationName();
				if (map_end_station_tmp.containsKey(time)) {
					list_tmp = map_end_station_tmp.get(time);
				} else {
					list_tmp = new ArrayList<>();
					list_end_station_name.add(time);
				}
				list_tmp.add(scheduleSearch);
				map_end_station_tmp.put(time, list_tmp);
			}

			list_time.add("不限");
			list_time.addAll(times);
			for (int i = 0; i < times.size(); i++) {
				// Every period key from 1 to 6 is put, with a null value when no schedule falls in
				// that period; getChooseData skips such nulls.
				map_time.put(i + 1, map_time_tmp.get(times.get(i)));
			}

			// Label position i + 1 and map key i + 1 name the same station, so dialog positions
			// can be used as keys.
			list_start_station.add("不限");
			list_start_station.addAll(list_start_station_name);
			for (int i = 0; i < list_start_station_name.size(); i++) {
				map_start_station.put(i + 1, map_start_station_tmp.get(list_start_station_name.get(i)));
			}

			list_end_station.add("不限");
			list_end_station.addAll(list_end_station_name);
			for (int i = 0; i < list_end_station_name.size(); i++) {
				map_end_station.put(i + 1, map_end_station_tmp.get(list_end_station_name.get(i)));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses a LinkedHashSet, so duplicates are decided by the model's equals and hashCode and the
	 * first order is kept; the given list is changed in place and returned.
	 */
	public List<ScheduleSearchModel.ScheduleSearch> removeDuplicate(List<ScheduleSearchModel.ScheduleSearch> list) {
		Set<ScheduleSearchModel.ScheduleSearch> set = new LinkedHashSet<>();
		set.addAll(list);
		list.clear();
		list.addAll(set);
		return list;
	}
}
