/*
 * Splash screen for the unlimited mode: it shows the unlimited_instruction layout while a
 * background thread waits up to splashDuration, then finishes and starts Unlimited. A touch ends
 * the wait early by clearing running, which the thread checks every 100 ms.
 */
package com.cyrevan.perfection;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;

public class Unlimited_Splash extends Main {
    /**
     * volatile so the UI thread's write in onTouchEvent is seen by the splash thread's loop.
     */
    protected volatile boolean running = true;
    protected int splashDuration = 3000;
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

  	  

		
	       super.onCreate(savedInstanceState);
    	
        setContentView(R.layout.unlimited_instruction);
 
        Thread splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // Splash screen pause time
                    while (running && (waited < splashDuration)) {
                        sleep(100);
                        // After a touch the pause is not counted and the loop exits on its next
                        // check; without one, 30 pauses of 100 ms reach the 3000 ms limit.
                        if(running) {
                            waited += 100;
                        }
                    }
                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    // The finally block runs on every exit, including interruption, so Unlimited
                    // is started once per splash, unless Back has already closed it.
                    if (!isFinishing()) {
                        finish();
                        Intent intent = new Intent();
                        intent.setClass(Unlimited_Splash.this, Unlimited.class);
                        startActivity(intent);
                    }
                }
            }
        };
        splashThread.start();
 
}
    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        if(evt.getAction() == MotionEvent.ACTION_DOWN) {
            running = false;
        }
        // Returning true consumes every touch event, not just ACTION_DOWN.
        return true;
    }
}
