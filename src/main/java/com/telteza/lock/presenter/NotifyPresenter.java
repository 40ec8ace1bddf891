package com.telteza.lock.presenter;

import com.telteza.lock.App;
import com.telteza.lock.biz.NotifyMsgLoader;
import com.telteza.lock.utils.DBManager;
import com.telteza.lock.view.INotifyView;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

/**
 * Presenter for the notification list stored in the local database.
 */
public class NotifyPresenter extends BasePresenter<INotifyView> {

    private NotifyMsgLoader notifyMsgLoader;

    /**
     * Shared error handler: any failure while loading is shown as a message on the view.
     */
    Consumer<Throwable> errorConsumer = t -> view.get().showMessage(t.getMessage());
    
    public NotifyPresenter(INotifyView notifyView) {
        this.view = new WeakReference<>(notifyView);
        this.notifyMsgLoader = new NotifyMsgLoader();
        this.disposables = new CompositeDisposable();
    }

    /**
     * The source emits the result of queryNotifies exactly once and never calls onComplete.
     * The query runs only when the loader's observable is subscribed.
     */
    public void loadNotifyMessages() {
        // Reads the stored notification messages from the local database
        ObservableOnSubscribe source = e -> e.onNext(DBManager.getHelper(App.appContext).queryNotifies());

        Disposable disposable = notifyMsgLoader.loadNotifyMessages(source).subscribe(r -> {
            view.get().showNotifications(r);
        }, errorConsumer);

        disposables.add(disposable);
    }
}
