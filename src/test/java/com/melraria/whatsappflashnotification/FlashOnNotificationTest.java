/*
 * Tests, under Robolectric, how WhatsAppNotificationAccessibilityService turns notification events
 * into flash services, and how the message and voice flash services blink the camera torch and
 * then stop. It also tests the CF helpers for notifications, vibration, weekday and hour ranges.
 * Settings are written through CF before each action. setUp turns on both flash switches and
 * reports a battery level of 50, so each test starts from a state in which a flash may start. The
 * TorchCamera shadow records every flash mode in a static list that the flash tests clear before
 * each run.
 */
package com.melraria.whatsappflashnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.accessibility.AccessibilityEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCamera;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FlashOnNotificationTest.TorchCamera.class)
public class FlashOnNotificationTest {

	/** Records the flash modes that the app sets on the camera; a released one throws, as on a phone. */
	@Implements(Camera.class)
	public static class TorchCamera extends ShadowCamera {
		/**
		 * This list is static and synchronized because the flash services set parameters on
		 * threads of their own while the test thread waits and then reads the list.
		 */
		static final List<String> modes = Collections.synchronizedList(new ArrayList<String>());
		/**
		 * Holds the shadow that last had parameters set, so a test can check that the camera is
		 * released after a run.
		 */
		static volatile TorchCamera last;

		@Implementation
		protected void setParameters(Camera.Parameters params) {
			// Throwing here means a flash service that sets the flash mode after releasing its
			// camera gets an exception, and the mode is not recorded.
			if (isReleased()) {
				throw new RuntimeException("Camera released");
			}
			last = this;
			// The mode is added before passing on, so the list keeps the order of the torch and
			// off changes.
			modes.add(params.getFlashMode());
			super.setParameters(params);
		}
	}

	private Application context;
	private WhatsAppNotificationAccessibilityService service;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		service = Robolectric.setupService(WhatsAppNotificationAccessibilityService.class);
		// A level of 50 is the baseline that batteryBelowTheLimitStopsTheFlash compares limits
		// against.
		battery(50);
		// Both switches are on, so a plain message and a voice note can each start their flash
		// unless a test turns a switch off.
		CF.writeData(context, SysConstraint.KEY_ON_OFF_SMS, 1);
		CF.writeData(context, SysConstraint.KEY_ON_OFF_VOICE, 1);
	}

	private void battery(int level) {
		// The broadcast is sticky, so the level is still there for any later read of
		// ACTION_BATTERY_CHANGED.
		context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level));
	}

	/** Hands the service a notification event; returns the class of the service it started. */
	private String notify(String packageName, String text) {
		Bundle data = new Bundle();
		// "android.text" is the key of Notification.EXTRA_TEXT, which is where the service reads
		// the notification's text.
		data.putString("android.text", text);
		AccessibilityEvent event = AccessibilityEvent.obtain(
				AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
		event.setPackageName(packageName);
		event.setParcelableData(data);
		service.onAccessibilityEvent(event);
		// getNextStartedService takes the oldest started service off the queue. Each call
		// therefore sees what this event started, or null if it started nothing.
		Intent started = shadowOf(context).getNextStartedService();
		return started == null ? null : started.getComponent().getClassName();
	}

	@Test
	public void whatsappMessagesAndVoiceNotesStartTheirFlash() {
		// This is a plain message from the WhatsApp package. A voice-note text starts the voice
		// service instead, and the same text from another package starts nothing.
		assertEquals(WhatsappCamService.class.getName(), notify("com.whatsapp", "Hello"));
		assertEquals(WhatsappVoiceCamService.class.getName(),
				notify("com.whatsapp", "\uD83C\uDFA4 Voice note (0:05)"));
		assertNull(notify("com.example.chat", "Hello"));

		CF.writeData(context, SysConstraint.KEY_ON_OFF_SMS, 0);
		// With the message switch off, plain text starts nothing, but "voice NOTE" still reaches
		// the voice service, so the voice-note match ignores case.
		assertNull(notify("com.whatsapp", "Hello"));
		assertEquals(WhatsappVoiceCamService.class.getName(), notify("com.whatsapp", "voice NOTE"));
		CF.writeData(context, SysConstraint.KEY_ON_OFF_VOICE, 0);
		assertNull(notify("com.whatsapp", "Voice note"));
	}

	@Test
	public void ringerModeSwitchesOnlyStopTheirMode() {
		// The two ringer switches are independent. The silent switch blocks only silent mode, and
		// vibrate mode still flashes until the vibrate switch is on. Then even a voice note is
		// blocked, and normal mode flashes again.
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		CF.writeData(context, SysConstraint.KEY_DISABLE_WHEN_SILENT, 1);
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		assertNull(notify("com.whatsapp", "Hello"));
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		assertNotNull(notify("com.whatsapp", "Hello"));

		CF.writeData(context, SysConstraint.KEY_DISABLE_WHEN_VIBRATE, 1);
		assertNull(notify("com.whatsapp", "Voice note"));
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		assertNotNull(notify("com.whatsapp", "Hello"));
	}

	@Test
	public void batteryBelowTheLimitStopsTheFlash() {
		// The battery level is 50. A limit of 51 blocks the flash, while a limit of 50 lets it
		// start, so a level equal to the limit passes. A limit of -100 with a reported level of -5
		// still starts the flash.
		CF.writeData(context, SysConstraint.KEY_BATTERY_LEVEL, 51);
		assertNull(notify("com.whatsapp", "Hello"));
		CF.writeData(context, SysConstraint.KEY_BATTERY_LEVEL, 50);
		assertNotNull(notify("com.whatsapp", "Hello"));
		CF.writeData(context, SysConstraint.KEY_BATTERY_LEVEL, -100);
		battery(-5);
		assertNotNull(notify("com.whatsapp", "Hello"));
	}

	/** Waits up to ten seconds for the flash service to stop itself; tells whether it did. */
	private static boolean waitUntilStopped(Service flash) throws InterruptedException {
		long start = System.currentTimeMillis();
		// Polls every 20 ms and gives up after 10 s. It returns the final state instead of
		// throwing, so each caller decides what a timeout means.
		while (!shadowOf(flash).isStoppedBySelf() && System.currentTimeMillis() - start < 10000) {
			Thread.sleep(20);
		}
		return shadowOf(flash).isStoppedBySelf();
	}

	@Test
	public void flashServicesBlinkTheTorchThenStop() throws Exception {
		// Declares a camera flash, so the flash services find one to blink.
		shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		NotificationManager manager =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		CF.writeData(context, SysConstraint.KEY_SMS_BLINK_TIME, 2);
		CF.writeData(context, SysConstraint.KEY_BLINK_SPEED_SMS, 10);
		CF.writeData(context, SysConstraint.KEY_VOICE_BLINK_TIME, 1);
		CF.writeData(context, SysConstraint.KEY_BLINK_SPEED_VOICE, 9);
		// Each row gives the service, the number of torch and off pairs expected, and the least
		// run time in ms. The pair counts are one more than the stored blink times: 2 gives 3
		// pairs, and 1 gives 2 pairs.
		Object[][] runs = { { WhatsappCamService.class, 3, 600L }, { WhatsappVoiceCamService.class, 2, 800L } };
		for (Object[] run : runs) {
			// The list is static and still holds modes from earlier runs and tests.
			TorchCamera.modes.clear();
			// The notification is posted first, so the check of id 6789 after the run shows that
			// the service removed it.
			CF.showNotification(context, "ticker", "title", "text");
			long start = System.currentTimeMillis();
			@SuppressWarnings("unchecked")
			Service flash = Robolectric.buildService((Class<? extends Service>) run[0])
					.create().startCommand(0, 1).get();
			// The service blinks on a thread of its own after startCommand returns, so the test
			// waits for it to stop itself before checking.
			assertTrue(waitUntilStopped(flash));
			// Checks that the blinks took at least the row's time, so they were not sent back to
			// back.
			assertTrue(System.currentTimeMillis() - start >= (Long) run[2]);
			List<String> expected = new ArrayList<>();
			for (int i = 0; i < (Integer) run[1]; i++) {
				expected.add(Camera.Parameters.FLASH_MODE_TORCH);
				expected.add(Camera.Parameters.FLASH_MODE_OFF);
			}
			assertEquals(expected, TorchCamera.modes);
			// The camera that set the last mode must be released once the service has stopped.
			assertTrue(TorchCamera.last.isReleased());
			assertNull(shadowOf(manager).getNotification(6789));
		}
	}

	@Test
	public void flashRestartedMidRunBlinksWholeOnItsOwnCamera() throws Exception {
		shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		CF.writeData(context, SysConstraint.KEY_SMS_BLINK_TIME, 1);
		CF.writeData(context, SysConstraint.KEY_VOICE_BLINK_TIME, 1);
		List<String> expected = List.of(Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_OFF,
				Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_OFF);
		for (Class<? extends Service> type : List.of(WhatsappCamService.class, WhatsappVoiceCamService.class)) {
			ServiceController<? extends Service> running = Robolectric.buildService(type).create().startCommand(0, 1);
			// Waiting 150 ms lets the first run begin blinking before it is destroyed.
			Thread.sleep(150);
			running.destroy();
			// Clearing after the destroy means that any mode the old run still sets would show up
			// in the list and break the comparison.
			TorchCamera.modes.clear();
			waitUntilStopped(Robolectric.buildService(type).create().startCommand(0, 1).get());
			assertEquals(expected, TorchCamera.modes);
		}
	}

	@Test
	public void notificationOpensMainScreen() {
		// CF.showNotification posts under id 6789. Its content intent must open MainActivity.
		CF.showNotification(context, "ticker", "Flash", "New message");
		NotificationManager manager =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(6789);
		assertEquals(MainActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void helpersVibrateAndNameTheDay() {
		// CF.vibrate passes its length in ms to the Vibrator.
		CF.vibrate(context, 300);
		assertEquals(300, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE))
				.getMilliseconds());
		// getWeekDay must give the full English name of today.
		assertEquals(LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US),
				CF.getWeekDay());
	}

	@Test
	public void nowBetweenHoursAcrossMidnightToo() throws Exception {
		// The arguments are start hour, start minute, end hour and end minute, as strings. For
		// example, at 14:xx the range 13:00 to 15:00 holds now and 15:00 to 16:00 does not. At
		// hour 0, (hour + 23) % 24 gives 23, so the first range crosses midnight.
		int hour = LocalTime.now().getHour();
		assertTrue(CF.isNowBetweenHours(String.valueOf((hour + 23) % 24), "00",
				String.valueOf((hour + 1) % 24), "00"));
		assertFalse(CF.isNowBetweenHours(String.valueOf((hour + 1) % 24), "00",
				String.valueOf((hour + 2) % 24), "00"));
		// from two hours on, over midnight, to the next hour: all day but now's next hour
		assertTrue(CF.isNowBetweenHours(String.valueOf((hour + 2) % 24), "00",
				String.valueOf((hour + 1) % 24), "00"));
		// within one later hour, not over midnight
		assertFalse(CF.isNowBetweenHours(String.valueOf((hour + 2) % 24), "15",
				String.valueOf((hour + 2) % 24), "30"));
	}
}
