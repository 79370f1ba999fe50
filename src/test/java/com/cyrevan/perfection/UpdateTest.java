/*
 * Tests the update check against a version.txt served by an HTTP server on the loopback address.
 * The server starts once per class and its URL goes into the update.url system property before any
 * test's Application starts. The static served string sets the reply, and UpdateState's static
 * flag is cleared after each test so that no result leaks into the next one.
 */
package com.cyrevan.perfection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The update check against a version.txt served on this machine, as the README's run does.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends AppTest {

    /**
     * Shared by every test of the class; it is started and stopped once.
     */
    private static HttpServer server;
    /**
     * The version the server returns; a test may change it but must put back "1.4".
     */
    private static String served = "1.4";
    /**
     * Holds the property's earlier value so it can be restored after the class.
     */
    private static String previousUrl;

    @BeforeClass
    public static void serve() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 selects the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/version.txt", exchange -> {
            // The body ends in a newline, and the length sent in the headers matches the byte
            // count.
            byte[] body = (served + "\n").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // setProperty returns the old value, and that value is saved for stop().
        previousUrl = System.setProperty("update.url",
                "http://localhost:" + server.getAddress().getPort() + "/version.txt");
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
        System.setProperty("update.url", previousUrl);
    }

    @After
    public void clear() {
        // updateAvailable is static and outlives each test's Application.
        UpdateState.updateAvailable = false;
    }

    @Test
    public void newerVersionPromptsOnBothMenus() {
        // The application's start has already asked the server.
        assertTrue(UpdateState.updateAvailable);
        // The server's "1.4" counts as newer, while "1.3" counts as the same version.
        assertEquals("1.4", UpdateState.latestVersion);

        MainMenu2 menu2 = open(MainMenu2.class, null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // Declining closes the prompt but keeps the flag, so MainMenu prompts again.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertFalse(prompt.isShowing());
        assertTrue(UpdateState.updateAvailable);

        MainMenu menu = open(MainMenu.class, null);
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // Accepting opens the store listing and clears the flag.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.guesspic", store.getDataString());
        assertFalse(UpdateState.updateAvailable);
        assertFalse(prompt.isShowing());
    }

    @Test
    public void sameVersionOffersNoUpdate() {
        // The check is called directly, so the flag is cleared first.
        UpdateState.updateAvailable = false;
        served = "1.3";
        try {
            UpdateState.checkForUpdates();
        } finally {
            // Restored in finally so that later tests see "1.4" even if the check throws.
            served = "1.4";
        }
        assertFalse(UpdateState.updateAvailable);
        open(MainMenu.class, null);
        // A null result means no alert was shown in this test.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
