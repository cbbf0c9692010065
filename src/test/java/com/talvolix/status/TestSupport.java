/*
 * Helpers that shape the tests' surroundings. They set the device's network state and write image
 * and JSON files to disk, with a system property naming the JSON file. A polling loop drives the
 * main looper until an asynchronous result appears.
 */
package com.talvolix.status;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the network state, files they write and waiting for Picasso. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline means no active network at all, so code reading getActiveNetworkInfo sees null
        // rather than a disconnected network.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    /** Writes a black PNG of the given size and returns its file: URI. */
    public static String writePng(File file, int width, int height) throws IOException {
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        // A file: URI of the absolute path, usable directly as an image address.
        return file.toURI().toString();
    }

    /** Points the database stand-in at a new file that holds the given JSON tree. */
    public static void useDatabase(File file, String json) throws IOException {
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
    }

    /** Runs the main looper, and lets time pass for Picasso's threads, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Runs at most 200 rounds, each advancing looper time by 50 ms and sleeping 10 ms. That
        // allows up to 10 s of looper time and at least 2 s of real time before failing.
        for (int i = 0; i < 200; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            // Exceptions from the condition, such as a null drawable, propagate at once instead of
            // being retried.
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }
}
