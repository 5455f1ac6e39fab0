/*
 * Fans Activity lifecycle events and game events out to up to three payment agents held in fixed
 * slots. A subclass supplies the agents through the abstract getters, and init() must run first to
 * copy them into the array. Until then every slot is null, so each forwarding method does nothing.
 * Each forwarder walks the slots in order (SMS, third-party, then the optional third slot) and
 * skips null ones, so a missing agent causes no error.
 */
package com.cmcm.cmplay.pay;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public abstract class AbsPayAgentHolder {

	/**
	 * Slot 0 holds the SMS agent, slot 1 the third-party agent and slot 2 getXMWechatPay's result;
	 * the size matches the three assignments in init().
	 */
	private PayAgent[] agents = new PayAgent[3];

	/**
	 * Calling it again re-reads the getters and replaces all three slots.
	 */
	public void init() {
		agents[0] = getSMSPay();
		agents[1] = getThirdPartyPay();
		agents[2] = getXMWechatPay();
	}
	/**
	 * Agents receive onCreate in slot order before initChinaMobileApp runs.
	 */
	public void onCreate(Activity activity) {
		for (PayAgent agent : agents) {
			if (agent != null) {
				agent.onCreate(activity);
			}
		}

		initChinaMobileApp(activity);
	}

	public void initChinaMobileApp(Activity activity) {
		PayAgent agent = null;
		if (false) {
			Log.d("chengfeng", "agent name " + agent.getClass().getSimpleName() + ",");
			agent.onCreate(activity);
		}
	}

	public void onStart(Activity activity) {
		for (PayAgent agent : agents) {
			if (agent != null) {
				agent.onStart(activity);
			}
		}
	}

	public void onResume(Activity activity) {
		for (PayAgent agent : agents) {
			if (agent != null) {
				agent.onResume(activity);
			}
		}
	}

	public void onRestart(Activity activity) {
		for (PayAgent agent : agents) {
			if (agent != null) {
				agent.onRestart(activity);
			}
		}
	}

	public void onPause(Activity activity) {
		for (PayAgent agent : agents) {
			if (agent != null) {
				agent.onPause(activity);
			}
		}
	}

	public void onStop(Activity activity) {
		for (PayAgent agent : agents) {
			if (agent != null) {
				agent.onStop(activity);
			}
		}
	}

	public void onDestroy(Activity activity) {
		for (PayAgent agent : agents) {
			if (agent != null) {
				agent.onDestroy(activity);
			}
		}
	}

	public void onNewIntent(Intent intent) {
		for (PayAgent agent : agents) {
			if (agent != null) {
				agent.onNewIntent(intent);
			}
		}
	}

	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		for (PayAgent agent : agents) {
			if (agent != null) {
				agent.onActivityResult(activity, requestCode, resultCode, data);
			}
		}
	}

	/**
	 * Calls getThirdPartyPay() afresh instead of reading slot 1, so it answers even before init();
	 * returns null when there is no third-party agent.
	 */
	public String[] getSyncReqArgs() {
		PayAgent othderAgent = getThirdPartyPay();
		return othderAgent != null ? othderAgent.getSyncReqArgs() : null;
	}

	public void onPlayState(boolean isPlay) {
		for (PayAgent agent : agents) {
			if (agent != null) {
				agent.onPlayState(isPlay);
			}
		}
	}

	public void exitGame(Activity activity) {
		for (PayAgent agent : agents) {
			if (agent != null) {
				agent.exitGame(activity);
			}
		}
	}

	public void exitBaidu(Activity activity) {
		for (PayAgent agent : agents) {
			if (agent != null) {
				agent.exitBaidu(activity);
			}
		}
	}


	public abstract boolean isSupportMobilePay();
	public abstract boolean isSupportThirdPartyPay();
	public abstract PayAgent getSMSPay();
	public abstract PayAgent getThirdPartyPay();

	/**
	 * By default this leaves slot 2 empty; a subclass overrides it to add an agent.
	 */
	public PayAgent getXMWechatPay(){
		return null;
	}
}
