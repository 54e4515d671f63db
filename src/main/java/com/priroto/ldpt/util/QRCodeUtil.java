/*
 * Builds QR code bitmaps with ZXing and can draw a logo over the centre. createQRCodeWithLogo
 * encodes the content to a black and white bitmap first, then copies it and paints the logo into
 * the middle fifth.
 */
package com.priroto.ldpt.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成(ZXing)
 */
public class QRCodeUtil {

    /**
     * 生成中间带 logo 的二维码。
     *
     * @param content 二维码内容
     * @param size    二维码边长(像素)
     * @param logo    中间的 logo，为 null 时生成普通二维码
     * @return 二维码图片；内容为空或编码失败时返回 null
     */
    public static Bitmap createQRCodeWithLogo(String content, int size, Bitmap logo) {
        // A null QR code (empty content, non-positive size or an encoding failure) or a null logo
        // skips the logo step.
        Bitmap qrCode = createQRCode(content, size);
        if (qrCode == null || logo == null) {
            return qrCode;
        }
        return addLogo(qrCode, logo);
    }

    /**
     * 生成二维码。纠错级别用 H，中间被 logo 遮住的部分仍能识别。
     */
    private static Bitmap createQRCode(String content, int size) {
        if (content == null || content.length() == 0 || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A quiet zone of one module around the code instead of the writer's larger default.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // The pixel loop uses the matrix's own dimensions rather than size.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each set module becomes opaque black and each clear one opaque white, packed row
                // by row.
                pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 把 logo 缩放到二维码边长的 1/5，画在正中间
     */
    private static Bitmap addLogo(Bitmap qrCode, Bitmap logo) {
        int width = qrCode.getWidth();
        int height = qrCode.getHeight();
        // For a 500-pixel code the logo is 100 pixels square, drawn from (200,200) to (300,300).
        int logoSize = Math.min(width, height) / 5;
        // A code narrower than 5 pixels gives 0 here and is returned without a logo.
        if (logoSize <= 0) {
            return qrCode;
        }
        // The logo is painted on a copy, so the bitmap passed in is left unchanged.
        Bitmap result = qrCode.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        int left = (width - logoSize) / 2;
        int top = (height - logoSize) / 2;
        // A null source rectangle scales the whole logo into the destination square, whatever its
        // own size.
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        return result;
    }
}
