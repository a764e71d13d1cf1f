/*
 * Binds the views of the fragment_investment layout to typed final fields, following the same
 * inflate-then-bind path as the home binding. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, and hand the root to bind. bind checks each
 * required child in order and throws naming the first absent id. Otherwise it passes all
 * references to the private constructor.
 */
package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovel.investx.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentInvestmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cashme;

  @NonNull
  public final LinearLayout coinsOf;

  @NonNull
  public final TextView currentBalance;

  /**
   * Declared as a TextView even though its id is img, so the view with that id in the layout must
   * be a TextView; img2 beside it is an ImageView.
   */
  @NonNull
  public final TextView img;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final RelativeLayout layoutActiveHistory;

  @NonNull
  public final RelativeLayout layoutHotPackages;

  @NonNull
  public final LinearLayout layoutTabLayout;

  @NonNull
  public final TextView noData;

  /**
   * rvActivePlans and rvPlans come from the snake_case ids rv_active_plans and rv_plans; the other
   * ids here already match their field names.
   */
  @NonNull
  public final RecyclerView rvActivePlans;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final CardView supportTo;

  @NonNull
  public final CardView t1;

  @NonNull
  public final TextView tEarnBalance;

  /**
   * Typed as the Material Components TabLayout, so the layout view with this id must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title100;

  @NonNull
  public final TextView todayBalance;

  /**
   * Takes the root plus the seventeen children in the same order bind passes them. Parameters of
   * the same type, such as the many TextViews, would be swapped silently if this order and the
   * call in bind drifted apart.
   */
  private FragmentInvestmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cashme, @NonNull LinearLayout coinsOf,
      @NonNull TextView currentBalance, @NonNull TextView img, @NonNull ImageView img2,
      @NonNull RelativeLayout layoutActiveHistory, @NonNull RelativeLayout layoutHotPackages,
      @NonNull LinearLayout layoutTabLayout, @NonNull TextView noData,
      @NonNull RecyclerView rvActivePlans, @NonNull RecyclerView rvPlans,
      @NonNull CardView supportTo, @NonNull CardView t1, @NonNull TextView tEarnBalance,
      @NonNull TabLayout tabLayout, @NonNull TextView title100, @NonNull TextView todayBalance) {
    this.rootView = rootView;
    this.cashme = cashme;
    this.coinsOf = coinsOf;
    this.currentBalance = currentBalance;
    this.img = img;
    this.img2 = img2;
    this.layoutActiveHistory = layoutActiveHistory;
    this.layoutHotPackages = layoutHotPackages;
    this.layoutTabLayout = layoutTabLayout;
    this.noData = noData;
    this.rvActivePlans = rvActivePlans;
    this.rvPlans = rvPlans;
    this.supportTo = supportTo;
    this.t1 = t1;
    this.tEarnBalance = tEarnBalance;
    this.tabLayout = tabLayout;
    this.title100 = title100;
    this.todayBalance = todayBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflated root, not the parent, is returned and can be
    // given to bind. A true attachToParent with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvestmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the code after the block, which builds the error from the last id
    // stored; only a full set of views reaches the return.
    missingId: {
      // The order sets which id is reported: if both coinsOf and todayBalance were missing, the
      // break happens at coinsOf and the message names it.
      id = R.id.cashme;
      RelativeLayout cashme = ViewBindings.findChildViewById(rootView, id);
      if (cashme == null) {
        break missingId;
      }

      id = R.id.coinsOf;
      LinearLayout coinsOf = ViewBindings.findChildViewById(rootView, id);
      if (coinsOf == null) {
        break missingId;
      }

      id = R.id.currentBalance;
      TextView currentBalance = ViewBindings.findChildViewById(rootView, id);
      if (currentBalance == null) {
        break missingId;
      }

      id = R.id.img;
      TextView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.layoutActiveHistory;
      RelativeLayout layoutActiveHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveHistory == null) {
        break missingId;
      }

      id = R.id.layoutHotPackages;
      RelativeLayout layoutHotPackages = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotPackages == null) {
        break missingId;
      }

      id = R.id.layoutTabLayout;
      LinearLayout layoutTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabLayout == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rv_active_plans;
      RecyclerView rvActivePlans = ViewBindings.findChildViewById(rootView, id);
      if (rvActivePlans == null) {
        break missingId;
      }

      id = R.id.rv_plans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.supportTo;
      CardView supportTo = ViewBindings.findChildViewById(rootView, id);
      if (supportTo == null) {
        break missingId;
      }

      id = R.id.t1;
      CardView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.tEarnBalance;
      TextView tEarnBalance = ViewBindings.findChildViewById(rootView, id);
      if (tEarnBalance == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title100;
      TextView title100 = ViewBindings.findChildViewById(rootView, id);
      if (title100 == null) {
        break missingId;
      }

      id = R.id.todayBalance;
      TextView todayBalance = ViewBindings.findChildViewById(rootView, id);
      if (todayBalance == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException even when
      // every child was found.
      return new FragmentInvestmentBinding((RelativeLayout) rootView, cashme, coinsOf,
          currentBalance, img, img2, layoutActiveHistory, layoutHotPackages, layoutTabLayout,
          noData, rvActivePlans, rvPlans, supportTo, t1, tEarnBalance, tabLayout, title100,
          todayBalance);
    }
    // The id is resolved to its full resource name only on failure, so the successful path does no
    // string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
