/*
 * Holds up to three payment agents and sends each host activity lifecycle event to all of them.
 * Subclasses supply the SMS and third-party agents, and the third slot comes from getXMWechatPay,
 * which returns null here. init must run before any event method: until then every slot is null
 * and each broadcast does nothing. Empty slots are skipped, so a subclass may return null for any
 * agent.
 */
package com.cmcm.ixvotec.pay;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public abstract class AbsPayAgentHolder {
    /**
     * The slots are in fixed order: SMS, then third-party, then the getXMWechatPay agent. Every
     * broadcast visits them in this order.
     */
    private PayAgent[] agents = new PayAgent[3];

    public abstract PayAgent getSMSPay();

    public abstract PayAgent getThirdPartyPay();

    public abstract boolean isSupportMobilePay();

    public abstract boolean isSupportThirdPartyPay();

    public AbsPayAgentHolder() {
    }

    /**
     * Calls each factory method once and keeps the results. Every later broadcast uses the objects
     * captured here until init runs again.
     */
    public void init() {
        this.agents[0] = this.getSMSPay();
        this.agents[1] = this.getThirdPartyPay();
        this.agents[2] = this.getXMWechatPay();
    }

    public void onCreate(Activity context) {
        for (PayAgent agent : this.agents) {
            if (agent != null) {
                agent.onCreate(context);
            }
        }

        this.initChinaMobileApp(context);
    }

    public void initChinaMobileApp(Activity context) {
        PayAgent agent = null;
        if(null != null) {
            Log.d("chengfeng", "agent name " + agent.getClass().getSimpleName() + ",");
            agent.onCreate(context);
        }

    }

    public void onStart(Activity context) {
        for (PayAgent agent : this.agents) {
            if (agent != null) {
                agent.onStart(context);
            }
        }

    }

    public void onResume(Activity context) {
        for (PayAgent agent : this.agents) {
            if (agent != null) {
                agent.onResume(context);
            }
        }

    }

    public void onRestart(Activity context) {
        for (PayAgent agent : this.agents) {
            if (agent != null) {
                agent.onRestart(context);
            }
        }

    }

    public void onPause(Activity context) {
        for (PayAgent agent : this.agents) {
            if (agent != null) {
                agent.onPause(context);
            }
        }

    }

    public void onStop(Activity context) {
        for (PayAgent agent : this.agents) {
            if (agent != null) {
                agent.onStop(context);
            }
        }

    }

    public void onDestroy(Activity context) {
        for (PayAgent agent : this.agents) {
            if (agent != null) {
                agent.onDestroy(context);
            }
        }

    }

    public void onNewIntent(Intent intent) {
        for (PayAgent agent : this.agents) {
            if (agent != null) {
                agent.onNewIntent(intent);
            }
        }

    }

    /**
     * Results go to every agent whatever the request code; nothing checks which agent started the
     * request.
     */
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        for (PayAgent agent : this.agents) {
            if (agent != null) {
                agent.onActivityResult(context, requestCode, resultCode, data);
            }
        }

    }

    /**
     * Asks the subclass factory directly instead of reading the stored slot, so it also works
     * before init. Returns null when there is no third-party agent.
     */
    public String[] getSyncReqArgs() {
        PayAgent thirdPartyAgent = this.getThirdPartyPay();
        return thirdPartyAgent != null?thirdPartyAgent.getSyncReqArgs():null;
    }

    public void onPlayState(boolean isPlay) {
        for (PayAgent agent : this.agents) {
            if (agent != null) {
                agent.onPlayState(isPlay);
            }
        }

    }

    /**
     * Every non-null agent is asked to exit, not just the first; exitBaidu below works the same
     * way.
     */
    public void exitGame(Activity activity) {
        for (PayAgent agent : this.agents) {
            if (agent != null) {
                agent.exitGame(activity);
            }
        }
    }
    public void exitBaidu(Activity activity) {
        for (PayAgent agent : this.agents) {
            if (agent != null) {
                agent.exitBaidu(activity);
            }
        }
    }


    /**
     * Default for the third slot. A subclass that overrides this has its agent added to the
     * broadcasts when init runs.
     */
    public PayAgent getXMWechatPay() {
        return null;
    }
}
