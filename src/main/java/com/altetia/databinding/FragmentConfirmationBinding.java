/*
 * Exposes the fragment_confirmation layout through typed fields: a FrameLayout root, four
 * AppCompatButtons, two images, a progress indicator, a CardView and five text views, thirteen
 * children in all. A caller uses either inflate overload, or calls bind on a tree it already has.
 * bind looks up each child by ID in the order the fields are declared and throws a
 * NullPointerException naming the first one it cannot find. Once built, the binding holds final
 * references and adds no behaviour of its own, so any logic for these views lives in the code that
 * owns the binding.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.altetia.R;

public final class FragmentConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnAddGoogle;

  @NonNull
  public final AppCompatButton btnAddICal;

  @NonNull
  public final AppCompatButton btnAddOutlook;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivServices;

  /**
   * Unlike the progressBar fields of the other bindings, this one is typed as
   * LinearProgressIndicator; the view under this ID must be that class or the lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView tvDateHeader;

  @NonNull
  public final TextView tvEditDateTime;

  @NonNull
  public final TextView tvEditServices;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServicesHeader;

  /**
   * Thirteen views arrive in the order bind resolved them and are copied straight into the final
   * fields.
   */
  private FragmentConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnAddGoogle, @NonNull AppCompatButton btnAddICal,
      @NonNull AppCompatButton btnAddOutlook, @NonNull AppCompatButton btnConfirm,
      @NonNull ImageView ivDate, @NonNull ImageView ivServices,
      @NonNull LinearProgressIndicator progressBar, @NonNull CardView toolbar,
      @NonNull TextView tvDateHeader, @NonNull TextView tvEditDateTime,
      @NonNull TextView tvEditServices, @NonNull TextView tvPrice,
      @NonNull TextView tvServicesHeader) {
    this.rootView = rootView;
    this.btnAddGoogle = btnAddGoogle;
    this.btnAddICal = btnAddICal;
    this.btnAddOutlook = btnAddOutlook;
    this.btnConfirm = btnConfirm;
    this.ivDate = ivDate;
    this.ivServices = ivServices;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvDateHeader = tvDateHeader;
    this.tvEditDateTime = tvEditDateTime;
    this.tvEditServices = tvEditServices;
    this.tvPrice = tvPrice;
    this.tvServicesHeader = tvServicesHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root that every other field is a descendant of.
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root keeps only the layout parameters
    // declared in the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself; attachment,
    // if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_confirmation, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must supply parent; otherwise this addView call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each block below sets id, searches, and breaks on null; the thirteen checks run in field
    // order, so btnAddGoogle is tested first and tvServicesHeader last.
    missingId: {
      id = R.id.btnAddGoogle;
      AppCompatButton btnAddGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGoogle == null) {
        break missingId;
      }

      id = R.id.btnAddICal;
      AppCompatButton btnAddICal = ViewBindings.findChildViewById(rootView, id);
      if (btnAddICal == null) {
        break missingId;
      }

      id = R.id.btnAddOutlook;
      AppCompatButton btnAddOutlook = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOutlook == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      // btnConfirm shares its type with the three buttons above, so a wrong ID here would not be
      // caught by type and would bind a different button.
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivServices;
      ImageView ivServices = ViewBindings.findChildViewById(rootView, id);
      if (ivServices == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The result is typed by the declared local, so a plain ProgressBar under this ID fails at
      // this assignment rather than at use.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDateHeader;
      TextView tvDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHeader == null) {
        break missingId;
      }

      id = R.id.tvEditDateTime;
      TextView tvEditDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDateTime == null) {
        break missingId;
      }

      id = R.id.tvEditServices;
      TextView tvEditServices = ViewBindings.findChildViewById(rootView, id);
      if (tvEditServices == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvServicesHeader;
      TextView tvServicesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesHeader == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the FrameLayout cast throws if the layout's root element
      // has a different type.
      return new FragmentConfirmationBinding((FrameLayout) rootView, btnAddGoogle, btnAddICal,
          btnAddOutlook, btnConfirm, ivDate, ivServices, progressBar, toolbar, tvDateHeader,
          tvEditDateTime, tvEditServices, tvPrice, tvServicesHeader);
    }
    // getResourceName maps the failing id to its package-qualified name so the exception shows
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
