/*
 * Lazily builds a single Retrofit, with Gson conversion and RxJava2 call adapters, on the first
 * getInstance call, then hands out service proxies from it. App.appContext must be set before that
 * first call unless the override property is present.
 */
package com.telteza.lock.utils;

import com.telteza.lock.App;
import com.telteza.lock.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit all services share. The server address comes from the string
 * R.string.base_url; the system property lock.baseUrl overrides it.
 */
public class RetrofitServiceManager {
    private static RetrofitServiceManager instance;
    private Retrofit retrofit;

    private RetrofitServiceManager() {
        // Checked first, so when the property is set the string resource is never read.
        String baseUrl = System.getProperty("lock.baseUrl");
        if (baseUrl == null) {
            baseUrl = App.appContext.getString(R.string.base_url);
        }
        // Connecting and reading each give up after 10 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized makes concurrent first calls build only one instance.
     */
    public static synchronized RetrofitServiceManager getInstance() {
        if (instance == null) {
            instance = new RetrofitServiceManager();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        // Each call builds a proxy for the given interface, and all proxies share this client and
        // base URL.
        return retrofit.create(service);
    }
}
