/*
 * Binds the nav_item layout, whose root is a LinearLayout. inflate creates the views, optionally
 * attaches them to a parent and calls bind, which finds item_card, nav_title, navigation_icon and
 * navigation_title in that order. Unlike the card-based bindings, no field aliases the root; every
 * public field comes from a child lookup. The first missing ID ends binding with a
 * NullPointerException naming it.
 */
package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovel.investx.R;

public final class NavItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found under R.id.item_card, separate from the root.
   */
  @NonNull
  public final LinearLayout itemCard;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final TextView navigationTitle;

  private NavItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemCard,
      @NonNull TextView navTitle, @NonNull ImageView navigationIcon,
      @NonNull TextView navigationTitle) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.navTitle = navTitle;
    this.navigationIcon = navigationIcon;
    this.navigationTitle = navigationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps bind working on the inflated root;
    // attachToParent true with a null parent would fail on addView.
    View root = inflater.inflate(R.layout.nav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which ID is reported: if both navigation_icon and
    // navigation_title are absent, the message names navigation_icon.
    missingId: {
      id = R.id.item_card;
      LinearLayout itemCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCard == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.navigation_icon;
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new NavItemBinding((LinearLayout) rootView, itemCard, navTitle, navigationIcon,
          navigationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
