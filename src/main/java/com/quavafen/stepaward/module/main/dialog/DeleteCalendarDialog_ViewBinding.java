/*
 * Wires the two image buttons of a DeleteCalendarDialog to its onClose method and undoes that
 * wiring on unbind. The constructor finds both views under a root view, keeps them in fields and
 * gives each a debouncing click listener. unbind clears those listeners and fields, and it can run
 * only once after construction.
 */
package com.quavafen.stepaward.module.main.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;

public class DeleteCalendarDialog_ViewBinding implements Unbinder {
  private DeleteCalendarDialog target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public DeleteCalendarDialog_ViewBinding(DeleteCalendarDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteCalendarDialog_ViewBinding(final DeleteCalendarDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_delete_image_cancel, "method 'onClose'");
    cancelView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose(p0);
      }
    });
    // The cancel image and the confirm image both call the same onClose, which must tell them
    // apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.dialog_delete_image_comfirm, "method 'onClose'");
    confirmView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because the first call set target to null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
