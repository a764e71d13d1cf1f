/*
 * Gives typed access to the views of the activity_support_acitivty layout. A caller gets an
 * instance from one of the inflate methods, which inflate the layout and pass its root to bind, or
 * by calling bind directly on a root that is already inflated. bind looks up eight child views by
 * id. If all of them are found, it hands them and the root to the private constructor; otherwise
 * it throws and names the first id that was not found. Every field is final and set once, so an
 * instance keeps the views it was bound with.
 */
package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovel.investx.R;

public final class ActivitySupportAcitivtyBinding implements ViewBinding {
  /**
   * The root of the inflated layout, reached only through getRoot; bind casts the view it is given
   * to CoordinatorLayout to fill this field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageButton btAttachment;

  @NonNull
  public final TextView btSend;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Private, so bind is the only way to build an instance and each field holds a view that a
   * lookup actually returned.
   */
  private ActivitySupportAcitivtyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView back, @NonNull ImageButton btAttachment, @NonNull TextView btSend,
      @NonNull EditText etMessage, @NonNull RelativeLayout head, @NonNull TextView name,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBottom) {
    this.rootView = rootView;
    this.back = back;
    this.btAttachment = btAttachment;
    this.btSend = btSend;
    this.etMessage = etMessage;
    this.head = head;
    this.name = name;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySupportAcitivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportAcitivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is kept false here and done by hand below, so root is the layout's own top view
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_support_acitivty, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportAcitivtyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id always holds the last id tried, so after a break it names the view that is absent. For
    // example, if back resolves but bt_attachment does not, the message names bt_attachment.
    missingId: {
      id = R.id.back;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but of another class throws ClassCastException instead of taking the
      // missing-view path.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_attachment;
      ImageButton btAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btAttachment == null) {
        break missingId;
      }

      id = R.id.bt_send;
      TextView btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a CoordinatorLayout.
      return new ActivitySupportAcitivtyBinding((CoordinatorLayout) rootView, back, btAttachment,
          btSend, etMessage, head, name, recyclerView, rlBottom);
    }
    // getResourceName gives the id in package:type/entry form, so the message ends in something
    // like id/bt_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
