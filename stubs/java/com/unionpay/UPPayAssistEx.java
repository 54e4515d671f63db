/*
 * Stand-in for the UnionPay payment control's com.unionpay.UPPayAssistEx, written for this project;
 * not the vendor's code. No payment service can be reached here, so this stand-in plays a user who
 * opens the payment screen and cancels: the result comes back to the calling activity's
 * onActivityResult with the intent extra "pay_result" (= "cancel"), as OrderActivity expects.
 * Only test code may change the answer (field result); the app never sets it.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {

    /** startPay 的返回值：控件可用 */
    private static final int PLUGIN_VALID = 0;

    /** 回传给 onActivityResult 的请求码（OrderActivity 不看它） */
    private static final int REQUEST_CODE = 1;

    /**
     * The answer the next payment gives: "success", "fail" or "cancel" (the default). Set only by
     * tests; the app never writes it.
     */
    public static String result = "cancel";

    private UPPayAssistEx() {
    }

    /**
     * The stand-in control is always present.
     */
    public static boolean checkWalletInstalled(Activity activity) {
        return true;
    }

    /**
     * Nothing to install: the stand-in control is always present, and no host may be contacted.
     */
    public static void installUPPayPlugin(Activity activity) {
    }

    /**
     * Opens the "payment" for the transaction number tn. The answer reaches the activity's
     * onActivityResult on the main thread after this call has returned, with RESULT_OK and the
     * extra "pay_result".
     */
    public static int startPay(final Activity activity, String spId, String sysProvider, String tn, String mode) {
        final Intent data = new Intent();
        data.putExtra("pay_result", result);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(activity, data);
            }
        });
        return PLUGIN_VALID;
    }

    /**
     * onActivityResult is protected; the result is handed to it the way the system hands back the
     * result of a screen started for a result.
     */
    private static void deliver(Activity activity, Intent data) {
        if (activity.isFinishing()) {
            return;
        }
        try {
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot deliver the pay result", e);
        }
    }
}
