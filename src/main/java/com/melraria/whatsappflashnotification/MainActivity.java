/*
 * Settings screen that binds its views, fills each one from a stored setting, labels them from a
 * per-language properties asset, and writes changes back when the user taps switches, saves
 * numbers or moves the speed bars. onCreate starts the ad SDK, sets the layout, then calls
 * initLayout and initLanguage in that order, because initLanguage sets text on view fields that
 * initLayout assigns. One onClick handles every tap by comparing view ids, and onProgressChanged
 * stores seek bar values. The test buttons restart one of two background services, found by class
 * name among running services. Touches outside the focused text field close the tooltip and the
 * keyboard.
 */
package com.melraria.whatsappflashnotification;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.johnpersano.supertoasts.SuperToast;
import com.github.johnpersano.supertoasts.util.Style;
import com.haarman.supertooltips.ToolTip;
import com.haarman.supertooltips.ToolTipRelativeLayout;
import com.haarman.supertooltips.ToolTipView;
import com.melraria.adapter.ListViewAdapter;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Acts as the click listener for every view it registers in initLayout and as the listener for
 * both speed seek bars, so each handler below tells its sources apart by view id.
 */
public class MainActivity extends Activity implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener {

	/**
	 * Asset file name opened by getLanguageValue; it is only set in initLanguage, so any text
	 * lookup must come after initLanguage has run.
	 */
	private String currentLang = "";
	private TextView txtTitle = null;
	private TextView txtLink = null;
	private Button btnShowSetting = null;
	private TextView txtStep1Intro = null;
	private ImageView imgSwitchEnableDisableApp = null;
	private SeekBar sbSmsBlinkSpeed = null;
	private ImageButton btnSaveBlinkTimeSMS = null;
	private EditText txtBlinkTime = null;
	private EditText txtBatteryLevel = null;
	private ImageButton btnSaveBatteryLevel = null;
	private ImageView imgInfo = null;
	private Button btnTest = null;

	private TextView txtStep3Intro = null;
	private ImageView imgSwitchEnableDisableVoice = null;
	private ImageButton btnSaveBlinkTimeVoice = null;
	private EditText txtBlinkTimeVoice = null;
	private SeekBar sbVoiceBlinkSpeed = null;
	private Button btnTestVoice = null;

	private TextView txtIntro = null;
	private TextView txtIntroDesc = null;
	private TextView txtStep1 = null;
	private TextView txtStep2 = null;
	private TextView txtStep2Intro = null;
	private TextView lblBlinkTime = null;
	private TextView txtSmsBlinkSpeed = null;
	private TextView txtSlow = null;
	private TextView txtFast = null;
	private TextView txtStep3 = null;
	private TextView lblBlinkTimeVoice = null;
	private TextView txtVoiceBlinkSpeed = null;
	private TextView txtSlowVoice = null;
	private TextView txtFastVoice = null;

	private TextView txtSetting = null;
	private TextView lblTurnOffWhenBatteryBelow = null;
	private TextView txtSwitchDisableWhenSilent = null;
	private TextView txtSwitchDisableWhenVibrate = null;
	private TextView btnChooseLanguage = null;

	private ImageView imgHelpDisableWhenSilent;
	private ImageView imgHelpDisableWhenVibrate;

	private ImageView switchDisableWhenSilent;
	private ImageView switchDisableWhenVibrate;

	/**
	 * The one tooltip that may be showing; showToolTip replaces it and dispatchTouchEvent removes
	 * it, so both clear the field after calling remove().
	 */
	private ToolTipView mBlueToolTipView;
	private ToolTipRelativeLayout mToolTipFrameLayout;

	@Override
	public void onClick(View v) {
		// Branches compare view ids, so each view registered in initLayout needs a distinct id or
		// the first matching branch takes its clicks.
		if (v.getId() == txtLink.getId()) {
			Uri uri = Uri.parse("https://www.youtube.com/watch?v=CBYLPblsTe4");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} else if (v.getId() == btnShowSetting.getId()) {
			// Opens the system accessibility settings list; the request code 0 is not checked
			// anywhere in this class.
			Intent intent = new Intent(
					android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS);
			startActivityForResult(intent, 0);
		} else if (v.getId() == imgSwitchEnableDisableApp.getId()) {
			// The same toggle helper backs all four switches; only the preference key and the
			// image differ.
			onClickSwitch(imgSwitchEnableDisableApp, SysConstraint.KEY_ON_OFF_SMS);
		} else if (v.getId() == btnSaveBlinkTimeSMS.getId()) {
			String blinkTimes = txtBlinkTime.getText().toString();
			if (blinkTimes.trim().length() > 0) {
				try {
					// Surrounding spaces are trimmed. Non-numeric or overflowing input is dropped
					// silently. No range is checked, so 0 or negative counts are saved as entered.
					int blink = Integer.parseInt(blinkTimes.trim());
					CF.writeData(getApplicationContext(), SysConstraint.KEY_SMS_BLINK_TIME,
							blink);
					CF.alert(MainActivity.this,
							getLanguageValue("notification"),
							getLanguageValue("saved"),
							getLanguageValue("close"));
				} catch (Exception e) {
				}
			}

		}

		else if (v.getId() == imgSwitchEnableDisableVoice.getId()) {
			onClickSwitch(imgSwitchEnableDisableVoice, SysConstraint.KEY_ON_OFF_VOICE);
		} else if (v.getId() == btnSaveBlinkTimeVoice.getId()) {
			String blinkTimes = txtBlinkTimeVoice.getText().toString();
			if (blinkTimes.trim().length() > 0) {
				try {
					// Same rules as the SMS blink time: trimmed parse, silent failure, and no
					// range check.
					int blink = Integer.parseInt(blinkTimes.trim());
					CF.writeData(getApplicationContext(),
							SysConstraint.KEY_VOICE_BLINK_TIME, blink);
					CF.alert(MainActivity.this,
							getLanguageValue("notification"),
							getLanguageValue("saved"),
							getLanguageValue("close"));
				} catch (Exception e) {
				}
			}
		}

		else if (v.getId() == btnSaveBatteryLevel.getId()) {
			// The battery text is trimmed once here, unlike the blink fields, and every outcome
			// shows a dialog, so the user always gets feedback.
			String batteryLevel = txtBatteryLevel.getText().toString().trim();
			if (batteryLevel.length() > 0) {
				try {
					// Valid range is 0 to 100 inclusive: -1 gives the "battery_greater_0" error,
					// 101 gives "battery_less_100", and 0 or 100 are saved.
					int intBatteryLevel = Integer.parseInt(batteryLevel);
					if (intBatteryLevel < 0) {
						CF.alert(MainActivity.this,
								getLanguageValue("error"),
								getLanguageValue("battery_greater_0"),
								getLanguageValue("ok"));
					} else if (intBatteryLevel > 100) {
						CF.alert(MainActivity.this,
								getLanguageValue("error"),
								getLanguageValue("battery_less_100"),
								getLanguageValue("ok"));
					} else {
						CF.writeData(getApplicationContext(),
								SysConstraint.KEY_BATTERY_LEVEL, intBatteryLevel);
						CF.alert(MainActivity.this,
								getLanguageValue("notification"),
								getLanguageValue("saved"),
								getLanguageValue("close"));
					}
				} catch (Exception e) {
					// Any parse failure, such as "abc" or a number too large for an int, shows the
					// same message as a value above 100.
					CF.alert(MainActivity.this, getLanguageValue("error"),
							getLanguageValue("battery_less_100"),
							getLanguageValue("ok"));
				}
			} else {
				// Reached when the field is empty or only spaces.
				CF.alert(MainActivity.this, getLanguageValue("error"),
						getLanguageValue("enter_battery"),
						getLanguageValue("ok"));
			}
		} else if (v.getId() == imgInfo.getId()) {
			Intent myIntent = new Intent(MainActivity.this, InfoActivity.class);
			startActivity(myIntent);
		} else if (v.getId() == btnTest.getId()) {
			// Stops the running service first so that startCamservice, which does nothing while
			// the service runs, always starts a fresh one and the test runs with the newly saved
			// settings.
			if (isSMSServiceRunning(getApplicationContext())) {
				stopCamservice(getApplicationContext());
			}
			startCamservice(getApplicationContext());
		} else if (v.getId() == btnTestVoice.getId()) {
			if (isVoiceServiceRunning(getApplicationContext())) {
				stopVoiceService(getApplicationContext());
			}
			startVoiceService(getApplicationContext());
		} else if (v.getId() == imgHelpDisableWhenSilent.getId()) {
			// The help text is wrapped in a white font tag because showToolTip passes it through
			// Html.fromHtml on a coloured background.
			String help = getLanguageValue("silent_desc");
			showToolTip("<font color='#FFFFFF'>" + help + "</font>",
					imgHelpDisableWhenSilent.getId());
		} else if (v.getId() == imgHelpDisableWhenVibrate.getId()) {
			String help = getLanguageValue("vibrate_desc");
			showToolTip("<font color='#FFFFFF'>" + help + "</font>",
					imgHelpDisableWhenVibrate.getId());
		} else if (v.getId() == switchDisableWhenSilent.getId()) {
			onClickSwitch(switchDisableWhenSilent,
					SysConstraint.KEY_DISABLE_WHEN_SILENT);
		} else if (v.getId() == switchDisableWhenVibrate.getId()) {
			onClickSwitch(switchDisableWhenVibrate,
					SysConstraint.KEY_DISABLE_WHEN_VIBRATE);
		} else if (v.getId() == btnChooseLanguage.getId()) {
			createDialogChooseLanguage();
		}
	}

	/**
	 * Runs before the touched view gets the event and always passes the event on to super, so
	 * closing the tooltip and keyboard never swallows a touch.
	 */
	@Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        View v = getCurrentFocus();
        // Dismiss the tooltip and keyboard unless the touch lands inside the focused EditText
        if (!(v instanceof EditText) || !isTouchInsideView(ev, v)) {
            // Exceptions are ignored here; when no view has focus getCurrentFocus() returns null,
            // the keyboard call fails, and the touch still dispatches normally.
            try {
            	if(mBlueToolTipView != null){
            		mBlueToolTipView.remove();
            		mBlueToolTipView = null;
            	}
            	InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
            }
        }
        return super.dispatchTouchEvent(ev);
    }
	
	/**
	 * Hit test in raw screen coordinates with strict bounds; for a view at (100, 200) sized 50 by
	 * 30, a touch at x 120, y 210 is inside, while x exactly 100 or 150 counts as outside.
	 */
	private boolean isTouchInsideView(MotionEvent ev, View v) {

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Get the x, y location and store it in the location[] array
        // location[0] = x, location[1] = y.
        return
                   (ev.getRawX() > location[0] &&
                    ev.getRawY() > location[1] &&
                    ev.getRawX() < (location[0] + v.getWidth()) &&
                    ev.getRawY() < (location[1] + v.getHeight()));
    }
	
	/**
	 * Pause and resume are forwarded to the ad object so it can follow the activity lifecycle.
	 */
	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Exceptions from the ad object on resume are ignored so the screen still resumes.
		try {
			startAppAd.onResume();
		} catch (Exception e) {

		}
	}

	/**
	 * Built during field initialisation with this activity, before onCreate, and shared by the
	 * lifecycle handlers, initStartApp and onBackPressed.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	/**
	 * Back presses counted so far; onBackPressed finishes only when it is already 1.
	 */
	int count = 0;

	@Override
	public void onBackPressed() {
		// Second press: lets the ad object react to back, resets the counter and finishes; the
		// first press only shows a toast and raises the counter to 1.
		if (count == 1) {
			try {
				startAppAd.onBackPressed();
			} catch (Exception e) {
			}
			count = 0;
			finish();
		} else {
			SuperToast.create(this,
					getLanguageValue("press_back_again_to_quit"), SuperToast.Duration.MEDIUM,
					Style.getStyle(Style.RED, SuperToast.Animations.FLYIN)).show();
			count++;
		}
	}

	/**
	 * Initialises the ad SDK, then shows an ad and loads the next one; any failure is ignored so
	 * the settings screen still opens.
	 */
	private void initStartApp() {
		try {
			StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
			startAppAd.showAd();
			startAppAd.loadAd();
		} catch (Exception e) {
		}
	}

	/**
	 * Looks up every view in the current layout, so it must run after setContentView; it applies
	 * fonts, attaches listeners and restores stored values into the inputs, but leaves label text
	 * to initLanguage.
	 */
	private void initLayout() {
		btnTest = (Button) findViewById(R.id.btnTest);
		btnTest.setOnClickListener(MainActivity.this);

		txtTitle = (TextView) findViewById(R.id.txtTitle);
		CF.setFont(getAssets(), txtTitle, SysConstraint.FONT_BOLD);

		txtLink = (TextView) findViewById(R.id.txtLink);
		CF.setFont(getAssets(), txtLink, SysConstraint.FONT_BOLD);
		txtLink.setClickable(true);
		txtLink.setOnClickListener(this);

		txtIntro = (TextView) findViewById(R.id.txtIntro);
		CF.setFont(getAssets(), txtIntro, SysConstraint.FONT_BOLD);

		txtIntroDesc = (TextView) findViewById(R.id.txtIntroDesc);
		CF.setFont(getAssets(), txtIntroDesc, SysConstraint.FONT_MEDIUM);

		imgInfo = (ImageView) findViewById(R.id.imgInfor);
		imgInfo.setOnClickListener(this);

		btnShowSetting = (Button) findViewById(R.id.btnShowSetting);
		btnShowSetting.setOnClickListener(this);

		txtStep1 = (TextView) findViewById(R.id.txtStep1);
		CF.setFont(getAssets(), txtStep1, SysConstraint.FONT_BOLD);

		txtStep1Intro = (TextView) findViewById(R.id.txtStep1Intro);
		CF.setFont(getAssets(), txtStep1Intro, SysConstraint.FONT_MEDIUM);

		imgSwitchEnableDisableApp = (ImageView) findViewById(R.id.imgSwitchEnableDisableApp);
		initSwitch(imgSwitchEnableDisableApp, SysConstraint.KEY_ON_OFF_SMS);
		imgSwitchEnableDisableApp.setOnClickListener(this);

		sbSmsBlinkSpeed = (SeekBar) findViewById(R.id.sbSmsBlinkSpeed);
		sbSmsBlinkSpeed.setOnSeekBarChangeListener(this);
		// The seek bar is restored from the raw progress key written in onProgressChanged, with 50
		// as the default when nothing is stored.
		int blinkSpeedProgress = CF.readDataInt(getApplicationContext(),
				SysConstraint.KEY_BLINK_SPEED_SMS_VIEW, 50);
		sbSmsBlinkSpeed.setProgress(blinkSpeedProgress);

		btnSaveBlinkTimeSMS = (ImageButton) findViewById(R.id.btnSaveBlinkTimeSMS);
		btnSaveBlinkTimeSMS.setOnClickListener(this);

		txtBlinkTime = (EditText) findViewById(R.id.txtBlinkTime);
		CF.setFont(getAssets(), txtBlinkTime, SysConstraint.FONT_MEDIUM);
		// Defaults to 3 blinks when no count has been saved; the voice field below uses the same
		// default.
		int blinkTimes = CF.readDataInt(getApplicationContext(),
				SysConstraint.KEY_SMS_BLINK_TIME, 3);
		txtBlinkTime.setText(String.valueOf(blinkTimes));

		// The battery threshold defaults to 0 when none has been saved.
		int batteryLevel = CF.readDataInt(getApplicationContext(),
				SysConstraint.KEY_BATTERY_LEVEL, 0);
		txtBatteryLevel = (EditText) findViewById(R.id.txtBatteryLevel);
		txtBatteryLevel.setText(String.valueOf(batteryLevel));

		btnSaveBatteryLevel = (ImageButton) findViewById(R.id.btnSaveBatteryLevel);
		btnSaveBatteryLevel.setOnClickListener(this);

		txtStep2 = (TextView) findViewById(R.id.txtStep2);
		CF.setFont(getAssets(), txtStep2, SysConstraint.FONT_BOLD);

		txtStep2Intro = (TextView) findViewById(R.id.txtStep2Intro);
		CF.setFont(getAssets(), txtStep2Intro, SysConstraint.FONT_BOLD);

		lblBlinkTime = (TextView) findViewById(R.id.lblBlinkTime);
		CF.setFont(getAssets(), lblBlinkTime, SysConstraint.FONT_BOLD);

		txtSmsBlinkSpeed = (TextView) findViewById(R.id.txtSmsBlinkSpeed);
		CF.setFont(getAssets(), txtSmsBlinkSpeed, SysConstraint.FONT_BOLD);

		txtSlow = (TextView) findViewById(R.id.txtSlow);
		CF.setFont(getAssets(), txtSlow, SysConstraint.FONT_MEDIUM);

		txtFast = (TextView) findViewById(R.id.txtFast);
		CF.setFont(getAssets(), txtFast, SysConstraint.FONT_MEDIUM);

		txtStep3 = (TextView) findViewById(R.id.txtStep3);
		CF.setFont(getAssets(), txtStep3, SysConstraint.FONT_BOLD);

		txtStep3Intro = (TextView) findViewById(R.id.txtStep3Intro);
		CF.setFont(getAssets(), txtStep3Intro, SysConstraint.FONT_MEDIUM);

		imgSwitchEnableDisableVoice = (ImageView) findViewById(R.id.imgSwitchEnableDisableVoice);
		initSwitch(imgSwitchEnableDisableVoice, SysConstraint.KEY_ON_OFF_VOICE);
		imgSwitchEnableDisableVoice.setOnClickListener(this);

		sbVoiceBlinkSpeed = (SeekBar) findViewById(R.id.sbVoiceBlinkSpeed);
		sbVoiceBlinkSpeed.setOnSeekBarChangeListener(this);
		int blinkSpeedProgressVoice = CF.readDataInt(getApplicationContext(),
				SysConstraint.KEY_BLINK_SPEED_VOICE_VIEW, 50);
		sbVoiceBlinkSpeed.setProgress(blinkSpeedProgressVoice);

		btnSaveBlinkTimeVoice = (ImageButton) findViewById(R.id.btnSaveBlinkTimeVoice);
		btnSaveBlinkTimeVoice.setOnClickListener(this);

		txtBlinkTimeVoice = (EditText) findViewById(R.id.txtBlinkTimeVoice);
		CF.setFont(getAssets(), txtBlinkTimeVoice, SysConstraint.FONT_MEDIUM);
		int blinkTimesVoice = CF.readDataInt(getApplicationContext(),
				SysConstraint.KEY_VOICE_BLINK_TIME, 3);
		txtBlinkTimeVoice.setText(String.valueOf(blinkTimesVoice));

		btnTestVoice = (Button) findViewById(R.id.btnTestVoice);
		btnTestVoice.setOnClickListener(this);

		lblBlinkTimeVoice = (TextView) findViewById(R.id.lblBlinkTimeVoice);
		CF.setFont(getAssets(), lblBlinkTimeVoice, SysConstraint.FONT_BOLD);

		txtVoiceBlinkSpeed = (TextView) findViewById(R.id.txtVoiceBlinkSpeed);
		CF.setFont(getAssets(), txtVoiceBlinkSpeed, SysConstraint.FONT_BOLD);

		txtSlowVoice = (TextView) findViewById(R.id.txtSlowVoice);
		CF.setFont(getAssets(), txtSlowVoice, SysConstraint.FONT_MEDIUM);

		txtFastVoice = (TextView) findViewById(R.id.txtFastVoice);
		CF.setFont(getAssets(), txtFastVoice, SysConstraint.FONT_MEDIUM);

		txtSetting = (TextView) findViewById(R.id.txtSetting);
		CF.setFont(getAssets(), txtSetting, SysConstraint.FONT_BOLD);

		lblTurnOffWhenBatteryBelow = (TextView) findViewById(R.id.lblTurnOffWhenBatteryBelow);
		CF.setFont(getAssets(), lblTurnOffWhenBatteryBelow, SysConstraint.FONT_MEDIUM);

		txtSwitchDisableWhenSilent = (TextView) findViewById(R.id.txtSwitchDisableWhenSilent);
		CF.setFont(getAssets(), txtSwitchDisableWhenSilent, SysConstraint.FONT_BOLD);

		txtSwitchDisableWhenVibrate = (TextView) findViewById(R.id.txtSwitchDisableWhenVibrate);
		CF.setFont(getAssets(), txtSwitchDisableWhenVibrate, SysConstraint.FONT_BOLD);

		imgHelpDisableWhenSilent = (ImageView) findViewById(R.id.imgHelpSilent);
		imgHelpDisableWhenSilent.setOnClickListener(this);

		imgHelpDisableWhenVibrate = (ImageView) findViewById(R.id.imgHelpVibrate);
		imgHelpDisableWhenVibrate.setOnClickListener(this);

		switchDisableWhenSilent = (ImageView) findViewById(R.id.imgSwitchDisableWhenSilent);
		switchDisableWhenVibrate = (ImageView) findViewById(R.id.imgSwitchDisableWhenVibrate);
		switchDisableWhenSilent.setOnClickListener(this);
		switchDisableWhenVibrate.setOnClickListener(this);

		// The silent and vibrate switches get their images from stored values only after their
		// click listeners are set; the order does not matter because initSwitch only reads.
		initSwitch(switchDisableWhenSilent, SysConstraint.KEY_DISABLE_WHEN_SILENT);
		initSwitch(switchDisableWhenVibrate, SysConstraint.KEY_DISABLE_WHEN_VIBRATE);

		btnChooseLanguage = (Button) findViewById(R.id.btnChooseLanguage);
		btnChooseLanguage.setOnClickListener(this);
	}

	/**
	 * Opens the asset named by currentLang, loads it as a Properties file and returns one key; the
	 * whole file is read again on every call. Returns null when the asset cannot be opened or
	 * read, or when the key is missing.
	 */
	private String getLanguageValue(String key) {
		Resources resources = this.getResources();
		AssetManager assetManager = resources.getAssets();
		InputStream inputStream = null;
		try {
			inputStream = assetManager.open(currentLang);
			Properties properties = new Properties();
			properties.load(inputStream);
			return properties.getProperty(key);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing is attempted even when open failed and inputStream is still null; the
			// resulting exception is ignored like any other close error.
			try {
				inputStream.close();
			} catch (Exception e) {
			}
		}
		return null;
	}

	private void initLanguage() {
		// The language choice is stored under KEY_LANG, the key written in
		// createDialogChooseLanguage. English is the default when nothing is stored yet.
		currentLang = CF.readDataString(getApplicationContext(), SysConstraint.KEY_LANG,
				SysConstraint.LANG_ENGLISH);
		// Every label is reset here, so calling initLanguage again after a language change
		// relabels the whole screen without recreating it.
		txtTitle.setText(getLanguageValue("application_name"));
		txtIntro.setText(getLanguageValue("intro"));
		txtIntroDesc.setText(getLanguageValue("introdesc"));
		txtLink.setText(getLanguageValue("tutorialvideo"));
		txtStep1.setText(getLanguageValue("step1"));
		// This one text is parsed as HTML, so the step1_intro value may contain markup.
		txtStep1Intro.setText(Html.fromHtml(getLanguageValue("step1_intro")));
		btnShowSetting.setText(getLanguageValue("accessibility_setting"));
		txtStep2.setText(getLanguageValue("step2"));
		txtStep2Intro.setText(getLanguageValue("enable_disable"));
		lblBlinkTime.setText(getLanguageValue("blink_time"));
		txtSmsBlinkSpeed.setText(getLanguageValue("blink_speed"));
		txtSlow.setText(getLanguageValue("slow"));
		txtFast.setText(getLanguageValue("fast"));
		btnTest.setText(getLanguageValue("test"));
		txtStep3.setText(getLanguageValue("step3"));
		txtStep3Intro.setText(getLanguageValue("enable_disable"));
		lblBlinkTimeVoice.setText(getLanguageValue("blink_time"));
		txtVoiceBlinkSpeed.setText(getLanguageValue("blink_speed"));
		txtSlowVoice.setText(getLanguageValue("slow"));
		txtFastVoice.setText(getLanguageValue("fast"));
		btnTestVoice.setText(getLanguageValue("test"));
		txtSetting.setText(getLanguageValue("setting"));
		lblTurnOffWhenBatteryBelow
				.setText(getLanguageValue("turn_off_when_battery_below"));
		txtSwitchDisableWhenVibrate
				.setText(getLanguageValue("disable_when_vibrate"));
		txtSwitchDisableWhenSilent
				.setText(getLanguageValue("disable_when_silent"));
		btnChooseLanguage.setText(getLanguageValue("choose_language"));
	}

	/**
	 * Order matters: ads start before the layout is set, views must exist before initLayout, and
	 * initLanguage needs the fields initLayout assigns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initStartApp();
		StartAppAd.showSplash(this, savedInstanceState,
				new SplashConfig().setTheme(SplashConfig.Theme.ASHEN_SKY)
						.setAppName("WhatsApp Flash Notification\n\nPlease Wait")
						.setLogo(R.drawable.ic_launcher2)
						.setOrientation(SplashConfig.Orientation.PORTRAIT));
		setContentView(R.layout.activity_main);
		StartAppAd.showSlider(this);

		initLayout();

		initLanguage();
	}

	/**
	 * Toggles the stored flag: 0 becomes 1 with the on image, and any other value, such as 2,
	 * becomes 0 with the off image. The image always matches the value just written.
	 */
	private void onClickSwitch(ImageView switchImg, String key) {
		int onOff = CF.readDataInt(getApplicationContext(), key, 0);
		if (onOff == 0) {
			CF.writeData(getApplicationContext(), key, 1);
			switchImg.setImageDrawable(getResources().getDrawable(
					R.drawable.switch_on));
		} else {
			CF.writeData(getApplicationContext(), key, 0);
			switchImg.setImageDrawable(getResources().getDrawable(
					R.drawable.switch_off));
		}
	}

	/**
	 * Only reads the key; 0 or a missing value shows the off image, any other value shows on,
	 * matching how onClickSwitch reads it.
	 */
	private void initSwitch(ImageView imgSwitch, String key) {
		int onOff = CF.readDataInt(getApplicationContext(), key, 0);
		if (onOff == 0) {
			imgSwitch.setImageDrawable(getResources().getDrawable(
					R.drawable.switch_off));
		} else {
			imgSwitch.setImageDrawable(getResources().getDrawable(
					R.drawable.switch_on));
		}
	}

	/**
	 * Builds the language picker; the order of entries added to lst1 must match the position
	 * branches in onItemClick, where 0 is English through 3 Portuguese.
	 */
	private void createDialogChooseLanguage() {
		List<String> lst1 = new ArrayList<String>();
		List<String> lst2 = new ArrayList<String>();
		lst1.add("English");
		lst2.add("Translator: Acme Apps");
		lst1.add("Español");
		lst2.add("Translator: Pat Doe");
		lst1.add("Tiếng Việt");
		lst2.add("Translator: Acme Apps");
		lst1.add("Portuguese");
		lst2.add("Translator: Acme Apps");
		// The first list holds display names and the second the matching subtitles; both are
		// passed to the adapter in the same order.
		ListViewAdapter adapter = new ListViewAdapter(lst1, lst2, this);
		final Dialog dialog = new Dialog(MainActivity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.setContentView(R.layout.popup_alert);
		// This title view belongs to the dialog and hides the activity's txtTitle field inside
		// this method.
		TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);
		txtTitle.setText(getLanguageValue("choose_language"));
		Button xButton = (Button) dialog.findViewById(R.id.btnX);
		xButton.setText("X");
		xButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		ListView lvPopup = (ListView) dialog.findViewById(R.id.lvPopup);
		lvPopup.setAdapter(adapter);

		lvPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Writes the chosen constant under KEY_LANG, the key initLanguage reads; a
				// position outside 0 to 3 writes nothing, and the screen is relabelled in the
				// current language.
				if (position == 0) {
					CF.writeData(getApplicationContext(), SysConstraint.KEY_LANG,
							SysConstraint.LANG_ENGLISH);
				} else if (position == 1) {
					CF.writeData(getApplicationContext(), SysConstraint.KEY_LANG,
							SysConstraint.LANG_SPANISH);
				} else if (position == 2) {
					CF.writeData(getApplicationContext(), SysConstraint.KEY_LANG,
							SysConstraint.LANG_VIETNAMESE);
				} else if (position == 3) {
					CF.writeData(getApplicationContext(), SysConstraint.KEY_LANG,
							SysConstraint.LANG_PORTUGUESE);
				}
				// Relabels the screen right away, before the dialog closes, so the new language
				// appears without restarting the activity.
				initLanguage();
				dialog.dismiss();
			}

		});
		dialog.show();
	}

	/**
	 * Asks the ActivityManager for all running services and matches WhatsappCamService by full
	 * class name; isVoiceServiceRunning below does the same for WhatsappVoiceCamService.
	 */
	private boolean isSMSServiceRunning(Context context) {
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			if (WhatsappCamService.class.getName().equals(
					service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	private boolean isVoiceServiceRunning(Context context) {
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			if (WhatsappVoiceCamService.class.getName().equals(
					service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The stop and start helpers check the running state first, so stopping an idle service or
	 * starting a running one does nothing; exceptions from the service calls are ignored.
	 */
	private void stopCamservice(Context context) {
		if (isSMSServiceRunning(context)) {
			try {
				Intent cameraService = new Intent(context,
						WhatsappCamService.class);
				context.stopService(cameraService);
			} catch (Exception e) {
			}
		}
	}

	private void startCamservice(Context context) {
		if (!isSMSServiceRunning(context)) {
			try {
				Intent cameraService = new Intent(context,
						WhatsappCamService.class);
				context.startService(cameraService);
			} catch (Exception e) {
			}
		}
	}

	private void stopVoiceService(Context context) {
		if (isVoiceServiceRunning(context)) {
			try {
				Intent cameraService = new Intent(context,
						WhatsappVoiceCamService.class);
				context.stopService(cameraService);
			} catch (Exception e) {
			}
		}
	}

	private void startVoiceService(Context context) {
		if (!isVoiceServiceRunning(context)) {
			try {
				Intent cameraService = new Intent(context,
						WhatsappVoiceCamService.class);
				context.startService(cameraService);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * For each bar, two values are written: the raw progress, read back in initLayout to restore
	 * the bar, and a coarser speed value derived from it.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (seekBar.getId() == sbSmsBlinkSpeed.getId()) {
			// progress / 10 is integer division, done before Math.round, so the result is
			// truncated; for example 57 gives 5, 99 gives 9, and 100 gives 10.
			int val = Math.round(progress / 10);
			CF.writeData(getApplicationContext(), SysConstraint.KEY_BLINK_SPEED_SMS, val);
			CF.writeData(getApplicationContext(), SysConstraint.KEY_BLINK_SPEED_SMS_VIEW,
					progress);
		} else if (seekBar.getId() == sbVoiceBlinkSpeed.getId()) {
			int val = Math.round(progress / 10);
			CF.writeData(getApplicationContext(), SysConstraint.KEY_BLINK_SPEED_VOICE, val);
			CF.writeData(getApplicationContext(),
					SysConstraint.KEY_BLINK_SPEED_VOICE_VIEW, progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	/**
	 * Shows one tooltip at a time, anchored to the view with the given id, with the text parsed as
	 * HTML.
	 */
	@SuppressWarnings("deprecation")
	private void showToolTip(String text, int viewID) {

		// Removes any earlier tooltip first, so tapping a second help icon replaces the first
		// tooltip rather than stacking them.
		if (mBlueToolTipView != null) {
			mBlueToolTipView.remove();
			mBlueToolTipView = null;
		}

		// The tooltip container is looked up again on each call, so it is only valid after
		// setContentView.
		mToolTipFrameLayout = (ToolTipRelativeLayout) findViewById(R.id.activity_main_tooltipframelayout);
		mBlueToolTipView = mToolTipFrameLayout.showToolTipForView(
				new ToolTip()
						.withText(Html.fromHtml(text))
						.withColor(getResources().getColor(R.color.holo_blue))
						.withAnimationType(101),
				findViewById(viewID));
		// The click listener is empty, so tapping the tooltip does nothing here; it is removed by
		// the next touch through dispatchTouchEvent or by the next showToolTip.
		mBlueToolTipView
				.setOnToolTipViewClickedListener(new ToolTipView.OnToolTipViewClickedListener() {
					@Override
					public void onToolTipViewClicked(ToolTipView toolTipView) {
					}
				});
	}

}
