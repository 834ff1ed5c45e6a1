/*
 * Connects eleven buttons of a TransferManageActivity to its handler methods and later disconnects
 * them. The two-argument constructor finds each button under a root view and stores it in its own
 * field. It then gives the button a debounced click listener that calls one no-argument method on
 * the target. The one-argument constructor uses the activity's window decor view as that root.
 * unbind may run only once after binding, and it removes every listener so the views stop calling
 * into the activity.
 */
package com.quaredex.coolapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaredex.coolapp.R;

public class TransferManageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind treats a null value as proof that it has
   * already run.
   */
  private TransferManageActivity target;

  /**
   * Each view field keeps one bound button only so that unbind can remove its listener; the
   * constructor decides which button goes in which field, not the field name.
   */
  private View view2131165289;

  private View view2131165291;

  private View view2131165294;

  private View view2131165278;

  private View view2131165279;

  private View view2131165281;

  private View view2131165292;

  private View view2131165280;

  private View view2131165293;

  private View view2131165277;

  private View view2131165288;

  @UiThread
  public TransferManageActivity_ViewBinding(TransferManageActivity target) {
    // The decor view holds whatever setContentView installed, so this constructor only works once
    // the activity's layout is set; before that, the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferManageActivity_ViewBinding(final TransferManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted text
    // names the handler in that error. A layout without this button therefore fails at bind time
    // rather than at click time.
    view = Utils.findRequiredView(source, R.id.bt_transfer_cargo_into_storage, "method 'TransferIntoStorage'");
    view2131165289 = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap runs TransferIntoStorage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TransferIntoStorage();
      }
    });
    // The local view variable is reused for every button, so each result must be saved to its
    // field before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.bt_transfer_cargo_out_storage, "method 'TransferOutStorage'");
    view2131165291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TransferOutStorage();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_transfer_statistics, "method 'IntoTransferStatistics'");
    view2131165294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.IntoTransferStatistics();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_self_transfer_cargo_into_storage, "method 'SelfTransferIntoStorage'");
    view2131165278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SelfTransferIntoStorage();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_self_transfer_cargo_out_storage, "method 'SelfTransferOutStorage'");
    view2131165279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SelfTransferOutStorage();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_self_transfer_statistics, "method 'OutTransferStatistics'");
    view2131165281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OutTransferStatistics();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_transfer_inventory, "method 'TransferInventory'");
    view2131165292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TransferInventory();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_self_transfer_inventory, "method 'SelfTransferInventory'");
    view2131165280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SelfTransferInventory();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_transfer_process, "method 'TransferProcess'");
    view2131165293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TransferProcess();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_self_transfer_boxes, "method 'SelfTransferBoxes'");
    view2131165277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SelfTransferBoxes();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_transfer_boxes, "method 'TransferBoxes'");
    view2131165288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TransferBoxes();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so the check above rejects any later call.
    target = null;

    // Each anonymous listener captured target, so without this step a view that outlives the
    // activity would keep it reachable and could still invoke its handlers.
    view2131165289.setOnClickListener(null);
    view2131165289 = null;
    view2131165291.setOnClickListener(null);
    view2131165291 = null;
    view2131165294.setOnClickListener(null);
    view2131165294 = null;
    view2131165278.setOnClickListener(null);
    view2131165278 = null;
    view2131165279.setOnClickListener(null);
    view2131165279 = null;
    view2131165281.setOnClickListener(null);
    view2131165281 = null;
    view2131165292.setOnClickListener(null);
    view2131165292 = null;
    view2131165280.setOnClickListener(null);
    view2131165280 = null;
    view2131165293.setOnClickListener(null);
    view2131165293 = null;
    view2131165277.setOnClickListener(null);
    view2131165277 = null;
    view2131165288.setOnClickListener(null);
    view2131165288 = null;
  }
}
