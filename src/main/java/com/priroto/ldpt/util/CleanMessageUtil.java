/*
 * Sums and deletes the files under the app's internal and external cache directories.
 * getTotalCacheSize walks both trees with getFolderSize and turns the byte total into text with
 * getFormatSize. clearAllCache uses deleteDir on the same two roots. The external directory is
 * touched only while external storage reports mounted.
 */
package com.priroto.ldpt.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存的统计与清理：内部缓存目录 getCacheDir() 和外部缓存目录 getExternalCacheDir()。
 */
public class CleanMessageUtil {

    /**
     * 缓存总大小，格式如 "0M"、"12.50K"、"3.20M"
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null, and getFolderSize then counts 0.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除全部缓存(目录本身保留)
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录下的所有文件和子目录，目录本身保留
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first because File.delete fails on a non-empty directory.
                deleteDir(child);
            }
            child.delete();
        }
    }

    /**
     * 目录(含子目录)中所有文件的字节数
     */
    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] fileList = file.listFiles();
        if (fileList == null) {
            // listFiles is null for a plain file or an unreadable directory; a file counts its own
            // length and anything else counts 0.
            return file.isFile() ? file.length() : 0;
        }
        for (File f : fileList) {
            if (f.isDirectory()) {
                size += getFolderSize(f);
            } else {
                size += f.length();
            }
        }
        return size;
    }

    /**
     * 字节数转成 K/M/G，保留两位小数；没有缓存时为 "0M"
     */
    private static String getFormatSize(long size) {
        if (size <= 0) {
            return "0M";
        }
        // Example: 1536 bytes is 1.5 K and under 1 M, so it prints "1.50K", while 3145728 bytes
        // prints "3.00M".
        double kiloByte = size / 1024d;
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
    }
}
