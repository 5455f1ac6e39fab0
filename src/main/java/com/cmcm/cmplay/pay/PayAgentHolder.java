/*
 * Concrete holder that supplies SanWangPayAgentHolder's agent as the SMS agent and BaiduPay as the
 * third-party agent, leaving slot 2 empty.
 */
package com.cmcm.cmplay.pay;

import com.cmcm.cmplay.SanWangPayAgentHolder;
import com.cmcm.cmplay.unipay.BaiduPay;

public class PayAgentHolder extends AbsPayAgentHolder {

	/**
	 * Returns one shared instance, created when the nested Holder class is first initialized.
	 */
	public static AbsPayAgentHolder createInstance() {
		return Holder.Instance;
	}
	
	static final class Holder {
		public static final AbsPayAgentHolder Instance = new PayAgentHolder();
	}
	
	@Override
	public boolean isSupportMobilePay() {
		return true;
	}

	@Override
	public boolean isSupportThirdPartyPay() {
		return true;
	}

	@Override
	public PayAgent getSMSPay() {
		return SanWangPayAgentHolder.getSWTPay();
	}

	@Override
	public PayAgent getThirdPartyPay() {
		return BaiduPay.getInstance();
	}



}
