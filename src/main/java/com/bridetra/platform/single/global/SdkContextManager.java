/*
 * A singleton shared by the entry, the downloader and the screens. It holds the application
 * context, which DKPlatform.init sets, and the current PayContext, which the pay call sets and
 * exit clears.
 */
package com.bridetra.platform.single.global;

import android.app.Activity;
import android.content.Context;

import com.bridetra.platform.single.item.DKOrderInfoData;

/**
 * Holds the application context of the platform SDK, which its screens and entry set.
 */
public final class SdkContextManager {

	private static final SdkContextManager INSTANCE = new SdkContextManager();

	private Context context;

	public static SdkContextManager getInstance() {
		return INSTANCE;
	}

	public void setContext(Context context) {
		// Only the application context is kept, so the stored reference does not keep an activity
		// alive after it finishes; a null argument throws here.
		this.context = context.getApplicationContext();
	}

	public Context getContext() {
		return context;
	}

	/**
	 * At most one payment at a time: a new pay call replaces the old context and its listener.
	 */
	private PayContext payContext;

	/**
	 * The payment under way, which the pay call sets; null before any.
	 */
	public PayContext getPayContext() {
		return payContext;
	}

	public void setPayContext(PayContext payContext) {
		this.payContext = payContext;
	}

	/**
	 * Receives the result of a payment: a function_status_code (3010 paid) and the order, if any.
	 */
	public interface PayListener {
		void onPayResult(int statusCode, DKOrderInfoData orderInfo);
	}

	/**
	 * One payment: the listener its result goes to, and the pay centre's activity once it shows.
	 */
	public static final class PayContext {

		/**
		 * Final: the listener is fixed when the payment starts.
		 */
		private final PayListener payListener;

		/**
		 * Null until setActivity runs.
		 */
		private Activity activity;

		public PayContext(PayListener payListener) {
			this.payListener = payListener;
		}

		public PayListener getPayListener() {
			return payListener;
		}

		public Activity getActivity() {
			return activity;
		}

		public void setActivity(Activity activity) {
			this.activity = activity;
		}
	}
}
