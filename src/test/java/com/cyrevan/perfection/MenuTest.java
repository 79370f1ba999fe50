/*
 * Drives the app's menu screens under Robolectric through the helpers inherited from AppTest. Each
 * test opens a screen, clicks its views, and checks the preferences, toasts, view states and next
 * started activity that result. Preferences committed through prefs() before a screen is opened
 * decide what that screen shows, and they carry across the screens of one test. The timing checks
 * use the real clock and real sleeps, so they measure actual delays.
 */
package com.cyrevan.perfection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TabHost;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends AppTest {

    @Test
    public void startPlaysThemeAndHidesBannerForPremium() {
        // The manifest's Application subclass must already be running before any screen opens,
        // since the screens depend on it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplicationController);
        // commit() writes synchronously, so the premium flag is in place when the menu reads it
        // during creation.
        prefs().edit().putBoolean("IsPremium", true).commit();
        MainMenu menu = open(MainMenu.class, null);
        // music is a static field on MainMenu, so it is read from the class rather than from the
        // menu instance.
        assertTrue(MainMenu.music.isPlaying());
        assertEquals(View.GONE, menu.findViewById(R.id.ad).getVisibility());
        assertEquals("Play", menu.playButton.getText().toString());
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The menu itself is the speech engine's init listener, so it is notified once
        // text-to-speech is ready.
        assertSame(menu, shadowOf(speech).getOnInitListener());

        // Second half: a non-premium user with sounds off must see the banner and hear no music.
        prefs().edit().putBoolean("IsPremium", false).putBoolean("Sounds", false).commit();
        // The first player is kept so the test can check that opening a new menu released it; a
        // released shadow player reports END.
        MediaPlayer first = MainMenu.music;
        menu = open(MainMenu.class, null);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertFalse(MainMenu.music.isPlaying());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ad).getVisibility());
    }

    @Test
    public void mainMenuButtonsGlowClickAndOpenTheirScreens() throws Exception {
        MainMenu menu = open(MainMenu.class, null);
        // The click must glow the button and play the click sound through menu.sounds before the
        // next screen is followed.
        menu.playButton.performClick();
        assertEquals(R.drawable.menubuttonshapeglow, background(menu.playButton));
        assertTrue(sounds(menu.sounds).wasResourcePlayed(R.raw.clickon));
        follow(menu, MainMenu2.class);
        // After 100 ms the button must be mid-animation, either rotated or moved; after 500 ms
        // more its normal background is back.
        idle(100);
        assertTrue(menu.playButton.getRotation() != 0 || menu.playButton.getTranslationX() != 0);
        idle(500);
        assertEquals(R.drawable.menubuttonshape, background(menu.playButton));

        menu.settingsButton.performClick();
        follow(menu, Settings.class);
        menu.dailyChallengeButton.performClick();
        follow(menu, DailyChallenge.class);
        menu.signinButton.performClick();
        assertEquals("Coming Soon...", ShadowToast.getTextOfLatestToast());

        // Exit calls System.exit; a manager whose checkExit throws turns that call into an
        // exception, so the test JVM keeps running. The empty checkPermission allows everything
        // else, including restoring the old manager afterwards.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            menu.exitButton.performClick();
            fail("Exit did not end the app");
        } catch (SecurityException expected) {
            // The message carries the exit status, so this confirms exit code 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restoring in finally keeps the throwing manager from outliving this test, even when
            // an assertion fails.
            System.setSecurityManager(previous);
        }
        // The activity must be finishing as well, so exit also finishes the screen.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void mainMenu2OpensTheModeThatTheSettingsAllow() {
        MainMenu menu = open(MainMenu.class, null);
        menu.playButton.performClick();
        MainMenu2 menu2 = follow(menu, MainMenu2.class);
        // With default preferences Adventure is locked, and Play opens the shuffled board,
        // Perfection.
        assertFalse(menu2.adventureButton.isEnabled());
        menu2.playButton.performClick();
        follow(menu2, Perfection.class);

        menu2.unlimitedPlayButton.performClick();
        follow(menu2, Unlimited_Splash.class);

        // Both flags are changed in one commit, so the test does not separate which flag unlocks
        // Adventure and which picks PerfectionOld.
        prefs().edit().putBoolean("Shuffle", false).putBoolean("Grid10unlocked", true).commit();
        menu2 = open(MainMenu2.class, null);
        menu2.playButton.performClick();
        follow(menu2, PerfectionOld.class);
        assertTrue(menu2.adventureButton.isEnabled());
        menu2.adventureButton.performClick();
        follow(menu2, MenuAdventure.class);
    }

    @Test
    public void unlimitedSplashOpensUnlimitedAfterThreeSecondsOrATouch() throws Exception {
        // The clock starts before open, so creation time counts toward the 3000 ms minimum the
        // splash must wait.
        long opened = System.nanoTime();
        Unlimited_Splash splash = open(Unlimited_Splash.class, null);
        assertTrue(millisUntilStarted(splash, Unlimited.class, opened) >= 3000);

        opened = System.nanoTime();
        splash = open(Unlimited_Splash.class, null);
        // The arguments are downTime 0, eventTime 0, ACTION_DOWN, x 0, y 0, metaState 0; a single
        // down touch is enough to skip the wait.
        splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(millisUntilStarted(splash, Unlimited.class, opened) < 2500);

        splash = open(Unlimited_Splash.class, null);
        // Backing out finishes the splash. The 3500 ms sleep outlasts the 3000 ms delay, so a
        // start that was still pending would have been recorded by now.
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        Thread.sleep(3500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Checks that the started activity is the expected class and returns the milliseconds elapsed
     * since the since timestamp. For example, 3,200,000,000 ns elapsed gives 3200.
     */
    private static long millisUntilStarted(Unlimited_Splash splash, Class<?> type, long since) throws Exception {
        assertEquals(type.getName(), awaitStarted(splash).getComponent().getClassName());
        return (System.nanoTime() - since) / 1_000_000;
    }

    @Test
    public void settingsStoreEachChoiceAndShowItAgain() {
        Settings settings = open(Settings.class, null);
        ((Spinner) settings.findViewById(R.id.Spinner_Duration)).setSelection(2);
        ((Spinner) settings.findViewById(R.id.Spinner_Mode)).setSelection(1);
        // Spinner selection callbacks are posted rather than called directly, so the looper must
        // run before the preferences are read.
        idle(10);
        assertEquals(2, prefs().getInt("Difficulty", 0));
        assertEquals(1, prefs().getInt("Soundtheme", 0));

        // Each checkbox starts on and is turned off; the shuffle box is clicked twice so that both
        // of its toasts are checked.
        settings.findViewById(R.id.checkbox).performClick();
        assertFalse(prefs().getBoolean("Sounds", true));
        assertEquals("Sounds OFF", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.speechcheckbox).performClick();
        assertFalse(prefs().getBoolean("Speech", true));
        assertEquals("Speech OFF", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.shufflecheckbox).performClick();
        assertFalse(prefs().getBoolean("Shuffle", true));
        assertEquals("Board Shuffling Disabled", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.shufflecheckbox).performClick();
        assertTrue(prefs().getBoolean("Shuffle", false));
        assertEquals("Board Shuffling Enabled", ShadowToast.getTextOfLatestToast());

        prefs().edit().putLong("Coins", 7).commit();
        settings.findViewById(R.id.resetscores).performClick();
        // The default of 7 means the check also fails if reset removes the key instead of writing
        // 0.
        assertEquals(0L, prefs().getLong("Coins", 7));
        assertEquals("Scores Reset Complete!", ShadowToast.getTextOfLatestToast());

        // Back both finishes Settings and opens MainMenu.
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        follow(settings, MainMenu.class);

        // A fresh Settings rebuilds its views from the stored values; shuffle is checked again
        // because it was clicked twice.
        settings = open(Settings.class, null);
        assertEquals(2, ((Spinner) settings.findViewById(R.id.Spinner_Duration)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) settings.findViewById(R.id.Spinner_Mode)).getSelectedItemPosition());
        assertFalse(((CheckBox) settings.findViewById(R.id.checkbox)).isChecked());
        assertTrue(((CheckBox) settings.findViewById(R.id.shufflecheckbox)).isChecked());
    }

    @Test
    public void helpShowsTheBundledPageInItsTab() throws Exception {
        // Help is opened with an explicit intent rather than null.
        Help help = open(Help.class, new Intent(RuntimeEnvironment.getApplication(), Help.class));
        TabHost tabs = help.findViewById(R.id.TabHost1);
        assertEquals("helpTab", tabs.getCurrentTabTag());
        assertNotNull(shadowOf(tabs).getSpecByTag("helpTab"));
        WebView page = help.findViewById(R.id.helpview);
        assertEquals("file:///android_asset/help.html", shadowOf(page).getLastLoadedUrl());
        // Reads the bundled asset to confirm the loaded URL points at the real help page.
        assertTrue(new String(help.getAssets().open("help.html").readAllBytes()).contains("How to play"));
    }

    @Test
    public void adventureMarksSavedLevelsAndOpensThem() {
        // Saved Level 2 marks three buttons (indices 0 to 2, labelled 1 to 3), so one level past
        // the saved one is open.
        prefs().edit().putInt("Level", 2).commit();
        MenuAdventure adventure = open(MenuAdventure.class, null);
        assertEquals("level: 2", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            assertEquals(String.valueOf(i + 1), adventure.levelButtons[i].getText().toString());
            assertEquals(R.drawable.levelshape, background(adventure.levelButtons[i]));
        }
        assertEquals("", adventure.levelButtons[3].getText().toString());
        // Index 5 is locked: even after 600 ms it starts nothing, stays blank and keeps a
        // different background.
        adventure.levelButtons[5].performClick();
        idle(600);
        assertNull(shadowOf(adventure).getNextStartedActivity());
        assertEquals("", adventure.levelButtons[5].getText().toString());
        assertFalse(background(adventure.levelButtons[5]) == R.drawable.levelshape);

        adventure.levelButtons[2].performClick();
        // Index 2 opens the third level's screen, Perfection3.
        follow(adventure, Perfection3.class);
        adventure.moreLevelsButton.performClick();
        assertTrue(adventure.isFinishing());
        MenuAdventure2 adventure2 = follow(adventure, MenuAdventure2.class);
        adventure2.backButton.performClick();
        assertTrue(adventure2.isFinishing());
        follow(adventure2, MenuAdventure.class);

        prefs().edit().putInt("Level", 30).commit();
        adventure = open(MenuAdventure.class, null);
        // Level 30 labels index 23 as "24", so this screen holds at least 24 level buttons.
        assertEquals("24", adventure.levelButtons[23].getText().toString());
    }
}
