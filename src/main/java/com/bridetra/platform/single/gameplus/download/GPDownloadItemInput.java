/*
 * Fixed details set at construction, plus a state and a progress that the download thread writes
 * while other threads read them.
 */
package com.bridetra.platform.single.gameplus.download;

import java.io.File;

/**
 * One game download task: the game, the file it is saved to, its state and its progress (the
 * bytes in the file so far).
 */
public class GPDownloadItemInput {

	/**
	 * Values for getState; a new task starts as STATE_STOPPED.
	 */
	public static final int STATE_DOWNLOADING = 2;
	public static final int STATE_STOPPED = 3;
	public static final int STATE_FINISHED = 4;

	private final String gameId;
	private final String title;
	private final String packageName;
	/**
	 * The size in bytes as the caller gave it; nothing here compares it with progress.
	 */
	private final long size;
	private final File file;
	/**
	 * volatile, so a reader on another thread sees the download thread's latest write without
	 * locking.
	 */
	private volatile int state = STATE_STOPPED;
	private volatile long progress;

	public GPDownloadItemInput(String gameId, String title, String packageName, long size, File file) {
		this.gameId = gameId;
		this.title = title;
		this.packageName = packageName;
		this.size = size;
		this.file = file;
	}

	public String getGameId() {
		return gameId;
	}

	public String getTitle() {
		return title;
	}

	public String getPackageName() {
		return packageName;
	}

	public long getSize() {
		return size;
	}

	public File getFile() {
		return file;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public long getProgress() {
		return progress;
	}

	public void setProgress(long progress) {
		this.progress = progress;
	}
}
