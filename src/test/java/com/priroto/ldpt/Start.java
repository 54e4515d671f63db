package com.priroto.ldpt;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ldptserver.ReplacementServer;

/**
 * The start: runs the replacement server, launches the manifest's launcher activity under Robolectric
 * and prints what the screen shows. Run it with {@code mvn test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ReplacementServer server = Ui.startServer();
        try {
            Intent launcher = Ui.launcher();
            Activity activity = Ui.start(launcher);
            System.out.println("== " + launcher.getComponent().getClassName() + " (server " + server.baseUrl() + ")");
            for (String text : Ui.texts(Ui.screen(activity))) {
                System.out.println(text);
            }
        } finally {
            server.stop();
        }
    }
}
