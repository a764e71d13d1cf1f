/*
 * Binds the update_app layout, a CardView root holding two required buttons. inflate builds the
 * views, optionally adds them to a parent and calls bind, which finds bt_decline and then bt_join
 * by ID. Callers reach the buttons through the public fields and the card through getRoot.
 */
package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovel.investx.R;

public final class UpdateAppBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btDecline;

  @NonNull
  public final Button btJoin;

  private UpdateAppBinding(@NonNull CardView rootView, @NonNull Button btDecline,
      @NonNull Button btJoin) {
    this.rootView = rootView;
    this.btDecline = btDecline;
    this.btJoin = btJoin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID last looked up, so a break reports bt_decline if it is absent, and reports
    // bt_join only when bt_decline was found.
    missingId: {
      id = R.id.bt_decline;
      Button btDecline = ViewBindings.findChildViewById(rootView, id);
      if (btDecline == null) {
        break missingId;
      }

      id = R.id.bt_join;
      Button btJoin = ViewBindings.findChildViewById(rootView, id);
      if (btJoin == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new UpdateAppBinding((CardView) rootView, btDecline, btJoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
