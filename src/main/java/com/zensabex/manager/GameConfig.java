package com.zensabex.manager;

/**
 * Settings that the game sets before its activity starts, and that the SDK reads.
 */
public class GameConfig {
	public enum ADS_PLATFORM_TYPE {
		PLATFORM_ADMOB, PLATFORM_INMOBI
	}

	public static String ADMOB_BANNER_ID;
	public static String ADMOB_INTERSTITIAL_ID;
	public static boolean OPEN_LOG;
	public static boolean OPEN_FIRST_FULL;
	public static String GOOGLEGAME_LEADERBIADRD_ID_LEVEL;
	/** Where the game's config is read from. */
	public static String DEFAULT_CONFIG;
	public static boolean OPEN_PAY_MODE;
	/** Set by the config. */
	public static ADS_PLATFORM_TYPE adsPlatform = ADS_PLATFORM_TYPE.PLATFORM_ADMOB;
}
