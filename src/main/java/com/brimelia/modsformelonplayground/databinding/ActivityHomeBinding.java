/*
 * Binds the six child views of the activity_home layout, among them a progress bar and two
 * RecyclerViews, to typed fields. Either inflate overload inflates the layout and passes the root
 * to bind. bind resolves the ids in order and returns an instance only when all six are found. If
 * any is missing, it throws a NullPointerException with that view's resource name. The fields are
 * final, so each instance stays tied to the tree it was bound from.
 */
package com.brimelia.modsformelonplayground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimelia.modsformelonplayground.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts to LinearLayout, so a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bannerAdmobHome;

  @NonNull
  public final ProgressBar loaddingMods;

  @NonNull
  public final ImageView menuHome;

  @NonNull
  public final LinearLayout removeadsHome;

  @NonNull
  public final RecyclerView rvItemMelon;

  @NonNull
  public final RecyclerView rvItemModsClick;

  private ActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bannerAdmobHome, @NonNull ProgressBar loaddingMods,
      @NonNull ImageView menuHome, @NonNull LinearLayout removeadsHome,
      @NonNull RecyclerView rvItemMelon, @NonNull RecyclerView rvItemModsClick) {
    this.rootView = rootView;
    this.bannerAdmobHome = bannerAdmobHome;
    this.loaddingMods = loaddingMods;
    this.menuHome = menuHome;
    this.removeadsHome = removeadsHome;
    this.rvItemMelon = rvItemMelon;
    this.rvItemModsClick = rvItemModsClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root. If true, it would return
    // parent, which bind would then cast and search.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Attaching dereferences parent, so the flag may be true only when a parent is passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The block ends at the first null lookup with id still set to it. If both menu_home and
    // rv_item_melon are absent, menu_home is reported because it is checked third and
    // rv_item_melon fifth.
    missingId: {
      id = R.id.banner_admob_home;
      RelativeLayout bannerAdmobHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdmobHome == null) {
        break missingId;
      }

      id = R.id.loadding_mods;
      ProgressBar loaddingMods = ViewBindings.findChildViewById(rootView, id);
      if (loaddingMods == null) {
        break missingId;
      }

      id = R.id.menu_home;
      ImageView menuHome = ViewBindings.findChildViewById(rootView, id);
      if (menuHome == null) {
        break missingId;
      }

      id = R.id.removeads_home;
      LinearLayout removeadsHome = ViewBindings.findChildViewById(rootView, id);
      if (removeadsHome == null) {
        break missingId;
      }

      id = R.id.rv_item_melon;
      RecyclerView rvItemMelon = ViewBindings.findChildViewById(rootView, id);
      if (rvItemMelon == null) {
        break missingId;
      }

      id = R.id.rv_item_mods_click;
      RecyclerView rvItemModsClick = ViewBindings.findChildViewById(rootView, id);
      if (rvItemModsClick == null) {
        break missingId;
      }

      return new ActivityHomeBinding((LinearLayout) rootView, bannerAdmobHome, loaddingMods,
          menuHome, removeadsHome, rvItemMelon, rvItemModsClick);
    }
    // getResourceName turns the id into a form like
    // com.brimelia.modsformelonplayground:id/loadding_mods for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
