/*
 * Holds one hint as four mutable values (screenScope, isUrgent, priority and resTextId). The
 * constructor sets all four together, and each can be replaced later through its own setter;
 * nothing here ranks, filters or checks them.
 */
package de.norlefen.android.holidayresortmanager.datamodel;

public class HintText {

	private int screenScope;
	private boolean isUrgent;
	private int priority;
	private int resTextId;
	
	/**
	 * Every int is stored as given, so zero or negative values pass through unchanged.
	 */
	public HintText(int screenScope, boolean isUrgent, int priority, int resTextId) {
		super();
		this.screenScope = screenScope;
		this.isUrgent = isUrgent;
		this.priority = priority;
		this.resTextId = resTextId;
	}
	
	public int getScreenScope() {
		return screenScope;
	}

	public void setScreenScope(int screenScope) {
		this.screenScope = screenScope;
	}

	public boolean isUrgent() {
		return isUrgent;
	}

	public void setUrgent(boolean isUrgent) {
		this.isUrgent = isUrgent;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getResTextId() {
		return resTextId;
	}

	public void setResTextId(int resTextId) {
		this.resTextId = resTextId;
	}

	
	

}
