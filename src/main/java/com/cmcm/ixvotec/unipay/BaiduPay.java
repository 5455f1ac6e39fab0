/*
 * Payment agent shared as one lazily created instance. onCreate keeps a weak reference to the
 * activity, installs a product generator and starts a two-step SDK initialization whose final
 * callback sets isBdgameInit. pay() checks that flag, looks up the product and calls baiduPay.
 * baiduPay builds a GamePropsInfo and opens the SDK pay center. Its asynchronous response is
 * reported through the stored PayCallBack: status 3010 means success, and anything else means
 * failure. Request state lives in instance fields shared between pay() and that later callback.
 */
package com.cmcm.ixvotec.unipay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cmcm.ixvotec.pay.AbsProductInfoGenerator;
import com.cmcm.ixvotec.pay.PayAgent;
import com.cmcm.ixvotec.pay.PayCallBack;
import com.cmcm.ixvotec.pay.ProductInfo;
import com.cmcm.ixvotec.pay.ProductInfoGenerator;
import com.cmcm.ixvotec.util.SystemUtil;
import com.bridetra.platform.single.DKPlatform;
import com.bridetra.platform.single.DKPlatformSettings;
import com.bridetra.platform.single.callback.IDKSDKCallBack;
import com.bridetra.platform.single.item.GamePropsInfo;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduPay extends PayAgent {

	private static final String sURL = "http://pay.example/uni/pay/get_order";
	private static final String sURI = "/uni/pay/get_order";
    private static final String UNICOM_KEY = "YOUR_UNICOM_KEY";
    /**
     * Created on the first getInstance call; the second null check inside the lock stops two
     * racing threads from both constructing an instance.
     */
    private static BaiduPay sInstance;
    private PayCallBack mCallBack;
    private String mImei = "";
	private String mMcc = "";
	private String mIpAddress = "";
	/**
	 * Weak, so the agent does not keep a destroyed activity in memory; getRef decides whether it
	 * is still usable.
	 */
	private WeakReference<Activity> mActivityRef;
	/**
	 * Set only by the bdgameInit response; until then pay refuses requests whenever an activity is
	 * available.
	 */
	private boolean isBdgameInit = false;
	private static final String TAG = "BaiduPay.java";
	/**
	 * mUserid, mProductId and mProductInfo are written by pay and read later by the pay-center
	 * callback. A second pay before the first one answers therefore changes what the first
	 * callback reports.
	 */
	private String mUserid;
	private String mProductId;
	private ProductInfo mProductInfo;
    private BaiduPay(){
    	
    }
    public static BaiduPay getInstance(){
        if(sInstance ==null){
            synchronized (BaiduPay.class){
                if(sInstance ==null){
                    sInstance = new BaiduPay();
                }
            }
        }
        return sInstance;
    }
	@Override
	public void pay(String userid, String productId, PayCallBack callback) {
		mCallBack = callback;
		// The init check only applies when a live activity exists. With no activity the request
		// goes on, and baiduPay then reports failure through its own getRef check.
		if (!isBdgameInit && getRef() != null) {
			Toast.makeText(getRef(), "初始化失败，请重新登录游戏", Toast.LENGTH_SHORT)
					.show();
			callbackFailed();
			return;
		}

		mUserid = userid;
		mProductId = productId;
		// A null lookup result ends the request with the failure callback.
		mProductInfo = getProductInfo(productId);
		if (mProductInfo != null) {
			baiduPay();
		}else {
			callbackFailed();
		}
	}
	
	/**
	 * Every failure path reports the same code, PAY_FAILED.
	 */
	private void callbackFailed() {
		if (mCallBack != null) {
			mCallBack.onPayCallbackFailed(PayCallBack.PAY_FAILED);
		}
	}
	
	private void initBDGameSDK(){
		if (getRef() == null) {
			callbackFailed();
			return;
		}
		// Step one of initialization. Only a response whose function_code is 5001 leads on to
		// initBdgame. Any other code, or a response that cannot be parsed, leaves isBdgameInit
		// false and is reported nowhere.
		DKPlatform.getInstance().init(getRef(), false,
				DKPlatformSettings.SdkMode.SDK_PAY, new IDKSDKCallBack() {
					@Override
					public void onResponse(String response) {
						try {
							JSONObject json = new JSONObject(response);
							int functionCode = json.getInt("function_code");
							if (functionCode == 5001) {
								initBdgame();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
	private void initBdgame() {
		if (getRef() == null) return;

		DKPlatform.getInstance().bdgameInit(getRef(),
				new IDKSDKCallBack() {
					@Override
					public void onResponse(String response) {
						// Any response, whatever its content, marks the SDK ready.
						isBdgameInit = true;
					}
				});
	}
	
	@Override
	public void onCreate(Activity activity) {
		// Stored before initBDGameSDK runs, because the init steps get the activity through
		// getRef.
		mActivityRef = new WeakReference<Activity>(activity);
		Log.d(TAG, "oncreate");
		AbsProductInfoGenerator generator = new ProductInfoGenerator();
		generator.init(activity, 6);
		setProductInfoGenerator(generator);
		initBDGameSDK();
	}

	/**
	 * Returns null when no reference was stored, the activity was collected, or it is finishing.
	 * Callers treat null as a reason to fail or skip.
	 */
	private Activity getRef() {
		if (mActivityRef != null && mActivityRef.get() != null 
				&& !mActivityRef.get().isFinishing()) {
			return mActivityRef.get();
		}
		
		return null; 
	}
	
	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {
		// Paired with the pause call in onPause, so statistics track the activity's foreground
		// time.
		DKPlatform.getInstance().resumeBaiduMobileStatistic(activity);
	}

	@Override
	public void onRestart(Activity activity) {

	}

	@Override
	public void onPause(Activity activity) {
		DKPlatform.getInstance().pauseBaiduMobileStatistic(activity);
	}

	@Override
	public void onStop(Activity activity) {

	}

	@Override
	public void onDestroy(Activity activity) {

	}

	
	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void exitGame(final Activity activity) {
		// The SDK exit call runs on the UI thread. Only after the SDK responds does the game
		// process exit, and then this process is killed by its own pid.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DKPlatform.getInstance().bdgameExit(activity,
						new IDKSDKCallBack() {

							@Override
							public void onResponse(String response) {
								SystemUtil.exitGameProcess(activity);
								android.os.Process.killProcess(android.os.Process
										.myPid());
							}
						});
			}
		});

	}
    
    private void baiduPay() {
        if (getRef() == null || mProductInfo == null) {
            callbackFailed();
            return;
        }
		System.out.println("mProductInfo.getTitle()" + mProductInfo.getTitle());
		
		DecimalFormat df = new DecimalFormat("0.00");//格式化小数  
		// The stored amount is divided by 100 and shown with two decimals: 600 becomes "6.00" and
		// 1 becomes "0.01".
		String priceAmount = df.format((float)mProductInfo.getPriceAmount()/100);    
		System.out.println("-------------11" + mProductInfo.getRawProductId()+
				mProductInfo.getTitle()+ "--" + mUserid +"!" 
				+ getbdPidByproductId(mProductId));
		// The id is the raw id up to the first '#', so "abc#2" gives "abc" and an id without '#'
		// is used whole. The last argument joins the user id and getbdPidByproductId with '!':
		// "u1" and "p9" give "u1!p9".
		GamePropsInfo param = new GamePropsInfo(
				mProductInfo.getRawProductId().split("#")[0], 
				priceAmount,
				mProductInfo.getTitle(), 
				mUserid +"!" + getbdPidByproductId(mProductId));
		
		param.setThirdPay("qpfangshua");// 渠道商编号
		DKPlatform.getInstance().invokePayCenterActivity(getRef(), param, null,
				null, new IDKSDKCallBack() {

					@Override
					public void onResponse(String response) {
						// An empty response, or one that does not parse as JSON, is reported as a
						// failure.
						if (TextUtils.isEmpty(response)) {
							callbackFailed();
							return;
						}
						try {
							JSONObject jsonObj = new JSONObject(response);
							int statusCode = jsonObj
									.getInt("function_status_code");
							String bdOrderId = jsonObj
									.optString("bd_order_id");
							
							// Only status 3010 counts as success. The order id comes from
							// optString, so a missing bd_order_id arrives as an empty string.
							if (statusCode == 3010) {
								if (mCallBack != null) {
									mCallBack.onPayCallbackSucced(
											mUserid, mProductId, bdOrderId, 1);
								}
								
							} else {
								callbackFailed();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							callbackFailed();
						}
					}
				});
        
    }
}
