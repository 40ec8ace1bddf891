/*
 * Connects AllEvaluateActivity to its inflated layout. The constructor finds each required view
 * under source, stores it in the activity's fields, and attaches click listeners that forward to
 * the activity's click method. It keeps its own references to the three clickable views so unbind
 * can detach their listeners later. unbind may run only once; after it the activity's view fields
 * are null and no click reaches the activity.
 */
package com.telteza.lock.activity;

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

public class AllEvaluateActivity_ViewBinding implements Unbinder {
    private AllEvaluateActivity target;

    private View allEvaluateView;
    private View goodEvaluateView;
    private View backView;

    @UiThread
    public AllEvaluateActivity_ViewBinding(final AllEvaluateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the quoted field if the id is absent
        // or the view has another type, so a layout that drops one of these ids stops construction
        // at that lookup.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
        target.pointText = Utils.findRequiredViewAsType(source, R.id.points_text, "field 'pointText'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", RatingBar.class);
        view = Utils.findRequiredView(source, R.id.all_evaluate, "field 'allEvaluateText' and method 'click'");
        target.allEvaluateText = Utils.castView(view, R.id.all_evaluate, "field 'allEvaluateText'", TextView.class);
        allEvaluateView = view;
        // The debouncing listener ignores further clicks until a re-enable posted to the main
        // thread runs, so a quick double tap does not call click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_evaluate, "field 'goodEvaluateText' and method 'click'");
        target.goodEvaluateText = Utils.castView(view, R.id.good_evaluate, "field 'goodEvaluateText'", TextView.class);
        goodEvaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.evaluateRV = Utils.findRequiredViewAsType(source, R.id.evaluate_rv, "field 'evaluateRV'", RecyclerView.class);
        // The back button is wired only to click, so no activity field holds it; backView is the
        // only reference unbind can use to detach it.
        view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'click'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllEvaluateActivity target = this.target;
        // A second unbind throws instead of running on cleared state, because target is set to
        // null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.pointText = null;
        target.ratingBar = null;
        target.allEvaluateText = null;
        target.goodEvaluateText = null;
        target.evaluateRV = null;

        allEvaluateView.setOnClickListener(null);
        allEvaluateView = null;
        goodEvaluateView.setOnClickListener(null);
        goodEvaluateView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
