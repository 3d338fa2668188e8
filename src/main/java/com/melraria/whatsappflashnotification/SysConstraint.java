/*
 * Shared string constants: keys for integer settings read through CF.readDataInt, asset paths of
 * font files, and names of language properties files.
 */
package com.melraria.whatsappflashnotification;

@SuppressWarnings("unused")
public class SysConstraint {

    public static final String KEY_LANG = "KEY_LANG";


    public static String KEY_BLINK_SPEED_PHONE_VIEW = "KEY_BLINK_SPEED_PHONE_VIEW";
    public static String KEY_PHONE_BLINK_TIME = "KEY_PHONE_BLINK_TIME";
    public static String KEY_BLINK_SPEED_SMS_VIEW = "KEY_BLINK_SPEED_SMS_VIEW";
    public static String KEY = "KEY";
    /**
     * The accessibility service compares KEY_ON_OFF_SMS and KEY_ON_OFF_VOICE with 1; any other
     * stored value, including the default 0, leaves that kind of flash off.
     */
    public static String KEY_ON_OFF_SMS = "KEY_ON_OFF_SMS";
    public static String KEY_ON_OFF_CALLING = "KEY_ON_OFF_CALLING";
    /**
     * WhatsappCamService reads this with default 3 and runs passes 0 through this value inclusive,
     * so 3 gives four blinks.
     */
    public static String KEY_SMS_BLINK_TIME = "KEY_SMS_BLINK_TIME";
    public static String KEY_BLINK_SPEED = "KEY_BLINK_SPEED";
    /**
     * Read with default 10 and turned into a half-period of (11 - speed) * 100 ms, so 10 gives 100
     * ms on and 100 ms off, and 1 gives 1000 ms.
     */
    public static String KEY_BLINK_SPEED_SMS = "KEY_BLINK_SPEED_SMS";
    public static String KEY_BLINK_SPEED_PHONE = "KEY_BLINK_SPEED_PHONE";
    /**
     * A stored 1 suppresses flashing while the ringer is in vibrate mode; the silent key does the
     * same for silent mode.
     */
    public static String KEY_DISABLE_WHEN_VIBRATE = "KEY_DISABLE_WHEN_VIBRATE";
    public static String KEY_DISABLE_WHEN_SILENT = "KEY_DISABLE_WHEN_SILENT";
    public static String KEY_SHOW_NOTIFICATION = "KEY_SHOW_NOTIFICATION";
    /**
     * Minimum battery level for flashing: an event is handled when the current level is at least
     * this value, and -100 removes the limit.
     */
    public static String KEY_BATTERY_LEVEL = "KEY_BATTERY_LEVEL";

    public static String KEY_ON_OFF_VOICE = "KEY_ON_OFF_VOICE";
    public static String KEY_BLINK_SPEED_VOICE_VIEW = "KEY_BLINK_SPEED_VOICE_VIEW";
    public static String KEY_VOICE_BLINK_TIME = "KEY_VOICE_BLINK_TIME";
    public static String KEY_BLINK_SPEED_VOICE = "KEY_BLINK_SPEED_VOICE";
    public static String FONT_BLACK = "font/Roboto-Black.ttf";
    public static String FONT_BLACK_ITALIC = "font/Roboto-BlackItalic.ttf";

    public static String FONT_BOLD = "font/Roboto-Bold.ttf";
    public static String FONT_BOLD_ITALIC = "font/Roboto-BoldItalic.ttf";
    public static String FONT_ITALIC = "font/Roboto-Italic.ttf";
    public static String FONT_LIGHT = "font/Roboto-Ligt.ttf";
    public static String FONT_LIGHT_ITALIC = "font/Roboto-LigtItalic.ttf";
    public static String FONT_MEDIUM = "font/Roboto-Medium.ttf";
    public static String FONT_MEDIUM_ITALIC = "font/Roboto-MediumItalic.ttf";
    public static String FONT_REGULAR = "font/Roboto-Regular.ttf";
    public static String FONT_THIN = "font/Roboto-Thin.ttf";
    public static String FONT_THIN_ITALIC = "font/Roboto-ThinItalic.ttf";


    public static String LANG_ENGLISH = "english.properties";
    public static String LANG_VIETNAMESE = "vietnamese.properties";
    public static String LANG_SPANISH = "spanish.properties";
    public static String LANG_PORTUGUESE = "portuguese.properties";
}
