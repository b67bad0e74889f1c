package com.gamemenu.engine;

/**
 * Keeps the host's callbacks for the game.
 */
public class SDK {
	/**
	 * Null until init, so getAbsSDK returns null before that.
	 */
	private static AbsSDK absSDK;

	public static void init(AbsSDK sdk) {
		absSDK = sdk;
	}

	public static AbsSDK getAbsSDK() {
		return absSDK;
	}
}
