package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovel.investx.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds a reference to each view of the activity_login layout that has an id. main is the root
 * view itself.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextInputEditText etPasswordLogin;

  @NonNull
  public final TextInputEditText etUsernameLogin;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvPasswordResetLogin;

  /**
   * Only bind constructs this, after all six lookups succeeded, so no field is null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull TextInputEditText etPasswordLogin, @NonNull TextInputEditText etUsernameLogin,
      @NonNull LinearLayout main, @NonNull TextView register, @NonNull TextView tvError,
      @NonNull TextView tvPasswordResetLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPasswordLogin = etPasswordLogin;
    this.etUsernameLogin = etUsernameLogin;
    this.main = main;
    this.register = register;
    this.tvError = tvError;
    this.tvPasswordResetLogin = tvPasswordResetLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root tag are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done below, after inflation.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    // Runs after addView, so a missing view leaves root attached to parent when the exception is
    // thrown.
    return bind(root);
  }

  /**
   * Never returns null. A missing id throws NullPointerException, and a matched id on a view of
   * another class throws ClassCastException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_login;
      // A root that is not a ViewGroup makes this null, so btn_login is reported missing.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_password_login;
      TextInputEditText etPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLogin == null) {
        break missingId;
      }

      id = R.id.et_username_login;
      TextInputEditText etUsernameLogin = ViewBindings.findChildViewById(rootView, id);
      if (etUsernameLogin == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the view with the root's id is the root,
      // cast directly and with no missing-id check.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Lookups follow field order; with tv_error and tv_password_reset_login both absent, only
      // tv_error is named.
      id = R.id.tv_password_reset_login;
      TextView tvPasswordResetLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordResetLogin == null) {
        break missingId;
      }

      // A root of another type than LinearLayout throws ClassCastException here.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, etPasswordLogin,
          etUsernameLogin, main, register, tvError, tvPasswordResetLogin);
    }
    // id names the first view, in checking order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // For example "Missing required view with ID: com.calvovel.investx:id/et_username_login".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
