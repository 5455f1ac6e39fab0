/*
 * Supplies the raw billing codes that the base generator maps products to. Entries are positional,
 * and "-1" occupies two slots.
 */
package com.cmcm.ixvotec.YdPay;

import com.cmcm.ixvotec.pay.AbsProductInfoGenerator;

/**
 * 商品产生器
 *
 */
public class ProductInfoGenerator extends AbsProductInfoGenerator {

    protected String[] getRawProductIDs() {
        final String[] productIDs = new String[]{
                "-1",
                "008",
                "007",
                "011",
                "012",
                "009",

                "010",
                "003",
                "004",
                "002",
                "001",
                "-1",
                "013",
        };
        return productIDs;
    }
}
