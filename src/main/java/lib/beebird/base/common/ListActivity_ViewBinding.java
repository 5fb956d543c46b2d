/*
 * Butter Knife view binding for ListActivity. It looks up the list, swipe container and empty view
 * by id, in the window's decor view or a given source, and stores them in the activity's fields. A
 * missing view or a wrong type fails the lookup.
 */
package lib.beebird.base.common;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lib.beebird.base.R;
import lib.beebird.ui.EmptyView;
import lib.beebird.ui.view.EasyListView;

public class ListActivity_ViewBinding implements Unbinder {
  private ListActivity target;

  public ListActivity_ViewBinding(ListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListActivity_ViewBinding(ListActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", EasyListView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    ListActivity target = this.target;
    // Unbinding twice throws. The first call drops the target and nulls its view fields, so the
    // views are not kept alive.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mSwipeContainer = null;
    target.mEmptyView = null;
  }
}
