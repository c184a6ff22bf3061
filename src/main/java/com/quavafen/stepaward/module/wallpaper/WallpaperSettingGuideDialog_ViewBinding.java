/*
 * Binds the guide dialog's close icon, checkbox and button2 to its layout. close_iv and button2
 * both call the same onClick, which tells them apart by view id. The checkbox gets a plain
 * checked-change listener that calls onCheck and then reports the change as a click to
 * auto-tracking. unbind clears the field and removes all three listeners.
 */
package com.quavafen.stepaward.module.wallpaper;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;

public class WallpaperSettingGuideDialog_ViewBinding implements Unbinder {
  private WallpaperSettingGuideDialog target;

  private View closeIvView;

  private View checkBoxView;

  private View button2View;

  @UiThread
  public WallpaperSettingGuideDialog_ViewBinding(WallpaperSettingGuideDialog target) {
    // Searches the whole window through the decor view, so the content view must already be set
    // for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WallpaperSettingGuideDialog_ViewBinding(final WallpaperSettingGuideDialog target, View source) {
    this.target = target;

    // close_iv is both a bound field and a click source, so it is found once and then cast. The
    // cast fails if the layout's view is not an ImageView.
    View view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onClick'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    this.closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.checkBox, "method 'onCheck'");
    this.checkBoxView = view2;
    ((CompoundButton)view2).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @SensorsDataInstrumented
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheck(buttonView, isChecked);
        // Auto-tracking runs after onCheck, so the reminder setting is already stored when the
        // event is reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.button2, "method 'onClick'");
    this.button2View = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperSettingGuideDialog target = this.target;
    // unbind works once; a second call throws.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.closeIv = null;
      this.closeIvView.setOnClickListener(null);
      this.closeIvView = null;
      ((CompoundButton)this.checkBoxView).setOnCheckedChangeListener(null);
      this.checkBoxView = null;
      this.button2View.setOnClickListener(null);
      this.button2View = null;
    }
  }
}
