/*
 * Binds and releases ShareListActivity's views. The constructor looks up recycler_view under the
 * given root, which is the window's decor view by default, and stores it in the activity's field.
 * unbind clears that field and the held activity. A second unbind throws IllegalStateException.
 */
package com.example.zncaipu.view.wode;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zncaipu.R;

public class ShareListActivity_ViewBinding implements Unbinder {
  private ShareListActivity target;

  public ShareListActivity_ViewBinding(ShareListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareListActivity_ViewBinding(ShareListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShareListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
