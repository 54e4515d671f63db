/*
 * Bottom sheet for choosing an ID type, built entirely in code in the constructor: a title, one
 * row per name in ID_TYPES and a separate cancel row. A row click dismisses the dialog and then
 * passes the row's name to the callback set by setIDTypeCallBack. show places the window at the
 * bottom at full width.
 */
package com.priroto.ldpt.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroto.ldpt.R;
import com.priroto.ldpt.util.MyColor;

/**
 * 从底部弹出的证件类型选择框；点一项把证件类型名称回调给 select()，点"取消"关闭。
 * 名称与 IDTypeUtil 中的名称一致(IDTypeUtil.getIDTypeNum 把名称转成编号)。
 */
public class IDTypeDialog {

    /**
     * Rows appear in this order, and these exact strings are what select receives.
     */
    private static final String[] ID_TYPES = {"身份证", "护照", "港澳通行证", "台湾通行证", "军官证"};

    /**
     * 选中证件类型的回调
     */
    public interface IDTypeCallBack {
        void select(String type);
    }

    private final Dialog mDialog;
    /**
     * Read when a row is clicked, so it can be set or replaced any time before then; while null, a
     * click just closes the dialog.
     */
    private IDTypeCallBack mCallBack;

    public IDTypeDialog(Activity activity) {
        mDialog = new Dialog(activity, R.style.BottomDialog);
        float density = activity.getResources().getDisplayMetrics().density;
        int itemHeight = (int) (50 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView titleView = new TextView(activity);
        titleView.setText("选择证件类型");
        titleView.setTextSize(14);
        titleView.setTextColor(MyColor.getCOLOR_FF999999(activity));
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));

        // A divider comes before every row, so the title is separated from the first row too.
        for (final String type : ID_TYPES) {
            addLine(activity, root);
            TextView item = createItem(activity, type, MyColor.getCOLOR_FF333333(activity));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first, then the callback runs.
                    mDialog.dismiss();
                    if (mCallBack != null) {
                        mCallBack.select(type);
                    }
                }
            });
            root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }

        // 8dp grey band that sets cancel apart from the type rows.
        View gap = new View(activity);
        gap.setBackgroundColor(Color.parseColor("#F0F0F0"));
        root.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (8 * density)));

        TextView cancel = createItem(activity, "取消", MyColor.getCOLOR_FF999999(activity));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the callback is not called.
                mDialog.dismiss();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));

        mDialog.setContentView(root);
        // Touching outside also closes the dialog without calling the callback.
        mDialog.setCanceledOnTouchOutside(true);
    }

    private static TextView createItem(Activity activity, String text, int textColor) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setTextSize(16);
        item.setTextColor(textColor);
        item.setGravity(Gravity.CENTER);
        item.setClickable(true);
        return item;
    }

    private static void addLine(Activity activity, LinearLayout root) {
        View line = new View(activity);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // One pixel high, not 1dp, so the line stays hairline on every density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    public void setIDTypeCallBack(IDTypeCallBack callBack) {
        mCallBack = callBack;
    }

    public void show() {
        // Gravity, animation and size are set on the window after show.
        mDialog.show();
        // 铺满屏幕宽度，贴在底部
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog_Animation);
            // Full screen width, with height wrapping the rows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
