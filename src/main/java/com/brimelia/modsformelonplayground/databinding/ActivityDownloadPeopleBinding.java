/*
 * Binds the views of the activity_download_people layout to typed fields. It follows the same
 * inflate-then-bind path as the download binding but tracks eight child ids, with no remove-ads
 * card. Both inflate overloads create the tree and hand it to bind. bind resolves each id in
 * declaration order and constructs the binding only if all eight exist; otherwise it fails with
 * the resource name of the first absent one. Because the fields are final and public, callers read
 * the views directly and get the same objects on every access.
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

public final class ActivityDownloadPeopleBinding implements ViewBinding {
  /**
   * Holds the top view; bind casts it to LinearLayout, so the layout's outermost element must be a
   * LinearLayout or binding fails with ClassCastException.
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

  private ActivityDownloadPeopleBinding(@NonNull LinearLayout rootView, @NonNull ImageView backDl,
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
  public static ActivityDownloadPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the returned root
    // is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root. That is what bind
    // expects to cast and search, even when a parent is given for layout params.
    View root = inflater.inflate(R.layout.activity_download_people, parent, false);
    // A true flag needs a non-null parent; with null, parent.addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadPeopleBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // A failed lookup leaves id holding the id that failed and skips the return. If install_img
    // and title_download are both missing, install_img is checked first and is the one named.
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

      // Reached only after all eight lookups returned non-null views, so every constructor
      // argument is non-null.
      return new ActivityDownloadPeopleBinding((LinearLayout) rootView, backDl, downloadImg,
          guideDl, imgDl, installImg, nativeAdmobDownload, textDl, titleDownload);
    }
    // The message uses the full resource name, such as
    // com.brimelia.modsformelonplayground:id/img_dl, instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
