// Stand-in for Google Mobile Ads' NetworkExtras: settings a request hands to one mediated network.
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
