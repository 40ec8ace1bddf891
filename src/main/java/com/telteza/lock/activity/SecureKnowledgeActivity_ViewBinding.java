/*
 * Connects a SecureKnowledgeActivity to its layout. It assigns the title, more-button and list
 * fields by id, and gives the back view a debounced listener that calls the activity's click
 * method. unbind nulls those fields and detaches the listener, and throws if called a second time.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class SecureKnowledgeActivity_ViewBinding implements Unbinder {

  private SecureKnowledgeActivity target;

  private View backBtn;

  @UiThread
  public SecureKnowledgeActivity_ViewBinding(SecureKnowledgeActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source,R.id.head_title, "field 'titleText'", TextView.class);
    // moreBtn is bound even though the activity attaches no handler to it.
    target.moreBtn = Utils.findRequiredViewAsType(source,R.id.more_btn, "field 'moreBtn'", ImageView.class);
    target.knowledgeRV = Utils.findRequiredViewAsType(source,R.id.knowledge_rv, "field 'knowledgeRV'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source,R.id.back_img_btn, "method 'click'");
    backBtn = view;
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
    SecureKnowledgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any later unbind call into an IllegalStateException.
    this.target = null;

    target.titleText = null;
    target.moreBtn = null;
    target.knowledgeRV = null;

    // Detaching the listener drops the back view's indirect reference to the activity.
    backBtn.setOnClickListener(null);
    backBtn = null;
  }
}
