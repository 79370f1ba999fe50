package com.cyrevan.perfection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * What the tests share: the host's media, and helpers that follow the app from screen to screen.
 */
abstract class AppTest {

    @Before
    public void host() {
        Start.knowMedia();
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("GamePref", 0);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen that the last click on this one started, as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Waits, in real time, for a screen that another thread starts. */
    static Intent awaitStarted(Activity from) throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 1000 && started == null; i++) {
            Thread.sleep(10);
            started = shadowOf(from).getNextStartedActivity();
        }
        return started;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static ShadowSoundPool sounds(SoundManager manager) throws Exception {
        Field pool = SoundManager.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        return shadowOf((android.media.SoundPool) pool.get(manager));
    }
}
