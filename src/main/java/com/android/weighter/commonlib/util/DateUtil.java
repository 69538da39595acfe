/*
 * Computes the start and end of the current week, month and year from the device clock, and
 * converts between Date and String through one shared SimpleDateFormat. The boundary methods each
 * build a fresh Calendar, so they keep the current time of day and only move the date. The parse
 * and format methods re-apply their own pattern on every call and are synchronized on the class,
 * so one call's pattern cannot leak into another call.
 */
package com.android.weighter.commonlib.util;

import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtil {

	/**
	 * Shared and mutable, so every use must apply its pattern first and hold the class lock.
	 */
	private static final SimpleDateFormat formatter = new SimpleDateFormat();

	/**
     * 将字符串的时间转换成时间
     * 
     * @param pattern
     *            模式
     * @param strDate
     *            日期型的字符串
     * @return Date 转换后的时间
     */
    public synchronized static Date parseDate(String pattern, String strDate) {
    	// Stays null when the input is null or empty, or when the text does not fit the pattern.
    	Date date = null;
        if(!TextUtils.isEmpty(strDate)){
        	try {
        		formatter.applyPattern(pattern);
        		date = formatter.parse(strDate);
        	} catch (Exception e) {
        		e.printStackTrace();
        		Log.e("DateFormat", "字符串解析成时间出错！");
        	}
        }
        return date;
    }
    
    /**
     * 取得本周的周末时间(周日)
     * 
     * @return Date
     */
    public static Date getWeekEnd() {
        Calendar curDate = Calendar.getInstance();
        curDate.setFirstDayOfWeek(Calendar.MONDAY);
        int day = curDate.get(Calendar.DAY_OF_WEEK);
        day = day == Calendar.SUNDAY ? 8 : day;  // 一个星期的最后一天(周日)默认是第1天，此处设置为第8天
        // With Monday first (value 2), adding 2 - day + 6 lands on Sunday: Wednesday (4) moves 4
        // days ahead, while Sunday (mapped to 8) moves 0 days.
        curDate.add(Calendar.DATE, curDate.getFirstDayOfWeek() - day + 6);
        return curDate.getTime();
    }
    
    /**
     * 取得本周的周一时间(周一)
     * 
     * @return Date
     */
    public static Date getWeekStart() {
        Calendar curDate = Calendar.getInstance();
        curDate.setFirstDayOfWeek(Calendar.MONDAY);
        int day = curDate.get(Calendar.DAY_OF_WEEK);
        day = day == Calendar.SUNDAY ? 8 : day; // 一个星期的最后一天(周日)默认是第1天，此处设置为第8天
        // Wednesday (4) moves back 2 days, and Sunday (8) moves back 6 days to the Monday of the
        // same week.
        curDate.add(Calendar.DATE, curDate.getFirstDayOfWeek() - day);
        return curDate.getTime();
    }

    /**
     * 取得月末时间
     * 
     * @return Date
     */
    public static Date getMonthEnd() {
        Calendar curDate = Calendar.getInstance();
        // The actual maximum follows the current month, e.g. 29 in a leap-year February.
        curDate.set(Calendar.DAY_OF_MONTH, curDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        return curDate.getTime();
    }

    /**
     * 取得月初时间
     * 
     * @return Date
     */
    public static Date getMonthStart() {
        Calendar curDate = Calendar.getInstance();
        curDate.set(Calendar.DAY_OF_MONTH, 1);
        return curDate.getTime();
    }

    /**
     * 取得本年末时间
     * 
     * @return Date
     */
    public static Date getYearEnd() {
        Calendar curDate = Calendar.getInstance();
        // 365 or 366, depending on the current year.
        curDate.set(Calendar.DAY_OF_YEAR, curDate.getActualMaximum(Calendar.DAY_OF_YEAR));
        return curDate.getTime();
    }

    /**
     * 取得本年初时间
     * 
     * @return Date
     */
    public static Date getYearStart() {
        Calendar curDate = Calendar.getInstance();
        curDate.set(Calendar.DAY_OF_YEAR, 1);
        return curDate.getTime();
    }

    /**
     * 将时间转换成字符串型
     * 
     * @param date 需要转换的时间
     * @return String 日期型字符串(年月日型)
     */
    public synchronized static String formatDate(Date date) {
    	formatter.applyPattern("yyyy-MM-dd");
		String dateString = "";
		// Any exception from formatting leaves the empty result.
		try {
			dateString = formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dateString;
    }
    
    /**
     * Works like formatDate, but uses the pattern given in the literal here.
     */
    public synchronized static String formatDateDefault(Date date) {
    	formatter.applyPattern("");
    	String dateString = "";
    	try {
    		dateString = formatter.format(date);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return dateString;
    }
}
