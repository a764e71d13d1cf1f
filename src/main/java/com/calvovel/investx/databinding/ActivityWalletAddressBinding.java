/*
 * Wraps the activity_wallet_address layout in typed fields. The inflate overloads inflate the
 * layout and pass its root to bind, and bind can also be called on a root that is already
 * inflated. bind looks up eight child views by id and takes one more field, main, straight from
 * the root. If every lookup succeeds, bind builds the instance; otherwise it throws with the name
 * of the first id it could not find. The fields are final and set once in the private constructor.
 */
package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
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

public final class ActivityWalletAddressBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind obtains it by casting the view it receives to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final AutoCompleteTextView etNetwork;

  /**
   * Refers to the same object as rootView, because bind assigns the root to it instead of looking
   * it up by id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rv1;

  @NonNull
  public final CardView toolbar;

  @NonNull
  public final NormalTextview tvError;

  @NonNull
  public final NormalTextview tvSubmit;

  @NonNull
  public final HeadingTextview tvTrc20Address;

  /**
   * Private so that only bind, after all checks pass, can create an instance; main and rootView
   * get the same view.
   */
  private ActivityWalletAddressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextInputEditText etAddress, @NonNull AutoCompleteTextView etNetwork,
      @NonNull RelativeLayout main, @NonNull RelativeLayout rv1, @NonNull CardView toolbar,
      @NonNull NormalTextview tvError, @NonNull NormalTextview tvSubmit,
      @NonNull HeadingTextview tvTrc20Address) {
    this.rootView = rootView;
    this.back = back;
    this.etAddress = etAddress;
    this.etNetwork = etNetwork;
    this.main = main;
    this.rv1 = rv1;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvSubmit = tvSubmit;
    this.tvTrc20Address = tvTrc20Address;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no layout parameters taken from a
   * container.
   */
  @NonNull
  public static ActivityWalletAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout parameter creation here; attaching is done separately below so
    // that bind always gets the layout's root.
    View root = inflater.inflate(R.layout.activity_wallet_address, parent, false);
    // The parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Each lookup first stores its id, so the id left after a break names the missing view, for
    // example R.id.tv_error if tv_error is the first view not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.etAddress;
      // The generic lookup casts the result to TextInputEditText on assignment; a view of a
      // different class with this id throws ClassCastException and does not reach the error below.
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etNetwork;
      AutoCompleteTextView etNetwork = ViewBindings.findChildViewById(rootView, id);
      if (etNetwork == null) {
        break missingId;
      }

      // main is the root itself, not a child, so no lookup and no null check are needed, and id is
      // left unchanged. This line cannot take the missing-view path, but the cast throws
      // ClassCastException if the root is not a RelativeLayout.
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

      id = R.id.tv_error;
      NormalTextview tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      NormalTextview tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTrc20Address;
      HeadingTextview tvTrc20Address = ViewBindings.findChildViewById(rootView, id);
      if (tvTrc20Address == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the same root is passed twice, once as
      // rootView and once as main.
      return new ActivityWalletAddressBinding((RelativeLayout) rootView, back, etAddress, etNetwork,
          main, rv1, toolbar, tvError, tvSubmit, tvTrc20Address);
    }
    // The resource name, in package:type/entry form, makes the message identify the missing view
    // by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
