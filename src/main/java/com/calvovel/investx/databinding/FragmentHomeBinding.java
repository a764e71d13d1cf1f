/*
 * Holds typed references to the views of the fragment_home layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root to bind directly. bind
 * looks up each required child by id in a fixed order. It then either builds the instance through
 * the private constructor or throws on the first missing view. Every reference is final and set
 * once, so the object reflects the hierarchy as it was when bind ran.
 */
package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovel.investx.R;
import com.calvovel.investx.utils.view.NormalTextview;
import com.denzcoskun.imageslider.ImageSlider;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's top view is private and reached only through getRoot, while the child views below
   * are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backNow;

  @NonNull
  public final TextView bnbPercent;

  @NonNull
  public final TextView bnbVal;

  @NonNull
  public final TextView btcPercent;

  @NonNull
  public final TextView btcVal;

  @NonNull
  public final LinearLayout buy;

  @NonNull
  public final TextView companyCertificateToo;

  @NonNull
  public final TextView companyTo;

  @NonNull
  public final TextView dogePercent;

  @NonNull
  public final TextView dogeVal;

  @NonNull
  public final TextView ethPercent;

  @NonNull
  public final TextView ethVal;

  @NonNull
  public final TextView goldPercent;

  @NonNull
  public final TextView goldVal;

  /**
   * Typed as the slider class from the imported image-slider library, so the layout view with id
   * imageslider must be an instance of it. Otherwise bind fails with a ClassCastException when the
   * lookup result is assigned.
   */
  @NonNull
  public final ImageSlider imageslider;

  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final TextView ltcPercent;

  @NonNull
  public final TextView ltcVal;

  @NonNull
  public final CardView openGoldView;

  /**
   * rvRecharge and rvWithdraw are found under the snake_case ids rv_recharge and rv_withdraw;
   * fields for such ids take the camelCase form, as bnb_percent becomes bnbPercent.
   */
  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final RecyclerView rvWithdraw;

  /**
   * Declared with the project's NormalTextview type rather than TextView, so the layout view with
   * id slidingTextView must be that type for the assignment in bind to succeed.
   */
  @NonNull
  public final NormalTextview slidingTextView;

  @NonNull
  public final TextView solnaPercent;

  @NonNull
  public final TextView solnaVal;

  @NonNull
  public final CardView supportTo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tRecharge;

  @NonNull
  public final TextView tWithdraw;

  @NonNull
  public final CardView view2;

  /**
   * Private, so the only way to get an instance is bind or the inflate overloads that call it; it
   * only stores the references and does no checking, leaving the null checks to bind.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout backNow,
      @NonNull TextView bnbPercent, @NonNull TextView bnbVal, @NonNull TextView btcPercent,
      @NonNull TextView btcVal, @NonNull LinearLayout buy,
      @NonNull TextView companyCertificateToo, @NonNull TextView companyTo,
      @NonNull TextView dogePercent, @NonNull TextView dogeVal, @NonNull TextView ethPercent,
      @NonNull TextView ethVal, @NonNull TextView goldPercent, @NonNull TextView goldVal,
      @NonNull ImageSlider imageslider, @NonNull LinearLayout layoutCurrency,
      @NonNull TextView ltcPercent, @NonNull TextView ltcVal, @NonNull CardView openGoldView,
      @NonNull RecyclerView rvRecharge, @NonNull RecyclerView rvWithdraw,
      @NonNull NormalTextview slidingTextView, @NonNull TextView solnaPercent,
      @NonNull TextView solnaVal, @NonNull CardView supportTo,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tRecharge,
      @NonNull TextView tWithdraw, @NonNull CardView view2) {
    this.rootView = rootView;
    this.backNow = backNow;
    this.bnbPercent = bnbPercent;
    this.bnbVal = bnbVal;
    this.btcPercent = btcPercent;
    this.btcVal = btcVal;
    this.buy = buy;
    this.companyCertificateToo = companyCertificateToo;
    this.companyTo = companyTo;
    this.dogePercent = dogePercent;
    this.dogeVal = dogeVal;
    this.ethPercent = ethPercent;
    this.ethVal = ethVal;
    this.goldPercent = goldPercent;
    this.goldVal = goldVal;
    this.imageslider = imageslider;
    this.layoutCurrency = layoutCurrency;
    this.ltcPercent = ltcPercent;
    this.ltcVal = ltcVal;
    this.openGoldView = openGoldView;
    this.rvRecharge = rvRecharge;
    this.rvWithdraw = rvWithdraw;
    this.slidingTextView = slidingTextView;
    this.solnaPercent = solnaPercent;
    this.solnaVal = solnaVal;
    this.supportTo = supportTo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tRecharge = tRecharge;
    this.tWithdraw = tWithdraw;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false so the inflater returns the layout's own root rather
    // than the parent. The parent, when given, only supplies layout parameters, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup leave by one break to the shared error code after
    // it; only the complete path returns from inside the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the first in this sequence is reported. For example, with backNow present but
      // bnb_percent absent, id holds R.id.bnb_percent at the break.
      id = R.id.backNow;
      LinearLayout backNow = ViewBindings.findChildViewById(rootView, id);
      if (backNow == null) {
        break missingId;
      }

      id = R.id.bnb_percent;
      TextView bnbPercent = ViewBindings.findChildViewById(rootView, id);
      if (bnbPercent == null) {
        break missingId;
      }

      id = R.id.bnb_val;
      TextView bnbVal = ViewBindings.findChildViewById(rootView, id);
      if (bnbVal == null) {
        break missingId;
      }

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

      id = R.id.buy;
      LinearLayout buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.companyCertificateToo;
      TextView companyCertificateToo = ViewBindings.findChildViewById(rootView, id);
      if (companyCertificateToo == null) {
        break missingId;
      }

      id = R.id.companyTo;
      TextView companyTo = ViewBindings.findChildViewById(rootView, id);
      if (companyTo == null) {
        break missingId;
      }

      id = R.id.doge_percent;
      TextView dogePercent = ViewBindings.findChildViewById(rootView, id);
      if (dogePercent == null) {
        break missingId;
      }

      id = R.id.doge_val;
      TextView dogeVal = ViewBindings.findChildViewById(rootView, id);
      if (dogeVal == null) {
        break missingId;
      }

      id = R.id.eth_percent;
      TextView ethPercent = ViewBindings.findChildViewById(rootView, id);
      if (ethPercent == null) {
        break missingId;
      }

      id = R.id.eth_val;
      TextView ethVal = ViewBindings.findChildViewById(rootView, id);
      if (ethVal == null) {
        break missingId;
      }

      id = R.id.gold_percent;
      TextView goldPercent = ViewBindings.findChildViewById(rootView, id);
      if (goldPercent == null) {
        break missingId;
      }

      id = R.id.gold_val;
      TextView goldVal = ViewBindings.findChildViewById(rootView, id);
      if (goldVal == null) {
        break missingId;
      }

      id = R.id.imageslider;
      ImageSlider imageslider = ViewBindings.findChildViewById(rootView, id);
      if (imageslider == null) {
        break missingId;
      }

      id = R.id.layoutCurrency;
      LinearLayout layoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrency == null) {
        break missingId;
      }

      id = R.id.ltc_percent;
      TextView ltcPercent = ViewBindings.findChildViewById(rootView, id);
      if (ltcPercent == null) {
        break missingId;
      }

      id = R.id.ltc_val;
      TextView ltcVal = ViewBindings.findChildViewById(rootView, id);
      if (ltcVal == null) {
        break missingId;
      }

      id = R.id.openGoldView;
      CardView openGoldView = ViewBindings.findChildViewById(rootView, id);
      if (openGoldView == null) {
        break missingId;
      }

      id = R.id.rv_recharge;
      RecyclerView rvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvRecharge == null) {
        break missingId;
      }

      id = R.id.rv_withdraw;
      RecyclerView rvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (rvWithdraw == null) {
        break missingId;
      }

      id = R.id.slidingTextView;
      NormalTextview slidingTextView = ViewBindings.findChildViewById(rootView, id);
      if (slidingTextView == null) {
        break missingId;
      }

      id = R.id.solna_percent;
      TextView solnaPercent = ViewBindings.findChildViewById(rootView, id);
      if (solnaPercent == null) {
        break missingId;
      }

      id = R.id.solna_val;
      TextView solnaVal = ViewBindings.findChildViewById(rootView, id);
      if (solnaVal == null) {
        break missingId;
      }

      id = R.id.supportTo;
      CardView supportTo = ViewBindings.findChildViewById(rootView, id);
      if (supportTo == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tRecharge;
      TextView tRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tRecharge == null) {
        break missingId;
      }

      id = R.id.tWithdraw;
      TextView tWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tWithdraw == null) {
        break missingId;
      }

      id = R.id.view2;
      CardView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout; any other root type throws a
      // ClassCastException here, after all child lookups have passed.
      return new FragmentHomeBinding((RelativeLayout) rootView, backNow, bnbPercent, bnbVal,
          btcPercent, btcVal, buy, companyCertificateToo, companyTo, dogePercent, dogeVal,
          ethPercent, ethVal, goldPercent, goldVal, imageslider, layoutCurrency, ltcPercent, ltcVal,
          openGoldView, rvRecharge, rvWithdraw, slidingTextView, solnaPercent, solnaVal, supportTo,
          swipeRefreshLayout, tRecharge, tWithdraw, view2);
    }
    // getResourceName turns the integer id into its full resource name of the form
    // package:type/entry, so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, matching the @NonNull on bind
    // and on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
