/*
 * Binds the Lottie animation view in a layout to the fragment's field, and clears that field again
 * on unbind.
 */
package com.quavafen.stepaward.module.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.stepaward.R;

public class LoginFragmentRedEnvelopeStyle_ViewBinding implements Unbinder {
  private LoginFragmentRedEnvelopeStyle target;

  @UiThread
  public LoginFragmentRedEnvelopeStyle_ViewBinding(LoginFragmentRedEnvelopeStyle target,
                                                   View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not a LottieAnimationView.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragmentRedEnvelopeStyle target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieAnimationView = null;
  }
}
