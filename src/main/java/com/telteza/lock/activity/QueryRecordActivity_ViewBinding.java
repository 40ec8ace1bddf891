/*
 * Connects a QueryRecordActivity to its inflated layout. The constructor finds the record number
 * field and the title text and stores them on the activity. It then gives the close, scan and
 * search views debounced click listeners, and each listener forwards to the activity's click
 * method. Those three views are kept in fields so unbind can detach their listeners later. unbind
 * works only once, because a second call finds target null and throws.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class QueryRecordActivity_ViewBinding implements Unbinder {

  private QueryRecordActivity target;

  private View closeBtn;

  private View scanBtn;

  private View searchBtn;

  @UiThread
  public QueryRecordActivity_ViewBinding(QueryRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type,
    // and the quoted field name appears in that error, so the layout must contain every id used
    // here.
    target.recordNumEdit = Utils.findRequiredViewAsType(source,R.id.record_num_edit, "field 'recordNumEdit'",
        EditText.class);
    target.titleText = Utils.findRequiredViewAsType(source,R.id.head_title, "field 'titleText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source,R.id.close_btn, "method 'click'");
    closeBtn = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not reach click twice
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.scan_btn, "method 'click'");
    scanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.search, "method 'click'");
    searchBtn = view;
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
    QueryRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes any repeated unbind hit the check above
    // instead of clearing things twice.
    this.target = null;

    target.recordNumEdit = null;
    target.titleText = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener objects.
    closeBtn.setOnClickListener(null);
    closeBtn = null;
    scanBtn.setOnClickListener(null);
    scanBtn = null;
    searchBtn.setOnClickListener(null);
    searchBtn = null;
  }
}
