package com.king.shuke.Http;

/**
 * 后台接口地址。All addresses hang off one base address, read from the system property
 * "shuke.backend" (default: the backend on this machine, port 8080).
 */
public class ConfigurationRequest {
    public static final String BASE = System.getProperty("shuke.backend", "http://127.0.0.1:8080/");

    public static final String LOGIN = BASE + "driver/login"; // 登录 {phone, password}
    public static final String GET_MESSAGE = BASE + "driver/message"; // 司机信息
    public static final String UN_READ_MESSAGE = BASE + "message/unread"; // 未读消息数
    public static final String GRABONLINE = BASE + "driver/grabOnline/"; // 开始抢单，后接极光注册id
    public static final String OFFLINE = BASE + "driver/offline"; // 结束抢单
    public static final String GET_TASK = BASE + "order/list"; // 任务列表 {driverId, fStatus, limit, pageNum}
    public static final String GET_TASK_DETAIL = BASE + "order/detail/"; // 子订单乘客，后接子订单id
    public static final String ORDER_UPDATE = BASE + "order/update"; // 更新订单状态 {orderId, fStatus}
    public static final String GET_VERSIONS = BASE + "app/version"; // 最新版本
    public static final String GET_DRIVER_STATUS = BASE + "driver/status"; // 资料审核状态
    public static final String GET_DRIVER_PARTICULAR_MESSAGE = BASE + "driver/particular"; // 司机资料 {number}
    public static final String UPDATE_DRIVER = BASE + "driver/update"; // 提交司机资料
    public static final String UPLOAD_LOCATION = BASE + "order/location"; // 上传位置
    public static final String EXIT = BASE + "driver/exit"; // 退出登录
}
