/*
 * Runs PopStar under Robolectric with DEFAULT_CONFIG set before setup, waits for the config
 * reader, then sends each stdin line's first word and rest to the bridge, idles the main looper,
 * and prints native messages, new dialogs and started screens.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.easyndk.classes.AndroidNDKHelper;
import com.syrobex.candyclassic.PopStar;
import com.zensabex.manager.GameConfig;
import com.zensabex.manager.ZensabexApi;

import java.io.File;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Stand-in for the native game: starts PopStar and hands each line of input, "METHOD {json}", to
 * the bridge; prints what came back, dialogs and started screens, and answers sign-in with OK.
 */
@RunWith(RobolectricTestRunner.class)
public class Runner {

	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(Runner.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		ActivityController<PopStar> controller = Robolectric.buildActivity(PopStar.class);
		GameConfig.DEFAULT_CONFIG = System.getProperty("config", new File("stubs/config.json").toURI().toString());
		PopStar game = controller.setup().get();
		ZensabexApi.configReader.join();
		Scanner in = new Scanner(System.in);
		for (int dialogs = 0; !game.isFinishing() && in.hasNextLine();) {
			String[] call = in.nextLine().trim().split(" ", 2);
			AndroidNDKHelper.RecieveCppMessage(call[0], call.length > 1 ? call[1] : null);
			shadowOf(Looper.getMainLooper()).idle();
			AndroidNDKHelper.toNative.forEach(sent -> System.out.println("to native: " + sent));
			AndroidNDKHelper.toNative.clear();
			for (; dialogs < ShadowDialog.getShownDialogs().size(); dialogs++) {
				ShadowAlertDialog shown = shadowOf((AlertDialog) ShadowDialog.getShownDialogs().get(dialogs));
				System.out.println("dialog: " + shown.getTitle() + ": " + shown.getMessage());
			}
			for (IntentForResult started; (started = shadowOf(game).getNextStartedActivityForResult()) != null;) {
				System.out.println("started: " + started.intent.getAction() + " " + started.intent.getData());
				if (started.requestCode >= 0) {
					shadowOf(game).receiveResult(started.intent, Activity.RESULT_OK, null);
					System.out.println("answered RESULT_OK");
				}
			}
		}
		System.out.println(game.isFinishing() ? "game finished" : "input ended");
	}
}
