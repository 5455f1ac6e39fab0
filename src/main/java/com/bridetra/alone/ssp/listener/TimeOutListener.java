/*
 * AdDispatcher sets one flag just before onSuccess, onFailed or the retry, and it never clears
 * them.
 */
package com.bridetra.alone.ssp.listener;

import com.bridetra.alone.ssp.VideoClick;

/**
 * Listener of a shown ad. For the attempt in progress, hadReturned tells that its outcome
 * (onSuccess or onFailed) reached the listener, hadRetry that it was handed on to the next DSP.
 */
public class TimeOutListener extends VideoClick {

    public boolean hadReturned;

    public boolean hadRetry;
}
