/*
 * Binds the chat_left_list layout to typed fields. The inflate overloads inflate the layout and
 * pass its root to bind, which can also be called directly on an existing root. bind looks up six
 * child views by id, main among them, and builds the instance only if all six are found. Otherwise
 * it throws a NullPointerException with the name of the first missing id. The fields are final and
 * set once.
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

public final class ChatLeftListBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot; it comes from casting the view given to bind to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the main fields of the other bindings, this one is a view found by id under the root,
   * not the root itself.
   */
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
   * Private so that bind, after checking every lookup, is the only way to create an instance.
   */
  private ChatLeftListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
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

  /**
   * Inflates with no parent, so the root has no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static ChatLeftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so the inflater returns the layout's own root for bind; the parent
    // only supplies layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.chat_left_list, parent, false);
    // A non-null parent is required when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLeftListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it names the missing view, for example
    // R.id.mediaLayout if media is found but mediaLayout is not.
    missingId: {
      // main is resolved by id here, so a layout without a view of this id fails bind like any
      // other missing view.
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
      // The generic lookup casts to NormalTextview on assignment; a view of another class with
      // this id throws ClassCastException rather than breaking out.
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

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new ChatLeftListBinding((RelativeLayout) rootView, main, media, mediaLayout, text,
          textLayout, timeDisplay);
    }
    // The resource name, in package:type/entry form, lets the message identify which of the six
    // ids was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
