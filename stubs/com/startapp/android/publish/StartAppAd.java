/*
 * Stand-in for the StartApp ad service, which cannot be had here: it only lets MainActivity run
 * and shows no ads. It holds just the members that MainActivity calls.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	/** No splash ad is shown. */
	public static void showSplash(Activity activity, Bundle savedInstanceState,
			SplashConfig config) {
	}

	/** No slider is shown. */
	public static void showSlider(Activity activity) {
	}

	public void loadAd() {
	}

	public boolean showAd() {
		return false;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onBackPressed() {
	}
}
