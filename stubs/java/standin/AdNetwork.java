package standin;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad networks' SDKs (AdMob, InMobi, Chartboost, and the in-house ads as network
 * "Zensabex"): no ad service is rebuilt. A banner is a solid bar naming its network and unit at
 * the bottom centre over the game's view; an interstitial is a plain dialog.
 */
public class AdNetwork extends TextView {

	/** A hidden banner. */
	public AdNetwork(Activity activity, String network, String unit) {
		super(activity);
		setText((network + " " + unit).trim());
		setTextColor(0xFFFFFFFF);
		setBackgroundColor(0xFF000000 | network.hashCode() & 0x7F7F7F);
		setVisibility(GONE);
		activity.addContentView(this, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
	}

	private void log(String what) {
		Log.i("AdNetwork", what + " banner " + getText());
	}

	public void show() {
		log("show");
		setVisibility(VISIBLE);
	}

	public void hide() {
		log("hide");
		setVisibility(GONE);
	}

	public void pause() {
		log("pause");
	}

	public void resume() {
		log("resume");
	}

	public void destroy() {
		log("remove");
		((ViewGroup) getParent()).removeView(this);
	}

	public static void interstitial(Activity activity, String network, String unit) {
		Log.i("AdNetwork", "interstitial " + network + " " + unit);
		new AlertDialog.Builder(activity).setTitle(network).setMessage(unit).setPositiveButton("Close", null).show();
	}
}
