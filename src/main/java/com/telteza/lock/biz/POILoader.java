/*
 * Runs a caller-supplied map-tip search emitter through schedule, so the lookup stays off the main
 * thread.
 */
package com.telteza.lock.biz;

import com.amap.api.services.help.Tip;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

public class POILoader extends ObjectLoader {
    public Observable<ArrayList<Tip>> searchPoi(ObservableOnSubscribe onSubscribe) {
        return schedule(Observable.create(onSubscribe));
    }
}
