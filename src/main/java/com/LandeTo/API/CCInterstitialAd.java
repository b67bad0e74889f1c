package com.LandeTo.API;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

import java.util.Calendar;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 插播式广告使用类
 */

public class CCInterstitialAd{
	/**
	 * Type ids for init. Any value other than 2 or 3 falls through to the AdMob adapter.
	 */
	public final static int AdmobMediationInterstitial = 1;	//	admob get layer
	public final static int MMediaInterstitial = 2;			//	MMedia
	public final static int InmobiInterstitial = 3;			//	inmobi get layer
	
	protected String adSiteId;							// publish id                
	private Activity cActivity;                         //	parent Activity
	private CCInterstitialAdapter interstitial = null;         //	Interstitial
	private Timer cTimer;				                //	Timer
	private TimerTask cCurTask = null;	                //	TimerTask
	protected  AdListener adListener;							// call back listener
	
	
	private Random random =new Random();	            //	Random
	private boolean bIsLoaded = false;	                //	true if isLoaded 
	private boolean bTimerSchedule = false;
	private boolean requested = false;

	private long timeSinceLastTick = 0;
	/**
	 * Milliseconds, used as the period of every request timer.
	 */
	private static final int AdReflashTime = 60000; 	//	reflash Time = 60s
	private int mAdReflashTime = AdReflashTime;         //	Interstitial reflash interval millis
	
	protected int interstitialType;						// interstitial type
	protected boolean bIsInited = false;                //	true is Inited
	protected boolean bIsPaused = false;	            //	true is its Parent Activity is Pause  
	protected Calendar mCalendar;
	
	protected boolean bIsShowedInLogo = true;
	
	/**
	 * Create a CCInterstitialAd 
	 * @param activity parent Activity
	 * @param listener call back listener
	 * @param timer		Timer
	 */
	public CCInterstitialAd(Activity activity, AdListener listener, Timer timer) {
		cActivity = activity;
		cTimer = timer;
		adListener = listener;
		interstitialType = AdmobMediationInterstitial;
	}
	
	/**
	 * Return advert object
	 */
	public CCInterstitialAdapter getInterstitialAd()
	{
		return interstitial;
	}
	
	/**
	 * Initialize
	 * @param pSiteId   publish id
	 * @param interstitialType  interstitial type
	 */
	public void init(String pSiteId, int interstitialType) {
	  // Only the first call takes effect; later calls with another id or type are ignored.
	  if(!bIsInited){	
			bIsInited = true;
			this.adSiteId = pSiteId;
			this.interstitialType = interstitialType;
			
			recordSystemDate();
			
			// Adapters are built on the UI thread, so interstitial stays null until this runnable
			// runs. callTimer is started only after that.
			cActivity.runOnUiThread(new Runnable(){
	            public void run() {
	            	switch (CCInterstitialAd.this.interstitialType) {
	            	case MMediaInterstitial:
	            		interstitial = new CCMMInterstitial(cActivity, adSiteId);
	            		break;
					case InmobiInterstitial:
						interstitial = new CCInmobiInterstitial(cActivity, adSiteId);
						break;
					default:
						interstitial = new CCAdmobInterstitial(cActivity, adSiteId);
						break;
					}
	            	interstitial.setAdListener(CCInterstitialAd.this.adListener);
	            	callTimer();
	            } 
			});
		}
	}
	
	/**
	 * Timer for request
	 */
	public void callTimer() {
		if (cTimer != null) {
			// Requests are scheduled only while slot 0 or slot 1 still has a remaining show count.
			if (CCUserInfo.getTotalOfThirdInterstialAd(0) > 0 ||
				CCUserInfo.getTotalOfThirdInterstialAd(1) > 0) {
				cActivity.runOnUiThread(new Runnable(){
				    public void run() {
						// Each tick issues at most one request. requested blocks overlapping
						// requests until onReceiveAd or onFailedToReceiveAd clears it, and
						// bIsLoaded blocks requests while an ad waits to be shown. The first tick
						// comes after 5 s, then one every mAdReflashTime.
						cCurTask = new TimerTask() {
						    public void run() {
						    	if (interstitial != null) {
						    		if (!bIsLoaded && !requested) {
						    			requested = true;
						    			interstitialRequest();
						    		}
						    	}
						    }
						};
						if (interstitial != null) {
							cTimer.schedule(cCurTask, 5000, mAdReflashTime);	
						}
				    } 
				});
			}
		}
	}
	
	/**
	 * Record current time
	 */
	protected void recordSystemDate() {
		mCalendar = Calendar.getInstance();
	}
	
	/**
	 * Judging whether you can show ads
	 * @param nType ad type
	 * @return true if the ad may be shown now, otherwise false
	 */
	protected boolean chkIsAllowShowAds(int nType) {
		boolean bResult = true;
		
		if (CCUserInfo.isStatusOfThirdInterstitialAd(nType)) {
			Calendar cNow = Calendar.getInstance();
			// A show is allowed at once if the year, month, day or hour differ from the last
			// recorded show. Within the same hour, the minute and second gap in seconds must reach
			// the configured delay. For example, 10:05:50 to 10:06:20 gives |1*60 - 30| = 30 s.
			if (cNow.get(Calendar.YEAR) != mCalendar.get(Calendar.YEAR) ||
				cNow.get(Calendar.MONTH) != mCalendar.get(Calendar.MONTH) ||
				cNow.get(Calendar.DAY_OF_MONTH) != mCalendar.get(Calendar.DAY_OF_MONTH) ||
				cNow.get(Calendar.HOUR_OF_DAY) != mCalendar.get(Calendar.HOUR_OF_DAY) ||
				Math.abs((cNow.get(Calendar.MINUTE) - mCalendar.get(Calendar.MINUTE)) * 60 + (cNow.get(Calendar.SECOND) - mCalendar.get(Calendar.SECOND))) >= CCUserInfo.getShowDelayOfThirdInterstialAd(nType)) {
				bResult = true;
			}
			else {
				bResult = false;
			}
		}
		return bResult;
	}
	
	/******************************************** user action **********************************************/
	/**
	 * When your program starts to hide GamePage, you need to call this function to interupt your Thread
	 */
	public void onPause() {
		if (interstitial != null) {
			if (cCurTask != null) {
				// The time since the cancelled task's last tick is kept for onResume; purge removes
				// the cancelled task from the timer queue.
				timeSinceLastTick = System.currentTimeMillis() - cCurTask.scheduledExecutionTime();
				cCurTask.cancel();
			}
			else {
				timeSinceLastTick = 0;
			}
			bIsPaused = true;
			cCurTask = null;
			cTimer.purge();
		}
	}
	
	/**
	 * When your program starts to display GamePage, you need to call this function to runTimer
	 */
	public void onResume(Timer pTimer) {
		// Acts only after onPause. The caller passes the timer to use from now on.
		if (bIsPaused == true) {
			bIsPaused = false;
			cTimer = pTimer;
			if (cTimer != null) {
				if (interstitial != null && interstitial.getInterstitialAd() != null) {
					if (CCUserInfo.getTotalOfThirdInterstialAd(0) > 0 ||
						CCUserInfo.getTotalOfThirdInterstialAd(1) > 0) {
						cActivity.runOnUiThread(new Runnable(){
						    public void run() {
						    	// timeSinceLastTick holds the time since the last tick at
						    	// pause, so the rest of the interval is waited out. A stored 0
						    	// gives the full interval. The result always lies in
						    	// 5..mAdReflashTime.
						    	long nDelay = mAdReflashTime - timeSinceLastTick;
						    	if (nDelay < 5) {
						    		nDelay = 5;
						    	}
						    	if (nDelay >= mAdReflashTime) {
					  				nDelay = mAdReflashTime;
						        }
						    	cCurTask = new TimerTask() {
								    public void run() {
								    	if (interstitial != null) {
										    if (!bIsLoaded && !requested) {
										    	requested = true;
										    	interstitialRequest();
										    }
								    	}
								    }
								};
								if (interstitial != null) {
									cTimer.schedule(cCurTask, nDelay, mAdReflashTime);
								}
						    } 
						});
					}
				}
			}
		}
	}	
	
	public void onDismissScreen(Timer pTimer) {
		// Restarts polling 2 ms after an ad closes. While paused, nothing happens here and
		// onResume restarts polling instead.
		if (!bIsPaused) {
			if (interstitial != null) {
				cTimer = pTimer;
				if (cTimer != null && interstitial != null) {
					if (CCUserInfo.getTotalOfThirdInterstialAd(0) > 0 ||
							CCUserInfo.getTotalOfThirdInterstialAd(1) > 0) {
						cActivity.runOnUiThread(new Runnable(){
						    public void run() {
								cCurTask = new TimerTask() {
								    public void run() {
								    	if (interstitial != null) {
								    		if (!bIsLoaded && !requested) {
								    			requested = true;
								    			interstitialRequest();
								    		}
								    	}
								    }
								};
								if (interstitial != null) {
									cTimer.schedule(cCurTask, 2, mAdReflashTime);	
								}
						    } 
						});
					}
				}
			}
		}
	}
	
	/**
	 * Set timer
	 */
	public void setTimer(Timer pTimer) {
		cTimer = pTimer;
	}
	
	/**
	 * Destroy the interstitial
	 */
	public void onDestory() {
		if (interstitial != null) {
			interstitial.onDestory();
		}
	}
	
	/******************************************** ads action **********************************************/
	/**
	 * Set whether the interstitial may be shown at Logo
	 */
	public void setInterstitialVisible(boolean pIsVisible) {
		bIsShowedInLogo = pIsVisible;
	}
	
	
	/**
	 * Random number between nMin and nMax inclusive
	 * @param nMin minmum value
	 * @param nMax maxmum value
	 * @return Random number corresponding to the range
	 */
	public int random(int nMin, int nMax) 
	{
		// The range is inclusive, and nMax must be at least nMin or nextInt throws. For example,
		// random(1, 3) is nextInt(3) + 1, giving 1 to 3.
		return (random.nextInt(nMax- nMin+1) + nMin);
	}
	
	/**
	 * Display interstitial
	 * @param nType ad type
	 */
	protected boolean showInterstitialAdInGame(int nType) {
		boolean bResult = false;
		
		// Needs a loaded, ready ad, a remaining count and an elapsed delay. On success the count
		// drops by one, the show time is recorded, and recallTimer may restart polling.
		if (bIsLoaded && interstitial != null) {
			int nCount = CCUserInfo.getTotalOfThirdInterstialAd(nType);
			if (nCount > 0 && interstitial.isReady() && chkIsAllowShowAds(nType)) {
				bResult = true;
				recordSystemDate();
				nCount--;
				CCUserInfo.setTotalOfThirdInterstialAd(nType, nCount);
				interstitial.show();
				bIsLoaded = false;
				bTimerSchedule = true;
			}
		}
		return bResult;
	}
	
	/**
	 * Display interstitial in game
	 */
	public void showInterstitialAdInGame() {
		if (CCUserInfo.isStatusOfThirdInterstitialAd(AdmobMediationInterstitial)) {
			showInterstitialAdInGame(AdmobMediationInterstitial);
		}
	}
	
	/**
	 * Display interstitial at Logo 
	 */
	public void showInterstitialAdLogo() {
		// The logo path uses slot 0 only, skips the delay check and does not record the show time.
		if (bIsLoaded && interstitial != null && CCUserInfo.isStatusOfThirdInterstitialAd(0) && bIsShowedInLogo) {

			if (interstitial.isReady()) {
				int nCount = CCUserInfo.getTotalOfThirdInterstialAd(0);
				if (nCount > 0) {
					interstitial.show();
					bIsLoaded = false;
					bTimerSchedule = true;
					nCount--;
					CCUserInfo.setTotalOfThirdInterstialAd(0, nCount);
				}
			}
		}
	}
  
	/**
	 * Create request
	 */
	private void interstitialRequest() {
		cActivity.runOnUiThread(new Runnable(){
            public void run() {
            	if (interstitial != null) {
            		// Any pending load is stopped before the new request so that only one load is
            		// in flight.
            		interstitial.stopLoading();
            		interstitial.request();
            	}
            } 
		});
	}
	
	/**
	 * When receive ads, call this function
 	 * @return return true if launch successful, otherwise false.
	 */
	public boolean onReceiveAd() {
		boolean bResult = true;
		if (interstitial != null) {
			// Polling stops while an ad is held. recallTimer or onDismissScreen restarts it after
			// a show. cTimer must be non-null here.
			bIsLoaded = true;	
			requested = false;
			if (cCurTask != null) {
				cCurTask.cancel();
			}
			cTimer.purge();
			showInterstitialAdLogo();
		}
		else {
			bResult = false;
		}
			
		return bResult;
	}
	
	/**
	 * When failure to receive ads, call this function
	 */
	public void onFailedToReceiveAd() {
		if (interstitial != null) {
			// Clearing requested lets the next timer tick retry.
			bIsLoaded = false;
			requested = false;
		}
	}

	/**
	 * When return the lanuch Screen, call it recall Timer
	 */
	public void recallTimer() {
		if (bTimerSchedule && interstitial != null) {
			bTimerSchedule = false;
			callTimer();
		}
	}
}
