package com.priroto.ldpt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
            Context context = RuntimeEnvironment.getApplication();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
            main.setClassName(context, launcher.activityInfo.name);
            @SuppressWarnings("unchecked")
            Activity activity = Ui.launch((Class<Activity>) Class.forName(launcher.activityInfo.name), main);
            System.out.println("== " + launcher.activityInfo.name + " (server " + server.baseUrl() + ")");
            for (String text : Ui.texts(Ui.screen(activity))) {
                System.out.println(text);
            }
        } finally {
            server.stop();
        }
    }
}
