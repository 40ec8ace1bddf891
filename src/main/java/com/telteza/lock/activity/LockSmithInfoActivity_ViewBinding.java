/*
 * Connects LockSmithInfoActivity to its inflated layout. The constructor assigns each of the
 * fourteen view fields by id and wires the two back buttons to the activity's click method, and
 * unbind undoes all of it. The two button views are stored only so that unbind can remove their
 * listeners. The constructor runs on the UI thread against a view that must contain every id, and
 * unbind may run only once.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;
import com.telteza.lock.widget.CYTextView;

public class LockSmithInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private LockSmithInfoActivity target;

  private View backImgBtn;

  private View backSearchBtn;

  @UiThread
  public LockSmithInfoActivity_ViewBinding(final LockSmithInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once, with an error naming the field text, if the id is
    // missing or the view is not of the given class. The layout and these fields must therefore
    // stay in step.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
    target.lockerName = Utils.findRequiredViewAsType(source, R.id.lock_smith_name, "field 'lockerName'", TextView.class);
    target.lockerGender = Utils.findRequiredViewAsType(source, R.id.lock_smith_gender, "field 'lockerGender'", TextView.class);
    target.lockerAge = Utils.findRequiredViewAsType(source, R.id.lock_smith_age, "field 'lockerAge'", TextView.class);
    target.lockerRecpNum = Utils.findRequiredViewAsType(source, R.id.jd_num_text, "field 'lockerRecpNum'", TextView.class);
    target.lockerIdNum = Utils.findRequiredViewAsType(source, R.id.locker_id_num, "field 'lockerIdNum'", TextView.class);
    target.recordNum = Utils.findRequiredViewAsType(source, R.id.record_num, "field 'recordNum'", TextView.class);
    target.recordTime = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'recordTime'", TextView.class);
    target.lockerMobile = Utils.findRequiredViewAsType(source, R.id.locker_mobile, "field 'lockerMobile'", TextView.class);
    target.recordCompany = Utils.findRequiredViewAsType(source, R.id.record_company, "field 'recordCompany'", TextView.class);
    target.recordAddress = Utils.findRequiredViewAsType(source, R.id.record_address, "field 'recordAddress'", CYTextView.class);
    target.lockerSkill = Utils.findRequiredViewAsType(source, R.id.locker_skill, "field 'lockerSkill'", TextView.class);
    target.lockerImg = Utils.findRequiredViewAsType(source, R.id.lock_smith_img_bg, "field 'lockerImg'", ImageView.class);
    target.authorStatus = Utils.findRequiredViewAsType(source, R.id.rz_text, "field 'authorStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'click'");
    backImgBtn = view;
    // The debouncing listener ignores further clicks on this or any other debounced view until the
    // re-enable it posts on the main thread has run. A quick double tap therefore reaches click
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_search_btn, "method 'click'");
    backSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LockSmithInfoActivity target = this.target;
    // A second unbind throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.lockerName = null;
    target.lockerGender = null;
    target.lockerAge = null;
    target.lockerRecpNum = null;
    target.lockerIdNum = null;
    target.recordNum = null;
    target.recordTime = null;
    target.lockerMobile = null;
    target.recordCompany = null;
    target.recordAddress = null;
    target.lockerSkill = null;
    target.lockerImg = null;
    target.authorStatus = null;

    // Removing the listeners means the buttons no longer hold the activity through the anonymous
    // listeners.
    backImgBtn.setOnClickListener(null);
    backImgBtn = null;
    backSearchBtn.setOnClickListener(null);
    backSearchBtn = null;
  }
}
