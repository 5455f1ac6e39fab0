/*
 * Numeric result codes and message texts reported to ad callbacks. Codes are grouped by range:
 * 100xx covers ad and view failures, with the tens digit naming the ad kind (1001x video, 1002x
 * block, 1003x banner, 1004x splash, 1005x native). The 110xx range covers request and init
 * problems, 200xx covers local splash display, 300xx covers the outcome of video caching, and 0
 * means success. The string constants are the matching descriptions passed along with them.
 */
package com.bridetra.alone.ssp;

public class ErrorCode {

    // 广告信息

    public static final int USER_CLOSE = 10001;// 用户关闭监听（包含所有用户的操作关闭）

    public static final int APP_CLOSE = 10002;// Activity关闭

    public static final int NON_NETWORK = 10003;// 没网络

    public static final int NON_AD = 10004;// 没有广告

    public static final int NON_AD_CHANNEL = 10005;// 设置channel 限制

    public static final int SHOW_TYPE_ERROR = 10006;// 展示类型异常

    public static final int AD_TYPE_ERROR = 10007;// 广告类型异常

    public static final int RES_LOAD_ERROR = 10008;// 资源加载失败

    public static final int SHOW_NON_ERROR = 10009;// 广告正在展示或者被覆盖

    public static final int VIDEO_ERROR_READY = 10011;// 缓存视频未准备完成

    public static final int VIDEO_INIT_FAIL = 10012;// 视频初始化失败

    public static final int ERROR_VIDEO_READY_FAIL = 10013;// 视频SDK播放回调异常

    /**
     * VIDEO_SHOW_ERROR is 10010, lower than the video codes declared above it; only the value
     * matters, not the order of declaration.
     */
    public static final int VIDEO_SHOW_ERROR = 10010;// 视频播放失败

    public static final int BLOCK_INIT_FAIL = 10020;// 插屏广告失败

    public static final int BLOCK_DATA_NULL = 10021;// 插屏广告返回数据为 null

    public static final int BANNER_INIT_FAIL = 10030;// 旗帜广告失败

    public static final int BANNER_DATA_NULL = 10031;// 旗帜广告返回数据为 null

    public static final int SPLASH_INIT_FAIL = 10040;// 开屏广告失败

    public static final int SPLASH_DATA_NULL = 10041;// 开屏广告返回数据为 null

    public static final int NATIVE_INIT_FAIL = 10050;// 原生广告注册异常

    public static final int NATIVE_INIT_NULL = 10051;// 原生广告数据为空

    /**
     * Despite the ERROR_ prefix, 30002 reports that the video cache succeeded; 30003 is its
     * failure counterpart.
     */
    public static final int ERROR_VIDEO_READY_SUCCESS = 30002;// 缓存视频准备成功


    public static final int ERROR_VIDEO_FAIL = 30003;// 缓存视频准备失败

    public static final int SHOW_ERROR = 10100;// 广告展示异常

    public static final int SPLASH_SHOW = 20001;//开屏本地展示失败

    public static final int SPLASH_SHOW_FAIL_PARAMS = 20002;// 开屏展示参数错误

    public static final int SPLASH_SHOW_FAIL_VIEW = 20003;// 开屏View为null

    // 信息异常

    public static final int NON_RETURN = 11000;// 返回异常，可能超时或者网络异常

    /**
     * INIT_DESC_NON (11001), declared at the end of the class, belongs to this same 110xx range.
     */
    public static final int CODE_ERROR_NON = 11002;// 返回 Code 异常

    public static final int INIT_ERROR = 11003;// 初始化异常

    public static final int TIME_OUT = 11004;// 超时

    // 成功信息

    public static final int SUCCESS_CODE = 0;// 返回成功 code

    public static final String success_code_str = "成功";


    // 具体返回信息异常描述

    public static final String error_init_desc = "初始化返回信息异常";

    public static final String error_code_error = "code返回信息异常";

    // 错误信息描述

    public static final String MS_ERROR_CONTEXT = "\"context\" is null";

    public static final String MS_ERROR_ID = "SeatId is error";

    public static final String MS_ERROR_NO_DATA = " 数据为空";

    public static final String MS_ERROR_UNKNOW = " 未知错误";

    public static final String MS_NON_AD = "没有广告";

    public static final String MS_NON_AD_CHANNEL = "渠道限制";

    public static final String MS_VIDEO_INIT_FAIL = "视频初始化失败";

    public static final String MS_VIDEO_ERROR_READY = "视频未准备完成";

    public static final String MS_ERROR_VIDEO_READY_FAIL = "视频准备异常";

    public static final String MS_VIDEO_SHOW_ERROR = "视频播放失败";

    public static final String MS_SHOW_NON_ERROR = "正在展示或展示被覆盖";

    // 错误信息

    public static final int INIT_DESC_NON = 11001;// 初始化返回字符串为空
}
