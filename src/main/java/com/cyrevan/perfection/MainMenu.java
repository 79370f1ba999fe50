/*
 * Menu screen with Play, Settings, Daily Challenge, Sign-in and Exit buttons. onCreate reads the
 * Sounds and IsPremium flags from the GamePref preferences, starts looping theme music when sounds
 * are on, and creates a text-to-speech engine. It loads a banner that is hidden for premium users
 * and hands this activity to one listener per button. The listeners read its package-private
 * fields (buttons, soundsOn, sounds, menuState, showComingSoon) at click time, so onCreate assigns
 * all of these before the view can take a click. When the shared UpdateState flag is set,
 * showDialog(0) makes the framework call onCreateDialog for the update prompt.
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
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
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

import java.util.Locale;

public class MainMenu
    extends Main
    implements TextToSpeech.OnInitListener
{

    /**
     * Defaults in place before onCreate: MainMenuSignInListener reads menuState 1 and
     * showComingSoon true, and onCreate overwrites isPremium from preferences.
     */
    public MainMenu()
    {
        showComingSoon = true;
        menuState = 1;
        startAppAd = null;
        adRequests = 0;
        isPremium = false;
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.menu);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        prefs = getSharedPreferences("GamePref", MODE_PRIVATE);
        // The hardware volume keys control game audio on this screen.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // A missing Sounds key counts as on; listeners test this with booleanValue, so it must be
        // set before any click.
        soundsOn = Boolean.valueOf(prefs.getBoolean("Sounds", true));
        sounds = new SoundManager();
        sounds.initialize(getBaseContext());
        // onInit picks the speech language once the engine is ready.
        tts = new TextToSpeech(this, this);
        // music is static, so the player created here stays reachable from other screens until
        // onBackPressed releases it or a new main menu replaces it.
        if (music != null)
            music.release();
        // The player is created even with sounds off, so onBackPressed has a player to release;
        // with sounds off it is not started here.
        music = MediaPlayer.create(this, R.raw.happytheme);
        if (soundsOn.booleanValue())
        {
            music.start();
            music.setLooping(true);
        }
        // A missing IsPremium key means not premium, so the banner is made visible.
        isPremium = prefs.getBoolean("IsPremium", false);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // onAdLoaded only writes a log line, and onAdClosed is empty.
        interstitialAd.setAdListener(new AdListener() {

            public final void onAdLoaded()
            {
                Log.d("Interstitial Ad", "Showing Interstitial");
            }

            public final void onAdClosed()
            {
            }
        });
        ((AdView)findViewById(R.id.ad)).loadAd((new AdRequest.Builder()).build());
        // The banner request has already been sent; premium users only get the view hidden.
        if (isPremium)
            findViewById(R.id.ad).setVisibility(View.GONE);
        else
            findViewById(R.id.ad).setVisibility(View.VISIBLE);
        // Registers the click under id 1; the Play, Settings, Daily Challenge and Exit listeners
        // play it with playSound(1) when soundsOn is true.
        sounds.loadSound(1, R.raw.clickon);
        aberatnTypeface = Typeface.createFromAsset(getAssets(), "aberatn.ttf");
        frankenTypeface = Typeface.createFromAsset(getAssets(), "franken.ttf");
        showcardGothicTypeface = Typeface.createFromAsset(getAssets(), "showcardgothic.ttf");
        blackbloxxTypeface = Typeface.createFromAsset(getAssets(), "blackbloxx.ttf");
        exitButton = (Button)findViewById(R.id.exit);
        exitButton.setTypeface(showcardGothicTypeface);
        playButton = (Button)findViewById(R.id.play);
        playButton.setTypeface(showcardGothicTypeface);
        settingsButton = (Button)findViewById(R.id.settings);
        settingsButton.setTypeface(showcardGothicTypeface);
        // The daily challenge button is the view with id help; signinButton below keeps its
        // default typeface.
        dailyChallengeButton = (Button)findViewById(R.id.help);
        dailyChallengeButton.setTypeface(showcardGothicTypeface);
        signinButton = (Button)findViewById(R.id.signin);
        exitButton.setOnClickListener(new MainMenuExitListener(this));
        playButton.setOnClickListener(new MainMenuPlayListener(this));
        settingsButton.setOnClickListener(new MainMenuSettingsListener(this));
        dailyChallengeButton.setOnClickListener(new MainMenuDailyChallengeListener(this));
        signinButton.setOnClickListener(new MainMenuSignInListener(this));
        // UpdateState.updateAvailable is static and shared with MainMenu2; the Update button
        // clears it, while Later leaves it set so the prompt returns on the next onCreate.
        if (UpdateState.updateAvailable)
            showDialog(0);
    }

    /**
     * Framework callback for showDialog; only id 0 builds a dialog, and any other id returns null.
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
                    // Tapping Update opens the store page and clears the shared flag, so neither
                    // menu prompts again unless it is set again. It also removes the dialog so it
                    // is rebuilt if shown later.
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
                    removeDialog(0);
                }

            });
            dialog = builder.create();
            // The dialog is not cancelable, so the back key cannot dismiss it; the user must pick
            // Update or Later.
            dialog.setCancelable(false);
            break;
        }
        default:
            break;
        }
        return dialog;
    }

    /**
     * Text-to-speech init callback. Only on success is US English chosen, and only if the engine
     * reports it as available.
     */
    public void onInit(int status)
    {
        if (status == TextToSpeech.SUCCESS)
        {
            if (tts.isLanguageAvailable(Locale.US) == TextToSpeech.LANG_AVAILABLE)
                tts.setLanguage(Locale.US);
        } else
        if (status == TextToSpeech.ERROR)
        {
            // Only ERROR shows the toast; other non-success statuses do nothing.
            Toast.makeText(this, "Sorry! Text To Speech failed...", Toast.LENGTH_LONG).show();
        }
    }

    public void onResume()
    {
        super.onResume();
    }

    public void onBackPressed()
    {
        // Releasing stops the theme before the screen closes; the static field keeps the released
        // player until the next onCreate replaces it.
        music.release();
        super.onBackPressed();
    }

    public void onPause()
    {
        super.onPause();
    }

    /**
     * String.valueOf turns null into the text "null", so the toast never gets a null message.
     */
    public final void showToast(String s)
    {
        s = String.valueOf(s);
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Button fields are package-private because the listener and reset-timer classes change their
     * backgrounds directly.
     */
    Button settingsButton;
    Button playButton;
    Button signinButton;
    Button dailyChallengeButton;
    Button exitButton;
    private InterstitialAd interstitialAd;
    public static MediaPlayer music;
    SoundManager sounds;
    Boolean soundsOn;
    Typeface aberatnTypeface;
    Typeface frankenTypeface;
    Typeface showcardGothicTypeface;
    Typeface blackbloxxTypeface;
    /**
     * MainMenuSignInListener checks this together with menuState.
     */
    boolean showComingSoon;
    int menuState;
    SharedPreferences prefs;
    private StartAppAd startAppAd;
    private int adRequests;
    boolean isPremium;
    private TextToSpeech tts;
}
