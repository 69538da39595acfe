/*
 * Formats counts with a DecimalFormat pattern from the caller, scaling values above 10000 down by
 * 10000, and masks sensitive strings. Both formatCount overloads share one DecimalFormat, and its
 * pattern is re-applied before each format call.
 */
package com.android.weighter.commonlib.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * 数字格式化工具
 * 大于10000时除以10000后再格式化
 */
public final class NumberFormatUtil {

    private static final DecimalFormat formatter = new DecimalFormat();

    /**
     * 格式化
     */
    private static String formatWithPattern(String pattern, double source) {
        formatter.applyPattern(pattern);
        return formatter.format(source);
    }

    /**
     * 格式化
     */
    private static String formatWithPattern(String pattern, int source) {
        formatter.applyPattern(pattern);
        return formatter.format(source);
    }

    public static String formatCount(String pattern, double source) {
        String s;
        // The test is strictly greater, so 10000 itself is formatted unscaled. With pattern "0.0",
        // 25000 gives "2.5" before the suffix literal is appended.
        if(source > 10000D) {
            s = formatWithPattern(pattern, source / 10000D);
            s = s + "";
        } else {
            s = formatWithPattern(pattern, source);
        }
        return s;
    }

    public static String formatCount(String pattern, int source) {
        String s;
        if(source > 10000) {
            // The int is divided as a double so the fraction survives, e.g. 12345 becomes 1.2345.
            s = formatWithPattern(pattern, source / 10000D);
            s = s + "";
        } else {
            s = formatWithPattern(pattern, source);
        }
        return s;
    }

    /**
     * 对敏感词汇进行星号屏蔽
     * 前两位保留，星号，后3位保留
     */
    public static String maskSensitive(String key){
        // E.g. "abcdefg" gives "ab***efg", "abc" gives "ab***", and null or empty gives "".
        StringBuffer ps = new StringBuffer();
        if (!TextUtils.isEmpty(key)){
            if (key.length() >= 2){
                ps.append(key.substring(0,2));
            }
            ps.append("***");
            if (key.length() >= 5){
                ps.append(key.substring(key.length()-3));
            }
        }
        return ps.toString();
    }
}
