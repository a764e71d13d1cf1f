/*
 * Binds the dialog_enter_amount layout, giving callers typed references to its text block, cancel
 * and confirm buttons, amount input field, its TextInputLayout container, info card, title and
 * minimum-amount text. inflate builds the view tree with LayoutInflater and passes it to bind,
 * while bind alone can wrap a tree inflated by other code. bind looks up eight children by id in a
 * fixed order and only then calls the private constructor. If any child is missing, no binding is
 * created and a NullPointerException naming the first missing id is thrown.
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
import com.calvovel.investx.utils.view.NormalTextview;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogEnterAmountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allTexts;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final CardView infoSection;

  @NonNull
  public final TextInputLayout operatorName;

  @NonNull
  public final HeadingTextview title;

  @NonNull
  public final NormalTextview tvMinAmount;

  /**
   * Private, so instances come only from bind once every lookup has succeeded; this is why all
   * nine references can be final and non-null.
   */
  private DialogEnterAmountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allTexts, @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull TextInputEditText etAmount, @NonNull CardView infoSection,
      @NonNull TextInputLayout operatorName, @NonNull HeadingTextview title,
      @NonNull NormalTextview tvMinAmount) {
    this.rootView = rootView;
    this.allTexts = allTexts;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.etAmount = etAmount;
    this.infoSection = infoSection;
    this.operatorName = operatorName;
    this.title = title;
    this.tvMinAmount = tvMinAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: with no parent, attachment cannot happen, and the caller decides
    // where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout params, and attachment is always left
    // to addView below. When attachToParent is true, parent must be non-null for that call.
    View root = inflater.inflate(R.layout.dialog_enter_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterAmountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is set just before each lookup, so on a break it names the view that failed. For
      // example, if et_amount and title are both missing, the search stops at et_amount and the
      // message names it; title is never checked.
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

      id = R.id.et_amount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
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

      id = R.id.tv_minAmount;
      NormalTextview tvMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMinAmount == null) {
        break missingId;
      }

      // Runs only after all eight lookups found a view; the cast fails with ClassCastException if
      // the root passed to bind is not a RelativeLayout.
      return new DialogEnterAmountBinding((RelativeLayout) rootView, allTexts, cancelButton,
          confirmButton, etAmount, infoSection, operatorName, title, tvMinAmount);
    }
    // Resolves the failing numeric id to its resource name so the exception text identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
