/*
 * Binds the fragment_profile layout to twenty-eight typed, non-null views under a RelativeLayout
 * root: twelve RelativeLayouts, thirteen ImageViews, two TextViews and one RoundedImageView. The
 * inflate overloads produce the layout's root and pass it to bind, the sole caller of the private
 * constructor, so every instance holds a complete set of references. Lookups run in alphabetical
 * field order, and the first missing id aborts binding with a NullPointerException naming it.
 * Nothing is read from or written to the views here; the class only collects them.
 */
package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovel.investx.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout account;

  @NonNull
  public final RelativeLayout addfund;

  @NonNull
  public final TextView balance;

  @NonNull
  public final RelativeLayout changePassword;

  @NonNull
  public final RoundedImageView dp;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView img10;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView img7;

  @NonNull
  public final ImageView img8;

  @NonNull
  public final ImageView img91;

  @NonNull
  public final ImageView img910;

  @NonNull
  public final ImageView img9100;

  @NonNull
  public final ImageView img91000;

  @NonNull
  public final ImageView img9109;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final RelativeLayout instruction;

  @NonNull
  public final RelativeLayout logout;

  @NonNull
  public final RelativeLayout myInvestment;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout referral;

  @NonNull
  public final RelativeLayout reportTo;

  @NonNull
  public final RelativeLayout support;

  @NonNull
  public final RelativeLayout walletAddress;

  @NonNull
  public final RelativeLayout withdrawTo;

  /**
   * Takes the root plus twenty-eight children in the same alphabetical order bind uses and stores
   * them unchecked; a new view in the layout needs a parameter, an assignment and an argument in
   * bind, all kept in that order.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout account, @NonNull RelativeLayout addfund, @NonNull TextView balance,
      @NonNull RelativeLayout changePassword, @NonNull RoundedImageView dp,
      @NonNull ImageView editProfile, @NonNull RelativeLayout header, @NonNull ImageView img10,
      @NonNull ImageView img2, @NonNull ImageView img5, @NonNull ImageView img6,
      @NonNull ImageView img7, @NonNull ImageView img8, @NonNull ImageView img91,
      @NonNull ImageView img910, @NonNull ImageView img9100, @NonNull ImageView img91000,
      @NonNull ImageView img9109, @NonNull ImageView imgEdit, @NonNull RelativeLayout instruction,
      @NonNull RelativeLayout logout, @NonNull RelativeLayout myInvestment, @NonNull TextView name,
      @NonNull RelativeLayout referral, @NonNull RelativeLayout reportTo,
      @NonNull RelativeLayout support, @NonNull RelativeLayout walletAddress,
      @NonNull RelativeLayout withdrawTo) {
    this.rootView = rootView;
    this.account = account;
    this.addfund = addfund;
    this.balance = balance;
    this.changePassword = changePassword;
    this.dp = dp;
    this.editProfile = editProfile;
    this.header = header;
    this.img10 = img10;
    this.img2 = img2;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.img91 = img91;
    this.img910 = img910;
    this.img9100 = img9100;
    this.img91000 = img91000;
    this.img9109 = img9109;
    this.imgEdit = imgEdit;
    this.instruction = instruction;
    this.logout = logout;
    this.myInvestment = myInvestment;
    this.name = name;
    this.referral = referral;
    this.reportTo = reportTo;
    this.support = support;
    this.walletAddress = walletAddress;
    this.withdrawTo = withdrawTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root is inflated without container layout params and left
   * unattached.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it returns this layout's root even when attaching, since true
   * would hand back parent; parent still supplies layout params for the root.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path; adding it after inflation gives the same tree as
      // inflating with attach set to true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first id in alphabetical order whose view is absent ends the search, and later
   * ids are never looked up. For example, if account is missing, the break occurs while id equals
   * R.id.account and none of the other twenty-seven lookups run.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving this block by break is the only way to reach the error code below, since its last
    // statement returns.
    missingId: {
      id = R.id.account;
      // Each lookup searches below rootView and casts to the declared type on assignment, so the
      // right id on the wrong kind of view throws ClassCastException instead of yielding null.
      RelativeLayout account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.addfund;
      RelativeLayout addfund = ViewBindings.findChildViewById(rootView, id);
      if (addfund == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.changePassword;
      RelativeLayout changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.dp;
      // The declared type is RoundedImageView, so the element with this id must be that class or a
      // subclass; a plain ImageView there would throw ClassCastException on assignment.
      RoundedImageView dp = ViewBindings.findChildViewById(rootView, id);
      if (dp == null) {
        break missingId;
      }

      id = R.id.editProfile;
      ImageView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img10;
      ImageView img10 = ViewBindings.findChildViewById(rootView, id);
      if (img10 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img7;
      ImageView img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img8;
      ImageView img8 = ViewBindings.findChildViewById(rootView, id);
      if (img8 == null) {
        break missingId;
      }

      // img91, img910, img9100, img91000 and img9109 are separate ids checked only for type, so
      // swapping two of them in this block would still bind without error while putting each
      // ImageView in the other's field.
      id = R.id.img91;
      ImageView img91 = ViewBindings.findChildViewById(rootView, id);
      if (img91 == null) {
        break missingId;
      }

      id = R.id.img910;
      ImageView img910 = ViewBindings.findChildViewById(rootView, id);
      if (img910 == null) {
        break missingId;
      }

      id = R.id.img9100;
      ImageView img9100 = ViewBindings.findChildViewById(rootView, id);
      if (img9100 == null) {
        break missingId;
      }

      id = R.id.img91000;
      ImageView img91000 = ViewBindings.findChildViewById(rootView, id);
      if (img91000 == null) {
        break missingId;
      }

      id = R.id.img9109;
      ImageView img9109 = ViewBindings.findChildViewById(rootView, id);
      if (img9109 == null) {
        break missingId;
      }

      // The field imgEdit is the camel-case form of the layout id img_edit; a failure here reports
      // the resource name with the underscore, not the field name.
      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.instruction;
      RelativeLayout instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.logout;
      RelativeLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.myInvestment;
      RelativeLayout myInvestment = ViewBindings.findChildViewById(rootView, id);
      if (myInvestment == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.referral;
      RelativeLayout referral = ViewBindings.findChildViewById(rootView, id);
      if (referral == null) {
        break missingId;
      }

      id = R.id.reportTo;
      RelativeLayout reportTo = ViewBindings.findChildViewById(rootView, id);
      if (reportTo == null) {
        break missingId;
      }

      id = R.id.support;
      RelativeLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.walletAddress;
      RelativeLayout walletAddress = ViewBindings.findChildViewById(rootView, id);
      if (walletAddress == null) {
        break missingId;
      }

      id = R.id.withdrawTo;
      RelativeLayout withdrawTo = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTo == null) {
        break missingId;
      }

      // Runs only when all twenty-eight lookups returned a view; the cast assumes the layout's top
      // element is a RelativeLayout.
      return new FragmentProfileBinding((RelativeLayout) rootView, account, addfund, balance,
          changePassword, dp, editProfile, header, img10, img2, img5, img6, img7, img8, img91, img910,
          img9100, img91000, img9109, imgEdit, instruction, logout, myInvestment, name, referral,
          reportTo, support, walletAddress, withdrawTo);
    }
    // id still holds the value from the lookup that failed, so getResourceName turns it into a
    // readable name, such as one ending in id/img_edit.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for a layout lacking a required id; the message is the fixed prefix followed by that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
