/*
 * Static, non-final upload settings shared across the app; any code can reassign them, and every
 * reader then sees the new value.
 */
package com.king.shuke.Http;

/**
 * 图片上传配置（占位值，非真实密钥）。fileName 是对象键的前缀。
 */
public class ImageUploadAndDownConfig {
    public static String appid = "1000000000";
    public static String region = "local";
    public static String sid = "local-secret-id";
    public static String skey = "local-secret-key";
    public static String bucket = "shuke-1000000000";
    public static String fileName = "driver";
}
