package com.ad.libad;

/**
 * Where the banner goes: TYPE_CONTENT_VIEW adds it over the activity's content.
 */
public enum TypeAttachBanner {
	/**
	 * The only value, and the only case in which GameSDKADV adds the banner to a view.
	 */
	TYPE_CONTENT_VIEW
}
