/*
 * Ties the lottery animation to the draw: on start it prepares a guest draw when no user is signed
 * in, and on end it schedules LotteryAnimationEndTask on the animation view 700 ms later.
 */
package com.bridetra.platform.single.ui;

import android.view.animation.Animation;

class LotteryAnimationListener implements Animation.AnimationListener
{
	final DKLotteryDrawActivity activity;
	
	LotteryAnimationListener(DKLotteryDrawActivity activity) {  
        this.activity = activity;
    }  
	
	 /**
     * 抽奖动画结束之后，延迟处理结果
     */
	@Override
	public void onAnimationEnd(Animation animation) {
		// 延迟执行
        activity.animationView.postDelayed(new LotteryAnimationEndTask(this), 700L);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (activity.userInfo == null) { // 没有用户信息
			activity.drawMode = 0;
			activity.prepareGuestDraw(0, activity.lotteryId, 0);
		}
	}

}
