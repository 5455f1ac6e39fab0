/*
 * Callback for a failed ad source, letting the caller move on to the next.
 */
package com.bridetra.alone.ssp.obf;

/**
 * Told when the DSP named dsp failed and another may serve: the caller starts the next attempt.
 */
public interface RetryListener {

    void onRetry(String dsp);
}
