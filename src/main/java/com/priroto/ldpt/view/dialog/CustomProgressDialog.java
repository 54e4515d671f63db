/*
 * A loading dialog built in code: a spinner above a message on a rounded, semi-transparent dark
 * panel. Sizes are given in dp and converted with the Activity's density; nothing is shown until
 * the caller calls show.
 */
package com.priroto.ldpt.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priroto.ldpt.R;

/**
 * 网络请求时显示的加载框：转圈 + 提示文字(如"正在加载中...")
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Activity activity, String msg) {
        super(activity, R.style.bottom_dialog);
        float density = activity.getResources().getDisplayMetrics().density;
        // 20dp padding on every side of the panel.
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        // At least 120dp wide, so a short message still gets a reasonably sized box.
        root.setMinimumWidth((int) (120 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        // Rounded background with 8dp corners.
        root.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(activity);
        // Spinner fixed at 40dp square.
        root.addView(progressBar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));

        TextView message = new TextView(activity);
        message.setText(msg);
        message.setTextColor(Color.WHITE);
        message.setTextSize(14);
        message.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 10dp gap between spinner and message.
        params.topMargin = (int) (10 * density);
        root.addView(message, params);

        setContentView(root);
        // 点外面不关闭，返回键可以关闭(可由 setCancelable 改变)
        setCanceledOnTouchOutside(false);
    }
}
