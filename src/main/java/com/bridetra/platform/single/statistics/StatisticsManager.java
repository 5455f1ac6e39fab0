/*
 * Keeps statistics events in one process-wide list, in the order they arrive; onEvent passes
 * straight to recordEvent, so both paths store identical lines.
 */
package com.bridetra.platform.single.statistics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records the statistics events it is given, in order, as "event|id|label|count" or
 * "log|code|id".
 */
public final class StatisticsManager {

	private static final StatisticsManager INSTANCE = new StatisticsManager();

	/**
	 * Synchronized so events can be added from several threads; getEvents hands out this live
	 * list, so a caller iterating it must synchronize on it.
	 */
	private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

	public static StatisticsManager getInstance() {
		return INSTANCE;
	}

	public void recordEvent(String event, String id, String label, int count) {
		// For example ("start", "12", "home", 1) is stored as "start|12|home|1".
		events.add(event + "|" + id + "|" + label + "|" + count);
	}

	public void onEvent(String event, String id, String label, int count) {
		recordEvent(event, id, label, count);
	}

	public void recordLogEvent(Context context, String code, String id) {
		events.add("log|" + code + "|" + id);
	}

	public List<String> getEvents() {
		return events;
	}
}
