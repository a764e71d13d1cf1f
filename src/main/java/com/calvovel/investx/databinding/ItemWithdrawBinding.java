/*
 * Holds typed references to the views of the item_withdraw layout. The three-argument inflate
 * inflates the layout, optionally adds it to a parent and passes the root to bind. bind looks up
 * each required child by ID and builds the immutable holder. The single-argument inflate delegates
 * with a null parent and no attaching. bind fails with a NullPointerException naming the first
 * missing ID, so a layout edit that drops or renames a view shows up when binding rather than
 * later.
 */
package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovel.investx.R;

public final class ItemWithdrawBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView img;

  /**
   * Same view as the root: bind assigns it from the root cast, not from a child lookup.
   */
  @NonNull
  public final CardView mainRvItem;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvAddBy;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTransId;

  private ItemWithdrawBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView img, @NonNull CardView mainRvItem, @NonNull TextView status,
      @NonNull TextView tvAddBy, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvTransId) {
    this.rootView = rootView;
    this.card = card;
    this.img = img;
    this.mainRvItem = mainRvItem;
    this.status = status;
    this.tvAddBy = tvAddBy;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvTransId = tvTransId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind always receives the layout's own root; the root
    // is added to the parent afterwards, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before testing the result, so a break leaves id at the
    // failing view. For example, a missing tv_date breaks with id equal to R.id.tv_date, and any
    // views already found are dropped.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root must be a CardView; otherwise this cast throws ClassCastException.
      CardView mainRvItem = (CardView) rootView;

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_add_by;
      TextView tvAddBy = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBy == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_trans_id;
      TextView tvTransId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransId == null) {
        break missingId;
      }

      return new ItemWithdrawBinding((CardView) rootView, card, img, mainRvItem, status, tvAddBy,
          tvAmount, tvDate, tvTransId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
