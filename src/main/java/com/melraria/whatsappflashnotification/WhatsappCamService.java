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
public class WhatsappCamService extends Service{
	
	// Static, so the runs of every start, a restarted service's too, take turns on one thread:
	// each opens the camera, blinks and releases it before the next one begins.
	private static final ExecutorService runs = Executors.newSingleThreadExecutor();
	private static Camera cam;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	private class MyFlashClass implements Runnable {
		private Context mC= null;
		int i=0;
		public MyFlashClass(Context ct){
			mC=ct;
			i=0;
		}
		@Override
	    public void run() {
			Camera.Parameters params=null;
			
			// Speed 10 (the default) gives 100 ms per half-blink, and speed 1 gives 1000 ms.
			int baseTime = CF.readDataInt(mC,SysConstraint.KEY_BLINK_SPEED_SMS,10);
			
			// a higher speed setting gives a shorter interval
			int sleepTime = (11-baseTime)*100;
			
			// The loop runs while i <= totalFlash, so the default of 3 gives four on/off blinks.
			int totalFlash = CF.readDataInt(mC,SysConstraint.KEY_SMS_BLINK_TIME,3);
			
	    	for (;;) {
	    		if(i>totalFlash){
                    NotificationManager notificationManager = (NotificationManager) mC.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(6789);
	    			break;
	    		}
	    		// Opens the camera on the first pass, dropping the handle that an earlier run
	    		// released, and retries on any later pass after an open failed.
	    		if(i==0 || cam==null){
	    			try{
	    				cam = null;
						cam = Camera.open();
	    				params = cam.getParameters();
	    		
		    		}
		    		catch(Exception e){
		    			
		    		}
	    		}
	    		
	    		try{
						params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);	
	    				cam.setParameters(params);
	    				Thread.sleep(sleepTime);
		    		}
	    			catch (Exception e) {

                    }
	    			finally{
	    				// This sits in finally so the torch goes off even when switching it on or
	    				// the sleep throws.
	    				try{
							params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				    		cam.setParameters(params);
		    				Thread.sleep(sleepTime);
	    				}
	    				catch (Exception e) {

                        }
	    			}
	    		// The preview is started only once, after the first blink.
	    		if(i==0){
	    			try{
	    				cam.startPreview();
	    			}
	    			catch(Exception e){
	    			}
	    		}
	    		i++;
            }
	    	flashLightOff(mC);
	    	stopService();
        }
	}
	public void stopService(){
		try{
			this.stopSelf();
		}
		catch(Exception ex){
		}
	}
	public void flashLightOff(Context context) {
    	try{
	        if(context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)){
	        	cam.stopPreview();
	        } 
	        cam.release();
    	}
    	catch(Exception e){
    	}
    } 
	// Every start command queues a run. START_NOT_STICKY keeps the system from recreating the
	// service after it is killed, which would blink again with no notification.
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		MyFlashClass f=new MyFlashClass(this);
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
}
