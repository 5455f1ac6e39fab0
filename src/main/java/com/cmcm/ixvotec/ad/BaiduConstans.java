package com.cmcm.ixvotec.ad;

/**
 * Slot ids passed to the SDK for video ads and for block ads.
 */
public class BaiduConstans {

    //视频广告接口
    public static final int BRIDETRA_SEATID_VIDEO = 2051412;
    //插屏广告接口
    public static final int BRIDETRA_SEATID_BLOCK = 2050777;

}
