/*
 * Keeps the tasks in a LinkedHashMap behind one lock, so downloader threads and other code can
 * share it; the list it hands out is a copy.
 */
package com.bridetra.platform.single.gameplus.core;

import com.bridetra.platform.single.gameplus.download.GPDownloadItemInput;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The game download tasks of this run, one per game id, in the order they were added.
 */
public final class DownloadTaskManager {

	private static final DownloadTaskManager INSTANCE = new DownloadTaskManager();

	private final Map<String, GPDownloadItemInput> items = new LinkedHashMap<String, GPDownloadItemInput>();

	public static DownloadTaskManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Null when no task has this game id.
	 */
	public synchronized GPDownloadItemInput findDownloadItem(String gameId) {
		return items.get(gameId);
	}

	public synchronized void addDownloadItem(GPDownloadItemInput item) {
		// A second task with the same game id replaces the first but keeps its place in the order.
		items.put(item.getGameId(), item);
	}

	public synchronized List<GPDownloadItemInput> getDownloadItems() {
		// A snapshot: later adds do not change it, though the tasks in it are the live objects.
		return new ArrayList<GPDownloadItemInput>(items.values());
	}
}
