/*
 * Wraps the AdMob banner and interstitial: init must run first to build the banner from
 * GameConfig's banner id, and every call is posted to the UI thread through ZensabexApi.
 */
package com.zensabex.manager;

import android.app.Activity;

import standin.AdNetwork;

/**
 * AdMob's banner and interstitial, with GameConfig's ids.
 */
public class AdmobManager {
	static AdNetwork banner;

	public static void init(Activity activity) {
		banner = new AdNetwork(activity, "AdMob", GameConfig.ADMOB_BANNER_ID);
	}

	public static void showAdmobB() {
		ZensabexApi.onUi(() -> banner.show());
	}

	public static void hideAdmobB() {
		ZensabexApi.onUi(() -> banner.hide());
	}

	public static void showAdmobI() {
		ZensabexApi.onUi(() -> AdNetwork.interstitial(ZensabexApi.activity, "AdMob", GameConfig.ADMOB_INTERSTITIAL_ID));
	}
}
