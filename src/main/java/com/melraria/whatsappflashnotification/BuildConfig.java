package com.melraria.whatsappflashnotification;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
