/*
 * Settings screen that keeps its choices in the GamePref preferences shared with the menus.
 * onCreate loads a banner ad, restores and persists two spinners as item positions under
 * "Difficulty" and "Soundtheme", and wires a reset button that writes "Coins". It also restores
 * and persists three checkboxes under "Sounds", "Speech" and "Shuffle". Each change is committed
 * as soon as it happens, so a later read of GamePref sees it. Back also starts MainMenu.
 */
package com.cyrevan.perfection;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Settings extends Main {

	SharedPreferences prefs;
	Button resetButton;
	/**
	 * Stays 0 in this class, so the reset button always stores 0 coins.
	 */
	long coins = 0;
	@Override
    public void onCreate(Bundle savedInstanceState) {
		// Orientation is requested before super.onCreate, ahead of any layout being set.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

  	  

		
	       super.onCreate(savedInstanceState);
		   setContentView(R.layout.settings);
		   
		   
		   // Look up the AdView as a resource and load a request.
		   AdView adView = (AdView) this.findViewById(R.id.ad);
		   adView.loadAd(new AdRequest.Builder().build());
		   
		   this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		   prefs = getSharedPreferences("GamePref", MODE_PRIVATE);
		   //Spinner Difficulty
		   resetButton = (Button)findViewById(R.id.resetscores);
		   Spinner spinner = (Spinner) findViewById(R.id.Spinner_Duration);
		    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
		    this, R.array.durations, android.R.layout.simple_spinner_item);
		    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		    spinner.setAdapter(adapter);
		    // Only a saved position is applied; with no key the spinner keeps the adapter's first
		    // item. The value is an index into R.array.durations, so reordering that array changes
		    // what saved values mean.
		    if(this.prefs.contains("Difficulty")){
		    	int d = this.prefs.getInt("Difficulty",0);
		    	spinner.setSelection(d);
		    }
		    // The listener is set after setSelection; the spinner may still report its initial
		    // selection to it once laid out, which writes the current position back.
		    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
		 
		    @Override
		    public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
		        SharedPreferences.Editor ed = prefs.edit();
				 ed.putInt("Difficulty", position);
				 ed.commit();		        
		    }
		  
		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {
		    }
		});

		 
		 //Spinner Mode
		 Spinner spinner2 = (Spinner) findViewById(R.id.Spinner_Mode);
		  ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
		  this, R.array.mode, android.R.layout.simple_spinner_item);
		  adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  spinner2.setAdapter(adapter2);
		  
		  // The Mode spinner is stored under "Soundtheme" as an index into R.array.mode; the key
		  // is only read back when present, as with Difficulty.
		  if(this.prefs.contains("Soundtheme")){
			  int st = this.prefs.getInt("Soundtheme", 0);
		    	spinner2.setSelection(st);
		  }
		  spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                                             
		    @Override
		    public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
		        SharedPreferences.Editor ed = prefs.edit();
				 ed.putInt("Soundtheme", position);
				 ed.commit();		        
		    }
		  
		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {
		    }
		});
		  
		  	resetButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

					
					 
					 
					 // Only the Coins key is rewritten, as a long; Level and the other keys keep
					 // their saved values.
					 SharedPreferences.Editor ed = prefs.edit();
					 ed.putLong("Coins", coins);
					 ed.commit();
					 
					 Toast.makeText(Settings.this, "Scores Reset Complete!", Toast.LENGTH_SHORT).show();
				
			}
		});
		  
		//CheckBox Settings
		   CheckBox sounds = (CheckBox)findViewById(R.id.checkbox);
		   CheckBox speech = (CheckBox)findViewById(R.id.speechcheckbox);
		   CheckBox shuffle = (CheckBox)findViewById(R.id.shufflecheckbox);

		   
		   // All three flags default to true, so a fresh install shows every box checked before
		   // any is touched.
		   boolean snd = prefs.getBoolean("Sounds", true);
		   boolean spch = prefs.getBoolean("Speech", true);
		   boolean shuff = prefs.getBoolean("Shuffle", true);
		   
		   sounds.setChecked(snd);
		   speech.setChecked(spch);
		   shuffle.setChecked(shuff);
		   
		  
		   
		   
		   // Get the Audio Manager
	        AudioManager audioManager = 
	        (AudioManager) getSystemService(Context.AUDIO_SERVICE);       


		   
		   // A CheckBox toggles itself before its click listener runs, so isChecked here is the
		   // new state; each branch stores that state and confirms it with a toast.
		   sounds.setOnClickListener(new OnClickListener() {
			 
			  public void onClick(View v) {
				// Perform action on clicks, depending on whether it's now checked
			    if (((CheckBox) v).isChecked()) {
			      SharedPreferences.Editor ed = prefs.edit();
				  ed.putBoolean("Sounds", true);
				  ed.commit();
				  Toast.makeText(Settings.this, "Sounds ON", Toast.LENGTH_SHORT).show();
				  
			    	
			    	
			    	
			    } else {
			    	 SharedPreferences.Editor ed = prefs.edit();
					 ed.putBoolean("Sounds", false);
					 ed.commit();
					 Toast.makeText(Settings.this, "Sounds OFF", Toast.LENGTH_SHORT).show();
			    	
			    	
			    }
			  }
			});
		   // Same pattern as the sounds box, writing the Speech key.
		   speech.setOnClickListener(new OnClickListener() {
				 
				  public void onClick(View v) {
					// Perform action on clicks, depending on whether it's now checked
				    if (((CheckBox) v).isChecked()) {
				      SharedPreferences.Editor ed = prefs.edit();
					  ed.putBoolean("Speech", true);
					  ed.commit();
					  Toast.makeText(Settings.this, "Speech ON", Toast.LENGTH_SHORT).show();
				    	
				    	
				    	
				    	
				    } else {
				    	 SharedPreferences.Editor ed = prefs.edit();
						 ed.putBoolean("Speech", false);
						 ed.commit();
						 Toast.makeText(Settings.this, "Speech OFF", Toast.LENGTH_SHORT).show();
				    	
				    	
				    }
				  }
			});
		   
		   // Writes the Shuffle key; the toast calls it board shuffling.
		   shuffle.setOnClickListener(new OnClickListener() {
				 
				  public void onClick(View v) {
					// Perform action on clicks, depending on whether it's now checked
				    if (((CheckBox) v).isChecked()) {
				      SharedPreferences.Editor ed = prefs.edit();
					  ed.putBoolean("Shuffle", true);
					  ed.commit();
					  Toast.makeText(Settings.this, "Board Shuffling Enabled", Toast.LENGTH_SHORT).show();
				    	
				    	
				    	
				    	
				    } else {
				    	 SharedPreferences.Editor ed = prefs.edit();
						 ed.putBoolean("Shuffle", false);
						 ed.commit();
						 Toast.makeText(Settings.this, "Board Shuffling Disabled", Toast.LENGTH_SHORT).show();
				    	
				    	
				    }
				  }
			});
		
    }
	
	 @Override
	    public void onBackPressed() {
	       super.onBackPressed();
	 		Intent gotoMainMenu = new Intent(this, MainMenu.class);
	 		startActivity(gotoMainMenu);

	 		
	       
	    }
}
