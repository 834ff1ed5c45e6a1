/*
 * Finds QueryActivity's search field, role list and empty view in its window and assigns them to
 * its fields. It attaches debounced click listeners that call onSearch and onNewItem. On unbind it
 * nulls the fields and detaches both listeners.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaredex.coolapp.R;

/**
 * Binds QueryActivity's views and click handlers. ButterKnife finds this class for the
 * Select*Activity subclasses too, since they have no binding of their own.
 */
public class QueryActivity_ViewBinding implements Unbinder {
  private QueryActivity target;

  /**
   * These two fields keep the search and new buttons so unbind can remove their listeners.
   */
  private View view7f0900d5;

  private View view7f0900d6;

  @UiThread
  public QueryActivity_ViewBinding(QueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryActivity_ViewBinding(final QueryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field or method in its message, if the id is missing or the
    // view has another type.
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_query_name, "field 'mNameEt'", EditText.class);
    target.mRoleRv = Utils.findRequiredViewAsType(source, R.id.rv_role, "field 'mRoleRv'", XRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_query_search, "method 'onSearch'");
    view7f0900d5 = view;
    // DebouncingOnClickListener drops a click that closely follows another, so a quick double tap
    // does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_query_new, "method 'onNewItem'");
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.mNameEt = null;
    target.mRoleRv = null;
    target.empty = null;

    // Removing the listeners drops the references they hold to the activity.
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
  }
}
