/*
 * Binds the views of the activity_download layout to typed fields, so callers can reach them
 * without their own findViewById calls. Callers either inflate the layout with one of the two
 * inflate methods, both of which end in bind, or pass an already inflated tree straight to bind.
 * bind looks up nine child ids in a fixed order and builds the object only when every one is
 * found. Otherwise it throws a NullPointerException that names the first id it could not find. All
 * fields are final and set once in the private constructor, so an instance is a fixed snapshot of
 * one view tree.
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

public final class ActivityDownloadBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts its argument to LinearLayout, so a layout whose top
   * element is another type fails there with a ClassCastException.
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

  /**
   * Only this binding has this view. The people and weapons bindings below share the other eight
   * ids but have no field for it.
   */
  @NonNull
  public final CardView removeAdsDltank;

  @NonNull
  public final TextView textDl;

  @NonNull
  public final TextView titleDownload;

  private ActivityDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView backDl,
      @NonNull CardView downloadImg, @NonNull LinearLayout guideDl, @NonNull ImageView imgDl,
      @NonNull CardView installImg, @NonNull FrameLayout nativeAdmobDownload,
      @NonNull CardView removeAdsDltank, @NonNull TextView textDl, @NonNull TextView titleDownload) {
    this.rootView = rootView;
    this.backDl = backDl;
    this.downloadImg = downloadImg;
    this.guideDl = guideDl;
    this.imgDl = imgDl;
    this.installImg = installImg;
    this.nativeAdmobDownload = nativeAdmobDownload;
    this.removeAdsDltank = removeAdsDltank;
    this.textDl = textDl;
    this.titleDownload = titleDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps root equal to the inflated layout. With
    // true, LayoutInflater would return the parent instead, and bind would cast and search the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    // If the flag is true but the parent is null, the call reaches parent.addView and throws
    // NullPointerException, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Any lookup that returns null jumps past the constructor call to the error code after this
    // block. For example, if back_dl and text_dl are both absent, checking stops at back_dl and
    // that name is the one reported.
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

      id = R.id.remove_ads_dltank;
      CardView removeAdsDltank = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsDltank == null) {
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

      return new ActivityDownloadBinding((LinearLayout) rootView, backDl, downloadImg, guideDl,
          imgDl, installImg, nativeAdmobDownload, removeAdsDltank, textDl, titleDownload);
    }
    // getResourceName returns the full package:type/entry form, so a missing text_dl is reported
    // as com.brimelia.modsformelonplayground:id/text_dl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
