/*
 * Runs after the lottery animation's delay to restore user input and act on the draw result held
 * by the activity that the listener refers to.
 */
package com.bridetra.platform.single.ui;

import com.bridetra.platform.single.statistics.StatisticsManager;

class LotteryAnimationEndTask implements Runnable
{
	final LotteryAnimationListener animationListener;
	
	LotteryAnimationEndTask(LotteryAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

	@Override
	public void run() {
		// Input is re-enabled first, whichever branch follows.
		animationListener.activity.userOperationController.setEnabled(true, "恢复用户操作");
        // Reward type 5 claims the prize for a signed-in user; without user info it sets
        // pendingState to 3 and does not claim. Other types record lottery_id unless it is -1,
        // then refresh the view.
        if (animationListener.activity.rewardType == 5) {
            if (animationListener.activity.userInfo != null) {
            	animationListener.activity.claimPrize(animationListener.activity.userInfo);
            } else {
            	animationListener.activity.pendingState = 3;
            }
        } else {
            // 统计抽奖ID
            if (animationListener.activity.lotteryId != -1) {
            	StatisticsManager.getInstance().recordEvent("lottery_id",
                        "", "",
                        animationListener.activity.lotteryId);
            }
            // 抽奖结束后 所作的动作
            animationListener.activity.refreshView(); // 刷新页面显示
        }

	}

}
