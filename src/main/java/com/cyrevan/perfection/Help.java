/*
 * Shows the help screen as one tab holding a WebView, which loads the bundled help.html asset with
 * JavaScript enabled over a transparent background.
 */
package com.cyrevan.perfection;

import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TabHost;

public class Help extends Main {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		// Hardware volume keys adjust the music stream while this screen is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);


		TabHost tabs = (TabHost)findViewById(R.id.TabHost1);
		// A TabHost found by id must be set up before tabs can be added.
		tabs.setup();

		TabHost.TabSpec spec=tabs.newTabSpec("helpTab");
		
		spec.setIndicator(getResources().getString(R.string.menu_item_help), getResources().getDrawable(android.R.drawable.ic_menu_help));
		   
		spec.setContent(R.id.helpview);
		tabs.addTab(spec);
		
		tabs.setCurrentTabByTag("helpTab");
		  
		findViewById(R.id.TAB_HELP);

		WebView wv = (WebView)findViewById(R.id.helpview);
		// A transparent background lets the layout behind show through the page.
		wv.setBackgroundColor(Color.TRANSPARENT);
		WebSettings websettings = wv.getSettings();
		websettings.setJavaScriptEnabled(true);
		wv.loadUrl("file:///android_asset/help.html");  
	}
}
