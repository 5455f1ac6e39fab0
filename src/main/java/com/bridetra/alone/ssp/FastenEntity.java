/*
 * Shared constants for ad requests: ad kinds (VIEW_), screen positions (POSTION_), click actions
 * (ACTION_), creative formats (TYPE_) and source names. Values repeat across groups; for example 1
 * is VIEW_CLOSE, VIEW_BLOCK and VIEW_VERTICAL, so a number only has meaning together with the
 * field that holds it. Corner positions join two codes, with the tens digit for top (2) or bottom
 * (4) and the units digit for left (1) or right (3): POSTION_BOTTOM_RIGHT is 4*10+3 = 43. Action
 * codes are distinct powers of two from 1 to 64, so each uses its own bit.
 */
package com.bridetra.alone.ssp;

/**
 * 广告请求参数常量
 *
 */
public class FastenEntity {

    /**
     * 广告关闭
     */
    public static final int VIEW_CLOSE = 1;
    /**
     * 广告点击
     */
    public static final int VIEW_CLICK = 2;
    /**
     * 插屏广告
     */
    public static final int VIEW_BLOCK = 1;
    /**
     * 旗帜广告
     */
    public static final int VIEW_BANNER = 0;


    /**
     * 自渲染广告
     */
    public static final int VIEW_CUSTOM = 7;

    /**
     * 插屏广告位横
     */
    public static final int VIEW_HORIZONTAL = 2;

    /**
     * 插屏广告位竖
     */
    public static final int VIEW_VERTICAL = 1;

    /**
     * 开屏广告位
     */
    public static final int VIEW_SPLASHSCREEN = 2;
    /**
     * 原生广告位
     */
    public static final int VIEW_NATIVE = 3;
    /**
     * 视频广告位
     */
    public static final int VIEW_VIDEO = 4;

    /**
     * 左侧展示
     */
    public static final int POSTION_LEFT = 1;
    /**
     * 右侧展现
     */
    public static final int POSTION_RIGHT = 3;
    /**
     * 底部展现
     */
    public static final int POSTION_BOTTOM = 4;
    /**
     * 中间展示
     */
    public static final int POSTION_CENTER = 5;

    /**
     * 左上角展示
     */
    public static final int POSTION_TOP_LEFT = 21;
    /**
     * 右上角展现
     */
    public static final int POSTION_TOP_RIGHT = 23;
    /**
     * 底部左测展示
     */
    public static final int POSTION_BOTTOM_LEFT = 41;

    /**
     * 底部右侧展现
     */
    public static final int POSTION_BOTTOM_RIGHT = 43;


    /**
     * 顶部展现
     */
    public static final int POSTION_TOP = 2;
    /**
     * MATCH
     */
    public static final int POSTION_MATCH = 6;

    /**
     * 无动作
     */
    public static final int ACTION_NON = 0;
    /**
     * 打开H5
     */
    public static final int ACTION_WEB = 1;
    /**
     * APK下载
     */
    public static final int ACTION_APK = 2;
    /**
     * 地图
     */
    public static final int ACTION_MAP = 4;
    /**
     * 短信
     */
    public static final int ACTION_SMS = 8;

    /**
     * 邮件
     */
    public static final int ACTION_EMAIL = 16;
    /**
     * 电话
     */
    public static final int ACTION_PHONE = 32;
    /**
     * 视频
     */
    public static final int ACTION_VIDEO = 64;

    /**
     * 1图片
     */
    public static final int TYPE_IMAGE = 1;
    /**
     * 2gif
     */
    public static final int TYPE_GIF = 2;

    /**
     * 3图片+文本
     */
    public static final int TYPE_TEXT_IMAGE = 3;


    /**
     * 4html
     */
    public static final int TYPE_HTML = 4;

    /**
     * 5html 代码
     */
    public static final int TYPE_HTML_CODE = 5;

    /**
     * 6视频
     */
    public static final int TYPE_VIDEO = 6;

    /**
     * Source names stored as plain lowercase strings.
     */
    public static final String WZ = "wanzhuan";
    public static final String YM = "yumi";
    public static final String DK = "bridetra";
    public static final String LM = "lanmei";
    public static final String HC = "hemedia";
    public static final String GD = "guangd";
    public static final String YZ = "yezi";
    public static final String KSYUN = "ksyun";

    /**
     * DSP holds seven of the eight names above; KSYUN is declared but not included, so code that
     * iterates DSP never sees it.
     */
    public static final String[] DSP = {WZ, YM, DK, LM, HC, GD, YZ};

}
