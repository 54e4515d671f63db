/*
 * Shows a prompt built by PromptDialog that recommends travel accident insurance, with an extra
 * line for the premium. The first action given to PromptDialog.create forwards to cancle and the
 * second to sure. Both read mCallback when tapped, so setCallBack may come after construction but
 * before the tap. setMoney fills the premium line, and show displays the dialog through
 * PromptDialog.
 */
package com.priroto.ldpt.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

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
    /**
     * Not final and read inside the button lambdas; while it is null, a tap calls no callback.
     */
    private SafeInfoHintsCallBack mCallBack;

    public SafeInfoHintsDialog(Activity activity) {
        mActivity = activity;
        mMoneyView = PromptDialog.line(activity, MyColor.getCOLOR_FF5B10(activity));
        mDialog = PromptDialog.create(activity, "温馨提示", "为了保障您的出行安全，建议您购买乘车意外险。", mMoneyView, () -> {
            if (mCallBack != null) {
                mCallBack.cancle();
            }
        }, () -> {
            if (mCallBack != null) {
                mCallBack.sure();
            }
        });
        // 必须选一个按钮
        mDialog.setCancelable(false);
    }

    public void setCallBack(SafeInfoHintsCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * 保费(元/人)
     */
    public void setMoney(String money) {
        // For example, setMoney("5") shows "保费：¥5/人".
        mMoneyView.setText("保费：¥" + money + "/人");
    }

    public void show() {
        PromptDialog.show(mActivity, mDialog);
    }
}
