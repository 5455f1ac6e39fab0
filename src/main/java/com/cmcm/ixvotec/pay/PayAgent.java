/*
 * Base for one payment channel. It combines the lifecycle hooks the holder forwards, a pay entry
 * point that reports through PayCallBack, and product lookups that delegate to an optional
 * AbsProductInfoGenerator.
 */
package com.cmcm.ixvotec.pay;

import android.app.Activity;
import android.content.Intent;

public abstract class PayAgent {

	/**
	 * Null until setProductInfoGenerator is called; each lookup below returns null while it is
	 * null.
	 */
	private AbsProductInfoGenerator productInfoGenerator;
	
	public abstract void onCreate(Activity activity);
	
	public abstract void onDestroy(Activity activity);
	
	public abstract void onStart(Activity activity);
	
	public abstract void onResume(Activity activity);
	public abstract void onRestart(Activity activity);

	public abstract void onPause(Activity activity);
	
	public abstract void onStop(Activity activity);
	
	public abstract void onNewIntent(Intent intent);
	
	/**
	 * This hook and the optional ones below have empty or null defaults, so subclasses override
	 * only what they need.
	 */
	protected void onActivityResult(Activity activity,
			int requestCode, int resultCode, Intent data) {
		
	}

	public String[] getSyncReqArgs(){
	    return null;
    }

	public abstract void pay(String userId, String productId, PayCallBack callBack);

	public void onPlayState(boolean isPlay){}
	
	public void exitGame(final Activity activity){}

	public void  exitBaidu(Activity activity){}

	protected void setProductInfoGenerator(
			AbsProductInfoGenerator productInfoGenerator) {
		this.productInfoGenerator = productInfoGenerator;
	}
	
	public ProductInfo getProductInfo(String productId){
		return productInfoGenerator != null?
				productInfoGenerator.getProductInfo(productId):null;
	}

    /**
     * Null here means there is no generator; an empty string means the generator found no match.
     */
    public String getProductIdByRawId(String rawId){
        return productInfoGenerator != null?
                productInfoGenerator.getProductIdByRawId(rawId):null;
    }

    /**
     * Returns null without a generator, but throws through the generator when one is set and its
     * init() has not succeeded.
     */
    public String getbdPidByproductId(String productid){
        return productInfoGenerator != null?
                productInfoGenerator.getBDPidByproductId(productid):null;
    }

    public String getbdProductIdbyPid(String pid){
        return productInfoGenerator != null?
                productInfoGenerator.getBDProductIdbyPid(pid):null;
    }
}
