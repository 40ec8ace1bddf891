/*
 * Wires a KnowledgeAdapter.ViewHolder to the views of its item layout and releases them again. The
 * constructor looks up seven child views of the source view by id and stores each one, cast to its
 * widget type, in the holder's matching field. unbind() nulls those same fields and may run only
 * once.
 */
package com.telteza.lock.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class KnowledgeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in; unbind() sets it to null, and that null is how a second
   * unbind() is detected.
   */
  private KnowledgeAdapter.ViewHolder target;

  @UiThread
  public KnowledgeAdapter$ViewHolder_ViewBinding(KnowledgeAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is of another
    // class, and the quoted field name goes into that error message.
    target.knowledgeContent = Utils.findRequiredViewAsType(source, R.id.knowledge_content, "field 'knowledgeContent'", TextView.class);
    target.resourceName = Utils.findRequiredViewAsType(source, R.id.resource_name, "field 'resourceName'", TextView.class);
    target.resourceTime = Utils.findRequiredViewAsType(source, R.id.resource_time, "field 'resourceTime'", TextView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);
    target.messageCount = Utils.findRequiredViewAsType(source, R.id.message_count, "field 'messageCount'", TextView.class);
    target.knowledgeLayout = Utils.findRequiredViewAsType(source, R.id.knowledge_layout, "field 'knowledgeLayout'", LinearLayout.class);
    target.newsPic = Utils.findRequiredViewAsType(source, R.id.news_pic, "field 'newsPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeAdapter.ViewHolder target = this.target;
    // Copying to a local first lets the fields below be cleared after the binding has dropped its
    // own reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.knowledgeContent = null;
    target.resourceName = null;
    target.resourceTime = null;
    target.likeCount = null;
    target.messageCount = null;
    target.knowledgeLayout = null;
    target.newsPic = null;
  }
}
