/*
 * Callback base class with empty default methods; subclasses override only the events they need.
 */
package com.bridetra.alone.ssp;

public class VideoClick {

    public void onSuccess(String bid) {
    }

    public void onFailed(int errorCode) {
    }

    public void onClick(int type) {
    }
}
