package com.gardevio.quickhrmobileapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;

import java.util.function.BooleanSupplier;

import hrserver.HrServer;

/** Starts the HR server stand-in on a free port, points the app at it, and waits for replies on the main looper. */
public final class HrServerRule {

    private HrServerRule() {
    }

    /** A fresh server for each test, so that each starts from the seed. */
    public static HrServer start() throws Exception {
        HrServer server = new HrServer(0).start();
        RetrofitClient.baseURL = server.baseUrl();
        return server;
    }

    /** The next screen the activity starts, skipping requests without a component (such as permission requests). */
    public static Intent nextScreen(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) intent = shadowOf(activity).getNextStartedActivity();
            return (next[0] = intent) != null;
        });
        return next[0];
    }

    /** Runs the main looper until the condition holds (the app's replies arrive there), for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met within ten seconds");
    }
}
