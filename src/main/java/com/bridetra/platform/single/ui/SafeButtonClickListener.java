/*
 * Passes a click on to a fixed target button through performClick and skips any click that
 * ClickGuard flags as a repeat.
 */
package com.bridetra.platform.single.ui;

import android.view.View;
import android.widget.Button;

import com.bridetra.platform.single.util.ClickGuard;

/**
 * 转发点击事件 防止重复点击
 */
class SafeButtonClickListener implements View.OnClickListener
{
	/**
	 * performClick on this button runs the button's own listener synchronously, inside the
	 * forwarded click.
	 */
	private final Button button;
    final DKLotteryDrawActivity activity;
    
	SafeButtonClickListener(DKLotteryDrawActivity activity, Button button)
    {
		this.activity = activity;
        this.button = button;
    }

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View view) {
		// 检测重复点击
		if (!ClickGuard.isRepeatClick()) {
			
			// 触发目标按钮的点击
			button.performClick();
			
		}
	}
}
