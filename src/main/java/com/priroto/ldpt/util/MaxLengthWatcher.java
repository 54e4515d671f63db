/*
 * Caps an EditText's content at maxLen characters and keeps an optional counter TextView showing
 * "length/maxLen". Only afterTextChanged does work: it trims overlong text first and refreshes the
 * counter only once the text fits.
 */
package com.priroto.ldpt.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 限制输入框的字数：超过 maxLen 的部分被截掉，计数控件显示 "已输入字数/maxLen"。
 */
public class MaxLengthWatcher implements TextWatcher {

    /**
     * Maximum number of chars, counted as Java string length; text longer than this is cut from
     * the end.
     */
    private final int maxLen;
    private final EditText editText;
    /**
     * May be null, in which case only the trimming happens.
     */
    private final TextView textNum;

    public MaxLengthWatcher(int maxLen, EditText editText, TextView textNum) {
        this.maxLen = maxLen;
        this.editText = editText;
        this.textNum = textNum;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Pasting 15 chars with maxLen 10 deletes indexes 10 to 15; the nested callback then sees
        // length 10 and shows "10/10".
        if (s.length() > maxLen) {
            // 删掉超出的部分，光标放到末尾；delete 会再次回调 afterTextChanged
            s.delete(maxLen, s.length());
            editText.setSelection(s.length());
            // The counter is left to the nested callback that sees the trimmed text.
            return;
        }
        if (textNum != null) {
            textNum.setText(s.length() + "/" + maxLen);
        }
    }
}
