/*
 * Fills process-wide statics at startup: the app context, the signed-in user, shared Glide options
 * and push setup. appContext, currentUser and requestOptions are set only in onCreate, so reading
 * them earlier yields null.
 */
package com.telteza.lock;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telteza.lock.model.User;
import com.telteza.lock.utils.DBManager;
import com.telteza.lock.utils.Density;
import com.telteza.lock.utils.SpUtils;

public class App extends Application {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static double longitude = 114.43153;
    public static double latitude = 30.45384;

    public static User currentUser;

    public static RequestOptions requestOptions;

    public static long currentBusinessId;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;

        Density.init(this);

        // A stored authorization string marks a signed-in session, so the user is loaded from the
        // local database; without it currentUser stays null.
        if (SpUtils.getString("authorization")!=null){
            currentUser = DBManager.getHelper(this).queryUser();
        }

        requestOptions = new RequestOptions().encodeQuality(50).skipMemoryCache(true).centerCrop().priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        //推送SDK
        JPushInterface.init(this);
        //捕获异常
        JPushInterface.initCrashHandler(this);
        // Without authorization, push is stopped right after init, so a signed-out user receives
        // none.
        if (SpUtils.getString("authorization")==null){
            JPushInterface.stopPush(this);
        }

    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The platform calls this before onCreate, so MultiDex is installed before any later class
        // loading.
        MultiDex.install(this);
    }

}
