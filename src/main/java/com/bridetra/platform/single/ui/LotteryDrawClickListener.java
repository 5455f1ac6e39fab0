/*
 * Starts a draw on click: a signed-in user draws with their info; otherwise the activity switches
 * to drawMode 0 and requests a guest draw for its current lotteryId.
 */
package com.bridetra.platform.single.ui;

import android.view.View;

// 点击抽奖
class LotteryDrawClickListener implements View.OnClickListener
{
	final DKLotteryDrawActivity activity;
	
	LotteryDrawClickListener(DKLotteryDrawActivity activity) {  
        this.activity = activity;  
    }  
	
	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View view) {
		if (activity.userInfo != null) {
			activity.requestDraw(activity.userInfo);
		} else { // 没有用户信息
			activity.drawMode = 0;
			activity.requestGuestDraw(0, activity.lotteryId);
		}
	}
}
