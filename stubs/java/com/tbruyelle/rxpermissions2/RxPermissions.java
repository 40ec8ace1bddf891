/*
 * Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), written for this project
 * because the library is not to be had here. Only the members the app calls are present.
 *
 * request(...) answers true at once when every permission is already granted; otherwise it asks
 * the system for the missing ones through a headless support Fragment added to the activity, and
 * emits whether all were granted when the answer reaches that fragment's
 * onRequestPermissionsResult. The request is made when the Observable is subscribed.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private boolean logging;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                log("already granted");
                return Observable.just(true);
            }
            log("requesting " + missing);
            return requestFragment().request(missing.toArray(new String[0]));
        });
    }

    private PermissionsFragment requestFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.logging = logging;
        return fragment;
    }

    private void log(String message) {
        if (logging) {
            Log.d(TAG, message);
        }
    }

    /**
     * Headless fragment that owns the system permission requests; one Subject per request code
     * (an AsyncSubject, so an answer that came before the subscriber still reaches it).
     */
    public static class PermissionsFragment extends Fragment {
        private final SparseArray<AsyncSubject<Boolean>> pending = new SparseArray<>();
        private int nextRequestCode = 1;
        boolean logging;

        Observable<Boolean> request(String[] permissions) {
            AsyncSubject<Boolean> subject = AsyncSubject.create();
            int requestCode = nextRequestCode;
            // Fragment request codes must fit in the lower 16 bits.
            nextRequestCode = nextRequestCode % 0xffff + 1;
            pending.put(requestCode, subject);
            requestPermissions(permissions, requestCode);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            AsyncSubject<Boolean> subject = pending.get(requestCode);
            if (subject == null) {
                return;
            }
            pending.remove(requestCode);
            // An empty result means the request was interrupted: nothing was granted.
            boolean granted = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    if (logging) {
                        Log.d(TAG, "denied " + permissions[i]);
                    }
                }
            }
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
