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
 * Holds a reference to each view of the activity_register layout that has an id. main is the
 * root view itself.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Always the same object as main, since bind casts one rootView into both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is set once by bind and keeps its view alive as long as this binding is reachable.
   */
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etNumber;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextView loginTo;

  @NonNull
  public final LinearLayout main;

  /**
   * Only stores references; bind, the only caller, has already found and checked every view.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
      @NonNull TextInputEditText etCode, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etNumber,
      @NonNull TextInputEditText etPassword, @NonNull TextView loginTo,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etNumber = etNumber;
    this.etPassword = etPassword;
    this.loginTo = loginTo;
    this.main = main;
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
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done below, after inflation.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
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
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_register;
      // A view of another class under this id throws ClassCastException at this assignment instead
      // of reaching the missing-id error.
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_code;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      TextInputEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // login_to is the last lookup and main needs none, so login_to is the last id this method
      // can report as missing.
      id = R.id.login_to;
      TextView loginTo = ViewBindings.findChildViewById(rootView, id);
      if (loginTo == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the view with the root's id is the root,
      // cast directly and with no missing-id check.
      LinearLayout main = (LinearLayout) rootView;

      // A root of another type than LinearLayout throws ClassCastException here.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnRegister, etCode, etEmail,
          etName, etNumber, etPassword, loginTo, main);
    }
    // id names the first view, in checking order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
