/*
 * Robolectric tests that drive the long-distance e-ticket screens against a ReplacementServer,
 * which is started before each test and stopped after it. Each test logs in as 13800138000 and
 * then creates paid orders through paidOrder: the order goes to lpt/auth/orderReg and is then
 * passed to Ui.paid. The tests walk from the main screen's 电子票 tab to the list, a ticket's detail
 * pager and the barcode screen, checking the texts shown. Barcodes are checked by reading the
 * ImageView's bitmap back and decoding it with ZXing's Code128Reader, which needs the native
 * graphics mode set on the class.
 */
package com.priroto.ldpt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;
import com.priroto.ldpt.R;
import com.priroto.ldpt.Ui;
import com.priroto.ldpt.activity.electronic.TicketOrcodeActivity;
import com.priroto.ldpt.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ldptserver.ReplacementServer;

/** CT e-tickets — the list (paging), the detail with one barcode page per ticket, the full-brightness barcode screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels, so the shown barcodes can be read back
public class CtElectronicJobsTest {
    /**
     * Passenger fragments that paidOrder joins into the passengerInfo array; each one passed adds
     * one ticket, so ZHANG and LI together give "车票2张" and a two-page pager.
     */
    private static final String ZHANG = "{\"name\":\"张三\",\"certType\":\"01\",\"certCode\":\"310101199001011237\",\"phone\":\"13800138000\",\"isTakeTicket\":\"00\",\"ticketType\":\"1\"}";
    private static final String LI = "{\"name\":\"李四\",\"certType\":\"01\",\"certCode\":\"330102198505052346\",\"phone\":\"13900139001\",\"isTakeTicket\":\"01\",\"ticketType\":\"1\"}";

    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        // The returned server is what Ui.login and Ui.paid are given, so it must exist before any
        // test logs in or pays.
        server = Ui.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void j35_eTicketTab_listDetailAndFullBrightnessBarcodes() throws Exception {
        MainActivity main = Ui.home();
        Ui.login(server, main, "13800138000");
        // The order is made after login, because paidOrder registers it for the logged-in user.
        paidOrder("T0002", ZHANG, LI);

        Ui.tap(Ui.screen(main), "电子票");
        Ui.tap(main.findViewById(R.id.img_ct));
        Activity list = Ui.next(main);
        List<String> shown = Ui.shown(list);
        assertTrue(shown.toString(), shown.contains("长途客票电子票"));
        assertTrue(shown.toString(), shown.contains("车票2张"));

        Ui.tap(Ui.screen(list), "上海长途汽车客运总站");
        Activity detail = Ui.next(list);
        assertTrue(Ui.shown(detail).contains("(1/2)"));
        shown = Ui.texts(Ui.page(detail, R.id.activity_electronic_ticket_detail_vp));
        assertTrue(shown.toString(), shown.containsAll(List.of("张三", " (310101199001011237) ", "HZ0830次", "3号检票口", "全票", "68.00")));
        String ticketNo = ((TextView) Ui.page(detail, R.id.activity_electronic_ticket_detail_vp).findViewById(R.id.tv_ticketNo)).getText().toString();
        // tv_ticketNo holds the bare number, while the page's text list carries it with an "E"
        // prefix after the label.
        assertTrue(shown.toString(), shown.contains("电子客票号：E" + ticketNo));

        ((ViewPager) detail.findViewById(R.id.activity_electronic_ticket_detail_vp)).setCurrentItem(1);
        // Lets the pager finish its page change, so that Ui.page returns the second ticket's view
        // and not the first.
        Ui.idle();
        assertTrue(Ui.shown(detail).contains("(2/2)"));
        shown = Ui.texts(Ui.page(detail, R.id.activity_electronic_ticket_detail_vp));
        assertTrue(shown.toString(), shown.contains("李四"));

        // The barcode is tapped on the second page, yet the barcode screen is asserted below to
        // open at (1/2).
        Ui.tap(Ui.page(detail, R.id.activity_electronic_ticket_detail_vp).findViewById(R.id.img_orcode));
        Activity orcode = Ui.next(detail);
        assertTrue(orcode instanceof TicketOrcodeActivity);
        // The barcode screen must set its window's screenBrightness to exactly 1.0, the maximum.
        assertEquals(1.0f, orcode.getWindow().getAttributes().screenBrightness, 0f);
        assertTrue(Ui.shown(orcode).toString(), Ui.shown(orcode).contains("(1/2)"));
    }

    /** The barcodes shown are made from the ticket numbers: on each detail page and on each page of the barcode screen. */
    @Test
    public void j35_barcodesEncodeTheTicketNumbers() throws Exception {
        MainActivity main = Ui.home();
        Ui.login(server, main, "13800138000");
        paidOrder("T0002", ZHANG, LI);
        Ui.tap(Ui.screen(main), "电子票");
        Ui.tap(main.findViewById(R.id.img_ct));
        Activity list = Ui.next(main);
        Ui.tap(Ui.screen(list), "上海长途汽车客运总站");
        Activity detail = Ui.next(list);

        ViewPager pager = detail.findViewById(R.id.activity_electronic_ticket_detail_vp);
        List<String> ticketNos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            pager.setCurrentItem(i);
            Ui.idle();
            View page = Ui.page(detail, R.id.activity_electronic_ticket_detail_vp);
            String ticketNo = ((TextView) page.findViewById(R.id.tv_ticketNo)).getText().toString();
            // The detail pages show the barcode horizontally, so it is decoded without rotation.
            assertEquals(ticketNo, decode(page.findViewById(R.id.img_orcode), false));
            ticketNos.add(ticketNo);
        }
        // Distinct numbers prove that each page encodes its own ticket and not a shared value.
        assertTrue(ticketNos.toString(), !ticketNos.get(0).equals(ticketNos.get(1)));

        Ui.tap(Ui.page(detail, R.id.activity_electronic_ticket_detail_vp).findViewById(R.id.img_orcode));
        Activity orcode = Ui.next(detail);
        ViewPager codes = orcode.findViewById(R.id.activity_electronic_ticket_orcode_vp);
        for (int i = 0; i < 2; i++) {
            codes.setCurrentItem(i);
            Ui.idle();
            // The barcode screen shows the code vertically, so each page is rotated upright before
            // decoding and compared with the detail's number at the same index.
            assertEquals(ticketNos.get(i), decode(Ui.page(orcode, R.id.activity_electronic_ticket_orcode_vp).findViewById(R.id.img_orcode), true));
        }
    }

    /** A paid order's detail offers 查看电子客票, which opens the same e-ticket detail for that order. */
    @Test
    public void j35_fromPaidOrderDetail() throws Exception {
        MainActivity main = Ui.home();
        Ui.login(server, main, "13800138000");
        paidOrder("T0002", ZHANG);

        Ui.tap(Ui.screen(main), "订单");
        Ui.tap(main.findViewById(R.id.img_order_ct));
        Activity orders = Ui.next(main);
        Ui.tap(Ui.screen(orders), "待出行");
        // A row is found by its "origin — destination" text, and this order has only the single
        // passenger ZHANG.
        Ui.tap(Ui.screen(orders), "上海长途汽车客运总站 — 杭州汽车客运中心站");
        Activity detail = Ui.next(orders);
        Ui.tap(Ui.screen(detail), "查看电子客票");
        Activity ticket = Ui.next(detail);
        List<String> shown = Ui.shown(ticket);
        assertTrue(shown.toString(), shown.contains("(1/1)"));
        assertTrue(shown.toString(), shown.contains("张三"));
        assertTrue(shown.toString(), shown.contains(" (310101199001011237) "));
    }

    /** The list loads 10 a page and asks for the next page while it shows fewer than data.total. */
    @Test
    public void j35_listPagesUntilTotal() throws Exception {
        MainActivity main = Ui.home();
        Ui.login(server, main, "13800138000");
        // Eleven orders exceed one page of 10, so the second page holds just 1 row.
        for (int i = 0; i < 11; i++) {
            paidOrder("T0002", ZHANG);
        }
        Ui.tap(Ui.screen(main), "电子票");
        Ui.tap(main.findViewById(R.id.img_ct));
        Activity list = Ui.next(main);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertEquals(10, rowCount(rows));
        Ui.scrollToEnd(rows);
        // The first scroll to the end loads the second page (10 + 1 = 11); the second scroll must
        // add nothing, since total is reached.
        assertEquals(11, rowCount(rows));
        Ui.scrollToEnd(rows);
        assertEquals(11, rowCount(rows));
        assertEquals(View.VISIBLE, rows.getVisibility());
    }

    // ---- helpers ----

    private static int rowCount(RecyclerView rows) {
        // For example, 11 loaded orders give an adapter count of 13.
        return rows.getAdapter().getItemCount() - 2; // less the refresh header and the load-more footer
    }

    /** Reads the Code 128 barcode in the image view (turned back upright if vertical). */
    private static String decode(ImageView view, boolean vertical) throws Exception {
        // The cast assumes that the view's drawable is a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // Pixels are read row by row with stride w, so pixel (x, y) sits at y * w + x.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        if (vertical) {
            int[] upright = new int[w * h];
            // The vertical code is the horizontal one turned 90° clockwise: upright (x, y) = shown (w-1-y, x).
            for (int y = 0; y < w; y++) {
                for (int x = 0; x < h; x++) {
                    // Upright row y is the shown column w-1-y read top to bottom; with w=3,
                    // upright (0,0) takes shown (2,0).
                    upright[y * h + x] = pixels[x * w + (w - 1 - y)];
                }
            }
            pixels = upright;
            int t = w;
            w = h;
            // Width and height swap, because the upright image is h pixels wide.
            h = t;
        }
        // A white quiet zone around the code, as on a screen.
        int pad = 20;
        // Padding is added only on the left and right, so a 300-pixel-wide code becomes a
        // 340-pixel-wide frame.
        int[] framed = new int[(w + 2 * pad) * h];
        java.util.Arrays.fill(framed, 0xffffffff);
        for (int y = 0; y < h; y++) {
            // Each row lands pad pixels in from the left, leaving white on both sides.
            System.arraycopy(pixels, y * w, framed, y * (w + 2 * pad) + pad, w);
        }
        // Code128Reader throws rather than returning when it finds no barcode, so an unreadable
        // image fails the test.
        return new Code128Reader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w + 2 * pad, h, framed)))).getText();
    }

    /** Makes a paid CT order of the logged-in user for tomorrow (the order goes through the server's API). */
    private String paidOrder(String timetable, String... passengers) throws IOException {
        // BASIC_ISO_DATE gives yyyyMMdd, so the id becomes the timetable code, a dash and eight
        // digits.
        String date = LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        String answer = Ui.call("lpt/auth/orderReg", "{\"scheduleDetailId\":\"" + timetable + "-" + date + "\",\"isBuyInsurance\":\"1\","
                + "\"insuranceProductId\":\"\",\"passengerInfo\":[" + String.join(",", passengers) + "]}").toString();
        // orderNo is taken from the answer's text with a regex rather than a JSON parse; if it is
        // missing, the assertion fails with the whole answer as its message.
        Matcher m = Pattern.compile("\"orderNo\":\"([^\"]+)\"").matcher(answer);
        assertTrue(answer, m.find());
        return Ui.paid(server, m.group(1));
    }
}
