package com.gardevio.quickhrmobileapp;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * On a device Retrofit answers on the main thread; off Dalvik its platform check gives no callback executor, so the
 * screens that build their own Retrofit (the multipart uploads) would be answered on an OkHttp thread.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class RetrofitPlatformShadow {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        return command -> new Handler(Looper.getMainLooper()).post(command);
    }
}
