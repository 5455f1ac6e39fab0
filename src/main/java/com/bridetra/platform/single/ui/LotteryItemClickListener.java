/*
 * Opens the download dialog for a clicked lottery list item and ignores repeat clicks.
 */
package com.bridetra.platform.single.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bridetra.platform.single.item.DownloadGameData;
import com.bridetra.platform.single.item.LotteryGameItem;
import com.bridetra.platform.single.util.ClickGuard;
import com.bridetra.platform.single.util.DialogUtil;

/**
 * 点击列表项  弹出下载对话框
 */
class LotteryItemClickListener implements  AdapterView.OnItemClickListener
{
	final DKLotteryDrawActivity activity;
	
	LotteryItemClickListener(DKLotteryDrawActivity activity) {  
        this.activity = activity;  
    }  
	
	/**
	 * item, 点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// 检测重复点击
		if(!ClickGuard.isRepeatClick()) {
			
			// 复制列表项数据
			LotteryGameItem item = (LotteryGameItem)activity.listAdapter.getItem(position);
			// Ten download fields of the list item are copied into a new DownloadGameData, the
			// type the download dialog takes, and any field not copied keeps its default value.
			DownloadGameData data = new DownloadGameData();
			data.setItemId(item.getItemId());
			data.setGameId(item.getGameId());
			data.setPackageName(item.getPackageName());
			data.setJumpUrl(item.getJumpUrl());
			data.setDownloadUrl(item.getDownloadUrl());
			data.setGameName(item.getGameName());
			data.setApkName(item.getApkName());
			data.setHdownFlag(item.getHdownFlag());
			data.setDescription(item.getDescription());
			data.setGameSize(item.getGameSize());
			
			DialogUtil.showDownloadDialog(data, false, activity);
			
		}

	}

}
