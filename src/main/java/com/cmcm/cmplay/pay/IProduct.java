package com.cmcm.cmplay.pay;

/**
 * 商品接口
 */
public interface IProduct {
    /**
     * 获取productId
     */
    String getProductId();
}
