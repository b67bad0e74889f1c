/*
 * Connects a game screen to several ad networks through the game's callback interface. onCreate
 * builds a GameSDKADV from the anonymous configuration object below, then AdColony and Unity Ads
 * wrappers. The lifecycle overrides pass start, stop, pause, resume and destroy on to whichever of
 * these exist. The game's pause, ad-request and more-games callbacks all lead to
 * onShowInteristitial, which requests a GameSDKADV interstitial and then at most one video.
 */
package sinh.tpani.hsar.drz;

import android.os.Bundle;
import android.view.Gravity;

import com.ad.libad.AbsGameSDKADV;
import com.ad.libad.AdColonyNetWork;
import com.ad.libad.AdUnityAdNetWork;
import com.ad.libad.AdvInteristitialType;
import com.ad.libad.GameSDKADV;
import com.ad.libad.TypeAttachBanner;
import com.adsunity.MainActivity;
import com.core.io.Utils;
import com.gamemenu.engine.AbsSDK;
import com.gamemenu.engine.SDK;
import com.google.android.gms.ads.AdSize;
import com.ironsource.mobilcore.MobileCore;

public class HOmeActivity extends MainActivity implements AbsSDK {
	/**
	 * Settings that GameSDKADV reads: ad unit IDs, banner size and placement, the test device and
	 * a category; the StartApp and Chartboost getters return null.
	 */
	private AbsGameSDKADV absGameSDKADV=new AbsGameSDKADV() {
		
		@Override
		public String getidAdmob() {
			return "YOUR_ADMOB_BANNER_UNIT_ID";
		}
		
		@Override
		public MobileCore.LOG_TYPE getLogTypeMobileCore() {
			return MobileCore.LOG_TYPE.PRODUCTION;
		}
		
		@Override
		public String getIdPopupAdomb() {
			return "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
		}
		
		@Override
		public String getIdDevStartapp() {
			return null;
		}
		
		@Override
		public String getIdAppStartapp() {
			return null;
		}
		
		@Override
		public String getDevHashMobileCore() {
			return "YOUR_MOBILECORE_DEV_HASH";
		}
		
		@Override
		public MobileCore.AD_UNITS getAdUnitsMobileCore() {
			return MobileCore.AD_UNITS.INTERSTITIAL;
		}
		
		@Override
		public AdSize getAdSizeAdmob() {
			return AdSize.BANNER;
		}
		
		@Override
		public TypeAttachBanner getTypeAttachBanner() {
			return TypeAttachBanner.TYPE_CONTENT_VIEW;
		}
		
		// Standard Android gravity flags combined: centred horizontally and pinned to the bottom
		// edge.
		@Override
		public int getGravity() {
			return Gravity.CENTER|Gravity.BOTTOM;
		}
		
		@Override
		public String getidDeviceTest() {
			return "YOUR_TEST_DEVICE_ID";
		}
		
		@Override
		public String getChartBoostAppId() {
			return null;
		}
		
		@Override
		public String getChartBoostAppSignature() {
			return null;
		}
		
		@Override
		public String getCategory() {
			return "Racing";
		}
	};
	/**
	 * This field and the two below stay null until onCreate reaches their constructors, so every
	 * use checks for null first.
	 */
	private AdUnityAdNetWork adUnityAdNetWork;
	private GameSDKADV gameSDKADV;

	private AdColonyNetWork adColonyNetWork;
	@Override
	public void onStart() {
		super.onStart();
		if (gameSDKADV != null) {
			gameSDKADV.onStart();
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		if (gameSDKADV != null) {
			gameSDKADV.onStop();
		}
	}
	/**
	 * Only GameSDKADV and AdColony are paused here; Unity Ads is given resume and destroy but no
	 * pause.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (gameSDKADV != null) {
			gameSDKADV.onPause();
		}
		if (adColonyNetWork != null) {
			adColonyNetWork.onPause();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (gameSDKADV != null) {
			gameSDKADV.onResume();
		}
		if (adColonyNetWork != null) {
			adColonyNetWork.onResume();
		}
		if (adUnityAdNetWork != null) {
			adUnityAdNetWork.onResume();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (gameSDKADV != null) {
			gameSDKADV.onDestroy();
		}
		if (adColonyNetWork != null) {
			adColonyNetWork.onDestroy();
		}
		if (adUnityAdNetWork != null) {
			adUnityAdNetWork.onDestroy();
		}
	}
	/**
	 * SDK.init runs before any ad object is built; if a step throws, the catch prints the trace
	 * and every later field stays null. The init arguments are 5000, 3000, 10000 and 14000, and
	 * they are passed in that order.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			SDK.init(this);
			gameSDKADV=new GameSDKADV(this,absGameSDKADV);
			gameSDKADV.startEngineSDK(5*1000);
			gameSDKADV.initMobileCoreAndStartApp(3*1000);
			adColonyNetWork=new AdColonyNetWork(this, "YOUR_ADCOLONY_APP_ID", "YOUR_ADCOLONY_ZONE_ID");
			adColonyNetWork.init(10*1000L);
			adUnityAdNetWork=new AdUnityAdNetWork(HOmeActivity.this, "YOUR_UNITY_ADS_GAME_ID");
			adUnityAdNetWork.init(14*1000L);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The back press goes to GameSDKADV first, then its interstitial is requested with 0 and the
	 * MobileCore type.
	 */
	@Override
	public void onExit() {
		if (gameSDKADV != null) {
			gameSDKADV.onBackPress();
		}
		if (gameSDKADV != null) {
			gameSDKADV.showInteristitial(0,AdvInteristitialType.TYPE_MOBILDECORE);
		}
	}
	
	@Override
	public void onRate() {
		Utils.rate(this);
	}
	
	@Override
	public void onShare() {
	}
	
	@Override
	public void onGameOver() {
	}
	
	/**
	 * Pausing the game runs the same ad sequence as an explicit interstitial request.
	 */
	@Override
	public void onGamePause() {
		onShowInteristitial();
	}
	
	@Override
	public void onGameResume() {
		
	}
	
	@Override
	public void onGameNextLevel() {
		
	}
	
	/**
	 * The GameSDKADV interstitial is always requested first. For example, if AdColony is ready and
	 * isShow is false, AdColony plays; if it is not ready, Unity Ads plays unless its own isShow
	 * is set.
	 */
	@Override
	public void onShowInteristitial() {
		if (gameSDKADV != null) {
			gameSDKADV.showInteristitial(0);
		}
		// Prefer an AdColony video; fall back to Unity Ads when it isn't available
		if (adColonyNetWork!=null&&!adColonyNetWork.isShow&&adColonyNetWork.isReady()) {
			adColonyNetWork.show();
		}
		else {
			if (adUnityAdNetWork!=null&&!adUnityAdNetWork.isShow) {
				adUnityAdNetWork.ShowVideoUnityAd();
			}
		}
	}
	
	@Override
	public void onShowBanner(int position) {
		
	}

	@Override
	public void onShowBanner() {
		
	}

	@Override
	public void onHideBanner() {
		
	}

	/**
	 * nameScreen is ignored, so every screen gets the same ad sequence.
	 */
	@Override
	public void onShowAd(String nameScreen) {
		onShowInteristitial();
	}
	
	/**
	 * After the more-games view, the interstitial sequence also runs.
	 */
	@Override
	public void onShowMore() {
		if (gameSDKADV != null) {
			gameSDKADV.showMore();
		}
		onShowInteristitial();
	}
}
