/*
 * Wraps the chat_right_list layout so callers reach its views through final fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind, and bind
 * can also take a tree that was inflated elsewhere. bind finds six child views by id and passes
 * them with the root to the private constructor. A binding exists only when every child was found;
 * otherwise bind throws before any instance is made.
 */
package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovel.investx.R;
import com.calvovel.investx.utils.view.NormalTextview;

public final class ChatRightListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView media;

  @NonNull
  public final CardView mediaLayout;

  @NonNull
  public final NormalTextview text;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final NormalTextview timeDisplay;

  /**
   * Private, so the only way to get an instance is through bind after all six lookups succeed,
   * which is what lets every field be final and non-null.
   */
  private ChatRightListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull ImageView media, @NonNull CardView mediaLayout, @NonNull NormalTextview text,
      @NonNull RelativeLayout textLayout, @NonNull NormalTextview timeDisplay) {
    this.rootView = rootView;
    this.main = main;
    this.media = media;
    this.mediaLayout = mediaLayout;
    this.text = text;
    this.textLayout = textLayout;
    this.timeDisplay = timeDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRightListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the result is a detached view tree the caller must
    // add somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached but still passes the parent so the root gets layout params suited
    // to it. Attaching is then done by addView only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.chat_right_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRightListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      // For example, with media and text both absent, the break after the media lookup leaves
      // R.id.media in id, and text is never searched.
      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.media;
      ImageView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.mediaLayout;
      CardView mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.text;
      NormalTextview text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textLayout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.timeDisplay;
      NormalTextview timeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (timeDisplay == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the cast throws ClassCastException if
      // the root passed in is not a RelativeLayout.
      return new ChatRightListBinding((RelativeLayout) rootView, main, media, mediaLayout, text,
          textLayout, timeDisplay);
    }
    // Turns the numeric id into its resource name so the exception message names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
