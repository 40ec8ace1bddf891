/*
 * Backs a city picker with two sources: place-name tips from the AMap input-tips service for a
 * keyword inside one city, and a list of hot cities from the app's server. searchTips builds the
 * tips query inside an ObservableOnSubscribe that poiLoader turns into a stream, while loadCities
 * subscribes through BaseConsumer. Both subscriptions are added to disposables, and neither path
 * shows a loading indicator.
 */
package com.telteza.lock.presenter;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.biz.POILoader;
import com.telteza.lock.biz.SearchLoader;
import com.telteza.lock.response.SearchListResponse;
import com.telteza.lock.utils.BaseConsumer;
import com.telteza.lock.utils.NetUtils;
import com.telteza.lock.utils.ObserverResult;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ICityPickerView;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class CityPickerPresenter extends BasePresenter<ICityPickerView> {
    /**
     * Turns the tips subscribe function into an observable for searchTips.
     */
    private POILoader poiLoader;
    /**
     * Supplies the hot-city list for loadCities.
     */
    private SearchLoader searchLoader;

    public CityPickerPresenter(ICityPickerView view) {
        this.view = new WeakReference<>(view);
        poiLoader = new POILoader();
        searchLoader = new SearchLoader();
        disposables = new CompositeDisposable();
    }

    /**
     * 搜索地址
     *
     * @param keyword 关键字
     * @param city    城市
     */
    public void searchTips(String keyword, String city) {
        // Offline, onTipSearchFailed runs first, so stale tips are cleared along with the message.
        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().onTipSearchFailed();
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
            return;
        }
        // The query is built and sent only when the stream is subscribed, and the requestInputtips
        // result is emitted as a single onNext.
        ObservableOnSubscribe objectObservableOnSubscribe = observableEmitter -> {
            InputtipsQuery inputquery = new InputtipsQuery(keyword, city);
            // Keeps tips within the given city instead of searching nationwide.
            inputquery.setCityLimit(true);
            observableEmitter.onNext(new Inputtips(App.appContext, inputquery).requestInputtips());
        };
        Disposable disposable = poiLoader.searchPoi(objectObservableOnSubscribe)
                .subscribe(
                        list -> view.get().showTipList(list),
                        throwable -> {
                            // Any error clears the tips through onTipSearchFailed without a
                            // message, unlike the offline path, which also shows one.
                            view.get().onTipSearchFailed();
                        }
                );
        disposables.add(disposable);
    }

    /**
     * 加载城市列表
     */
    public void loadCities() {
        if (!NetUtils.isNetworkAvailable(App.appContext)) {
            view.get().showMessage(StringUtils.getString(R.string.network_unvalaible));
            return;
        }
        // The result list of getHotCities is what fills the city list. No loading indicator is
        // used.
        Disposable disposable = searchLoader.getHotCities()
                .subscribe(
                        new BaseConsumer(
                                new ObserverResult<SearchListResponse>() {
                                    @Override
                                    public void onSuccess(SearchListResponse data) {
                                        // Hands data.getList() to the view as the full city list.
                                        view.get().showCityList(data.getList());
                                    }

                                    // Server error codes are dropped: the city list is left as it
                                    // was and nothing is shown.
                                    @Override
                                    public void onError(int responseCode, String errorMessage) {
                                    }
                                }
                        ), throwable -> ToastUtils.showToast(throwable.getMessage())
                );
        disposables.add(disposable);
    }
}
