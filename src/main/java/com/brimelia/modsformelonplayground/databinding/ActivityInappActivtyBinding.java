/*
 * Binds the five child views of the activity_inapp_activty layout, including a VideoView and a
 * banner container, to typed fields. The inflate overloads create the tree and delegate to bind.
 * bind checks the ids in a fixed order and builds an instance only when all five are present. A
 * missing view ends binding with a NullPointerException naming its id.
 */
package com.brimelia.modsformelonplayground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimelia.modsformelonplayground.R;

public final class ActivityInappActivtyBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts it to LinearLayout, so the layout must have a LinearLayout at the
   * top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bannerAdmobInapp;

  @NonNull
  public final ImageView closeInapp;

  @NonNull
  public final LinearLayout lickBuyInapp;

  @NonNull
  public final LinearLayout txt;

  @NonNull
  public final VideoView videoInapp1;

  private ActivityInappActivtyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bannerAdmobInapp, @NonNull ImageView closeInapp,
      @NonNull LinearLayout lickBuyInapp, @NonNull LinearLayout txt, @NonNull VideoView videoInapp1) {
    this.rootView = rootView;
    this.bannerAdmobInapp = bannerAdmobInapp;
    this.closeInapp = closeInapp;
    this.lickBuyInapp = lickBuyInapp;
    this.txt = txt;
    this.videoInapp1 = videoInapp1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInappActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInappActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which
    // keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.activity_inapp_activty, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInappActivtyBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The first null lookup exits this block. For example, a layout missing txt and video_inapp1
    // fails on txt, the fourth check, before video_inapp1 is tried.
    missingId: {
      id = R.id.banner_admob_inapp;
      RelativeLayout bannerAdmobInapp = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdmobInapp == null) {
        break missingId;
      }

      id = R.id.close_inapp;
      ImageView closeInapp = ViewBindings.findChildViewById(rootView, id);
      if (closeInapp == null) {
        break missingId;
      }

      id = R.id.lick_buy_inapp;
      LinearLayout lickBuyInapp = ViewBindings.findChildViewById(rootView, id);
      if (lickBuyInapp == null) {
        break missingId;
      }

      id = R.id.txt;
      LinearLayout txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.video_inapp1;
      VideoView videoInapp1 = ViewBindings.findChildViewById(rootView, id);
      if (videoInapp1 == null) {
        break missingId;
      }

      return new ActivityInappActivtyBinding((LinearLayout) rootView, bannerAdmobInapp, closeInapp,
          lickBuyInapp, txt, videoInapp1);
    }
    // The message carries the full name, such as
    // com.brimelia.modsformelonplayground:id/close_inapp, instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
