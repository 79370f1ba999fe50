/*
 * Level-select menu for the first page of 24 levels. onCreate binds buttons l1 to l24 to this
 * activity's onClick and tags each with its level number. It then gives the unlocked shape and
 * number text to every button up to the "Level" value saved in the GamePref preferences. onClick
 * re-reads that value on every press and ignores tags more than one past it; for any other tag it
 * glows the button for half a second and starts the activity class named Perfection plus the tag.
 * The arrow button replaces this menu with MenuAdventure2.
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

public class MenuAdventure extends Activity implements OnClickListener{

	SharedPreferences prefs;
	Typeface fontAberatn;
	Typeface fontFranken;
	Typeface fontShowcardGothic;
	Typeface fontBlackbloxx;
	Button firstLevelButton;
	Button moreLevelsButton;
	int level;
	
	private SoundManager soundPlayer;
	
	private StartAppAd startAppAd = null;
	
	int minLevel = 0;
	int startLevel = 2;
	int levelCount = 5;
	/**
	 * levelButtons, levelTags and levelIds must keep the same length, since one index walks all
	 * three in the setup loop.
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
          setContentView(R.layout.menuadventure);
          setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
          
          
        	   prefs = getSharedPreferences("GamePref", MODE_PRIVATE);
			   	 
			   this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			   // The saved level defaults to 0 when never stored, which unlocks only the first
			   // button.
			   this.level = prefs.getInt("Level", 0);
			   
			   
		       soundPlayer = new SoundManager();
			   soundPlayer.initialize(getBaseContext());
			   soundPlayer.loadSound(1, R.raw.clickon);
			   
			   firstLevelButton = (Button)findViewById(R.id.l1);
			   fontAberatn = Typeface.createFromAsset(getAssets(), "aberatn.ttf");
			   fontFranken = Typeface.createFromAsset(getAssets(), "franken.ttf");
			   fontShowcardGothic = Typeface.createFromAsset(getAssets(), "showcardgothic.ttf");
			   fontBlackbloxx = Typeface.createFromAsset(getAssets(), "blackbloxx.ttf");
			   moreLevelsButton = (Button)findViewById(R.id.more_levels);
			   
			   for(int m = minLevel; m < levelButtons.length; m++){
				   
				   // The layout must contain every id in levelIds; a missing one returns null and
				   // the next line throws.
				   levelButtons[m] = (Button)findViewById(levelIds[m]);
				   levelButtons[m].setOnClickListener(this);
				   levelButtons[m].setTypeface(fontShowcardGothic);
				   levelButtons[m].setTag(levelTags[m]);
			   }
			   
			   
			   Toast.makeText(MenuAdventure.this, "level: "+ level, Toast.LENGTH_SHORT).show();
			   
			   
			   // unlock every level up to the saved one
			   if(this.level >= minLevel){
				   
				   // Bounds both ends: for a saved level of 2, indices 0 to 2 get the unlocked
				   // shape and texts "1" to "3"; a saved level above 23 stops at the last button,
				   // and a negative one unlocks nothing.
				   for(int a = minLevel; a <= level && a < levelButtons.length; a++){
					   levelButtons[a].setBackgroundResource(R.drawable.levelshape);
					   levelButtons[a].setText(a + 1 + "");
				   }
			   }
			   
			 moreLevelsButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					moreLevelsButton.setBackgroundResource(R.drawable.nextarrowglow);
		    		new CountDownTimer(500, 500) {
		    			
						public void onTick(long millisUntilFinished) {	
						


						}
		
						public void onFinish() {

							moreLevelsButton.setBackgroundResource(R.drawable.nextarrow);
						}
						}.start();
						
				   Intent menuAdventure2 = new Intent(MenuAdventure.this, MenuAdventure2.class);
				   // finish() before startActivity drops this menu from the back stack, so
				   // MenuAdventure2 comes back here through its own back button, which starts a
				   // new MenuAdventure.
				   finish();
				    startActivity(menuAdventure2);
				    
				
				}
			});
			   
    }
   
 
	/**
	 * Shared by all 24 level buttons. The tag always parses, since every tag comes from levelTags.
	 * With a saved level of 2, tags up to 3 open and tag 4 returns before any glow, matching the
	 * buttons drawn as unlocked in onCreate.
	 */
	@Override
	public void onClick(final View v) {
		
		//tag
		String tag = (String) v.getTag();
		// a button beyond the saved level stays locked
		if(Integer.parseInt(tag) > prefs.getInt("Level", 0) + 1){
			return;
		}
	    v.setBackgroundResource(R.drawable.levelshapeglow);
		// CountDownTimer(500, 500) is used only for its onFinish, which restores the normal shape
		// half a second after the glow.
		new CountDownTimer(500, 500) {

			public void onTick(long millisUntilFinished) {	
				
			}

			public void onFinish() {

				v.setBackgroundResource(R.drawable.levelshape);
			}
			}.start();
	
		// the level activity is looked up by name from the button's tag
		Class<?> levelClass;
		try {
			// Tag "3" resolves to com.cyrevan.perfection.Perfection3. A tag with no such
			// class is only logged.
			levelClass = Class.forName("com.cyrevan.perfection."+"Perfection"+tag);
	        Intent levelIntent = new Intent (MenuAdventure.this, levelClass);
	        startActivity(levelIntent);
	        
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} 
		
		
	        
		
		
}

	
	
}
