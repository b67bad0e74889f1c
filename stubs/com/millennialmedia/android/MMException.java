// Stand-in for the Millennial Media SDK's error, with its code.
package com.millennialmedia.android;

public class MMException extends Exception {
	public static final int REQUEST_BAD_APID = 7;

	private final int code;

	public MMException(int code) {
		super("error " + code);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
