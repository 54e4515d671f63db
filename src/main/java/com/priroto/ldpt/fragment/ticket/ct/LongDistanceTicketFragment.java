/*
 * Runs a long-distance ticket search form: start and end city labels, a travel date label, and a
 * row of past city pairs kept through HistoryCityDao. The text views are the form's only record of
 * cities and date; the getters read them back when search opens TicketActivity. City and date
 * pickers are separate activities started for a result, and onActivityResult writes their answers
 * into the labels and the province-code fields. The swap button floats bitmap copies of both city
 * labels in overlay windows, slides them past each other, then swaps the texts and province codes.
 * A bottom dialog can build one calendar view per month, from today up to an end date.
 */
package com.priroto.ldpt.fragment.ticket.ct;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.ticket.CTArriveCityActivity;
import com.priroto.ldpt.activity.ticket.CTStartCityActivity;
import com.priroto.ldpt.activity.ticket.CalendarActivity;
import com.priroto.ldpt.activity.ticket.CharteredActivity;
import com.priroto.ldpt.activity.ticket.SeDanActivity;
import com.priroto.ldpt.activity.ticket.TicketActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.db.HistoryCityDao;
import com.priroto.ldpt.util.StringUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LongDistanceTicketFragment extends BaseMvpFragment {


    @BindView(R.id.img_zxbc)
    ImageView img_zxbc;
    @BindView(R.id.img_fc)
    ImageView img_fc;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.img_group)
    ImageView img_group;
    @BindView(R.id.tv_clear_history)
    TextView tv_clear_history;
    @BindView(R.id.rl_search_history)
    RelativeLayout rl_search_history;
    @BindView(R.id.ll_history_city)
    LinearLayout ll_history_city;
    /**
     * Obtained in onCreateView before initView runs, because getHistoryData reads from it at once.
     */
    private HistoryCityDao historyCityDao;
    @BindView(R.id.tv_start_station)
    TextView tv_start;
    @BindView(R.id.tv_end_station)
    TextView tv_end;
    /**
     * Position, within the month views that initDate builds, of the view that gets the preselected
     * date; stays -1 until initDate runs.
     */
    private int selectIndex = -1;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_nowday)
    TextView tv_nowday;
    /**
     * Built by initDate to parse date strings in yyyy-MM-dd form.
     */
    private SimpleDateFormat format;
    private Date selectDate;
    /**
     * When non-blank, initDate parses this and preselects it; otherwise today is preselected in
     * the first month view.
     */
    private String selectDateStr;
    private String startDate;
    private String endDate;
    /**
     * Today in yyyy-MM-dd, set in initView; onActivityResult compares a returned date against it
     * to decide whether the today label shows.
     */
    private String currentDate;
    private Activity activity;
    private View mView;
    /**
     * The three request codes are passed to startActivityForResult and matched again in
     * onActivityResult.
     */
    private final int REQ_START_AREA = 100;
    private final int REQ_END_AREA = 200;
    private final int REQ_TIME = 300;
    /**
     * Sent to the city pickers as the "station" extra and expected back in the result's "station"
     * extra, which tells which side the chosen city belongs to.
     */
    private final static int START = 1;
    private final static int END = 2;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.rl_left)
    RelativeLayout mRlLeft;
    @BindView(R.id.rl_right)
    RelativeLayout mRlRight;
    /**
     * Hold the label snapshots only while createCopyView builds the overlays; cleared right after.
     */
    private Bitmap mLeftCacheBitmap;
    private Bitmap mRightCacheBitmap;
    private int[] mLeftLocation;
    private int[] mRightLocation;
    /**
     * Overlay images that slide during the swap; each animation's end removes its overlay from the
     * window manager and nulls the field.
     */
    private ImageView copyViewLeft;
    private ImageView copyViewRight;
    private WindowManager mWindowManager;
    /**
     * Only the start code goes out with a search; the swap exchanges both, and the city pickers
     * replace them.
     */
    private String start_provinceCode ="310000", end_provinceCode="330000";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the kept view skips binding and initView, so history rows are not appended a
        // second time when the view is re-created.
        if(mView!=null)return mView;
        mView = inflater.inflate(R.layout.fragment_long_distance_ticket, container, false);
        // Binding has to come before initView, which writes into the bound views.
        ButterKnife.bind(this,mView);
        activity = getActivity();
        mWindowManager = activity.getWindowManager();
        // The activity and DAO must be set before initView, since history rows are inflated with
        // the activity.
        historyCityDao = HistoryCityDao.getInstance(activity);
        initView();
        return mView;
    }

    private void initView() {
        getHistoryData();
        setStartCity("上海");
        setEndCity("杭州");
        // The date format and label writes sit in a try so a failure only prints a stack trace and
        // leaves the rest of the form usable.
        try{
            currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            setTakeDate(currentDate);
            tv_nowday.setVisibility(View.VISIBLE);
            tv_nowday.setText("今天");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //从数据库中查询历史记录
    private void getHistoryData() {
        addHistoryCity(historyCityDao.getHistoryCityList());
    }

    //添加历史母的具体数据
    private void addHistoryCity(List<String> historyCityList) {
        // A null or empty list hides the whole history section; otherwise one row per entry is
        // appended in list order.
        if (historyCityList == null || historyCityList.size()<=0){
            rl_search_history.setVisibility(View.GONE);
        }else{
            rl_search_history.setVisibility(View.VISIBLE);
            // This only appends, so callers that rebuild the rows remove the old ones first, as
            // the search branch does.
            for( int i=0;i<historyCityList.size();i++){
                ll_history_city.addView(historyDetail( historyCityList.get(i)));
            }
        }
    }

    /**
     * Inflates a history row with no parent and makes its click split the stored pair back into
     * start and end labels.
     */
    private View historyDetail(final String historyCity){
        View view = LayoutInflater.from(activity).inflate(R.layout.item_search_history_layout, null);
        TextView cityView = view.findViewById(R.id.tv_history_city);
        if (StringUtil.isNotBlank(historyCity)){
            cityView.setText(historyCity);
        }
        cityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The split is at the first hyphen, so "A-B" gives start "A" and end "B", while
                // "A-B-C" gives start "A" and end "B-C".
                String startCity = historyCity.substring(0, historyCity.indexOf("-"));
                String arrrive = historyCity.substring(historyCity.indexOf("-")+1);
                tv_start.setText(startCity);
                tv_end.setText(arrrive);
            }
        });
        return view;
    }

    /**
     * One handler serves all eight clickable views, picking the action by view id.
     */
    @OnClick({R.id.img_zxbc, R.id.img_fc, R.id.img_group,R.id.tv_clear_history,R.id.btn_search,R.id.tv_start_station,R.id.tv_end_station,R.id.tv_date})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.img_zxbc:
                Intent intent=new Intent(activity,CharteredActivity.class);
                startActivity(intent);
                break;
            case R.id.img_fc:
                Intent ip=new Intent(activity,SeDanActivity.class);
                startActivity(ip);
                break;
            case R.id.img_group:
                // The swap button is disabled until leftAnim's end callback turns it back on, so a
                // second tap cannot start another pair of overlays while the first is moving.
                textAnim();
                img_group.setEnabled(false);
                break;
            case R.id.tv_clear_history:
                // Clears the stored history first, then hides the section and drops its rows so
                // screen and storage agree.
                historyCityDao.deleteAllHistory();
                rl_search_history.setVisibility(View.GONE);
                ll_history_city.removeAllViews();
                break;
            case R.id.btn_search:
                String startCity = getStartCity();
                String endCity = getEndCity();
                // The pair is built as start, hyphen, end, the same shape the history row click
                // splits apart.
                String historyCity = getHistoryCity(startCity,endCity);
                if(StringUtil.isNotBlank(historyCity)){
                    //添加历史记录到数据库
                    ll_history_city.removeAllViews();
                    historyCityDao.addHistoryCity(historyCity);
                    addHistoryCity(historyCityDao.getHistoryCityList());
                }
                //查询车次
                String takeDate = getTakeDate();
                // The search extras carry the label texts as shown, the date label text and only
                // the start province code.
                Intent intentSearch = new Intent(activity, TicketActivity.class);
                intentSearch.putExtra("ct_schedule_list",true);
                intentSearch.putExtra("startCity",startCity);
                intentSearch.putExtra("arriveCity",endCity);
                intentSearch.putExtra("takeDate",takeDate);

                intentSearch.putExtra("start_provinceCode" ,start_provinceCode);
                startActivity(intentSearch);
                break;
            case R.id.tv_start_station:
                Intent startIntent = new Intent(activity, CTStartCityActivity.class);
                startIntent.putExtra("station",START);
                startActivityForResult(startIntent,REQ_START_AREA);
                break;
            case R.id.tv_end_station:
                Intent endIntent = new Intent(activity, CTArriveCityActivity.class);
                endIntent.putExtra("station",END);
                startActivityForResult(endIntent,REQ_END_AREA);
                break;
            case R.id.tv_date:
                Intent calendarIntent = new Intent(activity, CalendarActivity.class);
                // The date label's current text goes to the calendar as "now".
                calendarIntent.putExtra("now" , getTakeDate());
                startActivityForResult(calendarIntent,REQ_TIME);
                break;
        }
    }


    //根据起始城市和目的地城市获得历史记录
    private String getHistoryCity(String startCity, String endCity) {
        // For start "X" and end "Y" the result is "X-Y".
        StringBuffer buffer = new StringBuffer();
        buffer.append(startCity).append("-").append(endCity);
        return buffer.toString();
    }

    //交换两个站点
    private void textAnim() {
        // Distances come from view bounds. For example, with mRlRight right at 1000, tv_start
        // right at 300 and padding 20, the left copy slides 680 px right. With mRlRight left at
        // 600 and tv_end left at 40, the right copy slides 620 px left.
        final int right = tv_start.getRight();
        final int left = tv_end.getLeft();
        int mRlRightRight = mRlRight.getRight();
        int mRlRightLeft = mRlRight.getLeft();
        int paddingStart = mLl.getPaddingStart();
        Log.d("AddressActivity", "paddingStart:"+paddingStart);
        // Copies are made while the labels are still visible, so the snapshots hold their text,
        // and only then are the labels hidden so just the moving copies show.
        createCopyView();
        tv_start.setVisibility(View.INVISIBLE);
        tv_end.setVisibility(View.INVISIBLE);

        leftAnim(mRlRightRight-right-paddingStart,mLeftLocation[0]);
        rightAnim(mRlRightLeft+left-paddingStart,mRightLocation[0]);
    }

    /**
     * Records both labels' window positions and snapshots them through the drawing cache, then
     * puts each snapshot into an overlay at the label's spot.
     */
    private void createCopyView() {
        mLeftLocation = new int[2];
        mRightLocation = new int[2];
        tv_start.getLocationInWindow(mLeftLocation);
        tv_end.getLocationInWindow(mRightLocation);
        tv_start.setDrawingCacheEnabled(true);
        mLeftCacheBitmap = Bitmap.createBitmap(tv_start.getDrawingCache());
        tv_start.destroyDrawingCache();

        tv_end.setDrawingCacheEnabled(true);
        mRightCacheBitmap = Bitmap.createBitmap(tv_end.getDrawingCache());
        tv_end.destroyDrawingCache();

        //生成移动的图片
        copyViewLeft= createCopyView(mLeftLocation[0], mLeftLocation[1], mLeftCacheBitmap);
        copyViewRight= createCopyView(mRightLocation[0], mRightLocation[1], mRightCacheBitmap);

        // Only the overlay ImageViews keep the snapshots from here on.
        mLeftCacheBitmap = null;
        mRightCacheBitmap = null;
    }

    /**
     * Animates from 0 to space over 400 ms, moving the left overlay to its start x plus the
     * current value each frame, so it travels right.
     */
    private void leftAnim(int space, final int x) {
        ValueAnimator animator = ValueAnimator.ofInt(0, space);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) copyViewLeft.getLayoutParams();
                layoutParams.x = x + value;
                mWindowManager.updateViewLayout(copyViewLeft,layoutParams);

            }
        });
        animator.setDuration(400);
        animator.start();
        // Added after start(), yet it still fires because the animation ends on a later frame.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ///交换省份编码
                String sStart_provinceCode = start_provinceCode;
                String sEnd_provinceCode = end_provinceCode;
                start_provinceCode = sEnd_provinceCode;
                end_provinceCode = sStart_provinceCode;
                // The label texts are swapped only here; rightAnim's end callback just reveals the
                // end label and removes its overlay.
                String lefttext = tv_start.getText().toString();
                tv_start.setText(tv_end.getText().toString());
                tv_end.setText(lefttext);
                tv_start.setVisibility(View.VISIBLE);
                mWindowManager.removeView(copyViewLeft);
                copyViewLeft = null;
                img_group.setEnabled(true);
            }
        });
    }

    /**
     * Mirror of leftAnim: same 400 ms, but x minus the value, so the right overlay travels left.
     */
    private void rightAnim(int space, final int x) {
        ValueAnimator animator = ValueAnimator.ofInt(0, space);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) copyViewRight.getLayoutParams();
                layoutParams.x = x - value;
                mWindowManager.updateViewLayout(copyViewRight,layoutParams);

            }
        });
        animator.setDuration(400);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                tv_end.setVisibility(View.VISIBLE);
                mWindowManager.removeView(copyViewRight);
                copyViewRight = null;
            }
        });
    }

    /**
     * Adds an image window pinned top-left, so x and y are absolute positions. It can neither take
     * focus nor touches, so taps pass through to the form below. The caller must later remove it
     * from the window manager.
     */
    private ImageView createCopyView(int x, int y, Bitmap bmp) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        //得到preview的左上角坐标
        layoutParams.x = x;
        // The label's window location is shifted up by the status bar height so the copy lines up
        // over the label.
        layoutParams.y = y - getStatusHeight(activity);

        layoutParams.alpha = 1.0f;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        new ImageView(activity);
        ImageView iv = new ImageView(activity);
        iv.setImageBitmap(bmp);
        mWindowManager.addView(iv, layoutParams);
        return iv;
    }

    /**
     * Reads the top of the visible display frame as the status bar height. When that is 0, it
     * falls back to looking up the internal status_bar_height dimension by reflection. If that
     * also fails, it returns 0.
     */
    private static int getStatusHeight(Context context) {
        Rect rect = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusHeight = rect.top;
        if (statusHeight == 0) {
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                // The field holds a resource id, which is then turned into a pixel size for this
                // context.
                String height_str = clazz.getField("status_bar_height").get(object).toString();
                int temp = Integer.parseInt(height_str);
                statusHeight = context.getResources().getDimensionPixelSize(temp);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return statusHeight;
    }
    //获取乘车时间
    private String getTakeDate() {
        return tv_date.getText().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data, such as backing out of a picker, leaves the form as it was.
        if(null == data){
            return;
        }
        switch (requestCode){
            case REQ_TIME :
                String date = data.getStringExtra("date");
                if(StringUtil.isNotBlank(date) ) {
                    // The today label shows only when the returned date string equals currentDate
                    // exactly.
                    if (date.equals(currentDate)){
                        tv_nowday.setText("今天");
                        tv_nowday.setVisibility(View.VISIBLE);
                    }else {
                        tv_nowday.setVisibility(View.GONE);
                    }
                    setTakeDate(date);
                }
                break;
            case REQ_START_AREA :
            // Both city request codes share this branch; the returned "station" value picks the
            // side, and any other value, including the default 0, changes nothing.
            case REQ_END_AREA :
                String city = data.getStringExtra("city");
                int station = data.getIntExtra("station",0);
                // A blank city leaves both the label and its province code untouched.
                if(StringUtil.isNotBlank(city)) {
                    switch (station) {
                        case START:
                            // The start picker's code comes under "start_provinceCode", while the
                            // end picker's comes under "arrive_provinceCode".
                            start_provinceCode = data.getStringExtra("start_provinceCode");
                            setStartCity(city);
                            break;
                        case END:
                            end_provinceCode = data.getStringExtra("arrive_provinceCode");
                            setEndCity(city);
                            break;
                    }
                }
                break;
        }
    }

    private void setTakeDate(String date) {
        tv_date.setText(date);
    }

    private String getEndCity() {
        return tv_end.getText().toString();
    }

    private void setEndCity(String city) {
        tv_end.setText(city);
    }

    private String getStartCity() {
        return tv_start.getText().toString();
    }

    private void setStartCity(String city) {
        tv_start.setText(city);
    }

    /**
     * Points at the last month view built by initDate.
     */
    private MaterialCalendarView calendarView;

    /**
     * Container in the dialog that receives the month views; showDateDialog sets it before calling
     * init.
     */
    private LinearLayout linearLayout;


    /**
     * Shows the calendar layout as a bottom dialog at full screen width, with a close button that
     * dismisses it, and then fills it with month views.
     */
    private void showDateDialog() {
        final Dialog bottomDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.activity_calendar, null);
        bottomDialog.setContentView(contentView);
        // Layout params are read after setContentView, because the view was inflated with no
        // parent and gets params only when the dialog attaches it.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        // Looked up before init runs, because initDate adds its month views here.
        linearLayout= (LinearLayout) contentView.findViewById(R.id.activity_main_ll);
        ImageView img_close=contentView.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        // Passes a fixed end date string, so the range runs from today up to that day.
        init("2019-11-01");
    }

    private void init(String date) {
        // A null start makes initDate begin the range today.
        initDate(null,date);
    }

    /**
     * Builds one calendar view per month between start and end. For example, with start month
     * index 2 and end month index 4, indexCount is 2 and three views are made. The first runs from
     * today to the end of the current month, the second covers all of the next month, and the
     * third runs from the first of its month to the end date.
     */
    private void initDate(String startDate, String endDate) {
        try {
            format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar start = Calendar.getInstance();
            if(StringUtil.isBlank(startDate)){
                start.setTime(new Date());
            }else{
                start.setTime(format.parse(startDate));
            }
            Calendar end = Calendar.getInstance();
            end.setTime(format.parse(endDate));
            if (StringUtil.isNotBlank(selectDateStr)) {
                Calendar selectCalendar = Calendar.getInstance();
                selectDate = format.parse(selectDateStr);
                selectCalendar.setTime(selectDate);
                // The selected date's month minus the start month picks which view preselects it;
                // in the example above, a date in month index 3 gives 1.
                selectIndex = selectCalendar.get(Calendar.MONTH) - start.get(Calendar.MONTH);
            }else{
                selectDate = new Date();
                selectIndex = 0;
            }
            int indexCount = end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
            //只有一个月时只显示一个  否则按照月分
            if (indexCount == 0) {
                View view = getLayoutInflater().inflate(R.layout.view_calendar, null, false);
                calendarView = view.findViewById(R.id.view_calendar_cv);
                calendarView.setShowOtherDates(2);
                calendarView.state()
                        .edit()
                        .setMinimumDate(new Date())
                        .setMaximumDate(end.getTime())
                        .commit();
                calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                    }
                });
                calendarView.setSelectedDate(selectDate);
                linearLayout.addView(view);
            } else {
                // Shared by every month view's listener so that a selection in one can clear the
                // others.
                final List<MaterialCalendarView> list = new ArrayList<>();
                for (int i = 0; i <= indexCount; i++) {
                    View view = getLayoutInflater().inflate(R.layout.view_calendar, null, false);
                    calendarView = view.findViewById(R.id.view_calendar_cv);
                    calendarView.setShowOtherDates(2);
                    if (i == 0)//第一个
                    {
                        Calendar max_calendar = Calendar.getInstance();
                        // The first view stops at the last day of the current month.
                        max_calendar.set(Calendar.DAY_OF_MONTH, max_calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        calendarView.state()
                                .edit()
                                .setMinimumDate(new Date())
                                .setMaximumDate(max_calendar.getTime())
                                .commit();
                    } else if (i == indexCount) {//最后一个
                        Calendar min_calendar = Calendar.getInstance();
                        // Setting the day to 1 before adding i months gives the first day of that
                        // later month.
                        min_calendar.set(Calendar.DAY_OF_MONTH, 1);
                        min_calendar.add(Calendar.MONTH, i);
                        calendarView.state()
                                .edit()
                                .setMinimumDate(min_calendar.getTime())
                                .setMaximumDate(end.getTime())
                                .commit();
                    } else {
                        Calendar min_calendar = Calendar.getInstance();
                        min_calendar.set(Calendar.DAY_OF_MONTH, 1);
                        min_calendar.add(Calendar.MONTH, i);

                        Calendar max_calendar = Calendar.getInstance();
                        max_calendar.set(Calendar.DAY_OF_MONTH, 1);
                        max_calendar.add(Calendar.MONTH, i);
                        // The cap is set only after moving to the target month, so it uses that
                        // month's own length; a 30-day month caps at day 30.
                        max_calendar.set(Calendar.DAY_OF_MONTH, max_calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        calendarView.state()
                                .edit()
                                .setMinimumDate(min_calendar.getTime())
                                .setMaximumDate(max_calendar.getTime())
                                .commit();
                    }
                    calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                            // only one month view keeps a selection
                            int index = list.indexOf(widget);
                            for (int j = 0; j < list.size(); j++) {
                                if (j != index) {
                                    list.get(j).clearSelection();
                                }
                            }
                        }
                    });
                    // Only the view whose position equals selectIndex gets the preselected date.
                    if (selectIndex == i) {
                        calendarView.setSelectedDate(selectDate);
                    }
                    list.add(calendarView);
                    linearLayout.addView(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
