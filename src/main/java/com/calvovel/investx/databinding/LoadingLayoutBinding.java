/*
 * Binds the loading_layout views. inflate inflates the layout, optionally adds it to a parent and
 * hands the root to bind, which resolves message, progressBar and progress_relative by ID in that
 * order. The field progressBar is the root CardView itself, while progressBar1 is the ProgressBar
 * found under R.id.progressBar. A missing child stops binding with a NullPointerException that
 * names the ID.
 */
package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovel.investx.R;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView message;

  /**
   * Holds the root card, not the view with ID progressBar; that view is progressBar1.
   */
  @NonNull
  public final CardView progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout progressRelative;

  private LoadingLayoutBinding(@NonNull CardView rootView, @NonNull TextView message,
      @NonNull CardView progressBar, @NonNull ProgressBar progressBar1,
      @NonNull RelativeLayout progressRelative) {
    this.rootView = rootView;
    this.message = message;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.progressRelative = progressRelative;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so the thrown message names the first ID not found, e.g.
    // R.id.progressBar when message exists but the ProgressBar does not.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      CardView progressBar = (CardView) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progress_relative;
      RelativeLayout progressRelative = ViewBindings.findChildViewById(rootView, id);
      if (progressRelative == null) {
        break missingId;
      }

      return new LoadingLayoutBinding((CardView) rootView, message, progressBar, progressBar1,
          progressRelative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
