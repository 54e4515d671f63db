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
 * 购票时的保险提示：建议购买乘车意外险，显示保费。
 * "确定"回调 sure()(买保险)，"取消"回调 cancle()(不买)，点按钮后关闭。
 */
public class SafeInfoHintsDialog {

    /**
     * 按钮回调
     */
    public interface SafeInfoHintsCallBack {
        void sure();

        void cancle();
    }

    private final Activity mActivity;
    private final Dialog mDialog;
    private final TextView mMoneyView;
    private SafeInfoHintsCallBack mCallBack;

    public SafeInfoHintsDialog(Activity activity) {
        mActivity = activity;
        mDialog = new Dialog(activity, R.style.bottom_dialog);
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(6 * density);
        root.setBackground(bg);

        TextView titleView = new TextView(activity);
        titleView.setText("温馨提示");
        titleView.setTextSize(17);
        titleView.setTextColor(MyColor.getCOLOR_DE000000(activity));
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, padding, padding, 0);
        root.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView messageView = new TextView(activity);
        messageView.setText("为了保障您的出行安全，建议您购买乘车意外险。");
        messageView.setTextSize(14);
        messageView.setTextColor(MyColor.getCOLOR_FF666666(activity));
        messageView.setLineSpacing(0, 1.2f);
        messageView.setPadding(padding, (int) (12 * density), padding, 0);
        root.addView(messageView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mMoneyView = new TextView(activity);
        mMoneyView.setTextSize(14);
        mMoneyView.setTextColor(MyColor.getCOLOR_FF5B10(activity));
        mMoneyView.setPadding(padding, (int) (8 * density), padding, padding);
        root.addView(mMoneyView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(activity);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttonLayout = new LinearLayout(activity);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttonLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        Button cancel = createButton(activity, "取消", MyColor.getCOLOR_FF999999(activity));
        buttonLayout.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        View divider = new View(activity);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        buttonLayout.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        Button sure = createButton(activity, "确定", MyColor.getCOLOR_00BCD4(activity));
        buttonLayout.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mCallBack != null) {
                    mCallBack.cancle();
                }
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mCallBack != null) {
                    mCallBack.sure();
                }
            }
        });

        mDialog.setContentView(root);
        // 必须选一个按钮
        mDialog.setCancelable(false);
    }

    private static Button createButton(Activity activity, String text, int textColor) {
        Button button = new Button(activity);
        button.setText(text);
        button.setAllCaps(false);
        button.setTextSize(15);
        button.setTextColor(textColor);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    public void setCallBack(SafeInfoHintsCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * 保费(元/人)
     */
    public void setMoney(String money) {
        mMoneyView.setText("保费：¥" + money + "/人");
    }

    public void show() {
        mDialog.show();
        // 宽度为屏幕的 80%
        Window window = mDialog.getWindow();
        if (window != null) {
            DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
            window.setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
