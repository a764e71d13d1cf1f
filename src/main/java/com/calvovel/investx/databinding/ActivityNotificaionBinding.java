package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovel.investx.R;

/**
 * Holds a reference to each view of the activity_notificaion layout that has an id. main is the
 * root view itself.
 */
public final class ActivityNotificaionBinding implements ViewBinding {
  /**
   * Always the same object as main, since bind casts one rootView into both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvNotifications;

  /**
   * Only stores references; bind, the only caller, has already found and checked every view.
   */
  private ActivityNotificaionBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout layoutNoData, @NonNull LinearLayout main,
      @NonNull RecyclerView rvNotifications) {
    this.rootView = rootView;
    this.back = back;
    this.layoutNoData = layoutNoData;
    this.main = main;
    this.rvNotifications = rvNotifications;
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
  public static ActivityNotificaionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificaionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done below, after inflation.
    View root = inflater.inflate(R.layout.activity_notificaion, parent, false);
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
  public static ActivityNotificaionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.back;
      // A view of another class under this id throws ClassCastException at this assignment instead
      // of reaching the missing-id error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the view with the root's id is the root,
      // cast directly and with no missing-id check.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_notifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      // A root of another type than LinearLayout throws ClassCastException here.
      return new ActivityNotificaionBinding((LinearLayout) rootView, back, layoutNoData, main,
          rvNotifications);
    }
    // id names the first view, in checking order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
