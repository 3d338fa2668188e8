package com.melraria.whatsappflashnotification;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Vibrator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Common Function Class
 */
@SuppressLint("SimpleDateFormat")
public class CF {

	/**
	 * Get saved integer value for a specific key
	 * 
	 * @param _context
	 * @param _key
	 * @param _defaultVal
	 * @return
	 */
	public static int readDataInt(Context _context, String _key,
			int _defaultVal) {
		// MODE_MULTI_PROCESS makes each read reload values that another process may have written
		// to the same preferences file.
		SharedPreferences preferences = _context.getSharedPreferences(
				SysConstraint.KEY, Context.MODE_MULTI_PROCESS);
		return preferences.getInt(_key, _defaultVal);
	}

	/**
	 * Get current battery level
	 * 
	 * @param _context
	 * @return
	 */
	public static int getCurrentBatteryLevel(Context _context) {
		// Returns -100 if anything throws, such as a null sticky intent, and -1 if the intent
		// carries no level. Otherwise it is the raw EXTRA_LEVEL value.
		int i = -100;
		try {
			IntentFilter ifilter = new IntentFilter(
					Intent.ACTION_BATTERY_CHANGED);
			// A null receiver registers nothing and only returns the last sticky battery
			// broadcast.
			Intent batteryStatus = _context.registerReceiver(null, ifilter);
			i = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);

		} catch (Exception ex) {
		}

		return i;
	}

	/**
	 * Get week day name
	 * 
	 * @return
	 */
	public static String getWeekDay() {
		// Locale.US keeps day names in English, e.g. "Monday", whatever the device language.
		SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE",
				Locale.US);
		Calendar c = Calendar.getInstance();
		return simpleDateformat.format(c.getTime());
	}

	/**
	 * Get saved string value for a specific key
	 * 
	 * @param _context
	 * @param _key
	 * @param _defaultVal
	 * @return
	 */
	public static String readDataString(Context _context, String _key,
			String _defaultVal) {
		SharedPreferences preferences = _context.getSharedPreferences(
				SysConstraint.KEY, Context.MODE_MULTI_PROCESS);
		return preferences.getString(_key, _defaultVal);
	}

	/**
	 * Get saved long value for a specific key
	 * 
	 * @param _context
	 * @param _key
	 * @param _defaultVal
	 * @return
	 */
	public static long readDataLong(Context _context, String _key,
			long _defaultVal) {
		SharedPreferences preferences = _context.getSharedPreferences(
				SysConstraint.KEY, Context.MODE_MULTI_PROCESS);
		return preferences.getLong(_key, _defaultVal);
	}

	/**
	 * Write integer value data for specific key
	 * 
	 * @param _context
	 * @param _key
	 * @param _data
	 */
	public static void writeData(Context _context, String _key, int _data) {
		SharedPreferences preferences = _context.getSharedPreferences(
				SysConstraint.KEY, Context.MODE_MULTI_PROCESS);
		// commit writes synchronously, and its success result is ignored.
		preferences.edit().putInt(_key, _data).commit();
	}

	/**
	 * Write string value data for specific key
	 * 
	 * @param _context
	 * @param _key
	 * @param _data
	 */
	public static void writeData(Context _context, String _key, String _data) {
		SharedPreferences preferences = _context.getSharedPreferences(
				SysConstraint.KEY, Context.MODE_MULTI_PROCESS);
		preferences.edit().putString(_key, _data).commit();
	}

	/**
	 * Write long value data for specific key
	 * 
	 * @param _context
	 * @param _key
	 * @param _data
	 */
	public static void writeData(Context _context, String _key, long _data) {
		SharedPreferences preferences = _context.getSharedPreferences(
				SysConstraint.KEY, Context.MODE_MULTI_PROCESS);
		preferences.edit().putLong(_key, _data).commit();
	}

	public static void alert(Context _context, String _header, String _content,
			String _btnTxt) {
		AlertDialog.Builder builder = new AlertDialog.Builder(_context);
		builder.setTitle(_header).setMessage(_content)
				.setNegativeButton(_btnTxt, new DialogInterface.OnClickListener() {

					// The button press closes the dialog by itself, so this handler needs no body.
					public void onClick(DialogInterface dialog, int id) {

					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Show status bar notification
	 * 
	 * @param context
	 * @param tickerText
	 * @param contentTitle
	 * @param contentText
	 */
	public static void showNotification(Context context, String tickerText,
			String contentTitle, String contentText) {

		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(ns);

		int icon = R.drawable.ic_launcher;

		long when = System.currentTimeMillis();

		Notification notification = new Notification(icon, tickerText, when);
		// This assignment replaces any default flags, and auto-cancel removes the notification
		// once it is tapped.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		Intent notificationIntent = new Intent(context, MainActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, 0);

		notification.setLatestEventInfo(context.getApplicationContext(), contentTitle,
				contentText, contentIntent);

		// Because the ID is fixed, each new notification replaces the previous one instead of
		// stacking.
		final int HELLO_ID = 6789;

		mNotificationManager.notify(HELLO_ID, notification);
	}

	/**
	 * Setting font for textview
	 * 
	 * @param am
	 * @param txt
	 * @param type
	 */
	public static void setFont(AssetManager am, TextView txt, String type) {
		// A new Typeface is loaded from assets on every call.
		Typeface font = Typeface.createFromAsset(am, type);
		txt.setTypeface(font);
	}

	/**
	 * Setting font for Edittext
	 * 
	 * @param am
	 * @param txt
	 * @param type
	 */
	public static void setFont(AssetManager am, EditText txt, String type) {
		Typeface font = Typeface.createFromAsset(am, type);
		txt.setTypeface(font);
	}

	/**
	 * Setting font for button
	 * 
	 * @param am
	 * @param btn
	 * @param type
	 */
	public static void setFont(AssetManager am, Button btn, String type) {
		Typeface font = Typeface.createFromAsset(am, type);
		btn.setTypeface(font);
	}

	/**
	 * Make phone vibrate for a specific miliseconds
	 * 
	 * @param _context
	 * @param miliseconds
	 */
	public static void vibrate(Context _context, int miliseconds) {
		Vibrator v = (Vibrator) _context
				.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(miliseconds);
	}

	/**
	 * Check current time inside a time range
	 * 
	 * @param left_boundary_hours
	 * @param left_boundary_minute
	 * @param right_boundary_hours
	 * @param right_boundary_minute
	 * @return
	 * @throws ParseException
	 */
	@SuppressLint("SimpleDateFormat")
	public static boolean isNowBetweenHours(String left_boundary_hours,
			String left_boundary_minute, String right_boundary_hours,
			String right_boundary_minute) throws ParseException {
		// Non-numeric hours, and minutes within one hour, throw NumberFormatException, not
		// ParseException.
		int left_hour = Integer.parseInt(left_boundary_hours);
		int right_hour = Integer.parseInt(right_boundary_hours);
		// A range whose start is not before its end runs past midnight; in the same hour the
		// minutes decide, so 10:15 to 10:30 stays within the day.
		boolean is_next_day = false;
		if (left_hour > right_hour || (left_hour == right_hour && Integer.parseInt(
				left_boundary_minute) >= Integer.parseInt(right_boundary_minute))) {
			is_next_day = true;
		}

		// Format time to HH:MM:SS
		String left_boundary = left_boundary_hours + ":"
				+ left_boundary_minute + ":" + "00";
		String right_boundary = right_boundary_hours + ":"
				+ right_boundary_minute + ":" + "00";

		// Prepare data for check
		DateFormat formatter = new SimpleDateFormat("yyyy-mm-dd HH:mm:ss");

		Date left_boundary_date = formatter
				.parse("2000-01-01 " + left_boundary);
		Date right_boundary_date;
		if (is_next_day) {
			right_boundary_date = formatter.parse("2000-01-02 "
					+ right_boundary);
		} else {
			right_boundary_date = formatter.parse("2000-01-01 "
					+ right_boundary);
		}

		DateFormat extract_time_formatter = new SimpleDateFormat("HH:mm:ss");
		String now_time = extract_time_formatter.format(new Date());
		// The current time is placed on the same anchor day so that only the time of day is
		// compared.
		Date now = formatter.parse("2000-01-01 " + now_time);
		// Past midnight, times before the start belong to the following day
		if (is_next_day && now.before(left_boundary_date)) {
			// For a 22:00 to 06:00 range at 02:00, now moves to day 2 02:00. That falls between
			// day 1 22:00 and day 2 06:00, so the method returns true.
			now = formatter.parse("2000-01-02 " + now_time);
		}

		// Both ends are exclusive, so a time exactly at the start or end returns false.
		return now.after(left_boundary_date) && now.before(right_boundary_date);
	}
}
