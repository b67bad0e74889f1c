package com.ad.libad;

import com.google.android.gms.ads.AdSize;
import com.ironsource.mobilcore.MobileCore;

/**
 * The ids and settings that GameSDKADV starts the ad networks with; a null or empty id leaves
 * its network off.
 */
public abstract class AbsGameSDKADV {
	public abstract String getidAdmob();

	public abstract MobileCore.LOG_TYPE getLogTypeMobileCore();

	public abstract String getIdPopupAdomb();

	public abstract String getIdDevStartapp();

	public abstract String getIdAppStartapp();

	public abstract String getDevHashMobileCore();

	public abstract MobileCore.AD_UNITS getAdUnitsMobileCore();

	public abstract AdSize getAdSizeAdmob();

	public abstract TypeAttachBanner getTypeAttachBanner();

	/**
	 * Gravity of the banner's FrameLayout params; read only with TYPE_CONTENT_VIEW.
	 */
	public abstract int getGravity();

	/**
	 * Marks this device as a test device on every AdMob request.
	 */
	public abstract String getidDeviceTest();

	/**
	 * ChartBoost starts only when both this and the signature are non-empty.
	 */
	public abstract String getChartBoostAppId();

	public abstract String getChartBoostAppSignature();

	/**
	 * Search term of showMore's store query, URL-encoded there.
	 */
	public abstract String getCategory();
}
