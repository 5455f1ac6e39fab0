/*
 * AdDispatcher sets hadReturned or hadRetry just before it calls onReady, onFailMsg or the retry,
 * and it never clears either flag.
 */
package com.bridetra.alone.ssp.listener;

/**
 * Listener of a cached video: onReady once the file is cached, onComplete at the end of its play,
 * onClick on a click, onFailMsg with the text of a failure. The flags are those of TimeOutListener.
 */
public abstract class CallBackListener {

    public boolean hadReturned;

    public boolean hadRetry;

    public abstract void onReady();

    public abstract void onComplete();

    public abstract void onClick(int type);

    public abstract void onFailMsg(String msg);
}
