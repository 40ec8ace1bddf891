/*
 * Binds StoreEvaluateFragment to its layout. The list, score text and rating bar are looked up as
 * required views. The two tab TextViews are stored in fields and both routed to the fragment's
 * click method, which tells them apart by view id. unbind clears every field, detaches both
 * listeners and throws if it is called a second time.
 */
package com.telteza.lock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;
import com.hedgehog.ratingbar.RatingBar;

public class StoreEvaluateFragment_ViewBinding implements Unbinder {
    private StoreEvaluateFragment target;

    private View allEvaluateView;

    private View goodEvaluateView;

    @UiThread
    public StoreEvaluateFragment_ViewBinding(StoreEvaluateFragment target, View view) {
        this.target = target;

        target.evaluateRV = Utils.findRequiredViewAsType(view, R.id.evaluate_rv, "field 'evaluateRV'", RecyclerView.class);
        target.pointText = Utils.findRequiredViewAsType(view, R.id.points_text, "field 'pointText'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(view, R.id.ratingbar, "field 'ratingBar'", RatingBar.class);
        // Each tab is both a field and a click target, so it is found once and then cast. Its
        // description names both uses for the error raised when the id is missing.
        View allEvaluateItem = Utils.findRequiredView(view, R.id.all_evaluate, "field 'allEvaluate' and method 'click'");
        target.allEvaluate = Utils.castView(allEvaluateItem, R.id.all_evaluate, "field 'allEvaluate'", TextView.class);
        allEvaluateView = allEvaluateItem;
        allEvaluateItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so that click can switch on its id.
                target.click(v);
            }
        });
        View goodEvaluateItem = Utils.findRequiredView(view, R.id.good_evaluate, "field 'goodEvalute' and method 'click'");
        target.goodEvalute = Utils.castView(goodEvaluateItem, R.id.good_evaluate, "field 'goodEvalute'", TextView.class);
        goodEvaluateView = goodEvaluateItem;
        goodEvaluateItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreEvaluateFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.evaluateRV = null;
        target.pointText = null;
        target.ratingBar = null;
        target.allEvaluate = null;
        target.goodEvalute = null;

        // Detaching the listeners keeps later taps from reaching the fragment after its view
        // fields have been nulled.
        allEvaluateView.setOnClickListener(null);
        allEvaluateView = null;
        goodEvaluateView.setOnClickListener(null);
        goodEvaluateView = null;
    }
}
