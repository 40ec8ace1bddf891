/*
 * Holds the knowledge detail view weakly; it creates no loaders and starts no requests of its own.
 */
package com.telteza.lock.presenter;

import com.telteza.lock.view.IKnowledgeDetailView;

import java.lang.ref.WeakReference;

public class KnowledgeDetailPresenter extends BasePresenter<IKnowledgeDetailView> {
    public KnowledgeDetailPresenter(IKnowledgeDetailView view) {
        super();
        this.view = new WeakReference<>(view);
    }
}
