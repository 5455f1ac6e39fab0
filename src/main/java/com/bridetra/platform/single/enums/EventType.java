/*
 * Events for ViewController.handleEvent, which acts only on ET_BackToLastView.
 */
package com.bridetra.platform.single.enums;

/**
 * The events that a view controller handles.
 */
public enum EventType {
	ET_BackToLastView
}
