/*
 * Forwards a click from one view to a target button and drops any click that ClickGuard reports as
 * a repeat.
 */
package com.bridetra.platform.single.ui;

import android.view.View;
import android.widget.Button;

import com.bridetra.platform.single.util.ClickGuard;

/**
 * 转发点击事件 防止重复点击
 */
class SafeButtonClickForwarder implements View.OnClickListener
{
    final DKLotteryDrawActivity activity;
    
    /**
     * The target button, fixed at construction; its own click listener runs on each accepted
     * click.
     */
    private final Button button;

	SafeButtonClickForwarder(DKLotteryDrawActivity activity, Button button)
    {
    	this.activity = activity;
        this.button = button;
    }

	@Override
	public void onClick(View view) {
		// 检测重复点击
		if (!ClickGuard.isRepeatClick()) {
			
			// 触发目标按钮的点击
			button.performClick();
			
		}
	}
}
