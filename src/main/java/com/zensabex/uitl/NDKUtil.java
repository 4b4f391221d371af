/*
 * Dispatches user-action messages from native code by their eventcode string. init registers a
 * fresh NDKUtil as the native message receiver. userActions then reads eventcode plus the optional
 * to_group and info fields and runs one if-else chain. Promotion, rating and own-banner codes go
 * to ZensabexApi.onApi, ad codes go to AdmobManager or InmobiManager according to
 * GameConfig.adsPlatform, leaderboard codes show or submit rankings, and buyGoods starts a
 * ZensabexPay purchase. Facebook codes, sbLevel and otherNifCode are matched but do nothing. The
 * static TO_GROUP value is kept between calls and handed to ZensabexPay before a purchase.
 */
package com.zensabex.uitl;

import android.util.Log;

import com.easyndk.classes.AndroidNDKHelper;
import com.zensabex.manager.AdmobManager;
import com.zensabex.manager.GameConfig;
import com.zensabex.manager.ZensabexApi;
import com.zensabex.manager.InmobiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class NDKUtil {
	/**
	 * 用户行为事件
	 */
	static String[] array = null;
	/**
	 * 跳转至
	 */
	static String TO_GROUP = "";

	public static void init() {
		// Each call registers a new instance, but the state userActions writes lives in static
		// fields, so every instance shares it.
		AndroidNDKHelper.SetNDKReciever(new NDKUtil());

	}

	// **************************************
	public final static String TAG = "ImageinecnApi";

	/**
	 * Each code below is compared to eventcode with equals, so a match must be exact and
	 * case-sensitive; moreCode and moreGoogleCode both lead to the same MODE_ZENSABEX_MORE call.
	 */
	public final String starShowCode = "ShowStar"; // 星星按钮
	public final String ratingCode = "Rating"; // 评分按钮
	public final String moreCode = "More"; // 更多按钮
	public final String moreGoogleCode = "GoogleMore"; // 更多按钮
	// ////////////////////////////////////////////////////////////////////////////////////////////////
	public final String fullCode = "showFull"; // 全屏按钮
	public final String exitCode = "showExit"; // 退出按钮

	public final String admobBCode = "showAdmobB"; // Admob Banner
	public final String hideAdmobBCode = "hideAdmobB"; // Admob Banner
	public final String hideAdmobICode = "hideAdmobI"; // Admob Interstitial

	public final String otherNifCode = "otherNifCode"; // wap广告

	// 自有Banner
	public final String showMBCode = "showMBanner"; // 自有Banner
	public final String hideMBCode = "hideMBanner"; // 自有Banner

	public final String chartboostICode = "showChartboostI"; // Chartboost
	public final String admobICode = "showAdmobI"; // Admob Interstitial

	// ------------------- 排行榜
	public final String leaderCode = "GoogleJia"; // 排行榜
	public final String sbLeaderCode = "GoogleSbLeader"; // 提交

	public final String sbLevel = "sbLevel"; // 提交当前等级

	// ----------- pay support ---- 购买
	public final String buyCode = "buyGoods";

	// facebook
	public final String fbLoginCode = "fb_login";
	public final String fbLogoutCode = "fb_logout";
	public final String fbSendAllCode = "fb_send_all";
	public final String fbSendFB = "fb_send_fb";
	public final String fbGetState = "fb_getState";
	public final String fbAskMLives = "fb_askLives";
	public final String fbInit = "fb_init";
	public final String fbPostScore = "fb_postScore";
	public final String fbGetScore = "fb_getScore";
	public final String fbGetMsgInfo = "fb_getMsgInfo";
	public final String fbSendSheart = "fb_sendSheart";
	public final String FB_INVITEFB = "fb_inviteFb";
	public final String FB_DELMSG = "fb_delMsg";

	public String version = "1.0";

	/**
	 * 输入jsonObject数据，解析用户行为事件
	 * 
	 * @param actionCord
	 */
	public void userActions(JSONObject actionCord) {
		Log.i(NDKUtil.TAG, "<<<<<<<<<<<<<< >>>>>>>>>>>>>>>> ");
		Log.i(NDKUtil.TAG, "data >> " + actionCord.toString());
		// Both stay null when their keys are absent. If eventcode itself is missing, getString
		// throws before to_group and info are read, and a null eventcode matches no branch, so
		// only the logs run.
		String eventcode = null;
		String info = null;
		try {
			eventcode = actionCord.getString("eventcode");
			actionCord.isNull("to_be_called");

			// isNull is true for a missing key or a JSON null, so TO_GROUP changes only when a
			// message carries to_group; otherwise it keeps the value from an earlier message.
			if (!actionCord.isNull("to_group")) {
				TO_GROUP = actionCord.getString("to_group");
			}

			if (!actionCord.isNull("info")) {
				info = actionCord.getString("info");
				Log.i(NDKUtil.TAG, " userActions info : " + info);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		Log.i(NDKUtil.TAG, " userActions eventcode : " + eventcode);
		// Facebook events are accepted but not handled
		if (fbLoginCode.equals(eventcode)) {
		} else if (fbLogoutCode.equals(eventcode)) {
		} else if (fbSendAllCode.equals(eventcode)) {
		} else if (fbSendFB.equals(eventcode)) {
		} else if (fbGetState.equals(eventcode)) {
		} else if (FB_DELMSG.equals(eventcode)) {
		} else if (fbAskMLives.equals(eventcode)) {
		} else if (fbInit.equals(eventcode)) {
		} else if (fbPostScore.equals(eventcode)) {
		}

		else if (fbGetScore.equals(eventcode)) {
		} else if (fbGetMsgInfo.equals(eventcode)) {
		} else if (fbSendSheart.equals(eventcode)) {
		} else if (FB_INVITEFB.equals(eventcode)) {
		} else if (starShowCode.equals(eventcode)) {
			ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_ZENSABEX_RATE_DIALOG);
		} else if (ratingCode.equals(eventcode)) {
			ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_ZENSABEX_RATE);

		} else if (moreCode.equals(eventcode)) {
			ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_ZENSABEX_MORE);
		} else if (moreGoogleCode.equals(eventcode)) {
			ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_ZENSABEX_MORE);

		} else if (fullCode.equals(eventcode)) {
			ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_ZENSABEX_FULL);

		} else if (exitCode.equals(eventcode)) {
			ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_ZENSABEX_EXIT);

		} else if (admobBCode.equals(eventcode)) {
			// Any adsPlatform other than PLATFORM_ADMOB falls through to Inmobi, here and in the
			// hide-banner and interstitial branches below.
			if (GameConfig.adsPlatform == GameConfig.ADS_PLATFORM_TYPE.PLATFORM_ADMOB)
				AdmobManager.showAdmobB();// Admob Banner
			else
				InmobiManager.showInmobiB();// Inmobi Banner

		} else if (hideAdmobBCode.equals(eventcode)) {
			if (GameConfig.adsPlatform == GameConfig.ADS_PLATFORM_TYPE.PLATFORM_ADMOB)
				AdmobManager.hideAdmobB();// Admob Banner
			else
				InmobiManager.hideInmobiB();// Inmobi Banner
		} else if (showMBCode.equals(eventcode)) {

			ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_ZENSABEX_BANNER_SHOW);

		} else if (otherNifCode.equals(eventcode)) {
		} else if (hideMBCode.equals(eventcode)) {
			ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_ZENSABEX_BANNER_HIDE);

		} else if (admobICode.equals(eventcode)) {

			if (GameConfig.adsPlatform == GameConfig.ADS_PLATFORM_TYPE.PLATFORM_ADMOB)
				AdmobManager.showAdmobI();// Admob Interstitial
			else
				InmobiManager.showInmobiI();// Inmobi Interstitial

		} else if (chartboostICode.equals(eventcode)) {

			// When isChartBoost returns false, the request still shows an interstitial, through
			// the Admob mode instead.
			if (ZensabexApi.isChartBoost())
				ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_CHARTBOOST_INTERSTITIAL);
			else
				ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_ADMOB_INTERSTITIAL);

			// ----------------- 排行榜
		} else if (leaderCode.equals(eventcode)) {
			
			ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_GAME_CENTER_LEADERBIADRD_SHOW_ALL);// 排行榜

		} else if (sbLeaderCode.equals(eventcode)) {
			Log.d(NDKUtil.TAG, "eventcode : " + eventcode + " info : " + info);
			try {
				// info is parsed as an int and sent to the level leaderboard, not a score one; for
				// example, info "37" submits 37. Empty or null info submits nothing, and a
				// non-numeric string throws NumberFormatException, which is caught and printed
				// below.
				if (info != null && !info.equals("")) {
					ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_GAME_CENTER_LEADERBIADRD_SUBMIT,GameConfig.GOOGLEGAME_LEADERBIADRD_ID_LEVEL, Integer.valueOf(info));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (sbLevel.equals(eventcode)) {

		} else if (buyCode.equals(eventcode)) {
			// 支付模式
			if (GameConfig.OPEN_PAY_MODE) {
				// Purchases happen only when GameConfig.OPEN_PAY_MODE is set; info carries the
				// numeric SKU id, so info "2" buys SKU 2.
				int sku_id = Integer.valueOf(info);

				// TO_GROUP is copied onto ZensabexPay before Purchase, so the purchase sees the
				// latest to_group received, even one from an earlier message.
				ZensabexPay.TO_GROUP = TO_GROUP;
				ZensabexPay.Purchase(sku_id);
			}
		}
		// Logged for every message, whether or not a branch matched.
		Log.d(NDKUtil.TAG, "eventcode : " + eventcode);

	}

}
