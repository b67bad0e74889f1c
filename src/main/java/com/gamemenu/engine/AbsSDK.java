package com.gamemenu.engine;

/**
 * Callbacks the game makes on its host activity.
 */
public interface AbsSDK {
	void onExit();

	void onRate();

	void onShare();

	void onGameOver();

	void onGamePause();

	void onGameResume();

	void onGameNextLevel();

	void onShowInteristitial();

	void onShowBanner(int position);

	void onShowBanner();

	void onHideBanner();

	/**
	 * HOmeActivity plays a video here: AdColony's, or Unity Ads' while AdColony's is showing.
	 */
	void onShowAd(String nameScreen);

	void onShowMore();
}
