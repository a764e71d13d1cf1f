/*
 * Binds the item_active_trade layout, whose root is a CardView, to nine required child views: a
 * LottieAnimationView, a RelativeLayout, a ProgressBar and six text views of the project's
 * NormalTextview and HeadingTextview types. inflate creates the layout's root and passes it to
 * bind, which finds every child by id and builds the instance only if none is missing. The fields
 * are final, so the binding keeps referring to the views found at bind time.
 */
package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calvovel.investx.R;
import com.calvovel.investx.utils.view.HeadingTextview;
import com.calvovel.investx.utils.view.NormalTextview;

public final class ItemActiveTradeBinding implements ViewBinding {
  /**
   * Private and typed as CardView, which is what getRoot returns.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout cardView2;

  @NonNull
  public final NormalTextview date;

  @NonNull
  public final ProgressBar daysProgressBar;

  @NonNull
  public final NormalTextview title;

  @NonNull
  public final NormalTextview tvComplete;

  @NonNull
  public final HeadingTextview tvCurrencyName;

  @NonNull
  public final NormalTextview tvMargin;

  @NonNull
  public final NormalTextview tvProfit;

  /**
   * Private, so only bind constructs instances, after it has checked each argument is non-null.
   */
  private ItemActiveTradeBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView animationView, @NonNull RelativeLayout cardView2,
      @NonNull NormalTextview date, @NonNull ProgressBar daysProgressBar,
      @NonNull NormalTextview title, @NonNull NormalTextview tvComplete,
      @NonNull HeadingTextview tvCurrencyName, @NonNull NormalTextview tvMargin,
      @NonNull NormalTextview tvProfit) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cardView2 = cardView2;
    this.date = date;
    this.daysProgressBar = daysProgressBar;
    this.title = title;
    this.tvComplete = tvComplete;
    this.tvCurrencyName = tvCurrencyName;
    this.tvMargin = tvMargin;
    this.tvProfit = tvProfit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is passed so the inflater returns this layout's CardView root rather than parent;
   * attaching happens by hand below and then needs a non-null parent.
   */
  @NonNull
  public static ItemActiveTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_active_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id in alphabetical field order; for example, with date and title
   * both absent, id holds R.id.date at the break and only date is named.
   */
  @NonNull
  public static ItemActiveTradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.animationView;
      // The declared type decides the cast on assignment, so the element with this id must be a
      // LottieAnimationView or a subclass.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      // Declared as RelativeLayout, so the element with this id must be a RelativeLayout or a
      // subclass.
      RelativeLayout cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.date;
      NormalTextview date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.daysProgressBar;
      ProgressBar daysProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (daysProgressBar == null) {
        break missingId;
      }

      id = R.id.title;
      NormalTextview title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Ids here are snake_case, like tv_complete, while fields use camel case; an error message
      // reports the id form.
      id = R.id.tv_complete;
      NormalTextview tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_currency_name;
      HeadingTextview tvCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyName == null) {
        break missingId;
      }

      id = R.id.tv_margin;
      NormalTextview tvMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvMargin == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      NormalTextview tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root element must be a CardView for this
      // cast to pass.
      return new ItemActiveTradeBinding((CardView) rootView, animationView, cardView2, date,
          daysProgressBar, title, tvComplete, tvCurrencyName, tvMargin, tvProfit);
    }
    // Converts the id of the failed lookup into its resource name, such as one ending in
    // id/tv_profit, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
