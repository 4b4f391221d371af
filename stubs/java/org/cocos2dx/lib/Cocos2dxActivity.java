package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

/** Stand-in for the Cocos2d-x engine's activity, which is not rebuilt: a black view stands for the game's. */
public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout gameView = new FrameLayout(this);
		gameView.setBackgroundColor(Color.BLACK);
		setContentView(gameView);
	}
}
