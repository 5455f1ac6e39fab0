/*
 * Shows the games the platform server recommends. initWithData inflates the list, binds an adapter
 * to names and starts loadGames, which shows the activity's wait dialog, fetches and parses the
 * JSON on a worker thread and hands the result to the UI thread to fill games and names together.
 * setListener, run after initWithData by BaseView.setup, opens DKStartDownloadActivity for the
 * tapped game. The hosting context must be a DKRecommendActivity.
 */
package com.bridetra.platform.single.ui.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bridetra.platform.single.enums.EventType;
import com.bridetra.platform.single.enums.ViewType;
import com.bridetra.platform.single.item.DownloadGameData;
import com.bridetra.platform.single.setting.DKSingleSDKSettings;
import com.bridetra.platform.single.ui.DKRecommendActivity;
import com.bridetra.platform.single.ui.DKStartDownloadActivity;
import com.bridetra.platform.single.util.Constants;
import com.bridetra.platform.single.util.HttpUtil;
import com.bridetra.platform.single.util.Logger;
import com.bridetra.platform.single.util.ResourceUtil;
import com.bridetra.platform.single.view.BaseView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The recommend screen's main view: the games the platform's server recommends, by name. A game
 * opens the download dialog for it.
 */
public class RecommendMainView extends BaseView {

	private final Logger logger = Logger.getLogger(RecommendMainView.class.getSimpleName());

	/**
	 * games and names always have the same length and order, so one list position indexes both.
	 */
	private final List<DownloadGameData> games = new ArrayList<DownloadGameData>();
	private final List<String> names = new ArrayList<String>();
	private ListView listView;
	private ArrayAdapter<String> adapter;

	public RecommendMainView(Context context) {
		super(context);
	}

	@Override
	protected void setViewType() {
		mViewType = ViewType.VT_RecommendMainView;
	}

	@Override
	public void initWithData(Object obj) {
		mShowView = (ViewGroup) LayoutInflater.from(mContext).inflate(
				ResourceUtil.getLayoutId(mContext, "dk_recommend_main_view"), null);
		listView = (ListView) findViewById(ResourceUtil.getId(mContext, "dk_recommend_list"));
		// The adapter wraps the names list itself, so adding to names and calling
		// notifyDataSetChanged is enough to show new rows.
		adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, names);
		listView.setAdapter(adapter);
		loadGames();
	}

	@Override
	protected void setListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(mContext, DKStartDownloadActivity.class);
				// The tapped position maps to games because names was filled in the same order.
				intent.putExtra("intent_data_dk_down_load_game_data", games.get(position));
				intent.putExtra("intent_data_dk_down_load_game_type", Constants.DOWNLOAD_TYPE_BOUTIQUE);
				intent.putExtra("intent_data_dk_down_load_game_flag", 1);
				mContext.startActivity(intent);
			}
		});
	}

	/**
	 * Drops the games shown.
	 */
	public void cleanViewData() {
		games.clear();
		names.clear();
		// Both lists are cleared together so their positions stay paired.
		adapter.notifyDataSetChanged();
	}

	private void loadGames() {
		// The cast throws ClassCastException if the view is hosted by any other activity.
		final DKRecommendActivity activity = (DKRecommendActivity) mContext;
		activity.showDialog();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A failed request or unreadable answer leaves this list empty, so the dialog is
				// still dismissed and the list simply shows no games.
				List<DownloadGameData> loaded = new ArrayList<DownloadGameData>();
				try {
					loaded = fetchGames();
				} catch (IOException e) {
					logger.debug("recommended games not loaded: " + e);
				} catch (JSONException e) {
					logger.debug("recommended games not read: " + e);
				}
				final List<DownloadGameData> result = loaded;
				// The lists and adapter are changed only here, on the UI thread, since Android
				// views must not be touched from the worker thread.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						for (DownloadGameData game : result) {
							games.add(game);
							names.add(game.getGameName());
						}
						adapter.notifyDataSetChanged();
						activity.dismissDialog();
					}
				});
			}
		}, "RecommendMainView").start();
	}

	private List<DownloadGameData> fetchGames() throws IOException, JSONException {
		// Expects an object with a "games" array; a missing required field throws JSONException,
		// which drops the whole list, not just that entry.
		JSONArray array = new JSONObject(HttpUtil.get(
				DKSingleSDKSettings.PLATFORM_SERVER_URL + "/recommend/games")).getJSONArray("games");
		List<DownloadGameData> list = new ArrayList<DownloadGameData>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.getJSONObject(i);
			DownloadGameData game = new DownloadGameData();
			game.setGameId(json.getString("gameId"));
			game.setGameName(json.getString("gameName"));
			// description, jumpUrl and iconUrl may be absent and then read as null; a missing
			// hdownFlag reads 0.
			game.setDescription(json.optString("description", null));
			game.setGameSize(json.getString("gameSize"));
			game.setPackageName(json.getString("packageName"));
			game.setApkName(json.getString("apkName"));
			game.setDownloadUrl(json.getString("downloadUrl"));
			game.setJumpUrl(json.optString("jumpUrl", null));
			game.setIconUrl(json.optString("iconUrl", null));
			game.setHdownFlag(json.optInt("hdownFlag"));
			list.add(game);
		}
		return list;
	}

	@Override
	public void updateWithData(EventType from, Object obj) {
	}

	@Override
	public void onError(EventType from, int errCode) {
	}
}
