/*
 * Splash entry screen that inherits all of its behaviour from SplashActivity.
 */
package sinh.tpani.hsar.drz;

import com.ad.splash.SplashActivity;

public class Home1Launcher extends SplashActivity {
  
}
