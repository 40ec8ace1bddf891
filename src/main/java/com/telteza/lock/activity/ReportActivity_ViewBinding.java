/*
 * Connects a ReportActivity to its layout. The constructor assigns ten view fields by id. It puts
 * debounced listeners on the back, commit, report-addition and upload views, each calling the
 * activity's click method. Finally it copies the authority string resource onto the activity.
 * unbind reverses this: it nulls the view fields and detaches the four listeners, and throws if
 * called a second time.
 */
package com.telteza.lock.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class ReportActivity_ViewBinding implements Unbinder {

  private ReportActivity target;

  private View backBtn;

  private View commitBtn;

  private View reportAdditionBtn;

  private View uploadImgBtn;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the field name
    // appears in the error message.
    target.titleText = Utils.findRequiredViewAsType(source,R.id.header_title, "field 'titleText'", TextView.class);
    target.reportRV = Utils.findRequiredViewAsType(source,R.id.report_list, "field 'reportRV'", RecyclerView.class);
    target.messageEdit = Utils.findRequiredViewAsType(source,R.id.message, "field 'messageEdit'", EditText.class);
    target.reportContentLayout = Utils.findRequiredViewAsType(source,R.id.report_content, "field 'reportContentLayout'",
        ConstraintLayout.class);
    target.foldImage = Utils.findRequiredViewAsType(source,R.id.content_switch, "field 'foldImage'", ImageView.class);
    target.messageCount = Utils.findRequiredViewAsType(source,R.id.message_count, "field 'messageCount'", TextView.class);
    target.uploadImgCount = Utils.findRequiredViewAsType(source,R.id.upload_img_count, "field 'uploadImgCount'", TextView.class);
    target.pic1 = Utils.findRequiredViewAsType(source,R.id.pic1, "field 'pic1'", ImageView.class);
    target.pic2 = Utils.findRequiredViewAsType(source,R.id.pic2, "field 'pic2'", ImageView.class);
    target.pic3 = Utils.findRequiredViewAsType(source,R.id.pic3, "field 'pic3'", ImageView.class);
    // One local variable is reused for each clickable view, and each view is also saved in its own
    // field so unbind can reach it.
    View view;
    view = Utils.findRequiredView(source,R.id.back_img_btn, "method 'click'");
    backBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.commit, "method 'click'");
    commitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.report_addition, "method 'click'");
    reportAdditionBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.upload_img_btn, "method 'click'");
    uploadImgBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The authority string comes from the source view's context resources. The activity later
    // passes it to FileProvider.getUriForFile, which needs it to match a declared provider
    // authority.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.authority = res.getString(R.string.authority);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw at the check above.
    this.target = null;

    // Only the view fields are nulled; authority is a plain string and stays on the activity.
    target.titleText = null;
    target.reportRV = null;
    target.messageEdit = null;
    target.reportContentLayout = null;
    target.foldImage = null;
    target.messageCount = null;
    target.uploadImgCount = null;
    target.pic1 = null;
    target.pic2 = null;
    target.pic3 = null;

    // Removing the listeners releases the anonymous listener objects that refer back to the
    // activity.
    backBtn.setOnClickListener(null);
    backBtn = null;
    commitBtn.setOnClickListener(null);
    commitBtn = null;
    reportAdditionBtn.setOnClickListener(null);
    reportAdditionBtn = null;
    uploadImgBtn.setOnClickListener(null);
    uploadImgBtn = null;
  }
}
