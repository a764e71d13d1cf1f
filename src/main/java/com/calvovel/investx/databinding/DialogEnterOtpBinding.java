/*
 * Binds the dialog_enter_otp layout and exposes its text block, cancel and confirm buttons, OTP
 * input field, its TextInputLayout container, info card and title as final fields. inflate creates
 * the view tree and delegates to bind, which also accepts a tree inflated by other code. bind
 * searches for seven children by id, stopping at the first one it cannot find. Only when all seven
 * are present does it call the private constructor, so a returned binding never holds a null view.
 */
package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovel.investx.R;
import com.calvovel.investx.utils.view.HeadingTextview;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogEnterOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allTexts;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputEditText etOtp;

  @NonNull
  public final CardView infoSection;

  @NonNull
  public final TextInputLayout operatorName;

  @NonNull
  public final HeadingTextview title;

  /**
   * Private, so every instance passes through bind's checks first; the fields are set once here
   * and never reassigned.
   */
  private DialogEnterOtpBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout allTexts,
      @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull TextInputEditText etOtp, @NonNull CardView infoSection,
      @NonNull TextInputLayout operatorName, @NonNull HeadingTextview title) {
    this.rootView = rootView;
    this.allTexts = allTexts;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.etOtp = etOtp;
    this.infoSection = infoSection;
    this.operatorName = operatorName;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing can be attached, so this overload always returns a root that is
    // not yet in any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params for the root. When
    // attachToParent is true, addView performs the attachment and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_enter_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterOtpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each assignment to id happens before its lookup, so after a break id identifies the view
      // that was not found. For example, if only infoSection is absent, the first four lookups
      // succeed, the fifth breaks, and the message names infoSection.
      id = R.id.all_texts;
      LinearLayout allTexts = ViewBindings.findChildViewById(rootView, id);
      if (allTexts == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.et_otp;
      TextInputEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.infoSection;
      CardView infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }

      id = R.id.operatorName;
      TextInputLayout operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      id = R.id.title;
      HeadingTextview title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root that is not a RelativeLayout makes
      // this cast throw ClassCastException.
      return new DialogEnterOtpBinding((RelativeLayout) rootView, allTexts, cancelButton,
          confirmButton, etOtp, infoSection, operatorName, title);
    }
    // The numeric id is turned into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
