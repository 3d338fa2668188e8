/*
 * Stand-in for the StartApp splash settings, which cannot be had here: the setters chain as
 * MainActivity calls them, and the ad stand-in shows no splash from them.
 */
package com.startapp.android.publish.splash;

public class SplashConfig {

	public enum Theme {
		ASHEN_SKY
	}

	public enum Orientation {
		PORTRAIT
	}

	public SplashConfig setTheme(Theme theme) {
		return this;
	}

	public SplashConfig setAppName(String appName) {
		return this;
	}

	public SplashConfig setLogo(int logo) {
		return this;
	}

	public SplashConfig setOrientation(Orientation orientation) {
		return this;
	}
}
