/*
 * Serializable with a fixed serialVersionUID, so subclasses can be passed as intent extras.
 */
package com.bridetra.platform.single.data.base;

import java.io.Serializable;

/**
 * The base of the SDK's data holders; they can travel in an intent.
 */
public class BaseData implements Serializable {

	private static final long serialVersionUID = 1L;
}
