package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvovel.investx.R;

/**
 * Binds R.layout.activity_privacy_policy, whose only view with an id is its root, main.
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  /**
   * Always the same object as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  /**
   * Both arguments are the same view when called from bind.
   */
  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done below, after inflation.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null rootView would pass into
    // the binding as both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main is the root itself, so nothing is looked up.
    LinearLayout main = (LinearLayout) rootView;

    // A root that is not a LinearLayout throws ClassCastException at the cast of main above,
    // before this line.
    return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, main);
  }
}
