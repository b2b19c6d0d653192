/*
 * Binds the five child views of the activity_main layout, among them two text views, a progress
 * bar and a card, to typed fields. Both inflate overloads inflate the layout and pass its root to
 * bind. bind resolves the ids in order and returns an instance only when all five are present.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.brimelia.modsformelonplayground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimelia.modsformelonplayground.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top view of the tree. bind casts it to LinearLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView imgMian;

  @NonNull
  public final TextView loadingTextMain;

  @NonNull
  public final ProgressBar loadingbarMain;

  @NonNull
  public final TextView nointernetMain;

  @NonNull
  public final TextView retryinternetMain;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull CardView imgMian,
      @NonNull TextView loadingTextMain, @NonNull ProgressBar loadingbarMain,
      @NonNull TextView nointernetMain, @NonNull TextView retryinternetMain) {
    this.rootView = rootView;
    this.imgMian = imgMian;
    this.loadingTextMain = loadingTextMain;
    this.loadingbarMain = loadingbarMain;
    this.nointernetMain = nointernetMain;
    this.retryinternetMain = retryinternetMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not the parent, which the
    // cast and lookups in bind depend on.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching calls parent.addView, so the flag needs a non-null parent or a
    // NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Checks stop at the first absent id. For example, if loadingbar_main and retryinternet_main
    // are both missing, loadingbar_main, the third check, is the one reported.
    missingId: {
      id = R.id.img_mian;
      CardView imgMian = ViewBindings.findChildViewById(rootView, id);
      if (imgMian == null) {
        break missingId;
      }

      id = R.id.loading_text_main;
      TextView loadingTextMain = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextMain == null) {
        break missingId;
      }

      id = R.id.loadingbar_main;
      ProgressBar loadingbarMain = ViewBindings.findChildViewById(rootView, id);
      if (loadingbarMain == null) {
        break missingId;
      }

      id = R.id.nointernet_main;
      TextView nointernetMain = ViewBindings.findChildViewById(rootView, id);
      if (nointernetMain == null) {
        break missingId;
      }

      id = R.id.retryinternet_main;
      TextView retryinternetMain = ViewBindings.findChildViewById(rootView, id);
      if (retryinternetMain == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, imgMian, loadingTextMain,
          loadingbarMain, nointernetMain, retryinternetMain);
    }
    // Builds the message from the full resource name, such as
    // com.brimelia.modsformelonplayground:id/nointernet_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
