package com.king.shuke.bean.pubhbean;

/**
 * Type of pubhbean.Root's FBeginTime; nothing reads its content.
 */
public class FBeginTime {
}
