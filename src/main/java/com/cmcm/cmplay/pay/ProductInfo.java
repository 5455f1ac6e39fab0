/*
 * Holds one product's ids, display text and price, built through the nested Builder and written
 * out as JSON by toJsonObject(). Only the two id fields have setters; the rest are fixed at build
 * time.
 */
package com.cmcm.cmplay.pay;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductInfo implements IProduct {

    private String mProductId;
    private String mRawProductId;
    private String mTitle;
    private String mPriceInfo;
    private String mType;
    private String mDescription;
    private String mCurrencyCode;
    private int mPriceAmount;

    /**
     * Copies every Builder field, so later changes to the Builder do not reach an instance already
     * built.
     */
    protected ProductInfo(Builder builder) {
        this.mProductId = builder.productId;
        this.mRawProductId = builder.rawProductId;
        this.mTitle = builder.title;
        this.mPriceInfo = builder.priceInfo;
        this.mType = builder.type;
        this.mDescription = builder.description;
        this.mCurrencyCode = builder.currencyCode;
        this.mPriceAmount = builder.priceAmount;
    }

    /**
     * 获取productId
     */
    @Override
    public String getProductId() {
        return mProductId;
    }

    /**
     * Instances are shared through the generator's map, so changing an id here changes what every
     * later lookup returns.
     */
    public void setProductId(String productId) {
        this.mProductId = productId;
    }


    public String getRawProductId() {
        return mRawProductId;
    }

    public void setRawProductId(String rawProductId) {
        this.mRawProductId = rawProductId;
    }

    public int getPriceAmount() {
        return mPriceAmount;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getPriceInfo() {
        return mPriceInfo;
    }

    /**
     * Writes the price amount under price_amount_micros unchanged, for example 6800 for ¥ 68.00.
     * If a put throws, the exception is only printed and the keys already added are returned.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", this.mTitle).put("price", this.mPriceInfo)
                    .put("type", this.mType).put("description", this.mDescription)
                    .put("price_amount_micros", mPriceAmount)
                    .put("price_currency_code", this.mCurrencyCode)
                    .put("productId", this.mProductId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Title, type, description and currency code default to empty strings. Product id, raw id and
     * price text stay null, and the amount stays 0, unless set. The generator never calls setType
     * or setCurrencyCode, so those fields stay empty in its products.
     */
    public static class Builder {
        private String productId;
        private String rawProductId;
        private String title = "";
        private String priceInfo;
        private String type = "";
        private String description = "";
        private String currencyCode = "";
        private int priceAmount;

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setRawProductId(String rawProductId) {
            this.rawProductId = rawProductId;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPriceInfo(String priceInfo) {
            this.priceInfo = priceInfo;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }

        public Builder setPriceAmount(int priceAmount) {
            this.priceAmount = priceAmount;
            return this;
        }

        /**
         * Performs no checks, so a product without an id is still built.
         */
        public ProductInfo build() {
            return new ProductInfo(this);
        }
    }
}
