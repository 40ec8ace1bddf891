/*
 * Binds an IndexFragment to its inflated layout. The constructor looks up five views by id and
 * stores the district label in the fragment's field. It also attaches debounced click listeners
 * that call selectDistrict, searchInputClicked or click(v). Each clicked view is kept so unbind
 * can detach its listener and drop every reference, including the one to the fragment. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.telteza.lock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class IndexFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind; the check at the start of unbind relies on this.
     */
    private IndexFragment target;

    /**
     * These view fields are kept only so unbind can remove their listeners.
     */
    private View districtSelectorView;
    private View searchInputView;
    private View openChangeLockView;
    private View queryRecordView;
    private View knowledgeView;

    @UiThread
    public IndexFragment_ViewBinding(final IndexFragment target, View rootView) {
        this.target = target;

        // findRequiredView throws if the id is absent; the string names the field and method that
        // need the view and appears in that error.
        View viewById = Utils.findRequiredView(rootView, R.id.district_selector,
                "field 'districtSelector' and method 'selectDistrict'");

        target.districtSelector = Utils.castView(viewById,
                R.id.district_selector, "field 'districtSelector'", TextView.class);

        districtSelectorView = viewById;

        // DebouncingOnClickListener ignores further clicks until a reset it posts after each
        // accepted click has run, so a rapid double tap calls selectDistrict once.
        viewById.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.selectDistrict();
            }
        });

        viewById = Utils.findRequiredView(rootView, R.id.lock_search_intput, "method 'searchInputClicked'");

        searchInputView = viewById;

        viewById.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.searchInputClicked();
            }
        });

        // Three views share target.click, which tells them apart by view id.
        viewById = Utils.findRequiredView(rootView, R.id.open_change_lock_rv, "method 'click'");

        openChangeLockView = viewById;

        viewById.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, whose id click switches on.
                target.click(v);
            }
        });

        viewById = Utils.findRequiredView(rootView, R.id.query_record_rv, "method 'click'");

        queryRecordView = viewById;

        viewById.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        viewById = Utils.findRequiredView(rootView, R.id.knowledge_rv, "method 'click'");

        knowledgeView = viewById;

        viewById.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        IndexFragment target = this.target;

        // Stops a second unbind from running on already cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.districtSelector = null;

        // Removing the listeners means the views no longer reference this binding or, through it,
        // the fragment.
        districtSelectorView.setOnClickListener(null);
        districtSelectorView = null;

        searchInputView.setOnClickListener(null);
        searchInputView = null;

        openChangeLockView.setOnClickListener(null);
        openChangeLockView = null;

        queryRecordView.setOnClickListener(null);
        queryRecordView = null;

        knowledgeView.setOnClickListener(null);
        knowledgeView = null;
    }
}
