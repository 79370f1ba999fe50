package com.cyrevan.perfection;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * The board game: the pieces of the tray go into their holes, in tray order, before the countdown
 * ends. This mode plays one board a day, keyed by the date; the other modes extend it and set the
 * key, the shuffle and the clock.
 */
public class DailyChallenge extends Main implements View.OnClickListener, DialogInterface.OnClickListener {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.game);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mPrefs = getSharedPreferences("GamePref", MODE_PRIVATE);
        mSoundOn = mPrefs.getBoolean("Sounds", true);
        mSoundEffects = new SoundManager();
        mSoundEffects.initialize(getBaseContext());
        mSoundEffects.loadSound(0, R.raw.clickon);
        mSoundEffects.loadSound(2, R.raw.miss);
        // Settings' Difficulty picks an item of durations, which starts with the seconds.
        String duration = getResources().getStringArray(R.array.durations)[mPrefs.getInt("Difficulty", 0)];
        mTimeLimit = Integer.parseInt(duration.split(" ")[0]);
        mTimerView = (TextView)findViewById(R.id.timer);
        mTimerArrow = (ImageView)findViewById(R.id.timerarrow);
        mRevealsLeft = mPrefs.getInt("RevealsLeft", 5);
        mRevealsText = (TextView)findViewById(R.id.reveals);
        mRevealsText.setText("Reveals Left: " + mRevealsLeft);
        findViewById(R.id.reveal).setOnClickListener(new DailyChallengeRevealListener(this));
        if (mSoundOn) {
            mTimeUpSound = MediaPlayer.create(this, R.raw.timeup);
        }
        mAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out);
        mBoard = (ViewGroup)findViewById(R.id.board);
        ViewGroup tray = (ViewGroup)findViewById(R.id.tray);
        mPlacements = new int[mPieces.length];
        mTilePlacements = new ImageButton[mPieces.length];
        mPlacementButtons = new ImageButton[mPieces.length];
        for (int i = 0; i < mPieces.length; i++) {
            mTilePlacements[i] = new ImageButton(this);
            mTilePlacements[i].setImageResource(mPieces[i]);
            mTilePlacements[i].setBackground(null);
            mTilePlacements[i].setPadding(4, 4, 4, 4);
            mTilePlacements[i].setOnClickListener(new DailyChallengeTileListener(this));
            tray.addView(mTilePlacements[i]);
            mPlacementButtons[i] = new ImageButton(this);
            mPlacementButtons[i].setImageResource(mPieces[i]);
            mPlacementButtons[i].setBackgroundResource(R.drawable.hole);
            mPlacementButtons[i].setPadding(4, 4, 4, 4);
            mPlacementButtons[i].setOnClickListener(this);
        }
        loadLevel(this, levelKey());
    }

    /**
     * Lays out the board of the level with this key and starts it: every tile back in the tray,
     * every hole empty, and the countdown from the full time limit.
     */
    static void loadLevel(DailyChallenge challenge, String key) {
        challenge.mCurrentLevelKey = key;
        List<Integer> order = new ArrayList<Integer>();
        for (int i = 0; i < challenge.mPieces.length; i++) {
            order.add(Integer.valueOf(i));
            challenge.mPlacements[i] = 0;
            challenge.mTilePlacements[i].clearAnimation();
            challenge.mTilePlacements[i].setVisibility(View.VISIBLE);
            challenge.mPlacementButtons[i].setEnabled(true);
        }
        // The key seeds the shuffle, so a level is laid out the same way every time.
        if (challenge.mShuffled) {
            Collections.shuffle(order, new Random(key.hashCode()));
        }
        challenge.mBoard.removeAllViews();
        for (Integer piece : order) {
            challenge.mBoard.addView(challenge.mPlacementButtons[piece.intValue()]);
        }
        challenge.mStopping = false;
        challenge.mReady = Boolean.valueOf(true);
        challenge.updateBoard();
        if (challenge.mTimed) {
            challenge.mTimerSound = MediaPlayer.create(challenge, R.raw.tick);
            challenge.mTimerSound.setOnCompletionListener(
                    new DailyChallengeTickCompletionListener(challenge));
            challenge.mTimerSound.setLooping(true);
            if (challenge.mSoundOn) {
                challenge.mTimerSound.start();
            }
            challenge.mCountdown = new DailyChallengeCountdown(challenge, challenge.mTimeLimit * 1000L,
                    challenge.mTimeLimit * 1000).start();
        }
    }

    /**
     * Shows each placed piece in its hole, and an empty hole's piece faintly. Once every piece is
     * placed in time the board is won.
     */
    void updateBoard() {
        int placed = 0;
        for (int i = 0; i < mPieces.length; i++) {
            mPlacementButtons[i].setImageAlpha(mPlacements[i] == 1 ? 255 : 60);
            placed += mPlacements[i];
        }
        if (placed == mPieces.length && mReady.booleanValue()) {
            mReady = Boolean.valueOf(false);
            stopClock();
            showToast("Well done! Every piece is in place.");
            saveProgress();
        }
    }

    /**
     * A hole of the board. The piece to place is the first tile still shown: its hole takes it,
     * any other hole gives the miss sound.
     */
    @Override
    public void onClick(View view) {
        if (!mReady.booleanValue()) {
            return;
        }
        int next = 0;
        while (mTilePlacements[next].getVisibility() != View.VISIBLE) {
            next++;
        }
        if (view == mPlacementButtons[next]) {
            if (mSoundOn) {
                mSoundEffects.playSound(0);
            }
            mPlacements[next] = 1;
            mTilePlacements[next].setVisibility(View.INVISIBLE);
            updateBoard();
        } else if (mSoundOn) {
            mSoundEffects.playSound(2);
        }
    }

    /**
     * Dialog 3 tells that the time is up.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        if (id != 3) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Time's up!")
                .setMessage("The clock ran out before every piece was placed.")
                .setPositiveButton("Retry", this)
                .setNegativeButton("Leave", this)
                .create();
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Dialog 3's buttons: Retry loads the same level again, Leave closes the board.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            runOnUiThread(new DailyChallengeRetry(this));
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        stopClock();
        super.onDestroy();
    }

    /**
     * A deliberate stop: the countdown ends without its time-up handling, and the ticking ends.
     */
    void stopClock() {
        mStopping = true;
        if (mCountdown != null) {
            mCountdown.cancel();
        }
        if (mTimerSound != null) {
            mTimerSound.release();
        }
    }

    /**
     * The daily board is keyed by today's date, so there is one a day.
     */
    String levelKey() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /**
     * The daily board keeps no progress.
     */
    void saveProgress() {
    }

    final void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /** Set by the modes: whether the board is laid out in shuffled order, and whether a clock runs. */
    boolean mShuffled = true;
    boolean mTimed = true;
    SharedPreferences mPrefs;
    boolean mSoundOn;
    SoundManager mSoundEffects;
    int mRevealsLeft;
    TextView mRevealsText;
    int mRevealIndex;
    /** One shape each; tile i of the tray and the hole mPlacementButtons[i] show piece i. */
    final int[] mPieces = {
        R.drawable.piece0, R.drawable.piece1, R.drawable.piece2, R.drawable.piece3,
        R.drawable.piece4, R.drawable.piece5, R.drawable.piece6, R.drawable.piece7,
        R.drawable.piece8, R.drawable.piece9, R.drawable.piece10, R.drawable.piece11,
        R.drawable.piece12, R.drawable.piece13, R.drawable.piece14, R.drawable.piece15,
        R.drawable.piece16, R.drawable.piece17, R.drawable.piece18, R.drawable.piece19,
        R.drawable.piece20,
    };
    /** 1 where the piece of that index is in its hole. */
    int[] mPlacements;
    ImageButton[] mTilePlacements;
    ImageButton[] mPlacementButtons;
    ViewGroup mBoard;
    TextView mTimerView;
    ImageView mTimerArrow;
    /** In seconds. */
    int mTimeLimit;
    CountDownTimer mCountdown;
    boolean mStopping;
    /** True while the board takes pieces: from loading until it is won or the time is up. */
    Boolean mReady;
    MediaPlayer mTimerSound;
    MediaPlayer mTimeUpSound;
    Animation mAnimation;
    String mCurrentLevelKey;
}
