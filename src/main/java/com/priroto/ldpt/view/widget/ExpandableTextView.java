/*
 * Shows a block of text collapsed to mMaxLine lines, with a toggle button under it when the text
 * has more lines than that. Text is stored in mContent first and only measured once the content
 * TextView has a non-zero width, because the line count is unknown before layout. A one-shot
 * layout listener replays the stored text after the first real layout. setText and setMaxLine both
 * remeasure. The button's clicks flip between the full text with the title shown and the clamped
 * text with the title hidden.
 */
package com.priroto.ldpt.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroto.ldpt.R;

public class ExpandableTextView extends LinearLayout {

    /**
     * With the default 0, any text of one line or more counts as overflowing and collapses to zero
     * lines until setMaxLine is called.
     */
    private int mMaxLine = 0;//默认最大展示行数
    /**
     * Latest text, kept so that it can be replayed by the layout listener or by setMaxLine.
     */
    private CharSequence mContent;

    private TextView mTitleTextView;
    private TextView mContentTextView;
    private TextView mExpansionButton;
    private ImageView mImgArrow;
    private boolean mIsExpansion;

    public ExpandableTextView(Context context) {
        super(context);
        init(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_expandable, this);

        mTitleTextView = findViewById(R.id.tv_title);
        mContentTextView = findViewById(R.id.tv_content);
        mExpansionButton = findViewById(R.id.v_expansion);
        mImgArrow = findViewById(R.id.img_arrow);
        // Text set before the first layout is only stored, so it is applied here once the view has
        // a width.
        mContentTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener stays registered through zero-width passes, for example while the
                // view is still being laid out.
                if (mContentTextView.getWidth() == 0) {
                    return;
                }
                // The listener is removed before setText, so the replay runs once only.
                mContentTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setText(mContent);
            }
        });
        mExpansionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpansionStatus();
            }
        });
        // Hidden until setText finds that the text overflows.
        mExpansionButton.setVisibility(GONE);
    }

    /**
     * Flips the state and updates the whole view from it. Expanded shows every line and the title;
     * collapsed clamps back to mMaxLine lines and hides the title.
     */
    private void toggleExpansionStatus() {
        mIsExpansion = !mIsExpansion;
        if (mIsExpansion) {
            mExpansionButton.setText("向上收起");
            mContentTextView.setMaxLines(Integer.MAX_VALUE);
            mTitleTextView.setVisibility(VISIBLE);
            mImgArrow.setImageResource(R.mipmap.icon_arrow_up);
        } else {
            mExpansionButton.setText("向下展开查看使用须知");
            mContentTextView.setMaxLines(mMaxLine);
            mTitleTextView.setVisibility(GONE);
            mImgArrow.setImageResource(R.mipmap.icon_arrow_down);
        }
    }

    /**
     * 设置收起状态下展示的文字行数
     */
    public void setMaxLine(int maxLine) {
        mMaxLine = maxLine;
        setText(mContent);
    }

    public void setText(CharSequence str) {
        mContent = str;
        // Before layout, the text is only stored; the layout listener applies it later.
        if (mContentTextView.getWidth() == 0) {//尚未加载完成
            return;
        }
        // Clears any earlier clamp so that getLineCount counts the full text and not the previous
        // mMaxLine. Example: with mMaxLine 3 and five-line text, the count is 5 > 3, so the view
        // collapses to 3 lines and shows the button.
        mContentTextView.setMaxLines(Integer.MAX_VALUE);
        mContentTextView.setText(mContent);
        if (mContentTextView.getLineCount() > mMaxLine) {//实际行数大于限定展示行数
            mExpansionButton.setVisibility(VISIBLE);
            mExpansionButton.setText("向下展开查看使用须知");
            mContentTextView.setMaxLines(mMaxLine);
            mTitleTextView.setVisibility(GONE);
            mImgArrow.setImageResource(R.mipmap.icon_arrow_down);
            // Resets to collapsed, so the next click expands.
            mIsExpansion = false;
        } else {//实际行数不大于限定展示行数，隐藏展开按钮并展开全部文本
            // Max lines stay at MAX_VALUE, so the whole text shows. The title visibility and
            // mIsExpansion are left as they were.
            mExpansionButton.setVisibility(GONE);
        }
    }

}
