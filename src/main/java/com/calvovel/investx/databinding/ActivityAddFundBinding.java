/*
 * Gives typed, final access to each view with an id in the add-fund layout, so callers need no
 * findViewById calls or casts. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id, in field order, and stops at the first one that
 * is absent by throwing. Otherwise it passes every view to the private constructor. Callers then
 * reach the views through the public fields and the tree through getRoot.
 */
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
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds a reference to each view of the activity_add_fund layout that has an id. main is the
 * root view itself.
 */
public final class ActivityAddFundBinding implements ViewBinding {
  /**
   * Holds the same object as main; it stays private so that the ViewBinding contract goes through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addRequestNow;

  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView img;

  /**
   * Set from the root by cast, not by lookup, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout myCodeLayout;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextInputEditText remarkMessage;

  @NonNull
  public final LinearLayout scanQRLayout;

  @NonNull
  public final Button shareQrCode;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTrc20Address;

  @NonNull
  public final TextInputEditText utrNumber;

  /**
   * Reached only through bind, so every field is assigned once here to a view that bind has
   * already checked for null.
   */
  private ActivityAddFundBinding(@NonNull LinearLayout rootView, @NonNull Button addRequestNow,
      @NonNull TextInputEditText amount, @NonNull ImageView back, @NonNull LinearLayout header,
      @NonNull ImageView img, @NonNull LinearLayout main, @NonNull LinearLayout myCodeLayout,
      @NonNull ImageView qrImage, @NonNull TextInputEditText remarkMessage,
      @NonNull LinearLayout scanQRLayout, @NonNull Button shareQrCode, @NonNull TabLayout tabLayout,
      @NonNull TextView tvTrc20Address, @NonNull TextInputEditText utrNumber) {
    this.rootView = rootView;
    this.addRequestNow = addRequestNow;
    this.amount = amount;
    this.back = back;
    this.header = header;
    this.img = img;
    this.main = main;
    this.myCodeLayout = myCodeLayout;
    this.qrImage = qrImage;
    this.remarkMessage = remarkMessage;
    this.scanQRLayout = scanQRLayout;
    this.shareQrCode = shareQrCode;
    this.tabLayout = tabLayout;
    this.tvTrc20Address = tvTrc20Address;
    this.utrNumber = utrNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the root's layout_ attributes are not turned
    // into LayoutParams by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done below, after inflation.
    View root = inflater.inflate(R.layout.activity_add_fund, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws for a missing view, the root stays added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddFundBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // A break leaves this block before the return, and control falls to the throw with id still
    // set to the lookup that failed.
    missingId: {
      // id is assigned before each lookup so that the error can name it. For example, if
      // add_request_now is found but amount is not, id holds R.id.amount at the break, and the
      // message names amount.
      id = R.id.add_request_now;
      Button addRequestNow = ViewBindings.findChildViewById(rootView, id);
      if (addRequestNow == null) {
        break missingId;
      }

      id = R.id.amount;
      TextInputEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the view with the root's id is the root,
      // cast directly and with no missing-id check.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.myCodeLayout;
      LinearLayout myCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCodeLayout == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.remark_message;
      TextInputEditText remarkMessage = ViewBindings.findChildViewById(rootView, id);
      if (remarkMessage == null) {
        break missingId;
      }

      id = R.id.scanQRLayout;
      LinearLayout scanQRLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanQRLayout == null) {
        break missingId;
      }

      id = R.id.share_qr_code;
      Button shareQrCode = ViewBindings.findChildViewById(rootView, id);
      if (shareQrCode == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_trc20_address;
      TextView tvTrc20Address = ViewBindings.findChildViewById(rootView, id);
      if (tvTrc20Address == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all thirteen child views were found, and the
      // constructor call below is reached.
      id = R.id.utr_number;
      TextInputEditText utrNumber = ViewBindings.findChildViewById(rootView, id);
      if (utrNumber == null) {
        break missingId;
      }

      // A root of another type than LinearLayout throws ClassCastException here.
      return new ActivityAddFundBinding((LinearLayout) rootView, addRequestNow, amount, back,
          header, img, main, myCodeLayout, qrImage, remarkMessage, scanQRLayout, shareQrCode,
          tabLayout, tvTrc20Address, utrNumber);
    }
    // id names the first view, in checking order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException, even though no null is dereferenced, so callers that catch
    // only other exception types will not see a missing view. An id unknown to the resources makes
    // getResourceName throw Resources.NotFoundException first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
