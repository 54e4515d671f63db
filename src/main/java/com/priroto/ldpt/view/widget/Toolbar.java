/*
 * Wraps a title-bar layout found under R.id.title, either in an Activity or inside a given root
 * view. The constructor looks up the child views once, and later calls only change their text,
 * colour, images or visibility. Tapping the back container hides the keyboard and finishes the
 * activity. Most setters return this so calls can be chained, and the getters hand out the child
 * views for further changes. The layout must contain R.id.title and R.id.toolbar_title_back_ll, or
 * setting the click listener in initBtn throws NullPointerException.
 */
package com.priroto.ldpt.view.widget;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroto.ldpt.R;
import com.priroto.ldpt.util.Util;

/**
 * toolbar
 */
public class Toolbar {

    /**
     * The outer R.id.title container; all child lookups start from it.
     */
    View view;
    TextView back_left_TextView;
    TextView titlebar_title_TextView;
    TextView titlebar_register_TextView;
    ImageView titlebar_back_ImageView;
    ImageView titlebar_right_ImageView;
    View line_View;
    LinearLayout back_left_LL;
    /**
     * Used only by the back click, to hide the keyboard and finish.
     */
    Activity mActivity;

    final private int ID_LEFT_BACK = R.id.toolbar_title_back_ll;
    final private int ID_LEFT_BACK_TV = R.id.toolbar_title_back_tv;
    final private int ID_LEFT_BACK_IV = R.id.toolbar_title_back_ib;
    final private int ID_CENTER_TITLE = R.id.toolbar_title_name_tv;
    final private int ID_RIGHT = R.id.toolbar_title_right_tv;
    final private int ID_LINE = R.id.toolbar_title_line;

    /**
     * Looks up the title bar in the activity's own view hierarchy.
     */
    public Toolbar(Activity a) {
        view = a.findViewById(R.id.title);
        mActivity = a;
        initBtn();
    }

    /**
     * Looks up the title bar inside v instead of the activity window. The activity is still the
     * one finished on back.
     */
    public Toolbar(Activity a, View v) {
        view = v.findViewById(R.id.title);
        mActivity = a;
        initBtn();
    }

    /**
     * Requires view to be set first; both constructors assign it just before this call.
     */
    private void initBtn() {
        titlebar_back_ImageView = view.findViewById(ID_LEFT_BACK_IV);
        back_left_LL = view.findViewById(ID_LEFT_BACK);
        back_left_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before finish, while the activity is still alive.
                Util.hidKeyboard(mActivity);
                mActivity.finish();
            }
        });
        back_left_TextView = view.findViewById(ID_LEFT_BACK_TV);
        titlebar_title_TextView = view.findViewById(ID_CENTER_TITLE);
        titlebar_register_TextView = view.findViewById(ID_RIGHT);
        titlebar_right_ImageView = view.findViewById(R.id.toolbar_title_right_iv);
        line_View = view.findViewById(ID_LINE);
    }

    /**
     * 获得该view
     */
    public View getView() {
        // Returns the inner R.id.toolbar_title_view, not the outer view field that show and hide
        // toggle.
        return view.findViewById(R.id.toolbar_title_view);
    }

    /**
     * 设置标题栏背景
     */
    public Toolbar setBG(int resid) {
        // Applies the background to the same inner view that getView returns.
        view.findViewById(R.id.toolbar_title_view).setBackgroundResource(resid);
        return this;
    }

    /**
     * 显示toolbar
     */
    public void show() {
        // Acts on the outer container, so the whole bar shows or hides.
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏toolbar
     */
    public void hide() {
        view.setVisibility(View.GONE);
    }

    /**
     * 显示右侧textview
     */
    public void showRightView() {
        titlebar_register_TextView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏右侧textview
     */
    public void hideRightView() {
        titlebar_register_TextView.setVisibility(View.GONE);
    }

    /**
     * 隐藏左侧图标
     */
    public void hideLeftView() {
        // Hides only the icon; back_left_LL stays visible and still finishes the activity on
        // click.
        titlebar_back_ImageView.setVisibility(View.GONE);
    }

    /**
     * 获得右侧TextView
     */
    public TextView getRightView() {
        return titlebar_register_TextView;
    }

    /**
     * 获得右侧TextView并设置文字
     */
    public TextView getRightView(String txt) {
        // Unlike the no-argument getter, this also makes the text view visible.
        titlebar_register_TextView.setVisibility(View.VISIBLE);
        titlebar_register_TextView.setText(txt);
        return titlebar_register_TextView;
    }

    /**
     * 获得右侧TextView并设置文字和颜色
     */
    public TextView getRightView(String txt, int color) {
        titlebar_register_TextView.setVisibility(View.VISIBLE);
        titlebar_register_TextView.setText(txt);
        titlebar_register_TextView.setTextColor(color);

        return titlebar_register_TextView;
    }

    /**
     * 设置中间TextView文字
     */
    public Toolbar setCenterText(String txt) {
        titlebar_title_TextView.setText(txt);
        return this;
    }

    /**
     * 设置中间TextView文字和颜色
     */
    public Toolbar setCenterText(String txt, int color, float size, Typeface t) {
        titlebar_title_TextView.setText(txt);
        titlebar_title_TextView.setTextColor(color);
        // TextView.setTextSize(float) takes the size in scaled pixels (sp).
        titlebar_title_TextView.setTextSize(size);
        titlebar_title_TextView.setTypeface(t);
        return this;
    }

    /**
     * 设置中间TextView文字和颜色
     */
    public Toolbar setCenterText(String txt, int color) {
        titlebar_title_TextView.setText(txt);
        titlebar_title_TextView.setTextColor(color);
        return this;
    }


    /**
     * 设置中间TextView文字和颜色
     */
    public Toolbar setCenterText(String txt, int color, float size) {
        titlebar_title_TextView.setText(txt);
        titlebar_title_TextView.setTextColor(color);
        titlebar_title_TextView.setTextSize(size);

        return this;
    }

    /**
     * 获得中间TextView
     */
    public TextView getCenterText() {
        return titlebar_title_TextView;
    }


    /**
     * 获得左侧ImageView
     */
    public ImageView getBackButton() {
        return titlebar_back_ImageView;
    }

    /**
     * 设置左侧ImageView图片
     */
    public Toolbar setLeftImage(int photo) {
        titlebar_back_ImageView.setImageResource(photo);
        return this;
    }

    /**
     * 显示右侧ImageView
     */
    public void showRightImageView() {
        titlebar_right_ImageView.setVisibility(View.VISIBLE);
    }

    /**
     * 获得右侧ImageView
     */
    public ImageView getRightImageView() {
        return titlebar_right_ImageView;
    }

    /**
     * 隐藏线
     */
    public Toolbar hideLine() {
        // INVISIBLE keeps the line's space in the layout.
        line_View.setVisibility(View.INVISIBLE);
        return this;
    }

    public Toolbar hideLineGone() {
        // GONE also removes the space the line took.
        line_View.setVisibility(View.GONE);
        return this;
    }

    public TextView getLeftTV() {
        return back_left_TextView;
    }

    public LinearLayout getLeftBackLL() {
        return back_left_LL;
    }

}
