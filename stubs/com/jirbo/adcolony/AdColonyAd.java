// Stand-in for the AdColony SDK's ad type.
package com.jirbo.adcolony;

public abstract class AdColonyAd {
}
