package com.ads.api.gamecenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the game-centre helper: Google Play games services are not served and sign-in
 * services are not rebuilt. The service is plain memory: the sign-in screen's answer signs the
 * player in, and each leaderboard keeps the last value submitted.
 */
public class GameHelper {
	public static final String ACTION_LEADERBOARDS = "com.ads.api.gamecenter.LEADERBOARDS";
	static final int RC_SIGN_IN = 9001;
	private static Activity activity;
	private static boolean connected;
	public static boolean signedIn;
	public static final Map<String, Integer> scores = new TreeMap<String, Integer>();

	public static void onStart(Activity act) {
		activity = act;
		connected = true;
	}

	public static void onStop() {
		connected = false;
	}

	public static boolean isSignIn() {
		return signedIn && connected;
	}

	public static void signIn() {
		activity.startActivityForResult(new Intent("com.ads.api.gamecenter.SIGN_IN"), RC_SIGN_IN);
	}

	public static void onActivityResult(int requestCode, int resultCode) {
		if (requestCode == RC_SIGN_IN)
			signedIn = resultCode == Activity.RESULT_OK;
	}

	public static void showAllLeaderboards() {
		if (isSignIn())
			activity.startActivity(new Intent(ACTION_LEADERBOARDS));
	}

	public static void submitScore(String leaderboardId, int value) {
		Log.i("GameHelper", value + " for " + leaderboardId + (isSignIn() ? " recorded" : " refused: not signed in"));
		if (isSignIn())
			scores.put(leaderboardId, value);
	}
}
