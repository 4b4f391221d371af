package com.zensabex.uitl;

import android.util.Log;

import com.easyndk.classes.AndroidNDKHelper;

import java.util.Collections;

import org.json.JSONObject;

import standin.Billing;

/**
 * Buys a product through the billing service; a paid one sends native on to TO_GROUP.
 */
public class ZensabexPay {
	/** The native message for a paid purchase, from the event's to_group. */
	static String TO_GROUP = "";

	public static void Purchase(int sku_id) {
		if (Billing.buy(sku_id))
			AndroidNDKHelper.SendMessageWithParameters(TO_GROUP, new JSONObject(Collections.singletonMap("sku_id", sku_id)));
		else
			Log.i(NDKUtil.TAG, "unpaid, nothing granted: " + sku_id);
	}
}
