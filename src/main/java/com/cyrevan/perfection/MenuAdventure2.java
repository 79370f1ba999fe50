/*
 * Second page of the level menu, opened from MenuAdventure with a slide animation. onCreate binds
 * buttons l1 to l24 to onClick and tags them "1" to "24", the same tags as the first page, so each
 * button opens the activity class Perfection plus its tag with no check against the saved level.
 * The arrow button only glows; the back button glows, then finishes this page and starts a new
 * MenuAdventure.
 */
package com.cyrevan.perfection;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

public class MenuAdventure2 extends Activity implements OnClickListener{

	SharedPreferences prefs;
	Typeface fontAberatn;
	Typeface fontFranken;
	Typeface fontShowcardGothic;
	Typeface fontBlackbloxx;
	Button firstLevelButton;
	Button moreLevelsButton;
	Button backButton;
	
	private SoundManager soundPlayer;
	private StartAppAd startAppAd = null;
	
	int minLevel = 0;
	int startLevel = 2;
	int levelCount = 5;
	/**
	 * One index walks levelButtons, levelTags and levelIds in onCreate, so the three must keep the
	 * same length of 24.
	 */
	Button[] levelButtons = new Button[24];

	String[] levelTags = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24"};
		
	int[] levelIds = {
			R.id.l1, R.id.l2, R.id.l3, R.id.l4, R.id.l5,
			R.id.l6, R.id.l7, R.id.l8, R.id.l9, R.id.l10,
			R.id.l11, R.id.l12, R.id.l13, R.id.l14, R.id.l15,
			R.id.l16, R.id.l17, R.id.l18, R.id.l19, R.id.l20,
			R.id.l21, R.id.l22, R.id.l23, R.id.l24,
	};
	
	
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
          setContentView(R.layout.menuadventure2);
          // Applies the slide_in and slide_out animations to the transition into this page, just
          // after it is created.
          overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
          setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
           
        	   prefs = getSharedPreferences("GamePref", MODE_PRIVATE);
			   	 
			   this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			   
			   
		       soundPlayer = new SoundManager();
			   soundPlayer.initialize(getBaseContext());
			   soundPlayer.loadSound(1, R.raw.clickon);
			   
			   firstLevelButton = (Button)findViewById(R.id.l1);
			   fontAberatn = Typeface.createFromAsset(getAssets(), "aberatn.ttf");
			   fontFranken = Typeface.createFromAsset(getAssets(), "franken.ttf");
			   fontShowcardGothic = Typeface.createFromAsset(getAssets(), "showcardgothic.ttf");
			   fontBlackbloxx = Typeface.createFromAsset(getAssets(), "blackbloxx.ttf");
			   moreLevelsButton = (Button)findViewById(R.id.more_levels);
			   backButton = (Button)findViewById(R.id.back);
			   
	   
			   for(int m = minLevel; m < levelButtons.length; m++){
				   
				   // Each id in levelIds must exist in menuadventure2; a missing one gives null
				   // and the listener call throws.
				   levelButtons[m] = (Button)findViewById(levelIds[m]);
				   levelButtons[m].setOnClickListener(this);
				   levelButtons[m].setTypeface(fontShowcardGothic);
				   levelButtons[m].setTag(levelTags[m]);
			   }
			   
			   
			   
			 moreLevelsButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					moreLevelsButton.setBackgroundResource(R.drawable.nextarrowglow);
	    		    // The timer's onFinish turns the arrow back to its plain image 500 ms after
	    		    // the glow; onTick is empty because the tick interval equals the total.
	    		    new CountDownTimer(500, 500) {
		    			
						public void onTick(long millisUntilFinished) {	
						
						}
						public void onFinish() {

							moreLevelsButton.setBackgroundResource(R.drawable.nextarrow);
						}
						}.start();
				    
				
				}
			});
			 
			 backButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						backButton.setBackgroundResource(R.drawable.backglow);
		    		    new CountDownTimer(500, 500) {
			    			
							public void onTick(long millisUntilFinished) {	
							
							}
							public void onFinish() {

								backButton.setBackgroundResource(R.drawable.nextarrow);
							}
							}.start();
							
					   Intent menuAdventure = new Intent(MenuAdventure2.this, MenuAdventure.class);
					   // Finishing before starting MenuAdventure keeps the two pages from stacking
					   // up as the user moves back and forth.
					   finish();
					    startActivity(menuAdventure);
					    
					
					}
			 });
    }
   
 
	/**
	 * Handles all 24 level buttons. Unlike MenuAdventure's handler, it reads no saved level, so
	 * every button glows and tries to open its class; the toast shows the tag that was read.
	 */
	@Override
	public void onClick(final View v) {
		
		//tag
		String tag = (String) v.getTag();
		
		Toast.makeText(this,  "level tag: "+tag, Toast.LENGTH_SHORT).show();
	    v.setBackgroundResource(R.drawable.levelshapeglow);
		new CountDownTimer(500, 500) {

			public void onTick(long millisUntilFinished) {	
				
			}

			public void onFinish() {

				// Restores the plain level shape half a second after the glow, whether or not the
				// level class was found.
				v.setBackgroundResource(R.drawable.levelshape);
			}
			}.start();
	
		// the level activity is looked up by name from the button's tag
		Class<?> levelClass;
		try {
			// Tag "12" resolves to com.cyrevan.perfection.Perfection12. It must also be a
			// declared activity for startActivity to open it.
			levelClass = Class.forName("com.cyrevan.perfection."+"Perfection"+tag);
	        Intent levelIntent = new Intent (MenuAdventure2.this, levelClass);
	        startActivity(levelIntent);
	        
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} 
		
		
	        
		
		
}

	
	
}
