/*
 * Returns color ints for a fixed set of color resources. Each getter passes a static int field and
 * a resource id to getColors. getColors returns the field when it is nonzero and otherwise
 * resolves the resource through ContextCompat with the given Context.
 */
package com.priroto.ldpt.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.priroto.ldpt.R;

public class MyColor {
    private static int COLOR_DE000000,COLOR_57000000,COLOR_00BCD4,COLOR_FF5B10, COLOR_91000000,COLOR_FF2A43,COLOR_33C9DC,COLOR_WHITE,COLOR_FF666666,COLOR_FF999999,COLOR_FF333333;
    public static int getCOLOR_DE000000(Context c){
        return getColors(c,COLOR_DE000000,R.color.bg_DE000000);
    }
    public static int getCOLOR_57000000(Context c){
        return  getColors(c,COLOR_57000000,R.color.bg_57000000);
    }
    public static int getCOLOR_00BCD4(Context c){
        return  getColors(c,COLOR_00BCD4,R.color.bg_00BCD4);
    }
    public static int getCOLOR_FF5B10(Context c){
        return  getColors(c,COLOR_FF5B10,R.color.bg_FF5B10);
    }
    public static int getCOLOR_91000000(Context c){
        return  getColors(c,COLOR_91000000,R.color.bg_91000000);
    }
    public static int getCOLOR_FF2A43(Context c){
        return  getColors(c,COLOR_FF2A43,R.color.bg_FF2A43);
    }
    public static int getCOLOR_33C9DC(Context c){
        return  getColors(c,COLOR_33C9DC,R.color.bg_33C9DC);
    }
    public static int getColor_WHITE(Context c){
        return  getColors(c,COLOR_WHITE,R.color.bg_white);
    }
    public static int getCOLOR_FF666666(Context c){
        return  getColors(c,COLOR_FF666666,R.color.bg_ff666666);
    }
    public static int getCOLOR_FF999999(Context c){
        return  getColors(c,COLOR_FF999999,R.color.bg_FF999999);
    }
    public static int getCOLOR_FF333333(Context c){
        return  getColors(c,COLOR_FF333333,R.color.bg_FF333333);
    }
    /**
     * Zero marks a value that has not been resolved. A color whose int value is 0, which is fully
     * transparent black, can therefore never come back from target and is always looked up again.
     * ContextCompat.getColor chooses the lookup call that suits the device's API level.
     */
    public static int getColors(Context c,int target,int color){
        if (target==0){
            return ContextCompat.getColor(c,color);
        }
        return target;
    }
}
