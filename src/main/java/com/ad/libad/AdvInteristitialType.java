/*
 * Picks which network GameSDKADV.showInteristitial uses for an interstitial.
 */
package com.ad.libad;

public enum AdvInteristitialType {
	TYPE_ADMOB, TYPE_MOBILDECORE
}
