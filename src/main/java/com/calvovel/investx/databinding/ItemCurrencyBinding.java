/*
 * Binds the item_currency layout to three required TextViews under a RelativeLayout root, found by
 * id in bind after either inflate overload produces the root. An instance is built only when all
 * three are present; otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovel.investx.R;

public final class ItemCurrencyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btcPercent;

  @NonNull
  public final TextView btcVal;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind checks each view before this runs.
   */
  private ItemCurrencyBinding(@NonNull RelativeLayout rootView, @NonNull TextView btcPercent,
      @NonNull TextView btcVal, @NonNull TextView title) {
    this.rootView = rootView;
    this.btcPercent = btcPercent;
    this.btcVal = btcVal;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's result as this layout's own root; attaching is done separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The field btcPercent comes from the id btc_percent; a failure reports the id form.
      id = R.id.btc_percent;
      TextView btcPercent = ViewBindings.findChildViewById(rootView, id);
      if (btcPercent == null) {
        break missingId;
      }

      id = R.id.btc_val;
      TextView btcVal = ViewBindings.findChildViewById(rootView, id);
      if (btcVal == null) {
        break missingId;
      }

      // title is also an id in the invite and active-trade layouts; the search covers only views
      // below rootView, so a title in another tree is not picked up.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a RelativeLayout for the cast.
      return new ItemCurrencyBinding((RelativeLayout) rootView, btcPercent, btcVal, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
