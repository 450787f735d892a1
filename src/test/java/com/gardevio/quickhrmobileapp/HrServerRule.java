package com.gardevio.quickhrmobileapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import hrserver.HrServer;

/** Starts the HR server stand-in on a free port, points the app at it, and waits for replies on the main looper. */
public final class HrServerRule {

    private HrServerRule() {
    }

    /**
     * A fresh server (and image loader) for each test, so that each starts from the seed. The app's calls are sent one at a time, so
     * that replies come back in the order the screen asked (a late reply to an earlier call cannot undo a later one).
     */
    public static HrServer start() throws Exception {
        // Picasso keeps its loader thread in a static instance; Robolectric ends such threads after each test.
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        HrServer server = new HrServer(0).start();
        RetrofitClient.baseURL = server.baseUrl();
        dispatcher().setMaxRequests(1);
        return server;
    }

    /**
     * Stops the stand-in once the app's calls have all been answered and their callbacks have run, so that no late
     * reply (or failure from the stopped server) lands on the main looper during the next test.
     */
    public static void stop(HrServer server) throws Exception {
        settle();
        server.stop();
    }

    /** Runs the main looper until the app has no call in flight and every reply has been handled. */
    public static void settle() throws Exception {
        Dispatcher calls = dispatcher();
        await(() -> {
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) return false;
            shadowOf(Looper.getMainLooper()).idle();
            return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        });
    }

    /** The dispatcher of the OkHttp client behind RetrofitClient's API (Retrofit keeps it in the API's proxy). */
    private static Dispatcher dispatcher() throws Exception {
        Object handler = Proxy.getInvocationHandler(RetrofitClient.getInstance().getMyApi());
        for (Field field : handler.getClass().getDeclaredFields()) {
            if (field.getType() == Retrofit.class) {
                field.setAccessible(true);
                return ((OkHttpClient) ((Retrofit) field.get(handler)).callFactory()).dispatcher();
            }
        }
        throw new IllegalStateException("no Retrofit behind the API");
    }

    /** The next screen the activity starts, skipping requests without a component (such as permission requests). */
    public static Intent nextScreen(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = startedScreen(activity)) != null);
        return next[0];
    }

    /** The next screen the activity has started so far, skipping requests without a component; null if none. */
    public static Intent startedScreen(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) intent = shadowOf(activity).getNextStartedActivity();
        return intent;
    }

    /** Taps the view as a user does: it must be on screen with a width and a height, so a hidden or 0 px view fails. */
    public static boolean tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(view + " can't be tapped: shown "
                    + view.isShown() + ", " + view.getWidth() + " x " + view.getHeight() + " px");
        }
        return view.performClick();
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
