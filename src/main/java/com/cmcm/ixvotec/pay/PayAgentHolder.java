/*
 * Configures third-party payment only: there is no SMS agent, and the BaiduPay singleton fills the
 * third-party slot.
 */
package com.cmcm.ixvotec.pay;

import com.cmcm.ixvotec.unipay.BaiduPay;

public class PayAgentHolder extends AbsPayAgentHolder {

    /**
     * Returns one shared holder, created when the Holder class is first loaded. Callers still need
     * to call init on it.
     */
    public static AbsPayAgentHolder createInstance() {
        return PayAgentHolder.Holder.Instance;
    }

    @Override
    public boolean isSupportMobilePay() {
        return false;
    }

    @Override
    public boolean isSupportThirdPartyPay() {
        return true;
    }

    @Override
    public PayAgent getSMSPay() {
        return null;
    }

    @Override
    public PayAgent getThirdPartyPay() {
        return BaiduPay.getInstance();
    }

    static final class Holder {
        public static final AbsPayAgentHolder Instance = new PayAgentHolder();

        Holder() {
        }
    }
}
