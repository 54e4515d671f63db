/*
 * Builds a title-and-message prompt through PromptDialog with no extra view and shows it at once.
 * The first action maps to negative and the second to positive. A null listener makes both do
 * nothing here.
 */
package com.priroto.ldpt.view.dialog;

import android.app.Activity;

/**
 * 居中的提示框：标题、内容，底部"取消"/"确定"两个按钮；点按钮先关闭再回调。
 */
public class ShowDialog {

    /**
     * 底部按钮的回调
     */
    public interface OnBottomClickListener {
        void positive();

        void negative();
    }

    public void show(Activity activity, String title, String message, final OnBottomClickListener listener) {
        PromptDialog.show(activity, PromptDialog.create(activity, title, message, null, () -> {
            if (listener != null) {
                listener.negative();
            }
        }, () -> {
            if (listener != null) {
                listener.positive();
            }
        }));
    }
}
