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

/**
 * Holds a reference to each view of the activity_plan_view layout that has an id. main is the
 * root view itself.
 */
public final class ActivityPlanViewBinding implements ViewBinding {
  /**
   * Always the same object as main, since bind casts one rootView into both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is set once by bind and keeps its view alive as long as this binding is reachable.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView planTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvInvestNow;

  @NonNull
  public final TextView tvProfit;

  /**
   * Only stores references; bind, the only caller, has already found and checked every view.
   */
  private ActivityPlanViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView coinImage, @NonNull TextView headerTitle, @NonNull LinearLayout main,
      @NonNull TextView planTitle, @NonNull TextView tvAmount, @NonNull TextView tvDuration,
      @NonNull TextView tvInvestNow, @NonNull TextView tvProfit) {
    this.rootView = rootView;
    this.back = back;
    this.coinImage = coinImage;
    this.headerTitle = headerTitle;
    this.main = main;
    this.planTitle = planTitle;
    this.tvAmount = tvAmount;
    this.tvDuration = tvDuration;
    this.tvInvestNow = tvInvestNow;
    this.tvProfit = tvProfit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams, so the container it is
   * later placed in decides its size.
   */
  @NonNull
  public static ActivityPlanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done below, after inflation.
    View root = inflater.inflate(R.layout.activity_plan_view, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A layout edit that drops or renames a required id makes this throw NullPointerException at
   * bind time, not at first use of a field.
   */
  @NonNull
  public static ActivityPlanViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order, so with several views missing only the first absent one is
      // named; restoring it may reveal the next.
      id = R.id.back;
      // A view of another class under this id throws ClassCastException at this assignment instead
      // of reaching the missing-id error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.coinImage;
      ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the view with the root's id is the root,
      // cast directly and with no missing-id check.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.plan_title;
      TextView planTitle = ViewBindings.findChildViewById(rootView, id);
      if (planTitle == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_invest_now;
      TextView tvInvestNow = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestNow == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      // A root of another type than LinearLayout throws ClassCastException here.
      return new ActivityPlanViewBinding((LinearLayout) rootView, back, coinImage, headerTitle,
          main, planTitle, tvAmount, tvDuration, tvInvestNow, tvProfit);
    }
    // id names the first view, in checking order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
