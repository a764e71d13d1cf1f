package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovel.investx.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds a reference to each view of the activity_forget_password layout that has an id. main
 * is the root view itself.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is stored in main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Button send;

  @NonNull
  public final TextView tvError;

  /**
   * Only bind constructs this, after all four lookups succeeded.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextInputEditText email, @NonNull LinearLayout main, @NonNull Button send,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.back = back;
    this.email = email;
    this.main = main;
    this.send = send;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done below, after inflation.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    // Runs after addView, so on a missing view the root is left inside parent.
    return bind(root);
  }

  /**
   * Never returns null. A missing id throws NullPointerException, and a matching id on a view of
   * another class throws ClassCastException.
   */
  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.back;
      // Null for a root that is not a ViewGroup, so such a root fails here as a missing back.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the view with the root's id is the root,
      // cast directly and with no missing-id check.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // Lookups follow field order, so with both send and tv_error absent, only send is named.
      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // A root of another type than LinearLayout throws ClassCastException here.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, back, email, main, send,
          tvError);
    }
    // id names the first view, in checking order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // For example "Missing required view with ID: com.calvovel.investx:id/tv_error".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
