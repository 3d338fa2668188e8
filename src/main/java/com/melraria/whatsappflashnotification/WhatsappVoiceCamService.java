package com.melraria.whatsappflashnotification;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings({"ResultOfMethodCallIgnored", "NullableProblems"})
public class WhatsappVoiceCamService extends Service {
    // Static, so the runs of every start, a restarted service's too, take turns on one thread
    // and each has the camera to itself; separate from the ones in WhatsappCamService.
    private static final ExecutorService runs = Executors.newSingleThreadExecutor();
    private static Camera cam;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void stopService() {
        try {
            this.stopSelf();
        } catch (Exception ex) {
        }
    }

    // Stops the preview only on devices with a flash, and releases the camera on all. A null
    // camera throws into the empty catch.
    public void flashLightOff(Context context) {
        try {
            if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                cam.stopPreview();
            }
            cam.release();
        } catch (Exception e) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Each start command queues its run behind any earlier one. Not sticky, so a service the
        // system kills is not recreated to blink again with no notification.
        MyFlashClass f = new MyFlashClass(this);
        runs.execute(f);
        return Service.START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        flashLightOff(this);
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        flashLightOff(this);
        super.onDestroy();
    }

    private class MyFlashClass implements Runnable {
        int i = 0;
        private Context mC = null;

        public MyFlashClass(Context ct) {
            mC = ct;
            i = 0;
        }

        @Override
        public void run() {
            Camera.Parameters params = null;

            // Reads the voice-specific keys. Speed 10 (the default) gives 100 ms on and 100 ms
            // off, and speed 1 gives 1000 ms each.
            int baseTime = CF.readDataInt(mC, SysConstraint.KEY_BLINK_SPEED_VOICE, 10);

            // a higher speed setting gives a shorter interval
            int sleepTime = (11 - baseTime) * 100;

            int totalFlash = CF.readDataInt(mC, SysConstraint.KEY_VOICE_BLINK_TIME, 3);

            for (; ; ) {
                // Runs totalFlash + 1 blinks, for example four with the default of 3. It then
                // clears notification 6789, the same ID the message service clears.
                if (i > totalFlash) {
                    NotificationManager notificationManager = (NotificationManager) mC.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(6789);
                    break;
                }
                // Opened on the first pass, dropping the handle that an earlier run released,
                // and reopened later only if an earlier open failed.
                if (i == 0 || cam == null) {
                    try {
                        cam = null;
                        cam = Camera.open();
                        params = cam.getParameters();

                    } catch (Exception e) {

                    }
                }

                try {
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    cam.setParameters(params);
                    Thread.sleep(sleepTime);
                } catch (Exception e) {
                } finally {
                    // Kept in finally so the torch goes off even if switching it on or sleeping
                    // throws.
                    try {
                        params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        cam.setParameters(params);
                        Thread.sleep(sleepTime);
                    } catch (Exception e) {
                    }
                }
                // The preview is started only after the first blink.
                if (i == 0) {
                    try {
                        cam.startPreview();
                    } catch (Exception e) {
                    }
                }
                i++;
            }
            // Releases the camera and stops the service once the loop finishes.
            flashLightOff(mC);
            stopService();
        }
    }
}
