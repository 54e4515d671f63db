package com.priroto.ldpt;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priroto.ldpt.activity.main.MainActivity;
import com.priroto.ldpt.base.Protocol;
import com.priroto.ldpt.http.net.RetrofitManager;
import com.priroto.ldpt.util.SpUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import ldptserver.ReplacementServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** Drives the app under Robolectric against the in-process replacement server: wait, read and tap the screen. */
public final class Ui {
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new HashMap<>();
    private static final Map<Activity, Object[]> PARENTS = new HashMap<>();

    private Ui() {
    }

    /** Starts the replacement server on a free port and points the app's server setting at it. */
    public static ReplacementServer startServer() throws Exception {
        return startServer("stubs/server/data.json");
    }

    /** The same, with the server's data read from dataPath. */
    public static ReplacementServer startServer(String dataPath) throws Exception {
        ReplacementServer server = ReplacementServer.start(0, dataPath);
        Protocol.BASE_URL = server.baseUrl();
        return server;
    }

    /** Runs the main looper until no request is in flight and nothing is left to run now. */
    public static void idle() {
        Dispatcher dispatcher = ((OkHttpClient) RetrofitManager.get().callFactory()).dispatcher();
        for (int i = 0; i < 1000; i++) {
            shadowOf(getMainLooper()).idle();
            if (dispatcher.runningCallsCount() == 0 && shadowOf(getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The manifest's launcher activity, resolved as the system does. */
    public static Intent launcher() {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        return main.setClassName(context, launcher.activityInfo.name);
    }

    /** Starts the app from its launcher on a first run and agrees to the privacy dialog: the main screen. */
    public static MainActivity home() {
        CONTROLLERS.clear();
        PARENTS.clear();
        // A fresh process: the hosts' static "fragment shown last" starts empty (tests share one JVM).
        MainActivity.currentFragment = null;
        com.priroto.ldpt.activity.order.OrderActivity.currentFragment = null;
        com.priroto.ldpt.activity.ticket.TicketActivity.currentFragment = null;
        com.priroto.ldpt.activity.electronic.ElectronicActivity.currentFragment = null;
        com.priroto.ldpt.activity.electronic.TicketOrcodeActivity.currentFragment = null;
        // ... and no tap remembered by the double-tap guard (its clock restarts with each test).
        try {
            java.lang.reflect.Field hasEvent = com.priroto.ldpt.util.EventUtil.class.getDeclaredField("hasEvent");
            hasEvent.setAccessible(true);
            hasEvent.setBoolean(null, false);
            // ... no passenger list cached per user, no sticky event left by an earlier test.
            java.lang.reflect.Field passengers = com.priroto.ldpt.activity.personal.PassengerListActivity.class.getDeclaredField("map");
            passengers.setAccessible(true);
            ((Map<?, ?>) passengers.get(null)).clear();
            com.priroto.ldpt.activity.personal.PassengerListActivity.flag_type = true;
            org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Activity splash = start(launcher());
        tap(screen(splash), "同意");
        return next(splash);
    }

    /** Logs in from the main screen's 我的 tab with an SMS code, as a user does; back on the main screen. */
    public static void login(ReplacementServer server, MainActivity main, String phone) {
        tap(screen(main), "我的");
        tap(screen(main), "登录");
        Activity login = next(main);
        type(login, R.id.user_mobile_username_ed, phone);
        tap(login.findViewById(R.id.user_mobile_code_tv));
        type(login, R.id.user_mobile_code_ed, server.lastSmsCode(phone));
        tap(login.findViewById(R.id.iv_ischeck_agreement));
        tap(login.findViewById(R.id.btn_user_mobile_login));
        if (!login.isFinishing()) {
            throw new AssertionError("login failed: " + toast());
        }
        back(login);
    }

    /** Launches the activity that intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** Launches the activity that the given one started last, as the system would; from stops behind it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        if (started == null) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        }
        if (reusesTop(from, started.intent)) {
            // singleTop/singleTask activity starting itself: the system hands the intent to onNewIntent.
            CONTROLLERS.get(from).newIntent(started.intent);
            idle();
            return (T) from;
        }
        Activity task = singleTaskBelow(from, started.intent);
        if (task != null) {
            // singleTask activity further down: the system finishes the screens above it and hands it the intent.
            for (Activity above = from; above != task; ) {
                Activity below = (Activity) PARENTS.remove(above)[0];
                ActivityController<? extends Activity> controller = CONTROLLERS.remove(above);
                if (!above.isFinishing()) {
                    above.finish();
                }
                (above == from ? controller.pause().stop() : controller).destroy();
                above = below;
            }
            CONTROLLERS.get(task).newIntent(parceled(started.intent)).restart().resume();
            idle();
            return (T) task;
        }
        if (CONTROLLERS.containsKey(from) && !from.isFinishing()) {
            CONTROLLERS.get(from).pause().stop();
        }
        T child = start(parceled(started.intent));
        PARENTS.put(child, new Object[] {from, started});
        return child;
    }

    /** A copy of intent through a Parcel, as the system hands intents between activities (extras are not shared objects). */
    public static Intent parceled(Intent intent) {
        if (intent == null) {
            return null;
        }
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            // Robolectric's Parcel hands Serializable extras back as the same objects: copy them as the system does.
            if (copy.getExtras() != null) {
                for (String key : copy.getExtras().keySet()) {
                    Object value = copy.getExtras().get(key);
                    if (value instanceof java.io.Serializable && !(value instanceof String || value instanceof Number || value instanceof Boolean)) {
                        copy.putExtra(key, serialCopy((java.io.Serializable) value));
                    }
                }
            }
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    private static java.io.Serializable serialCopy(java.io.Serializable value) {
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes)) {
                out.writeObject(value);
            }
            try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray())) {
                @Override
                protected Class<?> resolveClass(java.io.ObjectStreamClass desc) throws java.io.IOException, ClassNotFoundException {
                    return Class.forName(desc.getName(), false, Ui.class.getClassLoader());
                }
            }) {
                return (java.io.Serializable) in.readObject();
            }
        } catch (java.io.IOException | ClassNotFoundException e) {
            throw new AssertionError("extra not serializable: " + value.getClass(), e);
        }
    }

    /** The live singleTask activity of intent's class below from (on the way back from it), or null. */
    private static Activity singleTaskBelow(Activity from, Intent intent) {
        try {
            if (intent.getComponent() == null || from.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    != ActivityInfo.LAUNCH_SINGLE_TASK) {
                return null;
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
        for (Object[] below = PARENTS.get(from); below != null; below = PARENTS.get((Activity) below[0])) {
            Activity activity = (Activity) below[0];
            if (activity.getClass().getName().equals(intent.getComponent().getClassName()) && !activity.isFinishing()
                    && CONTROLLERS.containsKey(activity)) {
                return activity;
            }
        }
        return null;
    }

    private static boolean reusesTop(Activity from, Intent intent) {
        try {
            return intent.getComponent() != null && CONTROLLERS.containsKey(from) && !from.isFinishing()
                    && from.getClass().getName().equals(intent.getComponent().getClassName())
                    && from.getPackageManager().getActivityInfo(from.getComponentName(), 0).launchMode != ActivityInfo.LAUNCH_MULTIPLE;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Makes activity again as a configuration change does (its state saved, destroyed, restored); the new instance. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        ActivityController<? extends Activity> controller = CONTROLLERS.remove(activity);
        controller.recreate();
        CONTROLLERS.put(controller.get(), controller);
        if (PARENTS.containsKey(activity)) {
            PARENTS.put(controller.get(), PARENTS.remove(activity));
        }
        idle();
        return (T) controller.get();
    }

    /** Closes child (pressing back unless it finished itself) and returns to the screen below, with child's result. */
    public static Activity back(Activity child) {
        if (!child.isFinishing()) {
            child.onBackPressed();
            idle();
        }
        Object[] below = PARENTS.remove(child);
        CONTROLLERS.remove(child).pause().stop().destroy();
        Activity parent = (Activity) below[0];
        ShadowActivity.IntentForResult started = (ShadowActivity.IntentForResult) below[1];
        if (started.requestCode >= 0) {
            shadowOf(parent).receiveResult(started.intent, shadowOf(child).getResultCode(), parceled(shadowOf(child).getResultIntent()));
        }
        if (!parent.isFinishing()) {
            CONTROLLERS.get(parent).restart().resume();
        }
        idle();
        return parent;
    }

    /** The view the user sees on top: the latest showing dialog, else the activity's window. */
    public static View screen(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    /** The texts of the shown text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Taps the shown view whose text is exactly text (the touch goes to its nearest clickable parent), then waits. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Taps view as a user would: a moment after the last tap (the screens ignore taps 1.3 s apart), then waits. */
    public static void tap(View view) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1400));
        view.performClick();
        idle();
    }

    /** The shown view under root whose text is exactly text, or null. */
    public static View find(View root, String text) {
        return find(root, view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()));
    }

    /** The first view at or under view, depth first, that match accepts; hidden views and what they hold are skipped. */
    public static View find(View view, Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the EditText of the given id. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts the user sees on activity's screen (see screen). */
    public static List<String> shown(Activity activity) {
        return texts(screen(activity));
    }

    /** The text of the latest toast. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the row or cell (of the nearest list or grid) that shows text, as a user taps an item, then waits. */
    public static void tapItem(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1400));
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Scrolls list to position as a fling does, lets it come to rest and waits for what that loads. */
    public static void scroll(RecyclerView list, int position) {
        list.smoothScrollToPosition(position);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
    }

    /** Scrolls list to its last row (see scroll): a list loads its next page there. */
    public static void scrollToEnd(RecyclerView list) {
        scroll(list, list.getAdapter().getItemCount() - 1);
    }

    /** The view of the page a ViewPager (of a fragment of the activity) shows now. */
    public static View page(Activity activity, int pagerId) {
        ViewPager pager = activity.findViewById(pagerId);
        String tag = "android:switcher:" + pagerId + ":" + pager.getCurrentItem();
        for (Fragment host : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            Fragment page = host.getChildFragmentManager().findFragmentByTag(tag);
            if (page != null && page.getView() != null) {
                return page.getView();
            }
        }
        throw new AssertionError("no page " + tag);
    }

    /** The view of the tab in view of the activity's fragment of class tabs (one child fragment a tab). */
    public static View tab(Activity activity, Class<? extends Fragment> tabs) {
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tabs.getName());
        for (Fragment tab : host.getChildFragmentManager().getFragments()) {
            if (tab.getUserVisibleHint() && tab.getView() != null) {
                return tab.getView();
            }
        }
        throw new AssertionError("no tab in view");
    }

    /** The calendar's day for day. */
    public static CalendarDay calendarDay(LocalDate day) {
        return CalendarDay.from(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    }

    /** Taps the enabled cell of day on the calendar screen, as a user does. */
    public static void tapDay(Activity calendar, LocalDate day) {
        CalendarDay date = calendarDay(day);
        View found = find(calendar.getWindow().getDecorView(), view -> view.getClass().getSimpleName().equals("DayView")
                && view.isEnabled() && date.equals(dayOf(view)));
        if (found == null) {
            throw new AssertionError("no day " + day);
        }
        tap(found);
    }

    private static Object dayOf(View dayView) {
        try {
            java.lang.reflect.Method date = dayView.getClass().getMethod("getDate");
            date.setAccessible(true);
            return date.invoke(dayView);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** On the main screen's long-distance page: the date field's calendar, day tapped, back with it. */
    public static void pickDate(MainActivity main, LocalDate day) {
        tap(main.findViewById(R.id.tv_date));
        Activity calendar = next(main);
        tapDay(calendar, day);
        back(calendar);
    }

    /** On a buy page: the button opening the passenger picker tapped, the passengers named ticked, 确定, back with them. */
    public static void pick(Activity buy, String button, String... names) {
        tap(screen(buy), button);
        Activity picker = next(buy);
        for (String name : names) {
            tap(screen(picker), name);
        }
        tap(screen(picker), "确定");
        back(picker);
    }

    /** Logged in as 13800138000, a search 上海 → 杭州 for tomorrow, the schedule of scheduleCode tapped: the CT buy page. */
    public static Activity ctBuyPage(ReplacementServer server, String scheduleCode) {
        MainActivity main = home();
        login(server, main, "13800138000");
        tap(screen(main), "购票");
        pickDate(main, LocalDate.now().plusDays(1));
        tap(main.findViewById(R.id.btn_search));
        Activity list = next(main);
        tap(screen(list), scheduleCode);
        return next(list);
    }

    /** Posts {"data": data} to the server's HTTP API at path with the stored login token, as the app does; the answer (code 9000). */
    public static JsonObject call(String path, String data) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(Protocol.BASE_URL + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("Authorization", SpUtil.getString("login_token", ""));
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer;
        try (InputStream in = http.getInputStream()) {
            answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        assertEquals(answer.toString(), "9000", answer.get("code").getAsString());
        return answer;
    }

    /** Marks order orderNo paid, the payment network's notice as only test code gives it; orderNo. */
    public static String paid(ReplacementServer server, String orderNo) {
        assertTrue(server.markPaid(orderNo));
        return orderNo;
    }
}
