/*
 * Generic alert dialog: a constructor builds title, message and a right-aligned button row with
 * both buttons hidden, setters fill them in and make them visible, and show opens the dialog at
 * 85% of screen width. Button listeners are only attached and never dismiss the dialog, so callers
 * close it with dismiss, usually from inside a listener.
 */
package com.priroto.ldpt.view.dialog;

import android.app.Dialog;
import android.content.Context;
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
 * 提示框：标题、内容，右下角"取消"/"确定"两个按钮。
 * 没有设置的标题和按钮不显示；按钮点击只调用传入的监听，关闭由调用方 dismiss()。
 */
public class MaterialDialog {

    /**
     * Kept only to read display metrics when showing.
     */
    private final Context mContext;
    private final Dialog mDialog;
    private final TextView mTitleView;
    private final TextView mMessageView;
    private final Button mPositiveButton;
    private final Button mNegativeButton;

    public MaterialDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(context, R.style.bottom_dialog);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, (int) (8 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(6 * density);
        root.setBackground(bg);

        mTitleView = new TextView(context);
        mTitleView.setTextSize(18);
        mTitleView.setTextColor(MyColor.getCOLOR_DE000000(context));
        // Hidden until setTitle, so a dialog without a title keeps no title space.
        mTitleView.setVisibility(View.GONE);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.bottomMargin = (int) (12 * density);
        root.addView(mTitleView, titleParams);

        mMessageView = new TextView(context);
        mMessageView.setTextSize(15);
        mMessageView.setTextColor(MyColor.getCOLOR_91000000(context));
        mMessageView.setLineSpacing(0, 1.2f);
        root.addView(mMessageView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttonLayout = new LinearLayout(context);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Buttons align to the end; the negative one is added first, so it sits left of the
        // positive one.
        buttonLayout.setGravity(Gravity.END);
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.topMargin = (int) (16 * density);
        root.addView(buttonLayout, buttonLayoutParams);

        mNegativeButton = createButton(context, MyColor.getCOLOR_FF999999(context));
        buttonLayout.addView(mNegativeButton);
        mPositiveButton = createButton(context, MyColor.getCOLOR_00BCD4(context));
        buttonLayout.addView(mPositiveButton);

        mDialog.setContentView(root);
    }

    private static Button createButton(Context context, int textColor) {
        Button button = new Button(context);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setAllCaps(false);
        button.setTextSize(15);
        button.setTextColor(textColor);
        // Every button starts hidden; a setter call makes it visible.
        button.setVisibility(View.GONE);
        return button;
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        // The message view is always visible, even when no message is set.
        mMessageView.setText(message);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        mPositiveButton.setText(text);
        // Replaces any earlier listener; the dialog stays open after a click unless the listener
        // dismisses it.
        mPositiveButton.setOnClickListener(listener);
        mPositiveButton.setVisibility(View.VISIBLE);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        mNegativeButton.setText(text);
        mNegativeButton.setOnClickListener(listener);
        mNegativeButton.setVisibility(View.VISIBLE);
    }

    public void setCancelable(boolean cancelable) {
        // Controls whether the back key closes the dialog.
        mDialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        mDialog.show();
        // 宽度为屏幕的 85%
        Window window = mDialog.getWindow();
        if (window != null) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            // For example, 1080 pixels wide gives a 918-pixel dialog.
            window.setLayout((int) (dm.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
