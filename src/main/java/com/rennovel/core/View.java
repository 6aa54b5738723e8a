package com.rennovel.core;

/**
 * A part of a screen that can be shown, hidden, paused and freed; Screen.setView, showView and
 * dismissView drive it.
 */
public interface View {

	public void show(boolean visible);

	public void pause();

	public void dispose();
}
