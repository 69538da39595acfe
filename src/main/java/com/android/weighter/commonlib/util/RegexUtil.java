/*
 * Validates strings with blank checks, a 6 to 20 character length rule, and three checks that
 * search the input for a pattern literal. Each pattern check goes through containsMatch, which
 * uses Matcher.find, so a match anywhere in the input counts. Any exception, including an invalid
 * pattern or a null input, is reported as false.
 */
package com.android.weighter.commonlib.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description  正则表达式检查工具类
 */

public final class RegexUtil {

    public static boolean isNotBlank(String src){
        if(TextUtils.isEmpty(src)){
            return false ;
        }
        // Whitespace-only input such as "  " also counts as blank.
        if(TextUtils.isEmpty(src.trim())){
            return false ;
        }
        return true ;
    }
    /**
     * 用第一个正则表达式匹配
     * @return true 匹配
     */
    public static boolean matchesFirstPattern(String src){
        boolean b = false ;
        try {
            b = containsMatch("" , src);
        } catch (Exception e){
            e.printStackTrace();
        }
        return b ;
    }

    /**
     * 用第二个正则表达式匹配
     * @return true 匹配
     */
    public static boolean matchesSecondPattern(String src){
        boolean b = false ;
        try {
            b = containsMatch("" , src);
        } catch (Exception e){
            e.printStackTrace();
        }
        return b ;
    }

    /**
     * 对密码进行长度校验(6-20)
     * @param src
     * @return
     */
    public static boolean isPasswordLength(String src){
        int length = 0;
        boolean flag = false;
        if (!TextUtils.isEmpty(src)) {
            length = src.length();
        }
        // Null or empty input counts as length 0 and fails; e.g. 5 characters fails, while 6 and
        // 20 pass.
        if(length < 6 || length > 20) {

        } else {
            flag = true;
        }
        return flag;
    }
    /**
     * 用第三个正则表达式匹配
     * @return true 匹配
     */
    public static boolean matchesThirdPattern(String src){
        boolean b = false ;
        try {
            b = containsMatch("" , src);
        } catch (Exception e){
            e.printStackTrace();
        }
        return b ;
    }

    /**
     * 进行正则表达式匹配
     * @param regex 正则表达式
     * @param src 原始字符串
     * @return 是否包含匹配正则表达式的字符串
     * 例：containsMatch(" " , " s") = true;//表示s中包含空白字符
     *
     */
    private static boolean containsMatch(final String regex , String src){
        boolean flag = false ;
        try{
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(src);
            flag = m.find();
        }catch(Exception e){
            e.printStackTrace();
        }
        return flag ;
    }
}
