/*
 * Android activity that hosts the native game and connects it to ad, promotion and leaderboard
 * services. A static block fills GameConfig and loads the native library. onCreate then
 * initialises ZensabexApi and AdmobManager and registers the activity to receive messages from
 * native code. Each public method that takes a JSONObject handles one such message, mostly by
 * passing a Zensabex_Enum mode to ZensabexApi.onApi, while checkGooglePlusSignIn replies to the
 * native side with the sign-in state. Lifecycle callbacks call the superclass and then forward to
 * ZensabexApi, except onActivityResult.
 */
package com.syrobex.candyclassic;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ads.api.gamecenter.GameHelper;
import com.easyndk.classes.AndroidNDKHelper;
import com.zensabex.manager.AdmobManager;
import com.zensabex.manager.GameConfig;
import com.zensabex.manager.ZensabexApi;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class PopStar extends Cocos2dxActivity {

	/**
	 * Leaderboard that submitScore writes to; submitLevel instead uses the level leaderboard ID
	 * held in GameConfig.
	 */
	private static final String GOOGLEGAME_LEADERBIADRD_ID_SCORE = "YOUR_LEADERBOARD_SCORE_ID";
	static {
		// admob
		GameConfig.ADMOB_BANNER_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
		GameConfig.ADMOB_INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";

		// 是否测试日志log
		GameConfig.OPEN_LOG = true;

		// googleplus
		GameConfig.OPEN_FIRST_FULL = false;
		GameConfig.GOOGLEGAME_LEADERBIADRD_ID_LEVEL = "YOUR_LEADERBOARD_LEVEL_ID";
		GameConfig.DEFAULT_CONFIG= "http://203.0.113.10/conf/pack/conf_1";
		
		
		// The static block runs when the class is first initialised, before onCreate, so these
		// GameConfig values are already set when onCreate hands the activity to ZensabexApi and
		// AdmobManager.
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base class sets up the game view first, then ZensabexApi and AdmobManager are
		// initialised with this activity.
		super.onCreate(savedInstanceState);

		// onCreate 一定要调用
		ZensabexApi.init(this);
		// Registers this activity as the receiver for messages sent from native code; each public
		// method below takes one JSONObject of parameters, the form in which those messages
		// arrive.
		AndroidNDKHelper.SetNDKReciever(this);

		AdmobManager.init(PopStar.this);

	}

	///////////////// ndk

	public void showAdmobAds(JSONObject prms) {
		ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_ADMOB_BANNER_SHOW);
		Log.i("PetRescue", "showAdmobAds");
	}

	public void hideAdmobAds(JSONObject prms) {
		ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_ADMOB_BANNER_HIDE);
		Log.i("PetRescue", "hideAdmobAds");
	}

	public void showInterstitialsAds(JSONObject prms) {
		ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_ADMOB_INTERSTITIAL);
	}

	/***
	 * 展示内置广告
	 * adsType: 1 = full screen, 2 = exit
	 * 
	 * @param prms
	 */
	public void showZensabexAds(JSONObject prms) {
		Log.i("PetRescue", "showZensabexAds");

		String adsType = null;
		try {
			// adsType is read as a string, so the native side sends something like adsType "1";
			// after parsing, 1 selects the full-screen ad, 2 the exit ad, and any other number
			// reaches default and shows nothing.
			adsType = prms.getString("adsType");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		int type = Integer.valueOf(adsType);
		switch (type) {
		case 1:
			// Full
			System.out.println("full");
			ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_ZENSABEX_FULL);
			break;
		case 2:
			// Exit
			System.out.println("exit");
			ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_ZENSABEX_EXIT);
			break;
		default:
			break;
		}
	}

	/**
	 * native call: more
	 * 
	 * @param prms
	 */
	public void more(JSONObject prms) {
		System.out.println("more");
		ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_ZENSABEX_MORE);
	}

	/**
	 * native call: rate
	 * 
	 * @param prms
	 */
	public void rate(JSONObject prms) {
		System.out.println("rate");
		ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_ZENSABEX_RATE);
	}
	
	
	//Google+
	//Google点击 调用接口
	public void googlePlusClick(JSONObject prms) {
		System.out.println("googlePlusClick");
		// Sends the same show-all leaderboard mode as showRank.
		ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_GAME_CENTER_LEADERBIADRD_SHOW_ALL);
	}
	
	//判断用户是否已经登录google+
	public void checkGooglePlusSignIn(JSONObject prms) {
		System.out.println("checkGooglePlusSignIn");
		// The reply goes back as the native message showGooglePlusInfo, with signIn set to 1 when
		// signed in and 0 otherwise.
		int signIn = GameHelper.isSignIn() ? 1 : 0;
		JSONObject data = new JSONObject();
		try {
			data.put("signIn", signIn);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		AndroidNDKHelper.SendMessageWithParameters("showGooglePlusInfo", data);
	}
	
	//logIn
	public void signInGooglePlus(JSONObject prms) {
		System.out.println("signInGooglePlus");
		GameHelper.signIn();
	}
	
	//showRank,NOTE:请先判断用户是否已经登录google。
	public void showRank(JSONObject prms) {
		System.out.println("showRank");
		ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_GAME_CENTER_LEADERBIADRD_SHOW_ALL);
	}	
	
	//submitLevel,NOTE:请先判断用户是否已经登陆Googele+,在提交得分数据
	public void submitLevel(JSONObject prms) {
		System.out.println("submitLevel");

		String level = null;
		try {
			level = prms.getString("level");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		
		// The level string is parsed to an int and submitted to the level leaderboard from
		// GameConfig; for example, level "12" submits 12.
		ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_GAME_CENTER_LEADERBIADRD_SUBMIT,GameConfig.GOOGLEGAME_LEADERBIADRD_ID_LEVEL, Integer.valueOf(level));
	}	
	
	//submitScore,NOTE:请先判断用户是否已经登陆Googele+,在提交得分数据
	public void submitScore(JSONObject prms) {
		System.out.println("submitScore,prms:" + prms.toString());

		String score = null;
		try {
			score = prms.getString("score");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		
		// Same flow as submitLevel, but it writes to the score leaderboard constant of this class;
		// score "4500" submits 4500.
		ZensabexApi.onApi(ZensabexApi.Zensabex_Enum.MODE_GAME_CENTER_LEADERBIADRD_SUBMIT,GOOGLEGAME_LEADERBIADRD_ID_SCORE, Integer.valueOf(score));
	}	

	// -------------------------- lifecycle callbacks forwarded to ZensabexApi -----------------------//
	@Override
	protected void onPause() {
		// Each of these lifecycle callbacks runs the superclass first and then forwards the event
		// to ZensabexApi.
		super.onPause();
		System.out.println("onPause");
		ZensabexApi.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("onResume");
		ZensabexApi.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		System.out.println("onStart");
		ZensabexApi.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		ZensabexApi.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.out.println("onDestroy");
		ZensabexApi.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// ZensabexApi gets the result before the base class handles it.
		ZensabexApi.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

}
