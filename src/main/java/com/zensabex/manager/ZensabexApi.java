/*
 * Acts as the SDK's entry point: init stores the activity, builds the in-house banner and loads
 * the JSON config on a background thread. onApi takes a Zensabex_Enum mode from any thread and
 * posts the matching ad, dialog, store link or leaderboard call to the UI thread. Lifecycle calls
 * go to GameHelper or to each banner created so far.
 */
package com.zensabex.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ads.api.gamecenter.GameHelper;

import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.json.JSONObject;

import standin.AdNetwork;

/**
 * The SDK's entry: keeps the game's activity, reads the game's config, and carries out each mode
 * on the UI thread (native calls come from the game's thread).
 */
public class ZensabexApi {
	public enum Zensabex_Enum {
		MODE_ADMOB_BANNER_SHOW, MODE_ADMOB_BANNER_HIDE, MODE_ADMOB_INTERSTITIAL, MODE_CHARTBOOST_INTERSTITIAL,
		MODE_ZENSABEX_FULL, MODE_ZENSABEX_BANNER_SHOW, MODE_ZENSABEX_BANNER_HIDE, MODE_ZENSABEX_EXIT,
		MODE_ZENSABEX_RATE, MODE_ZENSABEX_RATE_DIALOG, MODE_ZENSABEX_MORE,
		MODE_GAME_CENTER_LEADERBIADRD_SHOW_ALL, MODE_GAME_CENTER_LEADERBIADRD_SUBMIT
	}

	private static final String TAG = "ZensabexApi";
	static Activity activity;
	/** The in-house banner. */
	static AdNetwork banner;
	/**
	 * Empty from init until the reader has parsed the whole file and accepted its adsPlatform, so
	 * readers see either the empty object or the complete one.
	 */
	private static JSONObject config;
	/** Reads the config at init; the runner and the tests wait for it. */
	public static Thread configReader;

	public static void init(Activity act) {
		activity = act;
		config = new JSONObject();
		banner = new AdNetwork(act, "Zensabex", act.getPackageName());
		// Reads off the calling thread; until it ends, isChartBoost gives false, adsPlatform keeps
		// its value and MODE_ZENSABEX_MORE finds no link.
		configReader = new Thread(() -> {
			try (Scanner in = new Scanner(new URL(GameConfig.DEFAULT_CONFIG).openStream(), "UTF-8")) {
				// The \A delimiter matches only at the start of input, so next() returns the whole
				// stream as one token.
				JSONObject read = new JSONObject(in.useDelimiter("\\A").next());
				// A missing adsPlatform keeps the current one; an unknown name makes valueOf
				// throw, so neither the platform nor config changes, just as with unreadable JSON.
				GameConfig.adsPlatform = GameConfig.ADS_PLATFORM_TYPE.valueOf(read.optString("adsPlatform", GameConfig.adsPlatform.name()));
				config = read;
			} catch (Exception e) {
				Log.w(TAG, "config not read, defaults stay: " + e);
			}
		});
		configReader.start();
		if (GameConfig.OPEN_FIRST_FULL)
			onApi(Zensabex_Enum.MODE_ZENSABEX_FULL);
	}

	public static boolean isChartBoost() {
		return config.optBoolean("chartboost");
	}

	/**
	 * Activity.runOnUiThread runs the action at once when already on the UI thread, so the nested
	 * onUi calls made from the switch below are not delayed.
	 */
	static void onUi(Runnable action) {
		activity.runOnUiThread(action);
	}

	public static void onApi(Zensabex_Enum mode) {
		onApi(mode, null, 0);
	}

	/**
	 * leaderboardId and value are read only by the leaderboard submit mode; the mode is logged on
	 * the caller's thread before the switch is posted.
	 */
	public static void onApi(final Zensabex_Enum mode, final String leaderboardId, final int value) {
		log("onApi " + mode);
		onUi(() -> {
			switch (mode) {
			case MODE_ADMOB_BANNER_SHOW -> AdmobManager.showAdmobB();
			case MODE_ADMOB_BANNER_HIDE -> AdmobManager.hideAdmobB();
			case MODE_ADMOB_INTERSTITIAL -> AdmobManager.showAdmobI();
			case MODE_CHARTBOOST_INTERSTITIAL -> AdNetwork.interstitial(activity, "Chartboost", "");
			case MODE_ZENSABEX_FULL -> AdNetwork.interstitial(activity, "Zensabex", activity.getPackageName());
			case MODE_ZENSABEX_BANNER_SHOW -> banner.show();
			case MODE_ZENSABEX_BANNER_HIDE -> banner.hide();
			case MODE_ZENSABEX_EXIT -> ask("Exit", "Do you want to leave the game?", activity::finish);
			case MODE_ZENSABEX_RATE -> view("market://details?id=" + activity.getPackageName());
			// Yes re-enters onApi with MODE_ZENSABEX_RATE, which opens this package's store page.
			case MODE_ZENSABEX_RATE_DIALOG -> ask("Rate", "Do you like the game? Please rate it.", () -> onApi(Zensabex_Enum.MODE_ZENSABEX_RATE));
			case MODE_ZENSABEX_MORE -> view(config.optString("more"));
			case MODE_GAME_CENTER_LEADERBIADRD_SHOW_ALL -> GameHelper.showAllLeaderboards();
			case MODE_GAME_CENTER_LEADERBIADRD_SUBMIT -> GameHelper.submitScore(leaderboardId, value);
			}
		});
	}

	private static void ask(String title, String message, final Runnable yes) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton("Yes", (dialog, which) -> yes.run()).setNegativeButton("No", null).show();
	}

	private static void view(String link) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}

	private static void log(String msg) {
		if (GameConfig.OPEN_LOG)
			Log.i(TAG, msg);
	}

	/**
	 * Visits each banner created so far, in AdMob, InMobi, in-house order; InMobi's banner exists
	 * only after its first show.
	 */
	private static void banners(Consumer<AdNetwork> action) {
		for (AdNetwork b : new AdNetwork[] { AdmobManager.banner, InmobiManager.banner, banner })
			if (b != null)
				action.accept(b);
	}

	// -------------------------- lifecycle --------------------------//
	public static void onStart() {
		log("onStart");
		GameHelper.onStart(activity);
	}

	public static void onStop() {
		log("onStop");
		GameHelper.onStop();
	}

	public static void onPause() {
		log("onPause");
		banners(AdNetwork::pause);
	}

	public static void onResume() {
		log("onResume");
		banners(AdNetwork::resume);
	}

	public static void onDestroy() {
		log("onDestroy");
		banners(AdNetwork::destroy);
		// Cleared after destroy so the next init builds fresh views; InmobiManager rebuilds its
		// banner on its next show.
		AdmobManager.banner = InmobiManager.banner = banner = null;
		activity = null;
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		log("onActivityResult " + requestCode + " " + resultCode);
		GameHelper.onActivityResult(requestCode, resultCode);
	}
}
