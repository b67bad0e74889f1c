package com.LandeTo.API;

/**
 * Settings of each interstitial slot (the type id that CCInterstitialAd passes, 0 to 3): shows
 * left, on or off, and seconds between shows. Kept in memory; 0, off and 0 until set.
 */
public class CCUserInfo {
	/**
	 * One entry per slot: a type id outside 0 to 3 throws ArrayIndexOutOfBoundsException.
	 */
	private static final int SLOTS = 4;
	/**
	 * Static, so every CCInterstitialAd shares these settings, and they last until the process
	 * ends.
	 */
	private static final int[] totalOfThirdInterstialAd = new int[SLOTS];
	private static final boolean[] statusOfThirdInterstitialAd = new boolean[SLOTS];
	private static final int[] showDelayOfThirdInterstialAd = new int[SLOTS];

	public static int getTotalOfThirdInterstialAd(int nType) {
		return totalOfThirdInterstialAd[nType];
	}

	/**
	 * CCInterstitialAd takes one from this per show, so 1 becomes 0; at 0 it requests no ad.
	 */
	public static void setTotalOfThirdInterstialAd(int nType, int nCount) {
		totalOfThirdInterstialAd[nType] = nCount;
	}

	public static boolean isStatusOfThirdInterstitialAd(int nType) {
		return statusOfThirdInterstitialAd[nType];
	}

	public static void setStatusOfThirdInterstitialAd(int nType, boolean bStatus) {
		statusOfThirdInterstitialAd[nType] = bStatus;
	}

	public static int getShowDelayOfThirdInterstialAd(int nType) {
		return showDelayOfThirdInterstialAd[nType];
	}

	/**
	 * Measured from the last show of the slot.
	 */
	public static void setShowDelayOfThirdInterstialAd(int nType, int nSeconds) {
		showDelayOfThirdInterstialAd[nType] = nSeconds;
	}
}
