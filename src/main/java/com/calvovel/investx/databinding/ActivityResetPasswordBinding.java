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
 * Holds a reference to each view of the activity_reset_password layout that has an id. main is
 * the root view itself.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Always the same object as main, since bind casts one rootView into both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is set once by bind and keeps its view alive as long as this binding is reachable.
   */
  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final Button send;

  @NonNull
  public final TextView tvError;

  /**
   * Only stores references; bind, the only caller, has already found and checked every view.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText confirmPassword, @NonNull LinearLayout main,
      @NonNull TextInputEditText newPassword, @NonNull Button send, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.main = main;
    this.newPassword = newPassword;
    this.send = send;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams, so the container it is
   * later placed in decides its size.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done below, after inflation.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A layout edit that drops or renames a required id makes this throw NullPointerException at
   * bind time, not at first use of a field.
   */
  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.confirm_password;
      // A view of another class under this id throws ClassCastException at this assignment instead
      // of reaching the missing-id error.
      TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the view with the root's id is the root,
      // cast directly and with no missing-id check.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.new_password;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // A root of another type than LinearLayout throws ClassCastException here.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, confirmPassword, main,
          newPassword, send, tvError);
    }
    // id names the first view, in checking order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
