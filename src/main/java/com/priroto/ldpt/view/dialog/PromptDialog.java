/*
 * Static builder shared by two prompt dialogs: create assembles a centred dialog with title,
 * message, optional extra line and cancel/confirm buttons, and show displays it at 80% of screen
 * width. The extra line comes from line and is passed to create as below. Each button dismisses
 * the dialog and then runs its Runnable.
 */
package com.priroto.ldpt.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroto.ldpt.R;
import com.priroto.ldpt.util.MyColor;

/**
 * ShowDialog 与 SafeInfoHintsDialog 共用的居中提示框：标题、内容(可再加一行)，底部"取消"/"确定"；点按钮先关闭再回调。
 */
final class PromptDialog {

    /**
     * Only static helpers; no instances.
     */
    private PromptDialog() {
    }

    /** 内容下的一行(如保费)：14sp，给定颜色，与内容同样的左右边距。 */
    static TextView line(Activity activity, int textColor) {
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        TextView view = new TextView(activity);
        view.setTextSize(14);
        view.setTextColor(textColor);
        // The 20dp bottom padding here takes over the bottom spacing that the message drops when a
        // line follows it.
        view.setPadding(padding, (int) (8 * density), padding, padding);
        return view;
    }

    /** 建好提示框(未显示)；below 不为 null 时放在内容之下。 */
    static Dialog create(Activity activity, String title, String message, TextView below,
                         final Runnable negative, final Runnable positive) {
        // Final so the button listeners can dismiss it.
        final Dialog dialog = new Dialog(activity, R.style.bottom_dialog);
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(6 * density);
        root.setBackground(bg);

        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(17);
        titleView.setTextColor(MyColor.getCOLOR_DE000000(activity));
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, padding, padding, 0);
        root.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setTextSize(14);
        messageView.setTextColor(MyColor.getCOLOR_FF666666(activity));
        messageView.setLineSpacing(0, 1.2f);
        // The bottom padding is 0 when below is present, since that line supplies it.
        messageView.setPadding(padding, (int) (12 * density), padding, below == null ? padding : 0);
        root.addView(messageView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (below != null) {
            // below is added as a child here, so it must not already have a parent or addView
            // throws.
            root.addView(below, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        View line = new View(activity);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttonLayout = new LinearLayout(activity);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttonLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        Button cancel = createButton(activity, "取消", MyColor.getCOLOR_FF999999(activity));
        // Both buttons use weight 1 with width 0, so each takes half the row beside the 1-pixel
        // divider.
        buttonLayout.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        View divider = new View(activity);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        buttonLayout.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        Button sure = createButton(activity, "确定", MyColor.getCOLOR_00BCD4(activity));
        buttonLayout.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Run unconditionally, so both Runnables must be non-null; pass an empty one when
                // nothing should happen.
                negative.run();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm, like cancel, dismisses the dialog before its callback runs.
                dialog.dismiss();
                positive.run();
            }
        });

        dialog.setContentView(root);
        return dialog;
    }

    /** 显示，宽度为屏幕的 80%。 */
    static void show(Activity activity, Dialog dialog) {
        // Size is set on the window after show; 1080 pixels wide gives 864.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            window.setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static Button createButton(Activity activity, String text, int textColor) {
        Button button = new Button(activity);
        button.setText(text);
        button.setAllCaps(false);
        button.setTextSize(15);
        button.setTextColor(textColor);
        // A transparent background removes the default button look, leaving text only.
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }
}
