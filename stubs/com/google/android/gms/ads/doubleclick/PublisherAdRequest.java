// Stand-in for Google Mobile Ads' PublisherAdRequest: what a load asks for; no server reads it.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.mediation.NetworkExtras;

import java.util.ArrayList;
import java.util.List;

public final class PublisherAdRequest {
	/**
	 * This stub stores the extras and test devices but exposes no getters, unlike the library's
	 * request.
	 */
	private final List<NetworkExtras> networkExtras;
	private final List<String> testDevices;

	private PublisherAdRequest(Builder builder) {
		networkExtras = builder.networkExtras;
		testDevices = builder.testDevices;
	}

	public static final class Builder {
		private final List<NetworkExtras> networkExtras = new ArrayList<>();
		private final List<String> testDevices = new ArrayList<>();

		public Builder addNetworkExtras(NetworkExtras extras) {
			networkExtras.add(extras);
			return this;
		}

		public Builder addTestDevice(String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public PublisherAdRequest build() {
			return new PublisherAdRequest(this);
		}
	}
}
