/*
 * Robolectric tests that browse the custom bus line (DZ) pages from the launcher against a
 * per-test replacement server. They check the category grid, banner, line lists, schedule lists
 * and their filters, and the schedule detail with its map. Tests reach the DZ page through dzPage
 * and then follow each newly opened activity. The rows helper binds every adapter position to a
 * fresh view holder, so assertions also see rows off screen, and tapRow uses it to find the
 * position to scroll to before tapping. The map test sets location system properties that tearDown
 * clears, and assertMarker reads the detail fragment's private screenMarker by reflection.
 */
package com.priroto.ldpt.jobs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.priroto.ldpt.R;
import com.priroto.ldpt.Ui;
import com.priroto.ldpt.activity.main.MainActivity;
import com.priroto.ldpt.activity.user.MobileCodeActivity;
import com.priroto.ldpt.fragment.ticket.dz.DZScheduleDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ldptserver.ReplacementServer;

/** Browsing the custom bus lines (DZ) from the launcher, and the schedule filters and sold-out rule. */
@RunWith(RobolectricTestRunner.class)
public class DzBrowseJobsTest {
    /**
     * Reassigned by themeWithoutImageListsItsLines when it restarts the server on other data, so
     * tearDown stops whichever instance is current.
     */
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = Ui.startServer();
    }

    @After
    public void tearDown() {
        // Set by scheduleDetailShowsTheMapAndBuys; cleared here so the fixed position does not
        // carry into later tests run in the same JVM.
        System.clearProperty("ldpt.location.lat");
        System.clearProperty("ldpt.location.lng");
        server.stop();
    }

    /** The DZ page shows the category icons and the recommended lines; a line opens its schedules. */
    @Test
    public void customLineHomeShowsCategoriesAndRecommendedLines() {
        MainActivity main = dzPage();
        List<String> shown = Ui.shown(main);
        assertTrue(shown.toString(), shown.containsAll(List.of("通勤班车", "旅游专线", "机场快线", "高校专线", "会展专线")));
        // The recommended-lines heading text is not among the shown texts, though the lines
        // themselves are listed.
        assertFalse(shown.contains("推荐线路"));
        // rows renders every adapter position, so lines below the visible area are included in
        // this string.
        String lines = rows(main.findViewById(R.id.customLine_recyleview)).toString();
        assertTrue(lines, lines.contains("张江—人民广场通勤线") && lines.contains("上海—千岛湖旅游专线") && lines.contains("人民广场—浦东机场快线"));
        assertTrue(lines, lines.contains("始发 . 张江地铁站") && lines.contains("¥ 12.00起"));

        Ui.tap(Ui.screen(main), "张江—人民广场通勤线");
        Activity list = Ui.next(main);
        String schedules = rows(list.findViewById(R.id.dz_activity_ticket_rv)).toString();
        assertTrue(Ui.shown(list).contains("班次列表"));
        // Only the opened line's stations appear; the airport line's terminal does not.
        assertTrue(schedules, schedules.contains("张江地铁站 → 人民广场") && !schedules.contains("浦东国际机场"));
    }

    /** Rule: the icon grid holds eight a page; an icon on the second page opens its own category. */
    @Test
    public void iconOnTheSecondGridPageOpensItsCategory() {
        MainActivity main = dzPage();
        ViewPager grid = main.findViewById(R.id.layout_ticket_icon_ll_gvp);
        // Two grid pages: at eight icons a page, this means nine to sixteen categories.
        assertEquals(2, grid.getAdapter().getCount());
        grid.setCurrentItem(1);   // a swipe to the second page
        Ui.idle();
        Ui.tapItem(Ui.screen(main), "远郊快线");
        Activity lines = Ui.next(main);
        String shown = rows(lines.findViewById(R.id.dz_customline_icon_rv)).toString();
        assertTrue(shown, shown.contains("临港—张江通勤线") && shown.contains("奉贤南桥—徐家汇通勤线") && shown.contains("金山—上海南站通勤线"));
        // The first category's line is absent, so the second-page icon opened its own category
        // rather than the first.
        assertFalse(shown, shown.contains("张江—人民广场通勤线"));
    }

    /** The banner pages its images (every 3 s); a line banner opens that line's schedules. */
    @Test
    public void bannerPagesAndOpensTheLineSchedules() {
        MainActivity main = dzPage();
        ViewPager banner = banner(main);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(0, banner.getCurrentItem());
        // After 3 s of looper time the auto-pager has moved from item 0 to item 1 of the two.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, banner.getCurrentItem());

        // Page 0 is tapped though the pager now shows item 1; bannerPage finds it by its left
        // offset, not by the current item.
        Ui.tap(bannerPage(banner, 0));
        Activity list = Ui.next(main);
        String schedules = rows(list.findViewById(R.id.dz_activity_ticket_rv)).toString();
        assertTrue(schedules, schedules.contains("人民广场 → 浦东国际机场 ¥ 22.00"));
    }

    /** A category icon lists the category's lines, ten a page, the rest at the end of the list; a line opens its schedules. */
    @Test
    public void categoryListsItsLinesPageByPage() {
        MainActivity main = dzPage();
        Ui.tapItem(Ui.screen(main), "通勤班车");
        Activity lines = Ui.next(main);
        RecyclerView rv = lines.findViewById(R.id.dz_customline_icon_rv);
        assertTrue(Ui.shown(lines).contains("线路查询"));
        List<String> shown = rows(rv);
        // The first page holds ten lines, in server order.
        assertEquals(shown.toString(), 10, shown.size());
        assertTrue(shown.toString(), shown.get(0).contains("张江—人民广场通勤线") && shown.get(1).contains("松江大学城—徐家汇通勤线"));

        // Scrolling to the end loads the eleventh line, the rest of the category.
        Ui.scrollToEnd(rv);
        shown = rows(rv);
        assertEquals(shown.toString(), 11, shown.size());
        assertTrue(shown.get(10), shown.get(10).contains("川沙—世纪大道通勤线"));
        // Scrolling back to the top and to the end again must not load another page or repeat the
        // eleventh line.
        Ui.scroll(rv, 0);
        Ui.scrollToEnd(rv);
        assertEquals(11, rows(rv).size());
        // The empty-state view stays hidden while the category has lines.
        assertEquals(View.GONE, lines.findViewById(R.id.dz_custom_icon_view_none).getVisibility());

        Ui.tap(Ui.screen(lines), "川沙—世纪大道通勤线");
        Activity list = Ui.next(lines);
        assertTrue(rows(list.findViewById(R.id.dz_activity_ticket_rv)).toString().contains("川沙地铁站 → 世纪大道 ¥ 9.00"));
        // The toolbar back control opens the line list again, with the line just visited among its
        // texts.
        Ui.tap(Ui.find(Ui.screen(list), view -> view.getId() == R.id.toolbar_title_back_ll));
        Activity back = Ui.next(list);
        assertTrue(Ui.shown(back).toString(), Ui.shown(back).containsAll(List.of("线路查询", "川沙—世纪大道通勤线")));
    }

    /** A line's schedules (from each boarding station), 20 a page, narrowed to one boarding station by the filter. */
    @Test
    public void lineSchedulesFilterByBoardingStation() {
        MainActivity main = dzPage();
        Ui.tap(Ui.screen(main), "张江—人民广场通勤线");
        Activity list = Ui.next(main);
        RecyclerView rv = list.findViewById(R.id.dz_activity_ticket_rv);
        List<String> page = rows(rv);
        assertEquals(20, page.size());
        // The pattern pins the row layout: day of month and 日, weekday, departure time, boarding
        // station, arrow, destination, price, vehicle type and seats left.
        assertTrue(page.toString(), page.get(0).matches("\\d{1,2}日 周. \\d\\d:\\d\\d (张江|龙阳路)地铁站 → 人民广场 ¥ 12.00 中型客车 余票33张"));
        assertTrue(page.toString(), page.toString().contains("龙阳路地铁站") && page.toString().contains("张江地铁站"));
        Ui.scrollToEnd(rv);
        List<String> all = rows(rv);
        // After loading more, more than 20 rows exist, the first 20 are unchanged, and no row
        // appears twice, since the HashSet size equals the list size.
        assertTrue(all.toString(), all.size() > 20 && all.subList(0, 20).equals(page) && new HashSet<>(all).size() == all.size());

        Ui.tap(list.findViewById(R.id.dz_activity_ticket_start_staticon));
        // While the station dialog is open, the shown texts are exactly these six, in this order.
        assertEquals(List.of("取消", "筛选车站", "确定", "不限", "张江地铁站", "龙阳路地铁站"), Ui.shown(list));
        choose(list, "龙阳路地铁站");
        List<String> shown = rows(rv);
        assertFalse(shown.isEmpty());
        for (String row : shown) {
            // In the loaded rows, only the 07:45 and 08:25 departures board at the chosen station.
            assertTrue(row, row.contains("龙阳路地铁站 → 人民广场") && (row.contains(" 07:45 ") || row.contains(" 08:25 ")));
        }
    }

    /** A theme banner lists the theme's lines; a line opens its schedules. */
    @Test
    public void themeBannerListsThemedLines() {
        MainActivity main = dzPage();
        Ui.tap(bannerPage(banner(main), 1));
        Activity themed = Ui.next(main);
        assertTrue(Ui.shown(themed).contains("线路专题"));
        assertEquals(View.VISIBLE, themed.findViewById(R.id.scrollView).getVisibility());
        List<String> lines = rows(themed.findViewById(R.id.dz_customline_special_rv));
        assertEquals(lines.toString(), 2, lines.size());
        assertTrue(lines.toString(), lines.get(0).contains("上海—千岛湖旅游专线") && lines.get(1).contains("上海—乌镇旅游专线"));

        Ui.tap(Ui.screen(themed), "上海—乌镇旅游专线");
        Activity list = Ui.next(themed);
        String schedules = rows(list.findViewById(R.id.dz_activity_ticket_rv)).toString();
        assertTrue(schedules, schedules.contains("上海体育场 → 乌镇") && schedules.contains("虹桥枢纽 → 乌镇"));
    }

    /** A theme whose data has no banner image still lists its lines. */
    @Test
    public void themeWithoutImageListsItsLines() throws Exception {
        // The server is restarted on a temp copy of the stub data with the theme's thematicUrl
        // blanked; the new server goes into the field so tearDown stops it.
        server.stop();
        Path data = Files.createTempFile("ldpt-data", ".json");
        // The replace must match the JSON text exactly, including the space after the colon; if it
        // matches nothing, the data is unchanged and the theme keeps its image.
        Files.writeString(data, Files.readString(Path.of("stubs/server/data.json"))
                .replace("\"thematicUrl\": \"/img/theme_th01_750x300.png\"", "\"thematicUrl\": \"\""));
        server = Ui.startServer(data.toString());
        MainActivity main = dzPage();
        Ui.tap(bannerPage(banner(main), 1));
        Activity themed = Ui.next(main);
        assertEquals(2, rows(themed.findViewById(R.id.dz_customline_special_rv)).size());
    }

    /** A schedule's detail with the map's start and end markers, the user's position and the buy button. */
    @Test
    public void scheduleDetailShowsTheMapAndBuys() throws Exception {
        // The location properties are set before the home activity starts; tearDown clears them.
        System.setProperty("ldpt.location.lat", "31.2222");
        System.setProperty("ldpt.location.lng", "121.5000");
        MainActivity main = Ui.home();
        Ui.login(server, main, "13800138000");
        Ui.tap(Ui.screen(main), "购票");
        Ui.tap(Ui.screen(main), "定制班线");
        Ui.tap(Ui.screen(main), "张江—人民广场通勤线");
        Activity list = Ui.next(main);
        // The list row for 07:45 is kept so its date prefix can be checked against the detail's
        // full date.
        String row = rows(list.findViewById(R.id.dz_activity_ticket_rv)).stream()
                .filter(r -> r.contains("07:45")).findFirst().orElseThrow();
        tapRow(list.findViewById(R.id.dz_activity_ticket_rv), " 07:45 ");
        Activity detail = Ui.next(list);

        List<String> shown = Ui.shown(detail);
        assertTrue(shown.toString(), shown.containsAll(List.of("班线详情", "龙阳路地铁站", "人民广场", "07:45", "中型客车", "33座", "全价票  ¥12.00", "余票  33张")));
        // Captures the day of month and weekday from a yyyy-MM-dd(周X) text; parseInt drops a
        // leading zero, so a day 05 must match a row starting with 5日 and the same weekday.
        Matcher date = Pattern.compile("\\d{4}-\\d{2}-(\\d{2})\\((周.)\\)").matcher(shown.toString());
        assertTrue(shown.toString(), date.find());
        assertTrue(row, row.startsWith(Integer.parseInt(date.group(1)) + "日 " + date.group(2)));

        // The start marker shows first; 下车点 moves the screen marker to the end stop, and 上车点 moves
        // it back.
        assertMarker(detail, 31.2032, 121.5574, "上海市浦东新区龙阳路白杨路口");
        Ui.tap(Ui.screen(detail), "下车点");
        assertMarker(detail, 31.2304, 121.4737, "上海市黄浦区人民大道200号");
        Ui.tap(Ui.screen(detail), "上车点");
        assertMarker(detail, 31.2032, 121.5574, "上海市浦东新区龙阳路白杨路口");

        Ui.tap(detail.findViewById(R.id.detail_img_current));
        // After the locate button, the map's own location must equal the system-property
        // coordinates within 1e-9.
        Location me = ((MapView) detail.findViewById(R.id.map)).getMap().getMyLocation();
        assertNotNull(me);
        assertEquals(31.2222, me.getLatitude(), 1e-9);
        assertEquals(121.5, me.getLongitude(), 1e-9);

        Ui.tap(detail.findViewById(R.id.btn_dz_schedule_detail_buy_ticket));
        Activity buy = Ui.next(detail);
        assertTrue(Ui.shown(buy).toString(), Ui.shown(buy).containsAll(List.of("购票信息", "龙阳路地铁站", "07:45")));
    }

    /** Rule: the detail needs a login; without one, opening a schedule asks for it and the detail stays empty. */
    @Test
    public void scheduleDetailWithoutLoginAsksToLogIn() {
        MainActivity main = dzPage();
        Ui.tap(Ui.screen(main), "张江—人民广场通勤线");
        Activity list = Ui.next(main);
        tapRow(list.findViewById(R.id.dz_activity_ticket_rv), " 07:45 ");
        Activity detail = Ui.next(list);
        // Without a login the detail shows only its fixed labels and no schedule data, and a login
        // screen opens next.
        assertEquals(List.of("班线详情", "上车", "定位", "下车", "上车点", "下车点", "购票"), Ui.shown(detail));
        Activity login = Ui.next(detail);
        assertEquals(MobileCodeActivity.class, login.getClass());
        // The false default makes the assertion fail if the relogin extra is missing.
        assertTrue(login.getIntent().getBooleanExtra("relogin", false));
    }

    /** Rule: the date filter keeps the chosen days, combines with the station filter, and "不限" shows all again. */
    @Test
    public void dateAndStationFiltersCombine() {
        MainActivity main = dzPage();
        Ui.tap(Ui.screen(main), "张江—人民广场通勤线");
        Activity list = Ui.next(main);
        RecyclerView rv = list.findViewById(R.id.dz_activity_ticket_rv);

        Ui.tap(list.findViewById(R.id.dz_activity_ticket_tv_time));
        List<String> days = Ui.shown(list);
        // The dialog lists three fixed texts first, so index 3 is 不限 and index 4 the first day on
        // sale.
        assertEquals(days.toString(), "不限", days.get(3));
        String second = days.get(5);   // the second day on sale: all four departures of it are in the first page
        choose(list, second);
        List<String> shown = rows(rv);
        assertEquals(shown.toString(), 4, shown.size());
        shown.forEach(r -> assertTrue(r, r.startsWith(second)));

        Ui.tap(list.findViewById(R.id.dz_activity_ticket_start_staticon));
        // The station filter narrows the four date-filtered rows to the two from this station.
        choose(list, "张江地铁站");
        shown = rows(rv);
        assertEquals(shown.toString(), 2, shown.size());
        shown.forEach(r -> assertTrue(r, r.startsWith(second) && r.contains(" 张江地铁站 → ")));

        Ui.tap(list.findViewById(R.id.dz_activity_ticket_tv_time));
        choose(list, "不限");
        Ui.tap(list.findViewById(R.id.dz_activity_ticket_start_staticon));
        choose(list, "不限");
        // Resetting both filters to 不限 restores the first page of 20 rows and hides the no-match
        // view.
        assertEquals(20, rows(rv).size());
        assertEquals(View.GONE, list.findViewById(R.id.dz_activity_ticket_view_choose_none).getVisibility());
    }

    /** Rule: a fully booked departure is listed "售罄" and its detail shows no tickets left. */
    @Test
    public void soldOutScheduleShowsNoTickets() {
        MainActivity main = Ui.home();
        Ui.login(server, main, "13800138000");
        Ui.tap(Ui.screen(main), "购票");
        Ui.tap(Ui.screen(main), "定制班线");
        Ui.tapItem(Ui.screen(main), "会展专线");
        Activity lines = Ui.next(main);
        Ui.tap(Ui.screen(lines), "虹桥枢纽—国家会展中心专线");
        Activity list = Ui.next(lines);
        for (String row : rows(list.findViewById(R.id.dz_activity_ticket_rv))) {
            // Every row ends with 33 seats left except the 10:30 departure, which ends with 售罄.
            assertTrue(row, row.endsWith(row.contains(" 10:30 ") ? " 售罄" : " 余票33张"));
        }
        tapRow(list.findViewById(R.id.dz_activity_ticket_rv), " 10:30 ");
        Activity detail = Ui.next(list);
        List<String> shown = Ui.shown(detail);
        assertTrue(shown.toString(), shown.containsAll(List.of("班线详情", "10:30", "余票张数（无）")));
    }

    // ---- helpers ----

    /** From the launcher to the Buy tab's custom-line (DZ) page. */
    private static MainActivity dzPage() {
        MainActivity main = Ui.home();
        Ui.tap(Ui.screen(main), "定制班线");
        return main;
    }

    /** Each row of a list as its texts joined by spaces, all rows (bound as the list binds them when scrolled to), without the pull header and load-more footer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The refresh header and load-more footer positions of an LRecyclerViewAdapter carry
            // no row data and are skipped; other adapters contribute every position.
            if (adapter instanceof LRecyclerViewAdapter
                    && (((LRecyclerViewAdapter) adapter).isRefreshHeader(i) || ((LRecyclerViewAdapter) adapter).isFooter(i))) {
                continue;
            }
            // A new holder per position is bound directly, so each row is rendered even when the
            // RecyclerView has not laid it out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(String.join(" ", Ui.texts(holder.itemView)));
        }
        return out;
    }

    /** Scrolls the list to the first row containing text and taps it. */
    private static void tapRow(RecyclerView list, String text) {
        List<String> all = rows(list);
        int index = 0;
        // There is no bound: if no row contains the text, all.get throws IndexOutOfBoundsException
        // and the test fails.
        while (!all.get(index).contains(text)) {
            index++;
        }
        // Scrolling first gives the row a laid-out holder, since findViewHolderForAdapterPosition
        // returns null for positions not laid out.
        Ui.scroll(list, index);
        Ui.tap(list.findViewHolderForAdapterPosition(index).itemView);
    }

    private static ViewPager banner(Activity main) {
        // The banner container holds the ViewPager as its first child.
        return (ViewPager) ((ViewGroup) main.findViewById(R.id.layout_ticket_banner_vp)).getChildAt(0);
    }

    /** The banner's image of the given page. */
    private static View bannerPage(ViewPager banner, int page) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            // Pages sit side by side at multiples of the pager's width, so page 1 has a left
            // offset of one width; the check finds it whichever item is current.
            if (banner.getChildAt(i).getLeft() == page * banner.getWidth()) {
                return banner.getChildAt(i);
            }
        }
        throw new AssertionError("no banner page " + page);
    }

    /** In the open filter dialog: ticks the row with text and confirms. */
    private static void choose(Activity activity, String text) {
        Ui.tap(Ui.screen(activity), text);
        Ui.tap(Ui.screen(activity), "确定");
    }

    /** The marker the detail's map shows (the map draws nothing under Robolectric) and its info window text. */
    private static void assertMarker(Activity detail, double lat, double lng, String title) throws Exception {
        // The detail fragment is looked up with its class name as the tag.
        Fragment fragment = ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag(DZScheduleDetailFragment.class.getName());
        // screenMarker is private, so reflection reads it; if the field is renamed,
        // getDeclaredField throws NoSuchFieldException.
        Field field = DZScheduleDetailFragment.class.getDeclaredField("screenMarker");
        field.setAccessible(true);
        Marker marker = (Marker) field.get(fragment);
        assertEquals(new LatLng(lat, lng), marker.getPosition());
        assertEquals(title, marker.getTitle());
        // The fragment's getInfoWindow builds the info view for the marker, and its infoText must
        // show the same title.
        View window = ((DZScheduleDetailFragment) fragment).getInfoWindow(marker);
        assertEquals(title, ((TextView) window.findViewById(R.id.infoText)).getText().toString());
    }
}
