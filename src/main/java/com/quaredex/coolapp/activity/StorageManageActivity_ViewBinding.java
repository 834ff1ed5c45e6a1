/*
 * Connects each of the six buttons in StorageManageActivity's layout to its handler. The
 * constructor, for each button in turn, finds the view, keeps it in a field and sets a debouncing
 * listener that calls the activity. unbind clears target and then removes and drops every
 * listener. There are no view fields on the activity to clear.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaredex.coolapp.R;

/**
 * Wires StorageManageActivity's six menu buttons to its click handlers; there are no bound fields,
 * so unbind only clears listeners.
 */
public class StorageManageActivity_ViewBinding implements Unbinder {
  private StorageManageActivity target;

  /**
   * Each of these fields holds one button found in the constructor, so that unbind can remove that
   * button's listener.
   */
  private View view7f0900a8;

  private View view7f0900d2;

  private View view7f0900e3;

  private View view7f0900e4;

  private View view7f0900e5;

  private View view7f0900e6;

  @UiThread
  public StorageManageActivity_ViewBinding(StorageManageActivity target) {
    // Uses the window's decor view as the tree that the buttons are searched in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorageManageActivity_ViewBinding(final StorageManageActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each lookup. The lasting reference is copied into that button's
    // own field.
    View view;
    // Throws when the id is not in the tree, and the message names the handler that needed it.
    view = Utils.findRequiredView(source, R.id.bt_into_storage, "method 'onIntoStorage'");
    view7f0900a8 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, so it still reaches the activity after
        // the field is cleared. This is why unbind also removes the listeners.
        target.onIntoStorage();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_out_storage, "method 'onOutStorage'");
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOutStorage();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_self_out_storage, "method 'onSelfOutStorage'");
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelfOutStorage();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_into_storage_statistic, "method 'onIntoStorageStatistic'");
    view7f0900e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntoStorageStatistic();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_out_storage_statistic, "method 'onOutStorageStatistic'");
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOutStorageStatistic();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_inventory_details, "method 'onInventoryDetails'");
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInventoryDetails();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener releases the activity reference that the listener captured.
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
  }
}
