/*
 * Reacts to accessibility events from com.whatsapp by starting one of two flash-blinking services,
 * subject to stored settings read through CF.readDataInt. Each event passes a ringer-mode check,
 * then a battery threshold, and then the text of its parcelable data picks the service: text
 * containing "VOICE NOTE" in any case goes to WhatsappVoiceCamService, and all other text goes to
 * WhatsappCamService, each gated by its own on/off key. A blink service that is already running is
 * stopped and then started again. An exception in the event handler ends the handling of that
 * event with no flash.
 */
package com.melraria.whatsappflashnotification;

import android.accessibilityservice.AccessibilityService;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Parcelable;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

public class WhatsAppNotificationAccessibilityService extends AccessibilityService {

    /**
     * Reports whether WhatsappCamService has an instance running by matching its class name
     * against every service the ActivityManager lists; Integer.MAX_VALUE asks for the whole list.
     */
    private boolean isSMSServiceRunning(Context ct) {
        ActivityManager manager = (ActivityManager) ct.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (WhatsappCamService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Guarded by the running check so stopService is only sent to a live instance; failures are
     * ignored.
     */
    private void stopCamservice(Context ct) {
        if (isSMSServiceRunning(ct)) {

            try {
                Intent flashService = new Intent(ct, WhatsappCamService.class);
                ct.stopService(flashService);
            } catch (Exception e) {
            }
        }
    }

    private void startCamservice(Context ct) {
        if (!isSMSServiceRunning(ct)) {

            try {
                Intent flashService = new Intent(ct, WhatsappCamService.class);
                ct.startService(flashService);
            } catch (Exception e) {
            }
        }
    }

    private boolean isVoiceServiceRunning(Context ct) {
        ActivityManager manager = (ActivityManager) ct.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (WhatsappVoiceCamService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void stopVoiceService(Context ct) {
        if (isVoiceServiceRunning(ct)) {
            try {
                Intent flashService = new Intent(ct, WhatsappVoiceCamService.class);
                ct.stopService(flashService);
            } catch (Exception e) {
            }

        }
    }

    private void startVoiceService(Context ct) {
        if (!isVoiceServiceRunning(ct)) {

            try {
                Intent flashService = new Intent(ct, WhatsappVoiceCamService.class);
                ct.startService(flashService);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        try{
            // An event with no package name throws here, and the outer catch drops it.
            final String packageName = event.getPackageName().toString();
            final Parcelable parcelableData = event.getParcelableData();

            Log.d("SAC","Package Name: "  + packageName);

            if (packageName.equals("com.whatsapp")) {

                int disableWhenSilent = CF.readDataInt(getApplicationContext(), SysConstraint.KEY_DISABLE_WHEN_SILENT, 0);

                int disableWhenVibrate = CF.readDataInt(getApplicationContext(), SysConstraint.KEY_DISABLE_WHEN_VIBRATE, 0);

                AudioManager audio = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                int ringerMode = audio.getRingerMode();

                boolean disableService = false;

                // Only silent and vibrate modes can disable flashing, each through its own flag;
                // in normal mode both flags are ignored.
                if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
                    if (disableWhenSilent == 1) {
                        disableService = true;
                    }
                } else if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                    if (disableWhenVibrate == 1) {
                        disableService = true;
                    }
                }


                if (!disableService) {
                    // With the default 0, every non-negative reading passes; -100 is tested
                    // separately so the limit is skipped whatever level is reported.
                    int batLevel = CF.readDataInt(getApplicationContext(), SysConstraint.KEY_BATTERY_LEVEL, 0);
                    int currentBattery = CF.getCurrentBatteryLevel(getApplicationContext());
                    // -100 means no battery limit
                    if (currentBattery >= batLevel||batLevel==-100) {
                    	
                        // Null parcelable data throws here, so such events never flash.
                        String strContent = parcelableData.toString();
                        Log.d("SAC","Content " + strContent );
                        if (strContent.toUpperCase().contains("VOICE NOTE")) {
                            int bOnOff = CF.readDataInt(getApplicationContext(), SysConstraint.KEY_ON_OFF_VOICE, 0);
                            if (bOnOff == 1) {

                                // A running instance is stopped first, which runs its onDestroy
                                // and flashLightOff, so that startVoiceService, which starts only
                                // when none is running, can start it again for this event.
                                if (isVoiceServiceRunning(getApplicationContext())) {
                                    stopVoiceService(getApplicationContext());
                                }
                                startVoiceService(getApplicationContext());

                            }

                        } else {

                            // Any other content is handled as a message and gated by
                            // KEY_ON_OFF_SMS, with the same stop-then-start sequence.
                            int bOnOff = CF.readDataInt(getApplicationContext(), SysConstraint.KEY_ON_OFF_SMS, 0);
                            if (bOnOff == 1) {
                                if (isSMSServiceRunning(getApplicationContext())) {
                                    stopCamservice(getApplicationContext());
                                }
                                startCamservice(getApplicationContext());
                            }
                        }
                    }
                }
            }
        }catch(Exception e){}
    }

    /**
     * Nothing to cancel here: blinking happens in the separate services, which stop themselves
     * after their last pass.
     */
    @Override
    public void onInterrupt() {
    }
}
