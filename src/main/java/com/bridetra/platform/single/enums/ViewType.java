/*
 * Keys that ViewController.createView and its account subclass turn into views; each needs a case
 * in one of them.
 */
package com.bridetra.platform.single.enums;

/**
 * The views that a view controller can show.
 */
public enum ViewType {
	VT_Accountlogin,
	VT_AccountReg,
	VT_AccountModifyPwd,
	VT_AccountPhoneFastReg,
	VT_AccountForgetPwd,
	VT_RecommendMainView,
	VT_ApkUpgradeManagerView
}
