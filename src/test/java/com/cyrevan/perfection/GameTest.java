/*
 * Drives the game screens under Robolectric the way a player would. Each test opens a menu, clicks
 * through to a board, taps holes or the reveal button, and advances the main looper's clock with
 * idle so the countdown ticks and finishes. Boards are reached through follow, which also checks
 * which activity a click started. Preferences are written before a screen opens, because onCreate
 * and levelKey read them there.
 */
package com.cyrevan.perfection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest extends AppTest {

    /** The daily board as the main menu opens it. */
    private static DailyChallenge daily() {
        MainMenu menu = open(MainMenu.class, null);
        menu.dailyChallengeButton.performClick();
        return follow(menu, DailyChallenge.class);
    }

    /** Taps the holes in tray order. */
    private static void placeAll(DailyChallenge board) {
        // Each tap takes the first tile still shown, so tapping holes 0 to 20 in index order
        // places all 21 pieces, whatever the board's layout.
        for (ImageButton hole : board.mPlacementButtons) {
            hole.performClick();
        }
    }

    private static List<View> layout(DailyChallenge board) {
        List<View> holes = new ArrayList<View>();
        // Children of mBoard in display order, which loadLevel fills from the shuffled order.
        for (int i = 0; i < board.mBoard.getChildCount(); i++) {
            holes.add(board.mBoard.getChildAt(i));
        }
        return holes;
    }

    @Test
    public void dailyBoardOpensShuffledWithClockAndReveals() {
        DailyChallenge board = daily();
        // The key is today's date, formatted as levelKey formats it.
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()), board.mCurrentLevelKey);
        // mPieces has 21 shapes, so there are 21 tray tiles and 21 holes.
        assertEquals(21, ((ViewGroup) board.findViewById(R.id.tray)).getChildCount());
        assertEquals(21, board.mBoard.getChildCount());
        // Shuffled, so the display order differs from index order.
        assertNotEquals(Arrays.asList(board.mPlacementButtons), layout(board));
        assertEquals("Reveals Left: 5", board.mRevealsText.getText().toString());
        idle(2000);
        // onTick writes the seconds with a leading space, hence the trim; two seconds into the
        // countdown the count must lie between 80 and 90.
        int secondsLeft = Integer.parseInt(board.mTimerView.getText().toString().trim());
        assertTrue(secondsLeft > 80 && secondsLeft < 90);
        // Each 350 ms tick turns the arrow by a fixed integer step, for example (int)(360 / 90 /
        // 2.8) = 1 degree with a 90-second limit.
        assertTrue(board.mTimerArrow.getRotation() > 0);
        // Sounds defaults to true, so loadLevel started the looping tick.
        assertTrue(board.mTimerSound.isPlaying());
    }

    @Test
    public void onlyTheHoleOfTheFirstTileLeftTakesIt() throws Exception {
        DailyChallenge board = daily();
        ShadowSoundPool sounds = sounds(board.mSoundEffects);
        // Piece 0 is next, so hole 1 misses.
        board.mPlacementButtons[1].performClick();
        // A tray tile only plays the click sound and places nothing.
        board.mTilePlacements[0].performClick();
        assertEquals(0, board.mPlacements[1] + board.mPlacements[0]);
        assertTrue(sounds.wasResourcePlayed(R.raw.miss));
        assertEquals(1, sounds.getResourcePlaybacks(R.raw.clickon).size());

        board.mPlacementButtons[0].performClick();
        assertEquals(1, board.mPlacements[0]);
        assertEquals(View.INVISIBLE, board.mTilePlacements[0].getVisibility());
        assertEquals(255, board.mPlacementButtons[0].getImageAlpha());
        assertEquals(2, sounds.getResourcePlaybacks(R.raw.clickon).size());
        // Tile 0 is hidden now, so piece 1 is next and hole 0 misses.
        board.mPlacementButtons[0].performClick();
        assertEquals(2, sounds.getResourcePlaybacks(R.raw.miss).size());
        board.mPlacementButtons[1].performClick();
        assertEquals(1, board.mPlacements[1]);
    }

    @Test
    public void soundsOffSilencesTheBoard() throws Exception {
        prefs().edit().putBoolean("Sounds", false).commit();
        DailyChallenge board = daily();
        board.mPlacementButtons[1].performClick();
        board.mPlacementButtons[0].performClick();
        assertFalse(sounds(board.mSoundEffects).wasResourcePlayed(R.raw.miss));
        assertFalse(sounds(board.mSoundEffects).wasResourcePlayed(R.raw.clickon));
        // The tick player is still created, but it is not started with Sounds false.
        assertFalse(board.mTimerSound.isPlaying());
        // mTimeUpSound is only created when sound is on.
        assertNull(board.mTimeUpSound);
    }

    @Test
    public void placingEveryPieceInTimeWinsAndStopsTheClock() {
        DailyChallenge board = daily();
        placeAll(board);
        assertEquals("Well done! Every piece is in place.", ShadowToast.getTextOfLatestToast());
        // The win ran stopClock, which cancels the countdown.
        assertTrue(board.mStopping);
        idle(100_000);
        // With the countdown cancelled, idling past the limit shows no dialog and leaves the holes
        // enabled, because onFinish skips its time-up branch.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(board.mPlacementButtons[0].isEnabled());
    }

    @Test
    public void timeUpLocksTheBoardAndRetryStartsItAgain() {
        DailyChallenge board = daily();
        List<View> laidOut = layout(board);
        board.mPlacementButtons[0].performClick();
        // Still before the countdown ends; the loop below then steps 50 ms at a time until
        // onFinish shows dialog 3.
        idle(89_000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // In small steps, so that the tiles' time-up animation is still running when checked.
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            idle(50);
        }
        AlertDialog timeUp = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(timeUp.isShowing());
        assertEquals("Time's up!", shadowOf(timeUp).getTitle().toString());
        for (ImageButton hole : board.mPlacementButtons) {
            assertFalse(hole.isEnabled());
        }
        // onFinish started the shared slide-out animation on the tray tiles.
        assertSame(board.mAnimation, board.mTilePlacements[1].getAnimation());
        assertSame(board.mAnimation, board.mTilePlacements[19].getAnimation());

        // Retry posts DailyChallengeRetry, which reloads mCurrentLevelKey; the same key seeds the
        // same shuffle, so the layout matches the one recorded before.
        timeUp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals(laidOut, layout(board));
        assertEquals(0, board.mPlacements[0]);
        assertEquals(View.VISIBLE, board.mTilePlacements[0].getVisibility());
        assertTrue(board.mPlacementButtons[0].isEnabled());
        board.mPlacementButtons[0].performClick();
        assertEquals(1, board.mPlacements[0]);

        // The new countdown runs out again; showDialog(3) shows the dialog Android cached for that
        // id, so timeUp is showing once more.
        idle(91_000);
        assertTrue(timeUp.isShowing());
        // Leave calls finish.
        timeUp.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertTrue(board.isFinishing());
    }

    @Test
    public void revealPlacesTheFirstPieceWhileRevealsAreLeft() {
        // Only one reveal is stored, so the second tap finds none left.
        prefs().edit().putInt("RevealsLeft", 1).commit();
        DailyChallenge board = daily();
        View reveal = board.findViewById(R.id.reveal);
        reveal.performClick();
        assertEquals(1, board.mPlacements[0]);
        assertEquals(View.INVISIBLE, board.mTilePlacements[0].getVisibility());
        assertEquals("Reveals Left: 0", board.mRevealsText.getText().toString());
        reveal.performClick();
        assertEquals("no reveals left!", ShadowToast.getTextOfLatestToast());
        // The failed tap leaves the counter at zero.
        assertEquals(0, board.mRevealsLeft);
    }

    @Test
    public void playWinsAdvanceTheLevelUntilAdventureOpens() {
        MainMenu menu = open(MainMenu.class, null);
        // levelKey is the saved Level plus 1, so the board of pass n has key n and its win stores
        // Level n.
        for (int level = 1; level <= MyApplicationController.levelLimit; level++) {
            menu.playButton.performClick();
            MainMenu2 menu2 = follow(menu, MainMenu2.class);
            // Adventure stays disabled until Level reaches levelLimit and saveProgress sets
            // Grid10unlocked.
            assertFalse(menu2.adventureButton.isEnabled());
            menu2.playButton.performClick();
            Perfection board = follow(menu2, Perfection.class);
            assertEquals(String.valueOf(level), board.mCurrentLevelKey);
            placeAll(board);
            assertEquals(level, prefs().getInt("Level", 0));
        }
        menu.playButton.performClick();
        assertTrue(follow(menu, MainMenu2.class).adventureButton.isEnabled());
    }

    @Test
    public void shuffleOffLaysTheBoardInTrayOrder() {
        // With Shuffle off, MainMenu2's play button opens PerfectionOld instead of Perfection.
        prefs().edit().putBoolean("Shuffle", false).commit();
        MainMenu2 menu2 = open(MainMenu2.class, null);
        menu2.playButton.performClick();
        PerfectionOld board = follow(menu2, PerfectionOld.class);
        // mShuffled is false, so the holes keep index order.
        assertEquals(Arrays.asList(board.mPlacementButtons), layout(board));
        placeAll(board);
        // Level 0 gives key 1, so the win stores 1.
        assertEquals(1, prefs().getInt("Level", 0));
    }

    @Test
    public void unlimitedBoardHasNoClock() throws Exception {
        MainMenu2 menu2 = open(MainMenu2.class, null);
        menu2.unlimitedPlayButton.performClick();
        Unlimited_Splash splash = follow(menu2, Unlimited_Splash.class);
        splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The splash starts Unlimited from another thread, so the intent is awaited in real time.
        Unlimited board = open(Unlimited.class, awaitStarted(splash));
        idle(200_000);
        // mTimed is false, so loadLevel builds no countdown and 200 s of idling brings no time-up.
        assertNull(board.mCountdown);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        placeAll(board);
        // The win check does not depend on the clock.
        assertEquals("Well done! Every piece is in place.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adventureLevelWinUnlocksTheNextButton() {
        prefs().edit().putInt("Level", 2).commit();
        MenuAdventure adventure = open(MenuAdventure.class, null);
        // Button index 3 is level 4, which is blank while Level is 2.
        assertEquals("", adventure.levelButtons[3].getText().toString());
        adventure.levelButtons[2].performClick();
        // Button index 2 opens Perfection3, whose key is fixed at 3.
        Perfection3 board = follow(adventure, Perfection3.class);
        assertEquals("3", board.mCurrentLevelKey);
        placeAll(board);
        adventure = open(MenuAdventure.class, null);
        // saveProgress stored max(2, 3) = 3, so a freshly opened menu labels level 4's button.
        assertEquals("4", adventure.levelButtons[3].getText().toString());

        adventure.levelButtons[0].performClick();
        placeAll(follow(adventure, Perfection1.class));
        // Replaying level 1 stores max(3, 1) = 3, so winning a lower level does not lower Level.
        assertEquals(3, prefs().getInt("Level", 0));
    }
}
