// Stand-in for the Millennial Media mediation adapter's extras: the user's income it passes on.
package com.google.ads.mediation.millennial;

import com.google.android.gms.ads.mediation.NetworkExtras;

public class MillennialAdapterExtras implements NetworkExtras {
	private int incomeInUsDollars;

	public MillennialAdapterExtras setIncomeInUsDollars(int incomeInUsDollars) {
		this.incomeInUsDollars = incomeInUsDollars;
		return this;
	}
}
