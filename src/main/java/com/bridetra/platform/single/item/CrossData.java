package com.bridetra.platform.single.item;

/**
 * The platform's cross-promotion data for this game. Its presence alone lets the download dialog
 * offer the normal download beside the fast one.
 */
public class CrossData {
}
