/*
 * Holds the catalog data for one purchasable product. A Builder collects the values and build()
 * passes itself to the protected constructor, which copies every builder field. Afterwards only
 * the product id and the raw product id can be changed. toJsonObject serializes the fields under
 * fixed keys.
 */
package com.cmcm.ixvotec.pay;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductInfo implements IProduct{
	private String mProductId;
	private String mTitle;
	private String mPriceInfo;
	private String mType;
	private String mDescription;
	private String mCurrencyCode;
	private int mPriceAmount;
	private String mRawProductId;
	
    /**
     * Protected, so instances come from Builder.build() or from subclasses. Unset builder fields
     * keep the builder defaults: empty strings for title, type, description and currency code,
     * null for both ids and the price text, and 0 for the amount.
     */
    protected ProductInfo(Builder builder) {
    	mProductId = builder.productId;
    	mRawProductId = builder.rawProductId;
    	mTitle = builder.title;
    	mPriceInfo = builder.priceInfo;
    	mType = builder.type;
    	mDescription = builder.description;
    	mCurrencyCode = builder.currencyCode;
    	mPriceAmount = builder.priceAmount;
    }
	public String getProductId() {
		return mProductId;
	}

	public void setProductId(String productId) {
		mProductId = productId;
	}

	
	/**
	 * The raw id may carry a '#' suffix; BaiduPay sends only the part before the first '#'.
	 */
	public String getRawProductId() {
		return mRawProductId;
	}
	
	public void setRawProductId(String rawProductId) {
		mRawProductId = rawProductId;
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
	 * With org.json, putting a null value removes the key, so an unset productId or price text is
	 * simply absent from the result. mPriceAmount is written under price_amount_micros exactly as
	 * stored, with no scaling. A JSONException is printed and swallowed, and the caller still gets
	 * an object holding whatever keys were written before the failure.
	 */
	public JSONObject toJsonObject() {
		JSONObject json = new JSONObject();
		try {
			json.put("title", mTitle).put("price", mPriceInfo)
					.put("type", mType).put("description", mDescription)
					.put("price_amount_micros", mPriceAmount)
					.put("price_currency_code", mCurrencyCode).put("productId", mProductId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}
	/**
	 * Every setter returns the builder so calls can be chained, and the last value set for a field
	 * wins.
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
		public Builder() {
			
		}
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
		 * Each call makes a new ProductInfo from the builder's current values, so one builder can
		 * produce several products.
		 */
		public ProductInfo build() {
			return new ProductInfo(this);
		}
	}
}
