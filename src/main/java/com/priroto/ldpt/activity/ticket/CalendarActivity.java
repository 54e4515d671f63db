/*
 * Lets the user pick a departure date from a column of month calendars and hands that date back to
 * the caller. onCreate reads the preselected "now" extra and then picks the range end. With a
 * blank Protocol.actionId it uses the cached Protocol.saleDate, or fetches one through
 * TicketPresenter, whose QuerySaleDateResult caches it and calls init. Otherwise it takes the
 * "startDate" and "endDate" extras. initDate parses these as yyyy-MM-dd, adds one
 * MaterialCalendarView per month to linearLayout and marks the preselected day. Tapping a day
 * calls getDate, which returns the date under the "date" extra with result code 300 and finishes.
 */
package com.priroto.ldpt.activity.ticket;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.Protocol;
import com.priroto.ldpt.contract.TicketContract;
import com.priroto.ldpt.data.model.ct.QuerySaleDateModel;
import com.priroto.ldpt.presenter.TicketPresenter;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.view.widget.Toolbar;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarActivity extends BaseMvpActivity implements TicketContract.QuerySaleDateView {

    @BindView(R.id.activity_main_ll)
    LinearLayout linearLayout;

    /**
     * Holds the most recently inflated calendar, so with several months it ends up as the last
     * one; each listener works from its own widget argument instead of this field.
     */
    private MaterialCalendarView calendarView;
    /**
     * Preselected date from the "now" extra in yyyy-MM-dd form; when it is blank, today is
     * preselected.
     */
    private String selectDateStr;
    /**
     * Created in initDate and reused by getDate, which only runs from listeners that initDate
     * installs after this is set.
     */
    private SimpleDateFormat format;
    private Date selectDate;
    /**
     * Zero-based month offset of selectDate from the range start; only the calendar at this
     * position in the column gets the preselection.
     */
    private int selectIndex = -1;
    private String startDate;
    private String endDate;
    /**
     * Passed as the result code, not a request code, so the caller's onActivityResult receives 300
     * as resultCode.
     */
    private final int REQ_TIME = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        initToolbar();
        Intent intent = getIntent();
        selectDateStr = intent.getStringExtra("now");
        // The network query runs only when no sale date is cached yet; its answer arrives later in
        // QuerySaleDateResult, which builds the calendars then.
        if (StringUtil.isBlank(Protocol.actionId)) {
            String saleDate = Protocol.saleDate;
            if (StringUtil.isBlank(saleDate)) {
                BaseMvpActivity.showProgressDialog(this);
                TicketPresenter.getPresenter().setQuerySaleDate(this).querySaleDate();
            } else {
                init(saleDate);
            }
        } else {
            // Both range ends come from the launching intent here; a blank startDate still falls
            // back to today inside initDate.
            startDate = intent.getStringExtra("startDate");
            endDate = intent.getStringExtra("endDate");
            initDate(startDate, endDate);
        }
    }

    private void initToolbar() {
        Toolbar toolbar = BaseMvpActivity.getToolbar(this);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("选择出发日期");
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

    /**
     * Range from today up to the sale date, since a null start counts as blank in initDate.
     */
    private void init(String saleDate) {
        initDate(null, saleDate);
    }

    /**
     * Builds the calendars for the months from start (today when blank) through end; any parse
     * exception is caught and printed, and no calendars are added after it.
     */
    private void initDate(String start, String end) {
        try {
            format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendarNow = Calendar.getInstance();
            if (StringUtil.isBlank(start)) {
                calendarNow.setTime(new Date());
            } else {
                calendarNow.setTime(format.parse(start));
            }
            Calendar calendarTo = Calendar.getInstance();
            calendarTo.setTime(format.parse(end));
            Log.i("calendarTo====", format.parse(end).toString());
            if (StringUtil.isNotBlank(selectDateStr)) {
                Calendar calendarSelect = Calendar.getInstance();
                selectDate = format.parse(selectDateStr);
                calendarSelect.setTime(selectDate);
                Log.i("calendarSelecttime===", String.valueOf(calendarSelect.getTime()));
                // Months between start and the preselected date: for example, start in MONTH 10
                // and selection in MONTH 1 of the next year gives 1*12 + 1 - 10 = 3, the fourth
                // calendar.
                selectIndex = (calendarSelect.get(Calendar.YEAR) - calendarNow.get(Calendar.YEAR)) * 12
                        + calendarSelect.get(Calendar.MONTH) - calendarNow.get(Calendar.MONTH);
                Log.i("calendarSelectmonth===", String.valueOf(calendarSelect.get(Calendar.MONTH)));
                Log.i("calendarNow===", String.valueOf(calendarNow.get(Calendar.MONTH)));
                Log.i("selectIndex===", String.valueOf(selectIndex));
            } else {
                // Without a "now" extra, today is preselected in the first calendar.
                selectDate = new Date();
                selectIndex = 0;
            }
            //起止日期相差的月数
            int tmp = (calendarTo.get(Calendar.YEAR) - calendarNow.get(Calendar.YEAR)) * 12
                    + calendarTo.get(Calendar.MONTH) - calendarNow.get(Calendar.MONTH);
            Log.i("To====", calendarTo.get(Calendar.MONTH) + "");
            Log.i("now====", calendarNow.get(Calendar.MONTH) + "");
            Log.i("tmp====", tmp + "");
            // tmp uses the same month formula as selectIndex: 0 builds a single calendar, a
            // positive value builds tmp + 1 calendars, and a negative value (end in an earlier
            // month than start) takes the last branch.
            if (tmp==0){
                // Single month: the minimum is the current moment rather than the start extra, and
                // the maximum is the end date; out-of-range days of the month are still drawn.
                View view = getLayoutInflater().inflate(R.layout.view_calendar, null, false);
                calendarView = (MaterialCalendarView) view.findViewById(R.id.view_calendar_cv);
                calendarView.setShowOtherDates(MaterialCalendarView.SHOW_OUT_OF_RANGE);
                calendarView.state().edit()
                        .setMinimumDate(new Date())
                        .setMaximumDate(calendarTo.getTime())
                        .commit();
                calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                        getDate(date);
                    }
                });
                // With only one calendar, selectDate is marked whatever selectIndex holds.
                calendarView.setSelectedDate(selectDate);
                linearLayout.addView(view);
            } else if (tmp>0)
            {
                // Collects the calendars in display order so a listener can find its own widget's
                // position; listeners fire only after the loop, when the list is complete.
                final List<MaterialCalendarView> list=new ArrayList<>();
                for (int i = 0; i <= tmp; i++) {
                    View view = getLayoutInflater().inflate(R.layout.view_calendar, null, false);
                    calendarView = (MaterialCalendarView) view.findViewById(R.id.view_calendar_cv);
                    calendarView.setShowOtherDates(MaterialCalendarView.SHOW_OUT_OF_RANGE);
                    //当前日历
                    if (i == 0) {
                        // First month: from now to the last day of the current month, taken from
                        // getActualMaximum so 28 to 31 day months all end correctly.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        calendarView.state().edit()
                                .setMinimumDate(new Date())
                                .setMaximumDate(
                                        calendar.getTime()
                                )
                                .commit();
                    } else if (i == tmp) {
                        // Last month: from the first day of the month i months after the current
                        // month up to the end date; setting day 1 before add keeps the minimum on
                        // that month's first day.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        calendar.add(Calendar.MONTH, i);
                        calendarView.state().edit()
                                .setMinimumDate(calendar.getTime())
                                .setMaximumDate(
                                        calendarTo.getTime()
                                )
                                .commit();
                    } else {
                        // Middle months: from the first to the last day of the month i months
                        // ahead of the current month. calendar1 is set to day 1 before add, so
                        // getActualMaximum reads the target month's length, for example 28 or 29
                        // for February.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        calendar.add(Calendar.MONTH, i);
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.set(Calendar.DAY_OF_MONTH, 1);
                        calendar1.add(Calendar.MONTH, i);
                        calendar1.set(Calendar.DATE, calendar1.getActualMaximum(Calendar.DAY_OF_MONTH));
                        calendarView.state().edit()
                                .setMinimumDate(calendar.getTime())
                                .setMaximumDate(
                                        calendar1.getTime()
                                )
                                .commit();
                    }
                    calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                            // Keeps one selection across all months: every other calendar is
                            // cleared, and only the tapped calendar's date is returned.
                            int index=list.indexOf(widget);
                            for (int i=0;i<list.size();i++){
                                if (i!=index){
                                    list.get(i).clearSelection();
                                }else {
                                    getDate(date);
                                }
                            }

                        }
                    });
                    // Only the calendar whose offset equals selectIndex shows the preselected day;
                    // an offset outside 0..tmp marks none.
                    if (selectIndex == i) {
                        calendarView.setSelectedDate(selectDate);
                    }
                    list.add(calendarView);
                    linearLayout.addView(view);
                }
            }else {
                // End falls in an earlier month than start: a single calendar from now to the end
                // date, with all surrounding days drawn.
                View view = getLayoutInflater().inflate(R.layout.view_calendar, null, false);
                calendarView = (MaterialCalendarView) view.findViewById(R.id.view_calendar_cv);
                calendarView.setShowOtherDates(MaterialCalendarView.SHOW_ALL);
                calendarView.state().edit()
                        .setMinimumDate(new Date())
                        .setMaximumDate(calendarTo.getTime())
                        .commit();
                calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                        getDate(date);
                    }
                });
                calendarView.setSelectedDate(selectDate);
                linearLayout.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the tapped day as yyyy-MM-dd, stores it in the launching intent under "date",
     * returns that intent with result code 300 and closes the screen.
     */
    private void getDate(CalendarDay date) {
        try {
            String selectedDate = format.format(date.getDate());
            Intent intent = getIntent();
            intent.putExtra("date", selectedDate);
            setResult(REQ_TIME, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void QuerySaleDateResult(QuerySaleDateModel querySaleDateModel) {
        // Only code "9000" is acted on. The date is cached in Protocol.saleDate so later openings
        // skip the query, and then the calendars are built. Any other code leaves the screen with
        // no calendars.
        if (querySaleDateModel.getCode().equals("9000")) {
            String saleDate = querySaleDateModel.getData().getSaleDate();
            Protocol.saleDate = saleDate;
            init(saleDate);
        }
    }
}
