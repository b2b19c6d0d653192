/*
 * Binds the views of the activity_download_weapons layout to typed fields. Its ids and flow match
 * the people binding: inflate creates the tree, and bind looks up eight children by id. bind
 * checks the ids in a fixed order and either returns a fully populated instance or throws a
 * NullPointerException that names the first missing id. No instance ever exists with a null field,
 * because the constructor is private and called only after every lookup succeeds.
 */
package com.brimelia.modsformelonplayground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimelia.modsformelonplayground.R;

public final class ActivityDownloadWeaponsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts it to LinearLayout, so a differently
   * typed layout root makes binding throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backDl;

  @NonNull
  public final CardView downloadImg;

  @NonNull
  public final LinearLayout guideDl;

  @NonNull
  public final ImageView imgDl;

  @NonNull
  public final CardView installImg;

  @NonNull
  public final FrameLayout nativeAdmobDownload;

  @NonNull
  public final TextView textDl;

  @NonNull
  public final TextView titleDownload;

  private ActivityDownloadWeaponsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backDl,
      @NonNull CardView downloadImg, @NonNull LinearLayout guideDl, @NonNull ImageView imgDl,
      @NonNull CardView installImg, @NonNull FrameLayout nativeAdmobDownload,
      @NonNull TextView textDl, @NonNull TextView titleDownload) {
    this.rootView = rootView;
    this.backDl = backDl;
    this.downloadImg = downloadImg;
    this.guideDl = guideDl;
    this.imgDl = imgDl;
    this.installImg = installImg;
    this.nativeAdmobDownload = nativeAdmobDownload;
    this.textDl = textDl;
    this.titleDownload = titleDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadWeaponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadWeaponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself. With
    // true it would return parent, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_download_weapons, parent, false);
    // Attaching happens only on request, and it then dereferences parent, so passing true with a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadWeaponsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and the first null breaks out. For example, a layout lacking
    // guide_dl and text_dl fails on guide_dl, the third check, and the later checks never run.
    missingId: {
      id = R.id.back_dl;
      ImageView backDl = ViewBindings.findChildViewById(rootView, id);
      if (backDl == null) {
        break missingId;
      }

      id = R.id.download_img;
      CardView downloadImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadImg == null) {
        break missingId;
      }

      id = R.id.guide_dl;
      LinearLayout guideDl = ViewBindings.findChildViewById(rootView, id);
      if (guideDl == null) {
        break missingId;
      }

      id = R.id.img_dl;
      ImageView imgDl = ViewBindings.findChildViewById(rootView, id);
      if (imgDl == null) {
        break missingId;
      }

      id = R.id.install_img;
      CardView installImg = ViewBindings.findChildViewById(rootView, id);
      if (installImg == null) {
        break missingId;
      }

      id = R.id.native_admob_download;
      FrameLayout nativeAdmobDownload = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdmobDownload == null) {
        break missingId;
      }

      id = R.id.text_dl;
      TextView textDl = ViewBindings.findChildViewById(rootView, id);
      if (textDl == null) {
        break missingId;
      }

      id = R.id.title_download;
      TextView titleDownload = ViewBindings.findChildViewById(rootView, id);
      if (titleDownload == null) {
        break missingId;
      }

      // Only reachable when all eight views were found, so the instance never holds a null field.
      return new ActivityDownloadWeaponsBinding((LinearLayout) rootView, backDl, downloadImg,
          guideDl, imgDl, installImg, nativeAdmobDownload, textDl, titleDownload);
    }
    // Converts the failing integer id into its full name, such as
    // com.brimelia.modsformelonplayground:id/text_dl, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
