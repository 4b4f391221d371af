package com.easyndk.classes;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in for EasyNDK's bridge (not served): the native game calls RecieveCppMessage, which
 * invokes the receiver's public method of that name; toNative stands for the native side.
 */
public class AndroidNDKHelper {
	private static Object receiver;
	/** What was sent to native, oldest first: "name {json}". */
	public static final List<String> toNative = new ArrayList<String>();

	public static void SetNDKReciever(Object reciever) {
		receiver = reciever;
	}

	/** The native side's call; params is the JSON text, or null for none. */
	public static void RecieveCppMessage(String method, String params) {
		try {
			receiver.getClass().getMethod(method, JSONObject.class)
					.invoke(receiver, new JSONObject(params == null ? "{}" : params));
		} catch (InvocationTargetException e) {
			e.getCause().printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void SendMessageWithParameters(String name, JSONObject params) {
		toNative.add(name + " " + params);
	}
}
