/*
 * Stand-in for the StartApp ad SDK's entry point, which cannot be had here: init accepts the ids
 * and contacts no ad server.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static void init(Context context, String developerId, String appId,
			boolean returnAds) {
	}
}
