/*
 * Concrete subclass of AbsProductInfoGenerator that adds nothing, so callers such as BaiduPay can
 * instantiate it.
 */
package com.cmcm.ixvotec.pay;

public class ProductInfoGenerator extends AbsProductInfoGenerator {
}
