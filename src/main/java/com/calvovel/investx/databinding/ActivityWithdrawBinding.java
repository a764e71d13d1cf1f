/*
 * Gives typed access to the views of the activity_withdraw layout. The inflate overloads inflate
 * the layout and pass its root to bind, and bind can also be used on a root that is already
 * inflated. bind resolves twenty child views by id, in a fixed order, and takes main directly from
 * the root. Only if every lookup returns a view does it call the private constructor; the first
 * lookup that fails stops the sequence and leads to a NullPointerException naming that id. Every
 * field is final and assigned once, so the instance keeps the views it was bound with.
 */
package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovel.investx.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; bind fills it by casting its argument to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as AutoCompleteTextView, so the view with id etAddress in this layout must be of that
   * class or one of its subclasses, or bind throws ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView etAddress;

  @NonNull
  public final TextInputEditText etAmount;

  /**
   * These container fields are typed CardView or RelativeLayout individually, and bind casts each
   * lookup to exactly the type declared here.
   */
  @NonNull
  public final CardView layoutAddress;

  @NonNull
  public final RelativeLayout layoutAmount;

  @NonNull
  public final CardView layoutNote;

  @NonNull
  public final CardView layoutSelectNetwork;

  @NonNull
  public final CardView layoutTax;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rv1;

  @NonNull
  public final CardView toolbar;

  /**
   * The five alert message views are separate required fields, each with its own id and its own
   * lookup in bind; any one of them missing fails the whole bind.
   */
  @NonNull
  public final TextView tvAlertMessage1;

  @NonNull
  public final TextView tvAlertMessage2;

  @NonNull
  public final TextView tvAlertMessage3;

  @NonNull
  public final TextView tvAlertMessage4;

  @NonNull
  public final TextView tvAlertMessage5;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTransactionFee;

  @NonNull
  public final TextView tvWithdrawBalance;

  @NonNull
  public final TextView tvWithdrawRequest;

  @NonNull
  public final TextView tvWithdrawalAmount;

  /**
   * Private, so bind is the only caller, and it passes a non-null view for each of the twenty-one
   * parameters after the root, with main being the root itself.
   */
  private ActivityWithdrawBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull AutoCompleteTextView etAddress, @NonNull TextInputEditText etAmount,
      @NonNull CardView layoutAddress, @NonNull RelativeLayout layoutAmount,
      @NonNull CardView layoutNote, @NonNull CardView layoutSelectNetwork,
      @NonNull CardView layoutTax, @NonNull RelativeLayout main, @NonNull RelativeLayout rv1,
      @NonNull CardView toolbar, @NonNull TextView tvAlertMessage1,
      @NonNull TextView tvAlertMessage2, @NonNull TextView tvAlertMessage3,
      @NonNull TextView tvAlertMessage4, @NonNull TextView tvAlertMessage5, @NonNull TextView tvError,
      @NonNull TextView tvTransactionFee, @NonNull TextView tvWithdrawBalance,
      @NonNull TextView tvWithdrawRequest, @NonNull TextView tvWithdrawalAmount) {
    this.rootView = rootView;
    this.back = back;
    this.etAddress = etAddress;
    this.etAmount = etAmount;
    this.layoutAddress = layoutAddress;
    this.layoutAmount = layoutAmount;
    this.layoutNote = layoutNote;
    this.layoutSelectNetwork = layoutSelectNetwork;
    this.layoutTax = layoutTax;
    this.main = main;
    this.rv1 = rv1;
    this.toolbar = toolbar;
    this.tvAlertMessage1 = tvAlertMessage1;
    this.tvAlertMessage2 = tvAlertMessage2;
    this.tvAlertMessage3 = tvAlertMessage3;
    this.tvAlertMessage4 = tvAlertMessage4;
    this.tvAlertMessage5 = tvAlertMessage5;
    this.tvError = tvError;
    this.tvTransactionFee = tvTransactionFee;
    this.tvWithdrawBalance = tvWithdrawBalance;
    this.tvWithdrawRequest = tvWithdrawRequest;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root and not the parent. The
    // parent is used only to build layout parameters, and attaching is done below if requested.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      // Calling addView requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is overwritten before each lookup, so when a break occurs it still holds the id that
    // failed. For example, if et_amount is found but layout_address is not, the message names
    // layout_address and none of the later views are looked up.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.etAddress;
      // The generic lookup casts to AutoCompleteTextView on assignment; a view of another class
      // with this id throws ClassCastException instead of breaking out.
      AutoCompleteTextView etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_amount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.layout_address;
      CardView layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      RelativeLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layout_note;
      CardView layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_select_network;
      CardView layoutSelectNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectNetwork == null) {
        break missingId;
      }

      id = R.id.layout_tax;
      CardView layoutTax = ViewBindings.findChildViewById(rootView, id);
      if (layoutTax == null) {
        break missingId;
      }

      // main is the root view itself, so there is no lookup or null check and id is not updated.
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rv1;
      RelativeLayout rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The five alert message lookups run in numeric order, so the first absent one among them is
      // the one reported.
      id = R.id.tv_alert_message1;
      TextView tvAlertMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage1 == null) {
        break missingId;
      }

      id = R.id.tv_alert_message2;
      TextView tvAlertMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage2 == null) {
        break missingId;
      }

      id = R.id.tv_alert_message3;
      TextView tvAlertMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage3 == null) {
        break missingId;
      }

      id = R.id.tv_alert_message4;
      TextView tvAlertMessage4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage4 == null) {
        break missingId;
      }

      id = R.id.tv_alert_message5;
      TextView tvAlertMessage5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage5 == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The resource ids mix naming styles, such as tv_transactionFee and tv_withdraw_Request, and
      // each must match the layout exactly for its lookup to succeed.
      id = R.id.tv_transactionFee;
      TextView tvTransactionFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionFee == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_balance;
      TextView tvWithdrawBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawBalance == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_Request;
      TextView tvWithdrawRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRequest == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_amount;
      TextView tvWithdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalAmount == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the root appears twice in the argument list,
      // as rootView and as main.
      return new ActivityWithdrawBinding((RelativeLayout) rootView, back, etAddress, etAmount,
          layoutAddress, layoutAmount, layoutNote, layoutSelectNetwork, layoutTax, main, rv1, toolbar,
          tvAlertMessage1, tvAlertMessage2, tvAlertMessage3, tvAlertMessage4, tvAlertMessage5,
          tvError, tvTransactionFee, tvWithdrawBalance, tvWithdrawRequest, tvWithdrawalAmount);
    }
    // Converts the failing id into its package:type/entry resource name so the message points to
    // the layout entry, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
