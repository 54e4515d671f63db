/*
 * Robolectric tests that drive the long-distance ticket screens from the home activity, each
 * against a replacement server that setUp starts and tearDown stops. Each test taps views, follows
 * the activity opened next, and asserts on the texts shown, the toasts and the adapters' item
 * counts. The private helpers at the end hold the recurring moves. They open the schedule list and
 * read its RecyclerView, add a passenger through the picker screen, build the weekday label the
 * date bar shows, find the calendar's selected day and touch the city letter bar.
 */
package com.priroto.ldpt.jobs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroto.ldpt.R;
import com.priroto.ldpt.Ui;
import com.priroto.ldpt.activity.main.MainActivity;
import com.priroto.ldpt.activity.ticket.CharteredActivity;
import com.priroto.ldpt.activity.ticket.SeDanActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import ldptserver.ReplacementServer;

/** Long-distance (CT) cities, date, schedule search, buying a ticket, the rules, the charter and RV pages. */
@RunWith(RobolectricTestRunner.class)
public class CtPurchaseJobsTest {
    /**
     * Set anew in each setUp, so tearDown always stops the instance started for the test that just
     * ran.
     */
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = Ui.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Walks the departure-city screen three ways: the letter bar jump, a typed filter that must
     * leave exactly one result, and, on reopening, the history block that the first pick filled.
     */
    @Test
    public void j22_departureCity_hotListFilterAndHistory() {
        MainActivity main = Ui.home();
        Ui.tap(main.findViewById(R.id.tv_start_station));
        Activity city = Ui.next(main);
        List<String> shown = Ui.shown(city);
        assertTrue(shown.toString(), shown.contains("出发站"));
        assertTrue(shown.toString(), shown.contains("黄山"));   // a hot city
        touchLastLetter(city);                                // the letter bar jumps in the full list to W
        assertTrue(Ui.shown(city).toString(), Ui.shown(city).contains("温州"));

        Ui.type(city, R.id.et_start_station, "nan");          // filtered locally by spelling
        Ui.idle();
        // After typing, the count is read from the search-result list alone, not the whole screen,
        // so the single match is the filtered result.
        shown = Ui.texts(city.findViewById(R.id.listview_search_result));
        assertEquals(shown.toString(), 1, shown.size());
        Ui.tapItem(city.findViewById(R.id.listview_search_result), "南京");
        Ui.tap(Ui.screen(city), "确定");
        // The test leaves the city screen before reading the main activity's start-station text.
        Ui.back(city);
        assertEquals("南京", ((TextView) main.findViewById(R.id.tv_start_station)).getText().toString());

        Ui.tap(main.findViewById(R.id.tv_start_station));
        city = Ui.next(main);
        shown = Ui.shown(city);                               // the history block (SQLite) now holds it
        // The slice between the history heading and the hot-city heading must hold the city; if
        // either heading is missing, indexOf gives -1 and subList throws, failing the test.
        assertTrue(shown.toString(), shown.subList(shown.indexOf("历史记录"), shown.indexOf("热门城市")).contains("南京"));
        // The second pick is made in the full city list, whose shown texts include the history
        // block checked above.
        Ui.tapItem(city.findViewById(R.id.listview_all_city), "南京");
        Ui.tap(Ui.screen(city), "确定");
        Ui.back(city);
        assertEquals("南京", ((TextView) main.findViewById(R.id.tv_start_station)).getText().toString());
    }

    /** 确定 takes only a city of the list, by its exact name. */
    @Test
    public void departureCityMustExist() {
        MainActivity main = Ui.home();
        Ui.tap(main.findViewById(R.id.tv_start_station));
        Activity city = Ui.next(main);
        // A name absent from the list, a prefix of a listed name, and an empty field are each
        // refused; only the empty field gets its own prompt.
        Ui.type(city, R.id.et_start_station, "北京");
        Ui.tap(Ui.screen(city), "确定");
        assertEquals("该出发站不存在，请重新输入!", Ui.toast());
        Ui.type(city, R.id.et_start_station, "杭");           // matches 杭州, but is no city's name
        Ui.tap(Ui.screen(city), "确定");
        assertEquals("该出发站不存在，请重新输入!", Ui.toast());
        Ui.type(city, R.id.et_start_station, "");
        Ui.tap(Ui.screen(city), "确定");
        assertEquals("请输入出发站!", Ui.toast());
        // None of the three refused confirms may finish the city screen.
        assertFalse(city.isFinishing());
    }

    /**
     * Unlike the departure screen, the arrival screen starts with only one letter group listed and
     * fills the others as letters are touched.
     */
    @Test
    public void j23_arrivalCity_serverSearch() {
        MainActivity main = Ui.home();
        Ui.tap(main.findViewById(R.id.tv_end_station));
        Activity city = Ui.next(main);
        List<String> shown = Ui.shown(city);
        assertTrue(shown.toString(), shown.contains("到达站"));
        assertTrue(shown.toString(), shown.contains("安庆"));   // the cities under A
        // This city is absent before the letter touch, which shows the W group is not there until
        // asked for.
        assertFalse(shown.toString(), shown.contains("温州"));
        touchLastLetter(city);                                // the cities under W, from the server
        assertTrue(Ui.shown(city).toString(), Ui.shown(city).contains("温州"));

        Ui.type(city, R.id.et_end_station, "ning");
        Ui.idle();
        // Exactly one match for the typed spelling; picking it must then close the result list.
        shown = Ui.texts(city.findViewById(R.id.listview_search_result));
        assertEquals(shown.toString(), 1, shown.size());
        Ui.tapItem(city.findViewById(R.id.listview_search_result), "宁波");
        assertFalse(city.findViewById(R.id.listview_search_result).isShown());   // the pick closes the results
        Ui.type(city, R.id.et_end_station, "wen");                                // and typing searches again
        Ui.idle();
        Ui.tapItem(city.findViewById(R.id.listview_search_result), "温州");
        Ui.tap(Ui.screen(city), "确定");
        Ui.back(city);
        assertEquals("温州", ((TextView) main.findViewById(R.id.tv_end_station)).getText().toString());
    }

    @Test
    public void j24_travelDate_calendarReturnsAndShowsTheChosenDay() {
        MainActivity main = Ui.home();
        // Three days ahead, so the picked day is never today and the today marker must stay
        // hidden.
        LocalDate day = LocalDate.now().plusDays(3);
        Ui.pickDate(main, day);
        assertEquals(day.toString(), ((TextView) main.findViewById(R.id.tv_date)).getText().toString());
        assertFalse(main.findViewById(R.id.tv_nowday).isShown());   // "今天" only for today

        // The calendar opens on the date shown (extra "now").
        Ui.tap(main.findViewById(R.id.tv_date));
        Activity calendar = Ui.next(main);
        // The selected day is compared as a CalendarDay, found by walking the new screen's view
        // tree with selectedDay.
        assertEquals(Ui.calendarDay(day), selectedDay(calendar.getWindow().getDecorView()));
        Ui.back(calendar);

        // The schedule list's date bar opens the same calendar and searches the day picked.
        Activity list = search(main);
        Ui.tap(list.findViewById(R.id.activity_ticket_rl_date));
        calendar = Ui.next(list);
        assertEquals(Ui.calendarDay(day), selectedDay(calendar.getWindow().getDecorView()));
        Ui.tapDay(calendar, day.plusDays(2));
        Ui.back(calendar);
        // The date bar reads MM-dd, two spaces, then the weekday from week; substring(5) drops the
        // year and its dash from the ISO form yyyy-MM-dd.
        assertTrue(Ui.shown(list).contains(day.plusDays(2).toString().substring(5) + "  " + week(day.plusDays(2))));
        // The new day's search still yields the same 12 schedules as the default day.
        assertEquals(12, schedules(list).getAdapter().getItemCount());
    }

    @Test
    public void j25_searchSchedules_historySwapAndDays() {
        MainActivity main = Ui.home();
        if (main.findViewById(R.id.rl_search_history).isShown()) {
            Ui.tap(main.findViewById(R.id.tv_clear_history));   // the history database outlives a test
        }
        LocalDate day = LocalDate.now().plusDays(1);
        Ui.pickDate(main, day);
        Activity list = search(main);
        List<String> shown = Ui.shown(list);
        // The default route, the first schedule's number and its seats left are read from the list
        // screen.
        assertTrue(shown.toString(), shown.contains("上海 - 杭州"));
        assertTrue(shown.toString(), shown.contains("HZ0650"));
        assertTrue(shown.toString(), shown.contains("余票45张"));
        assertEquals(12, schedules(list).getAdapter().getItemCount());

        // Starting at tomorrow, ll_after moves to the day after; the first ll_before returns to
        // tomorrow, the second to today, and the third is refused, so the bar must end on today.
        Ui.tap(list.findViewById(R.id.activity_ticket_ll_after));
        assertTrue(Ui.shown(list).contains(day.plusDays(1).toString().substring(5) + "  " + week(day.plusDays(1))));
        Ui.tap(list.findViewById(R.id.activity_ticket_ll_before));
        Ui.tap(list.findViewById(R.id.activity_ticket_ll_before));   // today: the earliest day
        Ui.tap(list.findViewById(R.id.activity_ticket_ll_before));   // refused
        assertTrue(Ui.shown(list).contains(LocalDate.now().toString().substring(5) + "  " + week(LocalDate.now())));
        Ui.back(list);

        // The route is kept as history; swapping exchanges the cities.
        assertTrue(Ui.texts(main.findViewById(R.id.ll_history_city)).contains("上海-杭州"));
        Ui.tap(main.findViewById(R.id.img_group));
        // Main-looper work queued within 0.5 s runs before the swapped station texts are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("杭州", ((TextView) main.findViewById(R.id.tv_start_station)).getText().toString());
        assertEquals("上海", ((TextView) main.findViewById(R.id.tv_end_station)).getText().toString());
        // Tapping the history entry restores the route in its saved order, undoing the swap.
        Ui.tap(Ui.screen(main), "上海-杭州");
        assertEquals("上海", ((TextView) main.findViewById(R.id.tv_start_station)).getText().toString());
        // Clearing the history hides the whole history block, not just its entries.
        Ui.tap(main.findViewById(R.id.tv_clear_history));
        assertFalse(main.findViewById(R.id.rl_search_history).isShown());
    }

    /** The time and station filters narrow the schedules found, both at once. */
    @Test
    public void scheduleFilters_timeAndStation() {
        MainActivity main = Ui.home();
        Ui.pickDate(main, LocalDate.now().plusDays(1));
        Activity list = search(main);
        Ui.tap(list.findViewById(R.id.ll_time));
        Ui.tap(Ui.screen(list), "06:00 - 11:00");
        Ui.tap(Ui.screen(list), "确定");
        assertEquals(4, schedules(list).getAdapter().getItemCount());   // 06:50 07:20 08:30 10:00
        Ui.tap(list.findViewById(R.id.ll_startstation));
        // The station filter applies on top of the time filter, leaving one of those four
        // departures.
        Ui.tap(Ui.screen(list), "上海南站长途客运站");
        Ui.tap(Ui.screen(list), "确定");
        assertEquals(1, schedules(list).getAdapter().getItemCount());
        assertTrue(Ui.shown(list).contains("HX0720"));
    }

    @Test
    public void j26_buyTicket_passengersTakerInsuranceAndOrder() {
        Activity buy = Ui.ctBuyPage(server, "HZ0830");
        List<String> shown = Ui.shown(buy);
        assertTrue(shown.toString(), shown.contains("HZ0830次"));
        assertTrue(shown.toString(), shown.contains("提示：每张票另收服务费3元"));
        assertTrue(shown.toString(), shown.contains("我不需要购买保险"));
        // Full and half passengers come from separate add buttons; each opens its own picker
        // screen through addPassenger.
        addPassenger(buy, R.id.activity_ticket_info_add_all_passenger_btn, "张三");
        addPassenger(buy, R.id.activity_ticket_info_add_half_passenger_btn, "李四");
        Ui.tap(Ui.screen(buy), "设为取票人");                            // 李四 takes the tickets
        Ui.tapItem(buy.findViewById(R.id.activity_ticket_info_insurance_lv), "乘客意外伤害险（尊享款）");
        // 68 full + 34 half + 2 × 3 service + 2 × 5.50 insurance
        assertEquals("119", ((TextView) buy.findViewById(R.id.activity_ticket_info_total_price_tv)).getText().toString());

        Ui.tap(Ui.screen(buy), "5.50元/人,出行当日生效,生效后不可退保");   // the product's terms
        Activity terms = Ui.next(buy);
        assertTrue(Ui.shown(terms).contains("保险条款"));
        // The terms page fills its WebView through loadDataWithBaseURL, so the shadow's last data
        // string is searched rather than a loaded URL.
        WebView web = (WebView) Ui.find(terms.getWindow().getDecorView(), WebView.class::isInstance);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("意外身故、伤残保险金：50万元"));
        Ui.back(terms);

        // Ticking the buy-info box accepts the purchase rules, which the next-step button
        // requires, as orderNeedsTermsThenPassenger checks.
        Ui.tap(buy.findViewById(R.id.activity_ticket_info_buy_info));
        Ui.tap(Ui.screen(buy), "下一步");
        Activity order = Ui.next(buy);
        shown = Ui.shown(order);
        assertTrue(shown.toString(), shown.contains("待支付"));
        assertTrue(shown.toString(), shown.contains("乘客意外伤害险（尊享款）"));
        assertTrue(shown.toString(), shown.contains("119.00"));
        // The text just after the name label must be the ticket taker; if the label were missing,
        // indexOf gives -1 and the first shown text would be compared instead.
        assertEquals("李四", shown.get(shown.indexOf("姓名：") + 1));
    }

    /** 下一步 wants the terms accepted, then a passenger. */
    @Test
    public void orderNeedsTermsThenPassenger() {
        Activity buy = Ui.ctBuyPage(server, "HZ0650");
        Ui.tap(Ui.screen(buy), "下一步");
        assertEquals("请先阅读并同意购票须知", Ui.toast());
        Ui.tap(buy.findViewById(R.id.activity_ticket_info_buy_info));
        Ui.tap(Ui.screen(buy), "下一步");
        assertEquals("请选择出行人", Ui.toast());
        // After both refusals the buy page is still the one shown.
        assertTrue(Ui.shown(buy).contains("购票信息"));
    }

    @Test
    public void j27_purchaseAndRefundRules() {
        Activity buy = Ui.ctBuyPage(server, "HZ0650");
        Ui.tap(Ui.screen(buy), "《购票须知》");
        Activity rules = Ui.next(buy);
        assertTrue(Ui.shown(rules).contains("相关条款"));
        // The rules arrive as long texts, so the joined list is searched rather than one exact
        // entry.
        assertTrue(Ui.shown(rules).toString(), Ui.shown(rules).toString().contains("每笔订单最多购买5张车票"));
        // The refund tab swaps the purchase rules for the refund terms on the same screen.
        Ui.tap(rules.findViewById(R.id.tv_refund_ticket));
        assertTrue(Ui.shown(rules).toString(), Ui.shown(rules).toString().contains("发车前48小时以上退票"));
    }

    @Test
    public void j36_charterAndRvRentalPages() {
        MainActivity main = Ui.home();
        Ui.tap(main.findViewById(R.id.img_zxbc));
        Activity charter = Ui.next(main);
        // Each launcher icon opens its own activity type, which loads a local asset page into its
        // WebView.
        assertTrue(charter instanceof CharteredActivity);
        assertTrue(Ui.shown(charter).contains("在线包车"));
        assertEquals("file:///android_asset/zxbc.html", shadowOf((WebView) Ui.find(charter.getWindow().getDecorView(), WebView.class::isInstance)).getLastLoadedUrl());
        Ui.back(charter);
        Ui.tap(main.findViewById(R.id.img_fc));
        Activity rv = Ui.next(main);
        assertTrue(rv instanceof SeDanActivity);
        assertTrue(Ui.shown(rv).contains("房车租赁"));
        assertEquals("file:///android_asset/fc.html", shadowOf((WebView) Ui.find(rv.getWindow().getDecorView(), WebView.class::isInstance)).getLastLoadedUrl());
    }

    // ---- helpers ----

    private static Activity search(MainActivity main) {
        // Taps the search button and returns the activity it opens, the schedule list.
        Ui.tap(main.findViewById(R.id.btn_search));
        return Ui.next(main);
    }

    private static RecyclerView schedules(Activity list) {
        return list.findViewById(R.id.activity_ticket_rv);
    }

    private static void addPassenger(Activity buy, int button, String name) {
        // The given add button opens a picker; the named passenger is ticked and confirmed before
        // the test returns to the buy page.
        Ui.tap(buy.findViewById(button));
        Activity pick = Ui.next(buy);
        Ui.tap(Ui.screen(pick), name);
        Ui.tap(Ui.screen(pick), "确定");
        Ui.back(pick);
    }

    private static String week(LocalDate day) {
        // getValue runs 1 for Monday to 7 for Sunday, so minus one indexes the seven-character
        // string: Monday gives 周一, Sunday gives 周日.
        return "周" + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1);
    }

    private static CalendarDay selectedDay(View view) {
        // Depth-first search of the view tree: the first MaterialCalendarView with a selection
        // wins; one with no selection is passed over and the search goes on, and null means none
        // was found.
        if (view instanceof MaterialCalendarView && ((MaterialCalendarView) view).getSelectedDate() != null) {
            return ((MaterialCalendarView) view).getSelectedDate();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CalendarDay found = selectedDay(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Touches the last letter of the city screen's letter bar. */
    private static void touchLastLetter(Activity city) {
        View bar = city.findViewById(R.id.side_letter_bar);
        // Main-looper tasks due within 1.4 s run first, so the bar is set up before it is touched.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1400));
        // A down and an up at x 1 and y height minus 1 hit the bar's last pixel row, which is
        // where its last letter sits.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight() - 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, bar.getHeight() - 1, 0));
        Ui.idle();
    }

}
