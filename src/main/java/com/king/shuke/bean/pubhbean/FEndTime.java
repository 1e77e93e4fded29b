package com.king.shuke.bean.pubhbean;

/**
 * Type of pubhbean.Root's FEndTime; nothing reads its content.
 */
public class FEndTime {
}
