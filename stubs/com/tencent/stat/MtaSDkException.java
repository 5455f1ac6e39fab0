package com.tencent.stat;

/**
 * Stand-in for the statistics SDK's (MTA) exception: statistics could not be started.
 */
public class MtaSDkException extends Exception {

	public MtaSDkException(String message) {
		super(message);
	}
}
