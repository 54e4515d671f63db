/*
 * Builds a bottom-anchored, multi-select filter sheet in code, on the activity held in
 * BaseMvpActivity.myActivity. It has a title bar with cancel and confirm, a divider, and a
 * scrollable column of check boxes. The instance keeps the in-progress selection in selected and
 * the row widgets in checkBoxes, and each showDialog call resets both from its arguments. Row
 * clicks go to onItemClick, which edits selected; refreshChecked then mirrors it onto every box.
 * Confirm hands the listener a sorted copy, so later edits never reach the caller's list.
 */
package com.priroto.ldpt.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.priroto.ldpt.R;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.util.MyColor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 班次筛选框(时间/车站)，从当前页面底部弹出，可多选。
 * 第 0 项是"不限"：选它就清掉其他项；选了其他项就去掉"不限"；全部取消时回到"不限"。
 * 点"确定"把选中的位置(升序)回调给 Listener.setResult，点"取消"不改变选择。
 */
public class TicketChooseDialog {

    /**
     * 选择结果的回调
     */
    public interface Listener {
        void setResult(List<Integer> list);
    }

    /**
     * Read when confirm is tapped, so it may be set after showDialog; if it is null, confirm only
     * closes the sheet.
     */
    private Listener listener;
    /**
     * 弹框中正在编辑的选择，确定后才交给调用方
     */
    private final List<Integer> selected = new ArrayList<>();
    /**
     * Boxes in data order, so index i is option i; refreshChecked depends on this.
     */
    private final List<CheckBox> checkBoxes = new ArrayList<>();

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * @param title  标题
     * @param datas  选项，第 0 项为"不限"
     * @param choose 当前选中的位置，打开时按它勾选
     */
    public void showDialog(String title, List<String> datas, List<Integer> choose) {
        Activity activity = BaseMvpActivity.myActivity;
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        float density = dm.density;
        // 16dp and 48dp converted to pixels; at density 2.0, padding is 32 px and each row 96 px.
        int padding = (int) (16 * density);
        int rowHeight = (int) (48 * density);

        // selected is a copy of choose, so cancelling leaves the caller's list untouched. A null
        // choose starts with nothing ticked, not even 不限, until the user taps.
        selected.clear();
        if (choose != null) {
            selected.addAll(choose);
        }
        checkBoxes.clear();

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // 标题栏：取消  标题  确定
        LinearLayout titleBar = new LinearLayout(activity);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));

        TextView cancel = createTextButton(activity, "取消", MyColor.getCOLOR_FF999999(activity), padding);
        titleBar.addView(cancel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setTextColor(MyColor.getCOLOR_FF333333(activity));
        titleView.setGravity(Gravity.CENTER);
        // Zero width with weight 1 lets the title take all the space between the two buttons.
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        TextView sure = createTextButton(activity, "确定", MyColor.getCOLOR_33C9DC(activity), padding);
        titleBar.addView(sure, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        View line = new View(activity);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // Height 1 is a raw pixel, not dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        // 选项，最多占半屏，超出可滚动
        LinearLayout options = new LinearLayout(activity);
        options.setOrientation(LinearLayout.VERTICAL);
        // A null datas builds no rows, and the scroll area gets zero height.
        int size = datas == null ? 0 : datas.size();
        for (int i = 0; i < size; i++) {
            final int position = i;
            CheckBox checkBox = new CheckBox(activity);
            checkBox.setText(datas.get(i));
            checkBox.setTextSize(15);
            checkBox.setTextColor(MyColor.getCOLOR_FF333333(activity));
            checkBox.setPadding(padding / 2, 0, padding, 0);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CheckBox has already toggled itself when this runs. refreshChecked then
                    // overwrites that with the state from selected; for example, tapping a ticked
                    // 不限 leaves it ticked.
                    onItemClick(position);
                }
            });
            checkBoxes.add(checkBox);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
            params.leftMargin = padding;
            options.addView(checkBox, params);
        }
        refreshChecked();

        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(options);
        // Caps the list at half the screen. With 96 px rows on a 1920 px screen, 8 rows need 768
        // px and do not scroll, while 12 rows (1152 px) are cut to 960 px and scroll.
        int height = Math.min(size * rowHeight, dm.heightPixels / 2);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the listener runs.
                dialog.dismiss();
                if (listener != null) {
                    List<Integer> result = new ArrayList<>(selected);
                    // For example, taps that left selected as [3, 1] are reported as [1, 3].
                    Collections.sort(result);
                    listener.setResult(result);
                }
            }
        });

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Gravity, animation and full width are applied to the window after show(). If getWindow()
        // is null, none of these are applied.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog_Animation);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Trace: from [0], tapping 2 removes 0 and adds 2, giving [2]. Tapping 2 again empties the
     * list, so 0 is restored, giving [0]. Tapping 0 at any time resets to [0].
     */
    private void onItemClick(int position) {
        Integer value = position;
        if (position == 0) {
            // 不限
            selected.clear();
            selected.add(0);
        } else if (selected.contains(value)) {
            selected.remove(value);
            if (selected.isEmpty()) {
                selected.add(0);
            }
        } else {
            selected.remove(Integer.valueOf(0));
            selected.add(value);
        }
        refreshChecked();
    }

    private void refreshChecked() {
        for (int i = 0; i < checkBoxes.size(); i++) {
            checkBoxes.get(i).setChecked(selected.contains(i));
        }
    }

    private static TextView createTextButton(Activity activity, String text, int textColor, int padding) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(15);
        button.setTextColor(textColor);
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, 0, padding, 0);
        button.setClickable(true);
        return button;
    }
}
