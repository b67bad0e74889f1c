// Stand-in for the Unity Ads SDK's listener.
package com.unity3d.ads.android;

public interface IUnityAdsListener {
	void onShow();

	void onHide();
}
