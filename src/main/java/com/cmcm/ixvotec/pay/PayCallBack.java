package com.cmcm.ixvotec.pay;

/**
 * Success is 100. Failures are 200 to 205, as listed on onPayCallbackFailed.
 */
public interface PayCallBack {
    int PAY_FAILED = 200;
    int PAY_FAILED_NETERROR = 201;
    int PAY_FAILED_SEVERERROR = 202;
    int PAY_FAILED_DATAERROR = 203;
    int PAY_FAILED_CANCEL = 204;
    int PAY_FAILED_HAS_REMAIN_ORDER = 205;
    int PAY_SUCESSED = 100;

    /**
     * 购买成功后的回调
     * @param userId 用户id
     * @param productId 商品id
     * @param orderId 百度侧的订单号
     * @param count 购买数量
     */

    void onPayCallbackSucced(String userId, String productId, String orderId, int count);

    /**
     * 购买失败的回调
     * @param code  200：购买失败
     *              201：网络异常
     *              202：服务器返回错误
     *              203：订单参数有误
     *              204：用户取消购买
     *              205：有历史订单未完成
     */

    void onPayCallbackFailed(int code);
}
