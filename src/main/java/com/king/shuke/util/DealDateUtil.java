/*
 * Converts millisecond timestamps held as text into a Date, or into a yyyy-MM-dd string built from
 * that Date.
 */
package com.king.shuke.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间戳（毫秒，文本形式）转换。
 */
public class DealDateUtil {

    public static Date timestampToDate(String ms) {
        return new Date(Long.parseLong(ms));
    }

    // 转成 yyyy-MM-dd，表单原样提交给后台；没有时间（null）时为 null，日期栏留空
    public static String timestampToString(String ms) {
        if (ms == null) {
            return null;
        }
        // Uses the device's default time zone, so "86400000" gives 1970-01-02 in UTC or east of
        // it, and 1970-01-01 west of it.
        return new SimpleDateFormat("yyyy-MM-dd").format(timestampToDate(ms));
    }
}
