/*
 * Binds the dialog_warning layout, exposing its two buttons, content text, icon, action row and
 * title as final fields beside a LinearLayout root. inflate creates the tree and forwards it to
 * bind, which can also wrap a tree inflated elsewhere. bind checks six children by id and calls
 * the private constructor only when all of them exist. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovel.investx.R;
import com.calvovel.investx.utils.view.DescriptionTextview;
import com.calvovel.investx.utils.view.HeadingTextview;

public final class DialogWarningBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; unlike the other dialog bindings the root is a
   * LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  @NonNull
  public final DescriptionTextview content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout lytAction;

  @NonNull
  public final HeadingTextview title;

  /**
   * Private, so only bind can create an instance, and only after each of the six views has been
   * found.
   */
  private DialogWarningBinding(@NonNull LinearLayout rootView, @NonNull Button btNegative,
      @NonNull Button btPositive, @NonNull DescriptionTextview content, @NonNull ImageView icon,
      @NonNull LinearLayout lytAction, @NonNull HeadingTextview title) {
    this.rootView = rootView;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.content = content;
    this.icon = icon;
    this.lytAction = lytAction;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since without a parent there is nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays unattached and the parent only shapes the root's layout params. With
    // attachToParent true, addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id tracks the view being searched, so a break leaves the failing id behind. For example,
      // if icon and title are both missing, the break at icon stops the search there and the
      // message names icon.
      id = R.id.bt_negative;
      Button btNegative = ViewBindings.findChildViewById(rootView, id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      Button btPositive = ViewBindings.findChildViewById(rootView, id);
      if (btPositive == null) {
        break missingId;
      }

      id = R.id.content;
      DescriptionTextview content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lyt_action;
      LinearLayout lytAction = ViewBindings.findChildViewById(rootView, id);
      if (lytAction == null) {
        break missingId;
      }

      id = R.id.title;
      HeadingTextview title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogWarningBinding((LinearLayout) rootView, btNegative, btPositive, content,
          icon, lytAction, title);
    }
    // Converts the failing id to its resource name so the exception message names the view instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
