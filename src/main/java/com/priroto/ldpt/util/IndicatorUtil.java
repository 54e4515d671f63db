/*
 * Builds and updates a row of page indicator dots inside a LinearLayout. Callers chain setSize,
 * setDrawable and setLinearLayout first. initIndicator then fills the layout with one ImageView
 * per item and highlights the first, and setInitIndicator later moves the highlight. Sizes are
 * kept in pixels, and two cached LayoutParams objects carry them to every dot.
 */
package com.priroto.ldpt.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.priroto.ldpt.base.BaseMvpActivity;

public class IndicatorUtil {
    private LinearLayout ll;
    private LinearLayout.LayoutParams param_default,param_selected;
    private int width_default,width_selected,height;
    private int drawable_default,drawable_selected;
    /**
     * Takes dp values and stores them in pixels, converted with the current activity. It must run
     * before the first dot is styled, because each LayoutParams object is built only once from
     * these widths.
     */
    public IndicatorUtil setSize(int width_default, int width_selected, int height) {
        this.width_default = Util.dp2Px(BaseMvpActivity.myActivity,width_default);
        this.width_selected = Util.dp2Px(BaseMvpActivity.myActivity,width_selected);
        this.height = Util.dp2Px(BaseMvpActivity.myActivity,height);
        return this;
    }


    public IndicatorUtil setDrawable(int drawable_default, int drawable_selected) {
        this.drawable_default = drawable_default;
        this.drawable_selected = drawable_selected;
        return this;
    }

    public IndicatorUtil setLinearLayout(LinearLayout ll){
        this.ll = ll;
        return this;
    }


    /**
     *设置正常状态的view
     * @param view
     */
    private void setDefaultParam(View view){
        // Built on first use and then shared by every unselected dot, with 5 pixels of left and
        // right margin. A later setSize does not change the width stored here.
        if(param_default==null){
            param_default = new LinearLayout.LayoutParams(width_default,height);
            param_default.setMargins(5,0,5,0);
        }
        view.setLayoutParams(param_default);
        Util.setViewSize(view,width_default,height);
        view.setBackgroundResource(drawable_default);
    }
    /**
     *设置选中状态的view
     * @param view
     */
    private void setSelectParam(View view){
        if(param_selected==null){
            param_selected = new LinearLayout.LayoutParams(width_selected,height);
            param_selected.setMargins(5,0,5,0);
        }
        view.setLayoutParams(param_selected);
        Util.setViewSize(view,width_selected,height);
        view.setBackgroundResource(drawable_selected);
    }
    /**
     *初始化指示器
     * @param data_size 指示器个数 传入0 表示关闭指示器
     */
    public IndicatorUtil initIndicator(int data_size) {

        ll.removeAllViews();
        // A count of 0 or 1 hides the row, so a single page shows no indicator.
        if (data_size > 1) {
            //动态创建小圆点并添加到ll
            for (int i = 0; i < data_size; i++) {
                ImageView v = new ImageView(BaseMvpActivity.myActivity);
                ll.addView(v);
            }

            setInitIndicator(0);
            ll.setVisibility(View.VISIBLE);
        } else {
            //关闭指示器
            ll.setVisibility(View.GONE);
        }

        return this;
    }



    /**
     * 设置默认指示器
     * @param initLocation 要设置为选中的原点
     */
    public IndicatorUtil setInitIndicator(int initLocation) {

        int count = ll.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = ll.getChildAt(i);
            // An index outside 0..count-1 matches no child, which leaves every dot in the default
            // style.
            if (i == initLocation) {
                //设置成高亮的小圆点
                setSelectParam(v);
            } else {
                setDefaultParam(v);
            }

        }

        return this;
    }
}
