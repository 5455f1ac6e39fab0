/*
 * Called on the main thread, once for each init that was given a listener.
 */
package com.bridetra.alone.ssp.listener;

/**
 * Result of BrideTraAdSDK.init: code is an ErrorCode value (0 on success), desc its text.
 */
public interface InitListener {

    void onBack(int code, String desc);
}
