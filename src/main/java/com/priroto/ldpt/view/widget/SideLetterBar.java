/*
 * Custom view drawing a vertical letter index. Each letter gets an equal slice of the height, and
 * a touch maps the slice under the finger to a letter. dispatchTouchEvent updates choose, showBg
 * and the optional overlay, then invalidates so onDraw repaints the highlight and dimmed
 * background. setSideBarData swaps the letters and clears the selection.
 */
package com.priroto.ldpt.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 城市列表右侧的字母索引条：字母从上到下均匀排列，手指按下/滑动到某个字母时回调
 * OnLetterChangedListener，并在 overlay 上放大显示该字母，抬起时隐藏 overlay。
 */
public class SideLetterBar extends View {

    /**
     * Default A to Z. If setSideBarData sets null or an empty array, nothing is drawn and touches
     * go to the default View handling.
     */
    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * 当前按住的字母位置，没有按住时为 -1
     */
    private int choose = -1;
    private final Paint paint = new Paint();
    /**
     * True from a press or move until the finger lifts or the gesture is cancelled.
     */
    private boolean showBg = false;
    private OnLetterChangedListener onLetterChangedListener;
    private TextView overlay;

    public SideLetterBar(Context context) {
        super(context);
        init();
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setAntiAlias(true);
        // 12sp is converted through display metrics, so the text follows the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * 设置索引字母
     */
    public void setSideBarData(String[] letters) {
        this.letters = letters;
        choose = -1;
        invalidate();
    }

    /**
     * 设置悬浮显示当前字母的控件
     */
    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBg) {
            canvas.drawColor(Color.parseColor("#1F000000"));
        }
        if (letters == null || letters.length == 0) {
            return;
        }
        int height = getHeight();
        int width = getWidth();
        // Float division; for example, 26 letters in 520 px give 20 px per letter.
        float singleHeight = (float) height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#33C9DC") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            float xPos = width / 2f - paint.measureText(letters[i]) / 2f;
            // Centres the text vertically in its slice; ascent is negative, so with ascent -12 and
            // descent 3 the baseline sits 4.5 px below the slice centre.
            float yPos = singleHeight * i + singleHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(letters[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (letters == null || letters.length == 0) {
            return super.dispatchTouchEvent(event);
        }
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        // 按触摸点的纵坐标算出对应的字母
        final int c = (int) (y / getHeight() * letters.length);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                showBg = true;
                // Fires only when the letter changes, so sliding within one slice calls the
                // listener once.
                if (oldChoose != c && c >= 0 && c < letters.length) {
                    choose = c;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(letters[c]);
                    }
                    if (overlay != null) {
                        overlay.setText(letters[c]);
                        overlay.setVisibility(VISIBLE);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showBg = false;
                // Reset to -1 so the next press fires again, even on the same letter.
                choose = -1;
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                invalidate();
                break;
        }
        // Returns true for every event while letters exist, so the view keeps receiving the whole
        // gesture.
        return true;
    }

    /**
     * 选中字母变化的回调
     */
    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
