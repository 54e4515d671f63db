/*
 * Static helpers for logging, network state, version name, keyboard, view sizing, bank card checks
 * and Code 128 barcodes. The barcode methods share one path: encodeBarcode gives a matrix,
 * toBitmap turns it into black and white pixels, and the vertical variant rotates the result.
 */
package com.priroto.ldpt.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.util.HashMap;
import java.util.Map;

/**
 * 常用工具：网络、版本号、键盘、尺寸、银行卡校验、条形码
 */
public class Util {

    /**
     * Log tag used for every message that print writes.
     */
    private static final String TAG = "ldpt";

    /**
     * 打印调试信息
     */
    public static void print(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isConnectInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * 应用的版本名(manifest 的 versionName)，取不到时为 ""
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hidKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still gives a window token to hide the keyboard
        // from.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * dp 转 px
     */
    public static int dp2Px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5, which
        // becomes 5.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 屏幕宽度(像素)
     */
    public static double getDisplayWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 设置控件的宽高(像素)
     */
    public static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet in a layout has no params, so new ones are created.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * ScrollView 中的 ListView 只显示一行，按所有子项的高度之和重新设置 ListView 的高度
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Before layout the width is 0, so items are measured without a width limit; after layout
        // they wrap within the list's width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), listView.getWidth() > 0
                ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh view for each item just to
            // measure it.
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n items have n-1 dividers; three items of 100 with divider 2 give 304.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    /**
     * 银行卡号校验：全为数字、长度 12~19 位、末位是 Luhn 校验位
     */
    public static boolean checkBankCard(String cardId) {
        if (cardId == null) {
            return false;
        }
        String card = cardId.trim();
        // Trimming lets surrounding spaces pass, but any inner non-digit or a length outside 12 to
        // 19 fails.
        if (!card.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        // 从末位(校验位)开始往前，偶数位乘 2，大于 9 时减 9
        for (int i = card.length() - 1; i >= 0; i--) {
            int n = card.charAt(i) - '0';
            if (doubleIt) {
                n *= 2;
                if (n > 9) {
                    n -= 9;
                }
            }
            sum += n;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    /**
     * 生成一维码(Code 128)，宽高为像素
     *
     * @return 条形码图片；内容为空或不能编码时返回 null
     */
    public static Bitmap CreateOneDCode(String content, int width, int height) {
        BitMatrix matrix = encodeBarcode(content, width, height);
        // Empty, null or unencodable content returns null without building a bitmap.
        if (matrix == null) {
            return null;
        }
        return toBitmap(matrix);
    }

    /**
     * 按票号生成横向条形码
     */
    public static Bitmap createBarcode(String content) {
        // Fixed size of 800 by 200 pixels, not scaled by screen density.
        return CreateOneDCode(content, 800, 200);
    }

    /**
     * 生成竖向条形码：先按 width(dp) x height(dp) 生成横向条形码，再顺时针旋转 90 度
     */
    public static Bitmap getBarcodeBitmapVertical(String content, int width, int height) {
        // Uses the system display density rather than that of any Activity.
        float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        Bitmap barcode = CreateOneDCode(content, (int) (width * density + 0.5f), (int) (height * density + 0.5f));
        if (barcode == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // The rotated bitmap swaps width and height: 300 by 80 dp at density 2 is 600 by 160
        // pixels and becomes 160 by 600.
        return Bitmap.createBitmap(barcode, 0, 0, barcode.getWidth(), barcode.getHeight(), matrix, true);
    }

    private static BitMatrix encodeBarcode(String content, int width, int height) {
        if (content == null || content.length() == 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // No quiet zone, so the bars reach the bitmap edges.
        hints.put(EncodeHintType.MARGIN, 0);
        try {
            return new Code128Writer().encode(content, BarcodeFormat.CODE_128, width, height, hints);
        } catch (IllegalArgumentException e) {
            // 票号中有 Code 128 不能表示的字符
            e.printStackTrace();
            // Returning null makes unencodable content look the same as empty content to callers.
            return null;
        }
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Same packing as the QR code: set modules are black, the rest white, row by row.
                pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
