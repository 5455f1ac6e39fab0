/*
 * Anything that identifies itself by a product id string.
 */
package com.cmcm.ixvotec.pay;

public interface IProduct {
    String getProductId();
}
