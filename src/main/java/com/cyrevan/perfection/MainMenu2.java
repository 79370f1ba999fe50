/*
 * Second menu, opened by MainMenu's Play button, offering Play, Unlimited and Adventure. onCreate
 * requests an interstitial that shows itself as soon as it loads, loads a banner that is hidden
 * for premium users, and reads game flags from GamePref. It hands this activity to one listener
 * per button. Each listener glows its button, starts a MainMenu2ButtonResetTimer to restore it,
 * plays click sound 1 when sounds are on, and then starts the next screen. Dialog 0 is the same
 * update prompt as in MainMenu, and dialog 1 asks whether to reset saved progress in preferences.
 */
package com.cyrevan.perfection;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

public class MainMenu2 extends Main
{

    /**
     * These are the values the new-game dialog's Yes button stores under Level, Coins and
     * RevealsLeft.
     */
    public MainMenu2()
    {
        savedLevel = 0;
        coins = 2;
        revealsLeft = 5;
        startAppAd = null;
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.menu2);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The placeholder is the test device id that the ad SDK logs.
        AdRequest request = (new AdRequest.Builder())
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        interstitialAd.loadAd(request);
        // onAdLoaded calls show, so the interstitial appears over this menu as soon as the request
        // completes; onAdClosed is empty.
        interstitialAd.setAdListener(new AdListener() {

            public final void onAdLoaded()
            {
                Log.d("Interstitial Ad", "Showing Interstitial");
                interstitialAd.show();
            }

            public final void onAdClosed()
            {
            }
        });
        ((AdView)findViewById(R.id.ad)).loadAd((new AdRequest.Builder()).build());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        prefs = getSharedPreferences("GamePref", MODE_PRIVATE);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        sounds = new SoundManager();
        sounds.initialize(getBaseContext());
        // Missing keys fall back to Sounds true, Shuffle true, Grid10unlocked false, Level10 0 and
        // IsPremium false.
        soundsOn = Boolean.valueOf(prefs.getBoolean("Sounds", true));
        shuffle = Boolean.valueOf(prefs.getBoolean("Shuffle", true));
        grid10Unlocked = Boolean.valueOf(prefs.getBoolean("Grid10unlocked", false));
        level10 = prefs.getInt("Level10", 0);
        isPremium = Boolean.valueOf(prefs.getBoolean("IsPremium", false));
        // Premium users get the banner view hidden; its request was already sent above.
        if (isPremium.booleanValue())
            findViewById(R.id.ad).setVisibility(View.GONE);
        else
            findViewById(R.id.ad).setVisibility(View.VISIBLE);
        // Click sound id 1 is the sound all three listeners play with playSound(1).
        sounds.loadSound(1, R.raw.clickon);
        aberatnTypeface = Typeface.createFromAsset(getAssets(), "aberatn.ttf");
        frankenTypeface = Typeface.createFromAsset(getAssets(), "franken.ttf");
        showcardGothicTypeface = Typeface.createFromAsset(getAssets(), "showcardgothic.ttf");
        blackbloxxTypeface = Typeface.createFromAsset(getAssets(), "blackbloxx.ttf");
        playButton = (Button)findViewById(R.id.play);
        playButton.setTypeface(showcardGothicTypeface);
        unlimitedPlayButton = (Button)findViewById(R.id.unlimitedplay);
        unlimitedPlayButton.setTypeface(showcardGothicTypeface);
        adventureButton = (Button)findViewById(R.id.adventure);
        adventureButton.setTypeface(showcardGothicTypeface);
        // Until Grid10unlocked is true, the adventure button keeps whatever state the menu2 layout
        // gives it. Once it is true, the button gets the normal background and the text Adventure,
        // and it is enabled.
        if (grid10Unlocked.booleanValue())
        {
            adventureButton.setBackgroundResource(R.drawable.menubuttonshape);
            adventureButton.setText("Adventure");
            adventureButton.setEnabled(true);
        }
        playButton.setOnClickListener(new MainMenu2PlayListener(this));
        unlimitedPlayButton.setOnClickListener(new MainMenu2UnlimitedListener(this));
        adventureButton.setOnClickListener(new MainMenu2AdventureListener(this));
        // This is the same shared flag as in MainMenu, so clearing it through either menu's Update
        // button stops both from prompting.
        if (UpdateState.updateAvailable)
            showDialog(0);
    }

    /**
     * Handles showDialog ids 0 (update) and 1 (new game); other ids return null.
     */
    protected Dialog onCreateDialog(int id)
    {
        AlertDialog dialog = null;
        switch (id)
        {
        case 0:
        {
            // Offers the user to open the store page for an update
            View view = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.auto_update, (ViewGroup)findViewById(R.id.root));
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view);
            view.findViewById(R.id.update);
            builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {

                public final void onClick(DialogInterface dialoginterface, int j)
                {
                    Uri uri = Uri.parse("market://details?id=com.example.guesspic");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    UpdateState.updateAvailable = false;
                    removeDialog(0);
                }

            });
            builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {

                public final void onClick(DialogInterface dialoginterface, int j)
                {
                    // Later leaves UpdateState.updateAvailable set, so the prompt comes back the
                    // next time a menu is created.
                    removeDialog(0);
                }

            });
            dialog = builder.create();
            dialog.setCancelable(false);
            break;
        }
        case 1:
        {
            // Asks whether to discard the saved game and start over
            View view = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.newgame, (ViewGroup)findViewById(R.id.root));
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view);
            // Yes overwrites the saved progress with this activity's fields. With the constructor
            // values that means Level 0, Coins 2, RevealsLeft 5 and IsSaveGame false.
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                public final void onClick(DialogInterface dialoginterface, int j)
                {
                    // MainMenu2.this is needed because plain this inside the anonymous listener is
                    // the listener, not a Context.
                    Toast.makeText(MainMenu2.this, "clearing data... starting new 5x5 game",
                            Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("Level", savedLevel);
                    editor.putInt("Coins", coins);
                    editor.putInt("RevealsLeft", revealsLeft);
                    editor.putBoolean("IsSaveGame", false);
                    // commit writes synchronously before finish closes this menu.
                    editor.commit();
                    removeDialog(0);
                    finish();
                }

            });
            // No leaves the preferences untouched.
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                public final void onClick(DialogInterface dialoginterface, int j)
                {
                    removeDialog(0);
                }

            });
            dialog = builder.create();
            // The dialog is not cancelable: the back key cannot dismiss it, so one of the two
            // buttons must be chosen.
            dialog.setCancelable(false);
            break;
        }
        default:
            break;
        }
        return dialog;
    }

    public void onResume()
    {
        super.onResume();
    }

    public void onBackPressed()
    {
        // Unlike MainMenu, leaving this screen does not release the static theme player.
        super.onBackPressed();
    }

    public void onPause()
    {
        super.onPause();
    }

    /**
     * Read in onCreate; MainMenu2PlayListener uses it to pick Perfection (true) or PerfectionOld
     * (false).
     */
    Boolean shuffle;
    Boolean soundsOn;
    SoundManager sounds;
    Button adventureButton;
    Button playButton;
    Button unlimitedPlayButton;
    Typeface aberatnTypeface;
    Typeface frankenTypeface;
    Typeface showcardGothicTypeface;
    Typeface blackbloxxTypeface;
    SharedPreferences prefs;
    Boolean isPremium;
    /**
     * Decides in onCreate whether the adventure button is set up as usable.
     */
    Boolean grid10Unlocked;
    int level10;
    int savedLevel;
    int coins;
    int revealsLeft;
    private StartAppAd startAppAd;
    private InterstitialAd interstitialAd;
}
