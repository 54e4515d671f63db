/*
 * Entry screen that sends the user on to MainActivity. On a launch where "is_agreement" has not
 * been stored as true in SpUtil, it shows a privacy dialog: agreeing stores the flag and opens
 * MainActivity, while declining kills the process. Once the flag is stored, it starts a thread
 * that waits three seconds and then opens MainActivity. onDestroy interrupts that thread so a
 * splash that is left early does not open the main screen later. The dialog's text colours and
 * links two substrings that point to the terms and policy screens.
 */
package com.priroto.ldpt.activity.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.personal.PolicyActivity;
import com.priroto.ldpt.activity.user.UserRegistrationTermsActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.util.SpUtil;

public class SplashActivity extends BaseMvpActivity {
    /**
     * The initial true is always overwritten in onCreate before it is read.
     */
    private boolean is_agreement = true;
    private Thread splashThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_splash);
        // Defaults to false, so a fresh install without the stored flag gets the dialog.
        is_agreement = SpUtil.getBoolean("is_agreement", false);
        //用户尚未同意协议时展示提示框
        if (!is_agreement) {
            showPrivacyPolicyDialog();
        } else {
            initView();
        }
    }

    @Override
    protected void onDestroy() {
        if (splashThread != null) {
            // Interrupting the thread makes sleep throw; the catch block swallows it and
            // MainActivity is not started.
            splashThread.interrupt();
        }
        super.onDestroy();
    }

    private void initView() {
        splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    // 3000 ms, that is a three-second splash before navigating.
                    sleep(3000);
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        splashThread.start();
    }

    private void showPrivacyPolicyDialog() {
        final Dialog dialog = new Dialog(this, R.style.bottom_dialog);
        View inflate = View.inflate(this, R.layout.dialog_privacy_policy, null);
        Button btn_no_agree = (Button) inflate.findViewById(R.id.btn_no_agree);
        Button btn_agree = (Button) inflate.findViewById(R.id.btn_agree);
        TextView tx_policy = (TextView) inflate.findViewById(R.id.tx_policy);
        tx_policy.setMovementMethod(ScrollingMovementMethod.getInstance());
        btn_no_agree.setOnClickListener(new View.OnClickListener() {
            /**
             * 调用Process.killProcess(pid)方法杀死进程，pid表示进程号
             */
            @Override
            public void onClick(View v) {
                // Killing the process closes the app without storing the flag, so the next launch
                // asks again.
                android.os.Process.killProcess(android.os.Process.myPid());
                dialog.dismiss();

            }
        });
        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored before navigating, so later launches skip the dialog and take
                // the timed path in initView.
                SpUtil.putBoolean("is_agreement", true);//同意协议成功，进入下一步操作
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                dialog.dismiss();

            }
        });
        String message = getResources().getString(R.string.user_info);
        String firstag = getResources().getString(R.string.agreement_info);
        String lasttag = getResources().getString(R.string.policy_info);
        // Both tag strings must appear in user_info; otherwise indexOf returns -1 and setSpan
        // below fails on a negative start. For example, a tag found at index 10 with length 6 is
        // styled over characters 10 to 16.
        int firstaIndex = message.indexOf(firstag);
        int lastaIndex = message.indexOf(lasttag);
        SpannableString spannableString = new SpannableString(message);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bg_00BCD4)), firstaIndex, firstaIndex + firstag.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bg_00BCD4)), lastaIndex, lastaIndex + lasttag.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // 14 with dip true means 14dp, so the link text scales with screen density.
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), firstaIndex, firstaIndex + firstag.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), lastaIndex, lastaIndex + lasttag.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //用户协议点击事件
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(SplashActivity.this, UserRegistrationTermsActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, firstaIndex, firstaIndex + firstag.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //用户隐私政策
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(SplashActivity.this, PolicyActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, lastaIndex, lastaIndex + lasttag.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight stops a coloured background from flashing over the link when it
        // is tapped.
        tx_policy.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明色
        // Replaces the ScrollingMovementMethod set earlier. LinkMovementMethod extends it, so the
        // text can still scroll while the spans respond to taps.
        tx_policy.setMovementMethod(LinkMovementMethod.getInstance());
        tx_policy.setText(spannableString);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        // 120 px of left and right padding inside a MATCH_PARENT window leaves a margin on both
        // sides of the dialog.
        window.getDecorView().setPadding(120, 0, 120, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        // Touches outside the dialog are ignored, so it closes only through its buttons or the
        // back key.
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
    }

}
