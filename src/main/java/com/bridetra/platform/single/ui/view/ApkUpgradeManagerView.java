/*
 * Builds the download list once, in initWithData: it reads the tasks from DownloadTaskManager,
 * keeps all of them or, in the installed mode, only those whose package the PackageManager knows,
 * and shows one text line per task in task order. The view does not refresh itself afterwards;
 * updateWithData, onError and setListener do nothing.
 */
package com.bridetra.platform.single.ui.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bridetra.platform.single.enums.EventType;
import com.bridetra.platform.single.enums.ViewType;
import com.bridetra.platform.single.gameplus.core.DownloadTaskManager;
import com.bridetra.platform.single.gameplus.download.GPDownloadItemInput;
import com.bridetra.platform.single.util.FormatUtil;
import com.bridetra.platform.single.util.ResourceUtil;
import com.bridetra.platform.single.view.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * The download-management view: the game download tasks, each with its progress. In the
 * "InstalledUpgrade" mode only the games that are installed.
 */
public class ApkUpgradeManagerView extends BaseView {

	public ApkUpgradeManagerView(Context context) {
		super(context);
	}

	@Override
	protected void setViewType() {
		mViewType = ViewType.VT_ApkUpgradeManagerView;
	}

	@Override
	public void initWithData(Object obj) {
		mShowView = (ViewGroup) LayoutInflater.from(mContext).inflate(
				ResourceUtil.getLayoutId(mContext, "dk_apk_upgrade_manager_view"), null);
		// Calling equals on the literal means a null or non-string obj simply selects the full
		// list.
		boolean installedOnly = "InstalledUpgrade".equals(obj);
		List<String> lines = new ArrayList<String>();
		for (GPDownloadItemInput item : DownloadTaskManager.getInstance().getDownloadItems()) {
			if (!installedOnly || isInstalled(item.getPackageName())) {
				// Each line is the title, two spaces, then progress over size in megabytes;
				// 1572864 of 3145728 bytes gives "Game  1.50/3.00M".
				lines.add(item.getTitle() + "  " + FormatUtil.formatSizeInMB(item.getProgress()) + "/"
						+ FormatUtil.formatSizeInMB(item.getSize()) + "M");
			}
		}
		ListView listView = (ListView) findViewById(ResourceUtil.getId(mContext, "dk_download_task_list"));
		listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, lines));
	}

	/**
	 * A package counts as installed when getPackageInfo finds it; NameNotFoundException means it
	 * is absent.
	 */
	private boolean isInstalled(String packageName) {
		try {
			mContext.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	protected void setListener() {
	}

	@Override
	public void updateWithData(EventType from, Object obj) {
	}

	@Override
	public void onError(EventType from, int errCode) {
	}
}
