package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovel.investx.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds a reference to each view of the activity_main layout that has an id. drawerOf is the
 * DrawerLayout root itself; main is the content column that BaseActivity pads by the insets.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Always the same object as drawerOf, since bind casts one rootView into both.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Each field is set once by bind and keeps its view alive as long as this binding is reachable.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final DrawerLayout drawerOf;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView iconNavMenu;

  @NonNull
  public final ImageView imgNotification;

  /**
   * Unlike the other bindings in this package, main here is a child of the root, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView navigationRv;

  @NonNull
  public final ImageView profileicon;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only stores references; bind, the only caller, has already found and checked every view.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull DrawerLayout drawerOf,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView iconNavMenu,
      @NonNull ImageView imgNotification, @NonNull LinearLayout main,
      @NonNull RecyclerView navigationRv, @NonNull ImageView profileicon,
      @NonNull TextView tvBalance, @NonNull TextView tvPhone, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.drawerOf = drawerOf;
    this.fragmentContainer = fragmentContainer;
    this.iconNavMenu = iconNavMenu;
    this.imgNotification = imgNotification;
    this.main = main;
    this.navigationRv = navigationRv;
    this.profileicon = profileicon;
    this.tvBalance = tvBalance;
    this.tvPhone = tvPhone;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams, so the container it is
   * later placed in decides its size.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done below, after inflation.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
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
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      // The result is cast to the declared type at this assignment, so a view of another class
      // under this id throws ClassCastException here, not the missing-id error.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the view with the root's id is the root,
      // cast directly and with no missing-id check.
      DrawerLayout drawerOf = (DrawerLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.icon_nav_menu;
      ImageView iconNavMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconNavMenu == null) {
        break missingId;
      }

      id = R.id.img_notification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      // main is a child here and can be missing, so it gets the same check as the other views.
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.navigation_rv;
      RecyclerView navigationRv = ViewBindings.findChildViewById(rootView, id);
      if (navigationRv == null) {
        break missingId;
      }

      id = R.id.profileicon;
      ImageView profileicon = ViewBindings.findChildViewById(rootView, id);
      if (profileicon == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // A root of another type than DrawerLayout throws ClassCastException here.
      return new ActivityMainBinding((DrawerLayout) rootView, bottomNavigation, drawerOf,
          fragmentContainer, iconNavMenu, imgNotification, main, navigationRv, profileicon,
          tvBalance, tvPhone, tvUsername);
    }
    // id names the first view, in checking order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
