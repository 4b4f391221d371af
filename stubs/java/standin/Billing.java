package standin;

import android.util.Log;

/** Stand-in for the billing service, which is not rebuilt: it answers unpaid unless a test sets pays. */
public class Billing {
	public static boolean pays;

	/** Whether the product was bought. */
	public static boolean buy(int sku) {
		Log.i("Billing", sku + (pays ? " paid" : " unpaid"));
		return pays;
	}
}
