package com.priroto.ldpt.activity.main;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.priroto.ldpt.Ui;
import com.priroto.ldpt.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import ldptserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = Ui.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the launcher, agreeing to the privacy dialog opens the main screen on its ticket tab with the CT and DZ pages. */
    @Test
    public void agreeingOpensTheTicketTab() {
        List<String> shown = Ui.shown(Ui.home());
        assertTrue(shown.toString(), shown.containsAll(List.of("长途客票", "定制班线", "查询", "购票", "订单", "电子票", "我的")));
    }

    /** Once agreed, the splash waits 3 s; back in that wait closes it, and the main screen does not open after all. */
    @Test
    public void backDuringTheWaitOpensNothing() throws Exception {
        SpUtil.putBoolean("is_agreement", true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, Ui.launcher()).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        Thread.sleep(3500);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
