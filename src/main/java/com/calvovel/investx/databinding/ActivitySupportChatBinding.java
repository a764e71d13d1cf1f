/*
 * Binds the activity_support_chat layout to typed fields. The inflate overloads inflate the layout
 * and forward its root to bind; bind can also be called directly on an existing root. bind
 * resolves eight required child views by id and builds an instance through the private constructor
 * only if every lookup succeeds. Otherwise it throws a NullPointerException that names the first
 * missing id. The fields are final and fixed at construction.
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

public final class ActivitySupportChatBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; it is filled by casting the view passed
   * to bind.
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
  public final RecyclerView chatList;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so no field is ever
   * null.
   */
  private ActivitySupportChatBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull ImageButton btAttachment, @NonNull TextView btSend,
      @NonNull RecyclerView chatList, @NonNull EditText etMsg, @NonNull RelativeLayout head,
      @NonNull TextView name, @NonNull RelativeLayout rlBottom) {
    this.rootView = rootView;
    this.back = back;
    this.btAttachment = btAttachment;
    this.btSend = btSend;
    this.chatList = chatList;
    this.etMsg = etMsg;
    this.head = head;
    this.name = name;
    this.rlBottom = rlBottom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root has no
   * parent-derived layout parameters.
   */
  @NonNull
  public static ActivitySupportChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself; with true the
    // inflater would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_support_chat, parent, false);
    // Attaching happens after inflation, which requires a non-null parent whenever this flag is
    // set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportChatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The label lets any failed lookup jump past the return statement. id keeps the id of the
    // lookup in progress, so, for example, a missing etMsg leaves R.id.etMsg in id for the error
    // message.
    missingId: {
      id = R.id.back;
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

      // The RecyclerView type is enforced by the generic cast on assignment; a view of another
      // type with this id throws ClassCastException and not the missing-view error.
      id = R.id.chatList;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.etMsg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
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

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // Only reached when none of the eight breaks fired; the cast fails if the root is not a
      // CoordinatorLayout.
      return new ActivitySupportChatBinding((CoordinatorLayout) rootView, back, btAttachment, btSend,
          chatList, etMsg, head, name, rlBottom);
    }
    // Turns the numeric id into its resource name so the exception text names the missing view,
    // not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
