/*
 * Implements a PayAgent that bills through the cmgame GameInterface SDK. onCreate installs a
 * ProductInfoGenerator, keeps a weak reference to the activity and initializes the SDK. pay then
 * stores the user, product and callback in instance fields and starts a background thread that
 * fetches an order id over HTTP. When the server returns code 0 and a non-empty orderId, doBilling
 * is posted to the main thread, and BillPayCallback turns the SDK result into callbackSucceed or
 * callbackFaile. One shared instance holds the state of the current payment, so each pay call
 * replaces the fields that the thread and the SDK callback later read.
 */
package com.cmcm.ixvotec.YdPay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.cmcm.ixvotec.pay.AbsProductInfoGenerator;
import com.cmcm.ixvotec.pay.PayAgent;
import com.cmcm.ixvotec.pay.PayCallBack;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class MobilePay extends PayAgent {

	/**
	 * Held weakly so the agent does not keep the activity alive; getActivity returns null before
	 * onCreate or once the activity has been collected.
	 */
	private WeakReference<Activity> sActRef;

	public Activity getActivity() {
		if (sActRef != null && sActRef.get() != null) {
			return sActRef.get();
		}
		return null;
	}

	private static MobilePay mInstance = null;
	private String mProductId;
	private String mUserId;
	private PayCallBack mPayCallBack;
	private String mCpOrderId;

	/**
	 * Lazily creates the single shared instance, checking again under the class lock.
	 */
	public static MobilePay getInstance() {
		if (mInstance == null) {
			synchronized (MobilePay.class) {
				if (mInstance == null) {
					mInstance = new MobilePay();
				}
			}
		}
		return mInstance;
	}

	@Override
	public void onCreate(Activity act) {

		AbsProductInfoGenerator pg = new ProductInfoGenerator();
		pg.init();
		setProductInfoGenerator(pg);

		sActRef = new WeakReference<Activity>((Activity) act);
		//初始化sdk
		GameInterface.initializeApp((Activity) act);
		Log.d("cmbilling", "onCreate initializeApp");
	}

	@Override
	public void onStart(Activity act) {
	}

	@Override
	public void onResume(Activity act) {
	}

	@Override
	public void onRestart(Activity act) {
	}

	@Override
	public void onPause(Activity act) {
	}

	@Override
	public void onStop(Activity act) {
	}

	@Override
	public void onDestroy(Activity act) {
	}

	@Override
	public void onNewIntent(Intent data) {

	}

	@Override
	public String[] getSyncReqArgs() {
		return null;
	}

	@Override
	public void pay(String userid, String productId, PayCallBack callBack) {
		System.out.println("--------------5");
		// On rejection, callbackFaile reports to whatever callback an earlier pay call stored,
		// because the new callback has not been saved yet.
		if (TextUtils.isEmpty(productId) || getActivity() == null
				|| callBack == null) {
			callbackFaile();
			return;
		}
		Log.d("cmbilling pay: ", " userid:--------------- " + userid
				+ " productid:" + productId);
		mUserId = userid;
		mProductId = productId;
		mPayCallBack = callBack;
		requestOrderId(getProductInfo(productId).getRawProductId());

	}

	@Override
	public void exitGame(Activity act) {
	}

	/**
	 * @param pBillingIndex
	 *            计费点的唯一标识
	 */
	private void requestOrderId(final String pBillingIndex) {

		final Handler handler = new Handler(Looper.getMainLooper());

		Thread orderIdRequestThread = new Thread() {
			public void run() {
				HttpURLConnection mConnection = null;
				try {
					// Asks the server for an order id for this billing index and user id.
					String params = "/pay/mno/getOrderId?productCode="
							+ pBillingIndex + "&deviceid=" + mUserId;

					URL e32urlname = new URL("http://billing.example"
							+ params);
					mConnection = (HttpURLConnection) e32urlname
							.openConnection();
					mConnection.setUseCaches(false);
					mConnection.setConnectTimeout(20 * 1000);
					mConnection.setReadTimeout(20 * 1000);
					mConnection.setRequestMethod("GET");

					// Redirects are handled by hand: a single 302 is followed once to its Location
					// header. setFollowRedirects is static, so it also changes the default for
					// later connections in the process.
					mConnection.setInstanceFollowRedirects(false);
					HttpURLConnection.setFollowRedirects(false);
					mConnection.connect();

					int nResponseCode = mConnection.getResponseCode();

					if (nResponseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
						String sUrlName = mConnection.getHeaderField("Location");

						e32urlname = new URL(sUrlName);
						mConnection = (HttpURLConnection) e32urlname
								.openConnection();
						mConnection.setUseCaches(false);
						mConnection.setConnectTimeout(20 * 1000);
						mConnection.setReadTimeout(20 * 1000);
						mConnection.setRequestMethod("GET");
						mConnection.connect();
					}

					nResponseCode = mConnection.getResponseCode();
					// Only a 200 response continues; any other status ends the thread without
					// calling back.
					if (nResponseCode == HttpURLConnection.HTTP_OK) {

						StringBuffer stringBuffer = new StringBuffer();

						BufferedReader bfReader = new BufferedReader(
								new InputStreamReader(
										mConnection.getInputStream(), "UTF-8"),
								8192);
						String sData = bfReader.readLine();

						// Reading stops at the first empty line or at end of stream, and lines are
						// joined without separators.
						for (; !TextUtils.isEmpty(sData); sData = bfReader
								.readLine()) {
							stringBuffer.append(sData);
						}

						bfReader.close();
						mConnection.disconnect();
						mConnection = null;

						String data = stringBuffer.toString();
						if (TextUtils.isEmpty(data)) {
							callbackFaile();
							return;
						}

						JSONObject json = new JSONObject(data);
						// optInt yields 0 when "code" is absent, so a missing code counts as
						// success. getString throws when "orderId" is absent, which lands in the
						// catch and reports failure.
						int code = json.optInt("code");
						if (code != 0) {
							callbackFaile();
							return;
						}
						mCpOrderId = json.getString("orderId");
						if (TextUtils.isEmpty(mCpOrderId)) {
							callbackFaile();
							return;
						}
						// doBilling is posted to the main looper rather than called on this worker
						// thread.
						handler.post(new Runnable() {
							public void run() {
								Log.d("cmbilling  doBilling:", pBillingIndex + ":"
										+ mCpOrderId);
								GameInterface.doBilling(sActRef.get(), true, true,
										pBillingIndex, mCpOrderId,
										new BillPayCallback());
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
					callbackFaile();
				} finally {
					if (mConnection != null) {
						mConnection.disconnect();

					}
				}
			}
		};
		orderIdRequestThread.start();
	}

	class BillPayCallback implements GameInterface.IPayCallback {

		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			Log.d("cmbilling  onResult: ", resultCode + "..." + billingIndex
					+ " : " + obj);
			// Result 1 reports success with the stored product id and order id; 2 and every other
			// code report failure.
			switch (resultCode) {
			case 1:
				callbackSucceed(mProductId, mCpOrderId);
				break;
			case 2:
				callbackFaile();
				break;
			default:
				callbackFaile();
				break;
			}
		}

	}

	/**
	 * Both callback helpers do nothing while no callback has been stored.
	 */
	public void callbackFaile() {
		if (mPayCallBack != null) {
			mPayCallBack.onPayCallbackFailed(200);
		}
	}

	public void callbackSucceed(String pid, String oid) {
		if (mPayCallBack != null) {
			mPayCallBack.onPayCallbackSucced(mUserId, pid, oid, 9);
		}
	}
}
