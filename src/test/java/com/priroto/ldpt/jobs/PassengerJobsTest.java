package com.priroto.ldpt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.priroto.ldpt.R;
import com.priroto.ldpt.Ui;
import com.priroto.ldpt.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import ldptserver.ReplacementServer;

/** Passenger jobs, from the launcher through the app's screens against the server. */
@RunWith(RobolectricTestRunner.class)
public class PassengerJobsTest {
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = Ui.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in as 13800138000 and opens 我的 → 常用乘客: the "my" passenger list. */
    private Activity passengerList() {
        MainActivity main = Ui.home();
        Ui.login(server, main, "13800138000");
        Ui.tap(Ui.screen(main), "我的");
        Ui.tap(Ui.screen(main), "常用乘客");
        return Ui.next(main);
    }

    /** The personal tab's 常用乘客 lists the user's passengers with their count and masked ID numbers. */
    @Test
    public void j17_listPassengers() {
        Activity list = passengerList();
        List<String> shown = Ui.shown(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("出行人管理", "已添加乘客：", "2", "张三", "身份证  3101**********1237", "李四", "添加出行人")));
    }

    /** Fills the add/edit page's form; a null leaves that field as it is. */
    private static void fill(Activity form, String name, String certCode, String phone) {
        if (name != null) {
            Ui.type(form, R.id.activity_add_passenger_name_et, name);
        }
        if (certCode != null) {
            Ui.type(form, R.id.activity_add_passenger_id_et, certCode);
        }
        if (phone != null) {
            Ui.type(form, R.id.activity_add_passenger_phone_et, phone);
        }
    }

    /** 添加出行人 → form (ID type 护照 from the dialog) → 添加: the page closes and the list shows the new passenger. */
    @Test
    public void j18_addPassenger() {
        Activity list = passengerList();
        Ui.tap(Ui.screen(list), "添加出行人");
        Activity add = Ui.next(list);
        assertTrue(Ui.shown(add).contains("添加出行人"));
        fill(add, "赵六", "G87654321", "13700001111");
        Ui.tap(add.findViewById(R.id.activity_add_passenger_id_ll));
        Ui.tap(Ui.screen(add), "护照");
        Ui.tap(Ui.screen(add), "添加");
        assertTrue(add.isFinishing());
        Activity back = Ui.back(add);
        assertTrue(Ui.shown(back).contains("3"));
        scrollTo(back, "赵六");
        List<String> shown = Ui.shown(back);
        assertTrue(shown.toString(), shown.containsAll(List.of("赵六", "护照  G876*4321", "13700001111")));
    }

    /** Tapping a passenger opens 修改出行人 prefilled; 修改 saves and the list shows the change. */
    @Test
    public void j19_editPassenger() {
        Activity list = passengerList();
        Ui.tap(Ui.screen(list), "李四");
        Activity edit = Ui.next(list);
        List<String> form = Ui.shown(edit);
        assertTrue(form.toString(), form.containsAll(List.of("修改出行人", "李四", "修改")));
        fill(edit, "李四四", null, "13600002222");
        Ui.tap(Ui.screen(edit), "修改");
        assertTrue(edit.isFinishing());
        List<String> shown = Ui.shown(Ui.back(edit));
        assertTrue(shown.toString(), shown.containsAll(List.of("2", "张三", "李四四", "13600002222")));
        assertFalse(shown.contains("李四"));
    }

    /** Swiping a row opens its 删除 menu; tapping it deletes that passenger, the count follows. */
    @Test
    public void j20_deletePassenger() {
        Activity list = passengerList();
        swipeLeft(Ui.find(Ui.screen(list), "张三"));
        Ui.tap(Ui.screen(list), "删除");
        List<String> shown = Ui.shown(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("1", "李四")));
        assertFalse(shown.contains("张三"));
    }

    /** The add page's checks, in order: empty name, empty ID number, empty phone, malformed phone; nothing is sent. */
    @Test
    public void addPageChecksItsFields() {
        Activity list = passengerList();
        Ui.tap(Ui.screen(list), "添加出行人");
        Activity add = Ui.next(list);
        View save = add.findViewById(R.id.activity_add_passenger_add_btn);
        Ui.tap(save);
        assertEquals("证件姓名不能为空", Ui.toast());
        fill(add, "赵六", null, null);
        Ui.tap(save);
        assertEquals("乘客证件号码不能为空", Ui.toast());
        fill(add, null, "310101199203034561", null);
        Ui.tap(save);
        assertEquals("乘客联系电话不能为空", Ui.toast());
        fill(add, null, null, "1370000111");
        Ui.tap(save);
        assertEquals("请输入正确的乘客联系电话", Ui.toast());
        assertFalse(add.isFinishing());
        assertTrue(Ui.shown(Ui.back(add)).contains("2"));
    }

    /** CT: 添加成人 opens the picker; two passengers ticked → 确定 returns both, as full fares, to the buy page. */
    @Test
    public void j21_pickPassengersForCtTicket() {
        Activity buy = Ui.ctBuyPage(server, "HZ0830");
        Ui.tap(Ui.screen(buy), "添加成人");
        Activity pick = Ui.next(buy);
        assertTrue(Ui.shown(pick).containsAll(List.of("选择乘客", "添加新乘客", "张三", "李四", "确定")));
        Ui.tap(Ui.screen(pick), "张三");
        Ui.tap(Ui.screen(pick), "李四");
        Ui.tap(Ui.screen(pick), "确定");
        Ui.back(pick);
        List<String> shown = Ui.shown(buy);
        assertTrue(shown.toString(), shown.containsAll(List.of("张三", "李四", "全票", "取票人", "142")));
    }

    /** CT limit: six ticked → 确定 shows "单笔订单限5人" and keeps the picker; five return; at five 添加儿童 shows the limit again. */
    @Test
    public void ctPickerLimitsAnOrderToFivePassengers() {
        Activity buy = Ui.ctBuyPage(server, "HZ0830");
        Ui.tap(Ui.screen(buy), "添加成人");
        Activity pick = Ui.next(buy);
        String[] names = {"赵一", "钱二", "孙三", "周四"};
        for (int i = 0; i < names.length; i++) {
            Ui.tap(Ui.screen(pick), "添加新乘客");
            Activity add = Ui.next(pick);
            fill(add, names[i], "3101011990010" + (2000 + i), "1370000111" + i);
            Ui.tap(Ui.screen(add), "添加");
            Ui.back(add);
        }
        for (String name : List.of("张三", "李四", "赵一", "钱二", "孙三", "周四")) {
            scrollTo(pick, name);
            Ui.tap(Ui.screen(pick), name);
        }
        Ui.tap(Ui.screen(pick), "确定");
        assertTrue(Ui.shown(pick).contains("单笔订单限5人"));
        assertFalse(pick.isFinishing());
        Ui.tap(Ui.screen(pick), "确定");
        scrollTo(pick, "周四");
        Ui.tap(Ui.screen(pick), "周四");
        Ui.tap(Ui.screen(pick), "确定");
        assertTrue(pick.isFinishing());
        Ui.back(pick);
        List<String> shown = Ui.shown(buy);
        assertTrue(shown.toString(), shown.containsAll(List.of("张三", "李四", "赵一", "钱二", "孙三")));
        assertFalse(shown.contains("周四"));
        Ui.tap(Ui.screen(buy), "添加儿童");
        assertTrue(Ui.shown(buy).contains("单笔订单限5人"));
    }

    /** From a screen listing lines: a line → its schedule at time → the detail's 购票: the DZ buy page. */
    private static Activity dzBuyPage(Activity lines, String line, String time) {
        Ui.tap(Ui.screen(lines), line);
        Activity schedules = Ui.next(lines);
        Ui.tap(Ui.screen(schedules), time);
        Activity detail = Ui.next(schedules);
        Ui.tap(detail.findViewById(R.id.btn_dz_schedule_detail_buy_ticket));
        return Ui.next(detail);
    }

    /** Logged in, on the buy tab's 定制班线 page. */
    private MainActivity dzPage() {
        MainActivity main = Ui.home();
        Ui.login(server, main, "13800138000");
        Ui.tap(Ui.screen(main), "购票");
        Ui.tap(Ui.screen(main), "定制班线");
        return main;
    }

    /** DZ: the picker opened with the line's limit (5) takes two passengers and returns both to the DZ buy page. */
    @Test
    public void j21_pickPassengersForDzTicket() {
        MainActivity main = dzPage();
        Activity buy = dzBuyPage(main, "张江—人民广场通勤线", "07:45");
        Ui.pick(buy, "添加成人", "张三", "李四");
        List<String> shown = Ui.shown(buy);
        assertTrue(shown.toString(), shown.containsAll(List.of("张三", "李四", "全票", "24")));
    }

    /** Real-name: the picker is single-select: of two tapped passengers, only the last one returns. */
    @Test
    public void realNamePickerKeepsOnePassenger() {
        MainActivity main = dzPage();
        Ui.tapItem(Ui.screen(main), "旅游专线");
        Activity buy = dzBuyPage(Ui.next(main), "上海—千岛湖旅游专线", "07:30");
        Ui.pick(buy, "选择乘车人", "张三", "李四");
        List<String> shown = Ui.shown(buy);
        assertTrue(shown.toString(), shown.contains("李四"));
        assertFalse(shown.toString(), shown.contains("张三"));
    }

    /** Scrolls the passenger list to its top, then down, as a finger does, until text shows. */
    private static void scrollTo(Activity list, String text) {
        RecyclerView rows = list.findViewById(R.id.layout_passenger_rv);
        rows.scrollBy(0, -100000);
        for (int i = 0; i < 20; i++) {
            View view = Ui.find(rows, text);
            if (view != null) {
                return;
            }
            rows.scrollBy(0, rows.getHeight() / 2);
            Ui.idle();
        }
        throw new AssertionError("no \"" + text + "\" in " + Ui.texts(rows));
    }

    /** Drags the list row holding view from right to left, as a finger does, and lets the menu settle. */
    private static void swipeLeft(View view) {
        View list = view;
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        int[] at = new int[2];
        int[] base = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(base);
        float y = at[1] - base[1] + view.getHeight() / 2f;
        float x = list.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            x -= list.getWidth() / 15f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
