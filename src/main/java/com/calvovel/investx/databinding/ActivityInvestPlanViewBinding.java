package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovel.investx.R;

/**
 * Holds a reference to each view of the activity_invest_plan_view layout that has an id. main
 * is the root view itself.
 */
public final class ActivityInvestPlanViewBinding implements ViewBinding {
  /**
   * getRoot returns this; bind also stores it as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final TextView title;

  /**
   * Only bind constructs this, after back, no_data, rv_plans and title were all found.
   */
  private ActivityInvestPlanViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout main, @NonNull TextView noData, @NonNull RecyclerView rvPlans,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.main = main;
    this.noData = noData;
    this.rvPlans = rvPlans;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvestPlanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvestPlanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done below, after inflation.
    View root = inflater.inflate(R.layout.activity_invest_plan_view, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so a missing view leaves root in parent.
    return bind(root);
  }

  /**
   * Never returns null. A missing id throws NullPointerException, and a view of another class
   * under a matched id throws ClassCastException.
   */
  @NonNull
  public static ActivityInvestPlanViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the view with the root's id is the root,
      // cast directly and with no missing-id check.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rv_plans;
      // A view with this id that is not a RecyclerView throws ClassCastException here.
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.title;
      // Lookups follow field order, so title is named only when back, no_data and rv_plans were
      // all found.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of another type than LinearLayout throws ClassCastException here.
      return new ActivityInvestPlanViewBinding((LinearLayout) rootView, back, main, noData, rvPlans,
          title);
    }
    // id names the first view, in checking order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // For example "Missing required view with ID: com.calvovel.investx:id/rv_plans".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
