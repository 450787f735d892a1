package com.gardevio.quickhrmobileapp;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * Retrofit replies reach the main thread as on a device, also for the screens that build their own Retrofit (Retrofit
 * picks the main thread only on a Dalvik VM name). Retrofit keeps one Platform per sandbox, and with it the first
 * shadow made, so every test class that needs this must name this one class: @Config(shadows = MainThreadCallbacks.class,
 * instrumentedPackages = "retrofit2").
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class MainThreadCallbacks {
    @Implementation
    protected Executor defaultCallbackExecutor() {
        return command -> new Handler(Looper.getMainLooper()).post(command);
    }
}
