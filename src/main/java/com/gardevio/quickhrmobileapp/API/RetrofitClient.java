package com.gardevio.quickhrmobileapp.API;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.Properties;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the HR server's base URL (shipped in server.properties) and the Retrofit API built on it.
 */
public class RetrofitClient {

    public static String baseURL = setting("base_url");

    private static RetrofitClient instance;
    private final String builtFor;
    private final APIService myApi;

    private RetrofitClient() {
        builtFor = baseURL;
        myApi = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                // callbacks on the main thread, as on a device
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build()
                .create(APIService.class);
    }

    /** Builds the client on first use and again whenever baseURL has been changed. */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null || !instance.builtFor.equals(baseURL)) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public APIService getMyApi() {
        return myApi;
    }

    static String setting(String key) {
        Properties properties = new Properties();
        try (InputStream in = RetrofitClient.class.getResourceAsStream("server.properties")) {
            properties.load(in);
        } catch (Exception e) {
            throw new IllegalStateException("server.properties missing from the class path", e);
        }
        return properties.getProperty(key);
    }
}
