/*
 * Binds the fragment_invite layout to eighteen typed, non-null view references under a
 * RelativeLayout root: fourteen TextViews, two CardViews and two LinearLayouts. Both inflate
 * overloads inflate the layout and hand its root to bind, which can also be called directly on a
 * view inflated elsewhere. bind finds every child by id before it calls the private constructor,
 * so an instance exists only when the whole set was found, and its final fields never change
 * afterwards. A layout missing any required id yields a NullPointerException naming that id
 * instead of a binding.
 */
package com.calvovel.investx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovel.investx.R;

public final class FragmentInviteBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type is narrowed from View to
   * RelativeLayout so callers can use it without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView levelAAmount;

  @NonNull
  public final TextView levelAMember;

  @NonNull
  public final TextView levelBAmount;

  @NonNull
  public final TextView levelBMember;

  @NonNull
  public final TextView levelCAmount;

  @NonNull
  public final TextView levelCMember;

  @NonNull
  public final TextView referCode;

  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final CardView supportTo;

  @NonNull
  public final TextView t1;

  @NonNull
  public final CardView tag;

  @NonNull
  public final TextView teamMemberCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView todayTeamEarn;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView totalInvestment;

  @NonNull
  public final TextView totalTeamEarning;

  @NonNull
  public final LinearLayout val;

  /**
   * Private so that bind is the only way in; it stores the references without checking them and
   * relies on bind to have rejected nulls first. Parameters follow the alphabetical field order,
   * so adding a view means changing this signature, the assignments and the call in bind together.
   */
  private FragmentInviteBinding(@NonNull RelativeLayout rootView, @NonNull TextView levelAAmount,
      @NonNull TextView levelAMember, @NonNull TextView levelBAmount,
      @NonNull TextView levelBMember, @NonNull TextView levelCAmount,
      @NonNull TextView levelCMember, @NonNull TextView referCode, @NonNull TextView shareBtn,
      @NonNull CardView supportTo, @NonNull TextView t1, @NonNull CardView tag,
      @NonNull TextView teamMemberCount, @NonNull TextView title, @NonNull TextView todayTeamEarn,
      @NonNull LinearLayout top, @NonNull TextView totalInvestment,
      @NonNull TextView totalTeamEarning, @NonNull LinearLayout val) {
    this.rootView = rootView;
    this.levelAAmount = levelAAmount;
    this.levelAMember = levelAMember;
    this.levelBAmount = levelBAmount;
    this.levelBMember = levelBMember;
    this.levelCAmount = levelCAmount;
    this.levelCMember = levelCMember;
    this.referCode = referCode;
    this.shareBtn = shareBtn;
    this.supportTo = supportTo;
    this.t1 = t1;
    this.tag = tag;
    this.teamMemberCount = teamMemberCount;
    this.title = title;
    this.todayTeamEarn = todayTeamEarn;
    this.top = top;
    this.totalInvestment = totalInvestment;
    this.totalTeamEarning = totalTeamEarning;
    this.val = val;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container to build params from
   * and the view is attached to nothing.
   */
  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater because true would make it return parent instead of this
   * layout's root; parent is still passed so the root gets layout params that suit that container.
   */
  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at this layout's own top view; this
      // branch needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up in alphabetical order and stops at the first one missing, so when
   * several are absent only that first one is reported. For example, with both referCode and
   * shareBtn absent, the break happens while id equals R.id.referCode and the message names
   * referCode.
   */
  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block ends in a return, so the code after it runs only when a break left it, that is,
    // only when some view was not found.
    missingId: {
      id = R.id.levelAAmount;
      // The generic result is cast to the variable's type on assignment, so a view of an unrelated
      // class under this id throws ClassCastException here rather than landing in the wrong field.
      TextView levelAAmount = ViewBindings.findChildViewById(rootView, id);
      if (levelAAmount == null) {
        break missingId;
      }

      id = R.id.levelAMember;
      TextView levelAMember = ViewBindings.findChildViewById(rootView, id);
      if (levelAMember == null) {
        break missingId;
      }

      id = R.id.levelBAmount;
      TextView levelBAmount = ViewBindings.findChildViewById(rootView, id);
      if (levelBAmount == null) {
        break missingId;
      }

      id = R.id.levelBMember;
      TextView levelBMember = ViewBindings.findChildViewById(rootView, id);
      if (levelBMember == null) {
        break missingId;
      }

      id = R.id.levelCAmount;
      TextView levelCAmount = ViewBindings.findChildViewById(rootView, id);
      if (levelCAmount == null) {
        break missingId;
      }

      id = R.id.levelCMember;
      TextView levelCMember = ViewBindings.findChildViewById(rootView, id);
      if (levelCMember == null) {
        break missingId;
      }

      id = R.id.referCode;
      TextView referCode = ViewBindings.findChildViewById(rootView, id);
      if (referCode == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.supportTo;
      // Declared as CardView, so the layout element with this id must be a CardView or a subclass
      // of it.
      CardView supportTo = ViewBindings.findChildViewById(rootView, id);
      if (supportTo == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.tag;
      CardView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.teamMemberCount;
      TextView teamMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.todayTeamEarn;
      TextView todayTeamEarn = ViewBindings.findChildViewById(rootView, id);
      if (todayTeamEarn == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.totalInvestment;
      TextView totalInvestment = ViewBindings.findChildViewById(rootView, id);
      if (totalInvestment == null) {
        break missingId;
      }

      id = R.id.totalTeamEarning;
      TextView totalTeamEarning = ViewBindings.findChildViewById(rootView, id);
      if (totalTeamEarning == null) {
        break missingId;
      }

      id = R.id.val;
      LinearLayout val = ViewBindings.findChildViewById(rootView, id);
      if (val == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded; the cast requires the layout's top
      // element to be a RelativeLayout.
      return new FragmentInviteBinding((RelativeLayout) rootView, levelAAmount, levelAMember,
          levelBAmount, levelBMember, levelCAmount, levelCMember, referCode, shareBtn, supportTo,
          t1, tag, teamMemberCount, title, todayTeamEarn, top, totalInvestment, totalTeamEarning,
          val);
    }
    // Maps the numeric id left by the failing lookup back to its resource name in
    // package:type/entry form, such as one ending in id/levelAAmount, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; it signals a layout lacking a
    // required id, not a null argument from the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
