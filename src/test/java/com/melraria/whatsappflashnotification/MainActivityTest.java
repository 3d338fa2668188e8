/*
 * Tests MainActivity under Robolectric by clicking its views and checking labels, fonts, switch
 * images, dialogs, started activities and services, and the values that the screen stores through
 * CF under SysConstraint keys. setUp builds a fresh activity for each test. Tests that check
 * stored values across a restart write through CF and build a new activity. The helpers read a
 * view's text, font, stored int or switch drawable. save() types into a field, clicks its button
 * and returns the message of any alert dialog, which is how input checks are observed. The
 * language tests pick a row in the language dialog and check the relabelled screen.
 */
package com.melraria.whatsappflashnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.haarman.supertooltips.ToolTipRelativeLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private Context context;
	private MainActivity activity;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// setup() takes the activity through create, start and resume, so its views exist and
		// their listeners are set.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private <T extends View> T view(int id) {
		return activity.findViewById(id);
	}

	private String text(int id) {
		// Searches the activity's decor view. The static overload below takes any root, such as a
		// dialog row or a toast window.
		return text(activity.getWindow().getDecorView(), id);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private String font(int id) {
		// Robolectric's legacy typeface shadow keeps the family name, which is compared with the
		// SysConstraint font names.
		ShadowLegacyTypeface typeface = Shadow.extract(((TextView) view(id)).getTypeface());
		return typeface.getFontDescription().getFamilyName();
	}

	private int stored(String key) {
		// -999 is the default, so a key that was never written can be told apart from a stored 0.
		return CF.readDataInt(context, key, -999);
	}

	private int switchImage(int id) {
		// getCreatedFromResId gives the drawable resource the image came from, which is how
		// switch_on and switch_off are told apart.
		return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
	}

	/** Saves the text through the given field and button; returns the dialog's message, or null. */
	private String save(int field, int button, String input) {
		// The reset drops the last dialog, so a click that shows none returns null instead of an
		// earlier dialog's message.
		ShadowAlertDialog.reset();
		((EditText) view(field)).setText(input);
		view(button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void opensWithSavedValuesInEnglish() {
		assertEquals("Flash Notification", text(R.id.txtTitle));
		assertEquals("Choose language", text(R.id.btnChooseLanguage));
		assertEquals("Turn off in silent mode", text(R.id.txtSwitchDisableWhenSilent));
		assertEquals(SysConstraint.FONT_BOLD, font(R.id.txtTitle));
		assertEquals(SysConstraint.FONT_MEDIUM, font(R.id.txtBlinkTime));
		assertEquals("3", text(R.id.txtBlinkTime));
		assertEquals("3", text(R.id.txtBlinkTimeVoice));
		assertEquals("0", text(R.id.txtBatteryLevel));
		assertEquals(R.drawable.switch_off, switchImage(R.id.imgSwitchEnableDisableApp));
		assertEquals(50, ((SeekBar) view(R.id.sbVoiceBlinkSpeed)).getProgress());

		CF.writeData(context, SysConstraint.KEY_SMS_BLINK_TIME, 7);
		CF.writeData(context, SysConstraint.KEY_ON_OFF_VOICE, 1);
		CF.writeData(context, SysConstraint.KEY_BLINK_SPEED_SMS_VIEW, 80);
		// A new activity reads the values written above when it is created.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("7", text(R.id.txtBlinkTime));
		assertEquals(R.drawable.switch_on, switchImage(R.id.imgSwitchEnableDisableVoice));
		assertEquals(80, ((SeekBar) view(R.id.sbSmsBlinkSpeed)).getProgress());
	}

	@Test
	public void tutorialLinkOpensTheVideo() {
		view(R.id.txtLink).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://www.youtube.com/watch?v=CBYLPblsTe4"), intent.getData());
	}

	@Test
	public void settingsButtonOpensAccessibilitySettings() {
		view(R.id.btnShowSetting).performClick();
		assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS,
				shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void switchesFlipTheirStoredValueAndImage() {
		// ids and keys match by position. Each switch starts off, stores 1 with switch_on on the
		// first click and goes back to 0 with switch_off on the second.
		int[] ids = { R.id.imgSwitchEnableDisableApp, R.id.imgSwitchEnableDisableVoice,
				R.id.imgSwitchDisableWhenSilent, R.id.imgSwitchDisableWhenVibrate };
		String[] keys = { SysConstraint.KEY_ON_OFF_SMS, SysConstraint.KEY_ON_OFF_VOICE,
				SysConstraint.KEY_DISABLE_WHEN_SILENT, SysConstraint.KEY_DISABLE_WHEN_VIBRATE };
		for (int i = 0; i < ids.length; i++) {
			view(ids[i]).performClick();
			assertEquals(keys[i], 1, stored(keys[i]));
			assertEquals(keys[i], R.drawable.switch_on, switchImage(ids[i]));
			view(ids[i]).performClick();
			assertEquals(keys[i], 0, stored(keys[i]));
			assertEquals(keys[i], R.drawable.switch_off, switchImage(ids[i]));
		}
	}

	@Test
	public void blinkCountsAreSavedOnlyWhenNumeric() {
		assertEquals("Saved", save(R.id.txtBlinkTime, R.id.btnSaveBlinkTimeSMS, "5"));
		assertEquals(5, stored(SysConstraint.KEY_SMS_BLINK_TIME));
		assertEquals("Saved", save(R.id.txtBlinkTimeVoice, R.id.btnSaveBlinkTimeVoice, "8"));
		assertEquals(8, stored(SysConstraint.KEY_VOICE_BLINK_TIME));

		// Blank, non-numeric and mixed input show no dialog and leave the earlier stored counts, 5
		// and 8, in place.
		assertNull(save(R.id.txtBlinkTime, R.id.btnSaveBlinkTimeSMS, "  "));
		assertNull(save(R.id.txtBlinkTime, R.id.btnSaveBlinkTimeSMS, "abc"));
		assertEquals(5, stored(SysConstraint.KEY_SMS_BLINK_TIME));
		assertNull(save(R.id.txtBlinkTimeVoice, R.id.btnSaveBlinkTimeVoice, "4x"));
		assertEquals(8, stored(SysConstraint.KEY_VOICE_BLINK_TIME));
	}

	@Test
	public void seekBarsStoreProgressAndSpeed() {
		((SeekBar) view(R.id.sbSmsBlinkSpeed)).setProgress(73);
		assertEquals(73, stored(SysConstraint.KEY_BLINK_SPEED_SMS_VIEW));
		assertEquals(7, stored(SysConstraint.KEY_BLINK_SPEED_SMS));
		((SeekBar) view(R.id.sbVoiceBlinkSpeed)).setProgress(100);
		assertEquals(100, stored(SysConstraint.KEY_BLINK_SPEED_VOICE_VIEW));
		assertEquals(10, stored(SysConstraint.KEY_BLINK_SPEED_VOICE));
	}

	@Test
	public void batteryLimitIsSavedFrom0To100() {
		// Both ends of 0 to 100 are accepted, and " 0 " shows that spaces around the number are
		// trimmed before it is stored.
		assertEquals("Saved", save(R.id.txtBatteryLevel, R.id.btnSaveBatteryLevel, "100"));
		assertEquals(100, stored(SysConstraint.KEY_BATTERY_LEVEL));
		assertEquals("Saved", save(R.id.txtBatteryLevel, R.id.btnSaveBatteryLevel, " 0 "));
		assertEquals(0, stored(SysConstraint.KEY_BATTERY_LEVEL));
	}

	@Test
	public void batteryLimitErrorsStoreNothing() {
		CF.writeData(context, SysConstraint.KEY_BATTERY_LEVEL, 20);
		// Each rejected input gets its own message and leaves the stored limit of 20 unchanged.
		// "ten" gets the range message, like 101.
		assertEquals("Please enter a battery level.",
				save(R.id.txtBatteryLevel, R.id.btnSaveBatteryLevel, ""));
		assertEquals("The battery level must be 0 or more.",
				save(R.id.txtBatteryLevel, R.id.btnSaveBatteryLevel, "-1"));
		String above = "The battery level must be a number from 0 to 100.";
		assertEquals(above, save(R.id.txtBatteryLevel, R.id.btnSaveBatteryLevel, "101"));
		assertEquals(above, save(R.id.txtBatteryLevel, R.id.btnSaveBatteryLevel, "ten"));
		assertEquals(20, stored(SysConstraint.KEY_BATTERY_LEVEL));
	}

	@Test
	public void helpShowsTooltipBesideIconUntilTouchElsewhere() {
		ViewGroup tooltips = view(R.id.activity_main_tooltipframelayout);
		// Tapping a help icon shows one tooltip, and tapping the second icon replaces the first
		// one instead of adding another.
		view(R.id.imgHelpSilent).performClick();
		assertEquals(1, tooltips.getChildCount());
		assertEquals("The light does not blink while the phone is in silent mode.",
				((TextView) tooltips.getChildAt(0)).getText().toString());

		view(R.id.imgHelpVibrate).performClick();
		assertEquals(1, tooltips.getChildCount());
		TextView tip = (TextView) tooltips.getChildAt(0);
		assertEquals("The light does not blink while the phone is in vibrate mode.",
				tip.getText().toString());
		// Running the looper lets layout finish, so the screen positions read below are real.
		shadowOf(Looper.getMainLooper()).idle();
		int[] icon = new int[2];
		int[] shown = new int[2];
		view(R.id.imgHelpVibrate).getLocationOnScreen(icon);
		tip.getLocationOnScreen(shown);
		// The tooltip's left edge sits at the icon's right edge and its top is level with the
		// icon's top.
		assertEquals(icon[0] + view(R.id.imgHelpVibrate).getWidth(), shown[0]);
		assertEquals(icon[1], shown[1]);

		// A touch down at (1, 1), away from the tooltip, removes it.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(0, tooltips.getChildCount());
	}

	@Test
	public void infoImageOpensInfoScreenThatBackCloses() {
		view(R.id.imgInfor).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());

		// Builds the info screen from the intent that was started, then its back image must finish
		// it.
		InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
		info.findViewById(R.id.imgBack).performClick();
		assertTrue(info.isFinishing());
	}

	@Test
	public void testButtonsStartTheFlashServices() {
		// getNextStartedService takes each start off the queue, so the second check sees only the
		// voice test's service.
		view(R.id.btnTest).performClick();
		assertEquals(WhatsappCamService.class.getName(),
				shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
		view(R.id.btnTestVoice).performClick();
		assertEquals(WhatsappVoiceCamService.class.getName(),
				shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void backTwiceQuits() {
		// The first back shows a toast and keeps the activity. The looper is run so the toast
		// window is added, and a second back finishes the activity.
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		// the toast is the window added last
		List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager()))
				.getViews();
		assertEquals("Press back again to quit",
				text(windows.get(windows.size() - 1), R.id.message_textview));
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	private Dialog openLanguageDialog() {
		view(R.id.btnChooseLanguage).performClick();
		// Running the looper lets the dialog open before it is fetched.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	/** Every label of the screen has its text: no key is missing in the language's file. */
	private static void assertAllLabelled(View view) {
		// Buttons and EditTexts are TextViews too, so a blank field would fail as well. The
		// tooltip layer is not walked, so only the screen's own labels count.
		if (view instanceof TextView) {
			assertFalse(view.toString(), ((TextView) view).getText().toString().trim().isEmpty());
		} else if (view instanceof ViewGroup && !(view instanceof ToolTipRelativeLayout)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				assertAllLabelled(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	@Test
	public void languagePickRelabelsTheScreenAndIsKept() {
		String[][] picks = { // position, name, translator line, title, language button
				{ "1", "Español", "Translator: Pat Doe", "Notificación con flash", "Elegir idioma" },
				{ "2", "Tiếng Việt", "Translator: Acme Apps", "Thông báo bằng đèn flash", "Chọn ngôn ngữ" },
				{ "3", "Portuguese", "Translator: Acme Apps", "Notificação com flash", "Escolher idioma" },
				{ "0", "English", "Translator: Acme Apps", "Flash Notification", "Choose language" } };
		for (String[] pick : picks) {
			Dialog dialog = openLanguageDialog();
			ListView list = dialog.findViewById(R.id.lvPopup);
			// The dialog lists four languages.
			assertEquals(4, list.getCount());
			int position = Integer.parseInt(pick[0]);
			// The row is built straight from the adapter, so its name and translator line can be
			// read without laying out the list.
			View row = list.getAdapter().getView(position, null, list);
			assertEquals(pick[1], text(row, R.id.lbl1));
			assertEquals(pick[2], text(row, R.id.lbl2));

			// Picking a row closes the dialog and relabels the open screen at once, without a
			// restart. English is picked last to bring the labels back.
			shadowOf(list).performItemClick(position);
			assertFalse(dialog.isShowing());
			assertEquals(pick[3], text(R.id.txtTitle));
			assertEquals(pick[4], text(R.id.btnChooseLanguage));
			assertAllLabelled(activity.findViewById(android.R.id.content));
		}

		// Picking Vietnamese at position 2 and rebuilding the activity shows that the choice is
		// stored and read when the activity is created.
		shadowOf(openLanguageDialog().<ListView>findViewById(R.id.lvPopup)).performItemClick(2);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Thông báo bằng đèn flash", text(R.id.txtTitle));
	}

	@Test
	public void languageDialogXClosesWithoutChange() {
		Dialog dialog = openLanguageDialog();
		// The dialog's own title view shares the id txtTitle with the main screen's title.
		assertEquals("Choose language", text(dialog.getWindow().getDecorView(), R.id.txtTitle));
		dialog.findViewById(R.id.btnX).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("Flash Notification", text(R.id.txtTitle));
		// Closing with X stores no language, so reading KEY_LANG falls back to the null default.
		assertNull(CF.readDataString(context, SysConstraint.KEY_LANG, null));
	}
}
