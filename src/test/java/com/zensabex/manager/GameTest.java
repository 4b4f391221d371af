/*
 * Runs the game activity under Robolectric and drives it the way the native side does, through
 * AndroidNDKHelper.RecieveCppMessage, then checks what came back: messages in toNative, dialog
 * titles, started intents and banner visibility. The @Before method resets the static state shared
 * by the stubs and GameConfig, writes a config file and waits for the config thread, so no test
 * sees another's state.
 */
package com.zensabex.manager;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ads.api.gamecenter.GameHelper;
import com.easyndk.classes.AndroidNDKHelper;
import com.syrobex.candyclassic.PopStar;
import com.zensabex.manager.GameConfig.ADS_PLATFORM_TYPE;
import com.zensabex.uitl.NDKUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Billing;

/** The game started as the runner starts it; native calls go through the bridge's native entry. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * STORE is the market link built from the test app's package name; MORE is the link in the
	 * default config.
	 */
	static final String STORE = "market://details?id=com.syrobex.candyclassic", MORE = "https://example.com/more";
	ActivityController<PopStar> controller;
	PopStar game;

	@Before
	public void start() throws Exception {
		AndroidNDKHelper.toNative.clear();
		GameHelper.signedIn = false;
		GameHelper.scores.clear();
		GameConfig.adsPlatform = ADS_PLATFORM_TYPE.PLATFORM_ADMOB;
		GameConfig.OPEN_FIRST_FULL = GameConfig.OPEN_PAY_MODE = Billing.pays = false;
		start("{more:'" + MORE + "'}");
	}

	void start(String config) throws Exception {
		File file = Files.writeString(new File("target/config.json").toPath(), config).toFile();
		controller = Robolectric.buildActivity(PopStar.class);
		// Must be set before setup, which creates the activity whose start-up reads it.
		GameConfig.DEFAULT_CONFIG = file.toURI().toString();
		game = controller.setup().get();
		// Joining makes the config's result visible before any assertion; without it, isChartBoost
		// and adsPlatform could still show their defaults.
		ZensabexApi.configReader.join();
	}

	static void call(String method, String params) {
		AndroidNDKHelper.RecieveCppMessage(method, params);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void event(String eventcode) {
		// eventcode goes in unquoted, so "buyGoods,info:3,to_group:toShop" yields
		// {eventcode:buyGoods,info:3,to_group:toShop}, three keys in one object.
		call("userActions", "{eventcode:" + eventcode + "}");
	}

	void signIn(int answer) {
		call("signInGooglePlus", null);
		// Answers the sign-in screen the call started; GameHelper counts the player as signed in
		// only for RESULT_OK.
		shadowOf(game).receiveResult(started(), answer, null);
	}

	Intent started() {
		return shadowOf(game).getNextStartedActivity();
	}

	/**
	 * Interstitials use their network's name as the dialog title, so this names the network that
	 * showed last.
	 */
	static String dialog() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Expects signIn 0 before any answer and after a cancelled one, and 1 only after RESULT_OK.
	 */
	@Test
	public void signInAnswered() {
		call("checkGooglePlusSignIn", null);
		signIn(RESULT_CANCELED);
		call("checkGooglePlusSignIn", null);
		signIn(RESULT_OK);
		call("checkGooglePlusSignIn", null);
		assertEquals("[showGooglePlusInfo {\"signIn\":0}, showGooglePlusInfo {\"signIn\":0}, showGooglePlusInfo {\"signIn\":1}]",
				AndroidNDKHelper.toNative.toString());
	}

	@Test
	public void config() throws Exception {
		// Unparsable text leaves the defaults; the second start reads a config that switches to
		// InMobi and turns Chartboost on.
		start("unreadable");
		assertEquals(ADS_PLATFORM_TYPE.PLATFORM_ADMOB, GameConfig.adsPlatform);
		assertFalse(ZensabexApi.isChartBoost());
		start("{adsPlatform:PLATFORM_INMOBI,chartboost:true}");
		assertEquals(ADS_PLATFORM_TYPE.PLATFORM_INMOBI, GameConfig.adsPlatform);
		NDKUtil.init();
		event("showChartboostI");
		assertEquals("Chartboost", dialog());
	}

	@Test
	public void inHouseFullAndExit() throws Exception {
		// adsType 3 and a missing adsType show nothing; 1 shows the in-house interstitial and 2
		// the exit question.
		call("showZensabexAds", "{adsType:3}");
		call("showZensabexAds", null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		call("showZensabexAds", "{adsType:1}");
		assertEquals("Zensabex", dialog());
		call("showZensabexAds", "{adsType:2}");
		answer(BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());
		call("showZensabexAds", "{adsType:2}");
		answer(BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
		// With OPEN_FIRST_FULL set, the next start shows the in-house interstitial without any
		// call.
		GameConfig.OPEN_FIRST_FULL = true;
		start("{}");
		assertEquals("Zensabex", dialog());
	}

	@Test
	public void ads() {
		call("showAdmobAds", null);
		assertEquals("AdMob " + GameConfig.ADMOB_BANNER_ID, AdmobManager.banner.getText().toString());
		assertEquals(VISIBLE, AdmobManager.banner.getVisibility());
		call("hideAdmobAds", null);
		assertEquals(GONE, AdmobManager.banner.getVisibility());
		call("showInterstitialsAds", null);
		assertEquals("AdMob", dialog());

		NDKUtil.init();
		event("showAdmobB");
		assertEquals(VISIBLE, AdmobManager.banner.getVisibility());
		event("hideAdmobB");
		assertEquals(GONE, AdmobManager.banner.getVisibility());
		event("showMBanner");
		assertEquals(VISIBLE, ZensabexApi.banner.getVisibility());
		event("hideMBanner");
		assertEquals(GONE, ZensabexApi.banner.getVisibility());
		event("showFull");
		assertEquals("Zensabex", dialog());
		// The default config has no chartboost key, so this falls back to AdMob's interstitial.
		event("showChartboostI");
		assertEquals("AdMob", dialog());
		event("showExit");
		assertEquals("Exit", dialog());
		event("showAdmobI");
		assertEquals("AdMob", dialog());

		// With InMobi as platform, the same AdMob events drive InMobi's banner and interstitial.
		GameConfig.adsPlatform = ADS_PLATFORM_TYPE.PLATFORM_INMOBI;
		event("showAdmobB");
		assertEquals(VISIBLE, InmobiManager.banner.getVisibility());
		event("hideAdmobB");
		assertEquals(GONE, InmobiManager.banner.getVisibility());
		event("showAdmobI");
		call("userActions", "{}");
		assertEquals("InMobi", dialog());
	}

	@Test
	public void rateAndMore() {
		call("rate", null);
		assertEquals(STORE, started().getDataString());
		call("more", null);
		assertEquals(MORE, started().getDataString());
		NDKUtil.init();
		event("Rating");
		assertEquals(STORE, started().getDataString());
		event("More");
		assertEquals(MORE, started().getDataString());
		event("GoogleMore");
		assertEquals(MORE, started().getDataString());
		// ShowStar asks first; Yes opens the same store link as rate.
		event("ShowStar");
		answer(BUTTON_POSITIVE);
		assertEquals(STORE, started().getDataString());
	}

	@Test
	public void leaderboards() {
		signIn(RESULT_OK);
		call("submitScore", "{}");
		assertTrue(GameHelper.scores.isEmpty());
		call("submitLevel", "{level:7}");
		call("submitScore", "{score:120}");
		assertEquals("{YOUR_LEADERBOARD_LEVEL_ID=7, YOUR_LEADERBOARD_SCORE_ID=120}", GameHelper.scores.toString());
		call("googlePlusClick", null);
		assertEquals(GameHelper.ACTION_LEADERBOARDS, started().getAction());
		call("showRank", null);
		assertEquals(GameHelper.ACTION_LEADERBOARDS, started().getAction());

		NDKUtil.init();
		event("GoogleJia");
		assertEquals(GameHelper.ACTION_LEADERBOARDS, started().getAction());
		// Only the numeric info reaches the level board; the empty and non-numeric ones leave 12
		// in place.
		event("GoogleSbLeader,info:12");
		event("GoogleSbLeader,info:''");
		event("GoogleSbLeader,info:x");
		assertEquals("{YOUR_LEADERBOARD_LEVEL_ID=12, YOUR_LEADERBOARD_SCORE_ID=120}", GameHelper.scores.toString());
	}

	@Test
	public void lifecycle() {
		signIn(RESULT_OK);
		// Stop disconnects GameHelper, so the check reports 0 although the player signed in; start
		// reconnects it.
		controller.pause().stop();
		call("checkGooglePlusSignIn", null);
		controller.start().resume();
		call("checkGooglePlusSignIn", null);
		assertEquals("[showGooglePlusInfo {\"signIn\":0}, showGooglePlusInfo {\"signIn\":1}]", AndroidNDKHelper.toNative.toString());
		View banner = AdmobManager.banner;
		// Destroy removes the banner view from the layout, leaving it without a parent.
		controller.pause().stop().destroy();
		assertNull(banner.getParent());
	}

	@Test
	public void buyGoods() {
		NDKUtil.init();
		Billing.pays = true;
		// Without OPEN_PAY_MODE even a paid purchase sends nothing; with it, an unpaid one sends
		// nothing and a paid one sends to_group's message with the sku.
		event("buyGoods,info:3,to_group:toShop");
		GameConfig.OPEN_PAY_MODE = true;
		Billing.pays = false;
		event("buyGoods,info:3,to_group:toShop");
		assertTrue(AndroidNDKHelper.toNative.isEmpty());
		Billing.pays = true;
		event("buyGoods,info:3,to_group:toShop");
		assertEquals("[toShop {\"sku_id\":3}]", AndroidNDKHelper.toNative.toString());
	}
}
