/*
 * Application class for the game: on process start it runs UpdateState.checkForUpdates, which sets
 * UpdateState.updateAvailable when the fetched version line differs from currentVersion; any
 * failure there is printed, not thrown.
 */
package com.cyrevan.perfection;

import android.app.Application;

public class MyApplicationController extends Application {

	public static int levelLimit = 5;
	public static int scoreLimit = 100;
	public static int penaltyCount = 3;
	private int currentLevel = -1;
	private int score = 0;
	private int moves = 0;
	private int coins = 0;
	private boolean soundEnabled = false;
	
	private String playerName = null;
	private String lastLevelTag = null;
	private String themeName = null;
	private boolean tutorialShown = false;

	@Override
	public void onCreate() {
		super.onCreate();
	
		UpdateState.checkForUpdates();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
