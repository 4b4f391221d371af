package com.zensabex.manager;

import standin.AdNetwork;

/**
 * InMobi's banner and interstitial, on the activity that ZensabexApi keeps. GameConfig has no
 * InMobi ids.
 */
public class InmobiManager {
	static AdNetwork banner;

	public static void showInmobiB() {
		ZensabexApi.onUi(() -> {
			if (banner == null)
				banner = new AdNetwork(ZensabexApi.activity, "InMobi", "");
			banner.show();
		});
	}

	public static void hideInmobiB() {
		ZensabexApi.onUi(() -> {
			if (banner != null)
				banner.hide();
		});
	}

	public static void showInmobiI() {
		ZensabexApi.onUi(() -> AdNetwork.interstitial(ZensabexApi.activity, "InMobi", ""));
	}
}
