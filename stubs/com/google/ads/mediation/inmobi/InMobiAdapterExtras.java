// Stand-in for the InMobi mediation adapter's extras: the user's income it passes on.
package com.google.ads.mediation.inmobi;

import com.google.android.gms.ads.mediation.NetworkExtras;

public class InMobiAdapterExtras implements NetworkExtras {
	private int income;

	public InMobiAdapterExtras setIncome(int income) {
		this.income = income;
		return this;
	}
}
