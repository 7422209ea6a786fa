/*
 * Gives typed fields for the eleven required children of the employee-reviews layout under a
 * FrameLayout root. inflate builds the layout unattached, adds it to a parent only when asked, and
 * hands the root to bind. bind resolves each child in a fixed order and either returns a binding
 * with every field set or throws, naming the first ID it could not find.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.altetia.R;

public final class FragmentEmployeeReviewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bio;

  @NonNull
  public final TextView biotext;

  @NonNull
  public final ShapeableImageView imUserImage;

  @NonNull
  public final TextView noreview;

  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final RelativeLayout rlImageNam;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsernameImage;

  /**
   * viewline and viewline2 are plain View fields, so bind only needs some view to exist under each
   * ID, whatever its class.
   */
  @NonNull
  public final View viewline;

  @NonNull
  public final View viewline2;

  /**
   * Seven parameters are TextViews or plain Views, so the order here must match the call at the
   * end of bind; a swapped pair would still compile.
   */
  private FragmentEmployeeReviewsBinding(@NonNull FrameLayout rootView, @NonNull TextView bio,
      @NonNull TextView biotext, @NonNull ShapeableImageView imUserImage,
      @NonNull TextView noreview, @NonNull RecyclerView reviewList,
      @NonNull RelativeLayout rlImageNam, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull TextView tvUsernameImage, @NonNull View viewline, @NonNull View viewline2) {
    this.rootView = rootView;
    this.bio = bio;
    this.biotext = biotext;
    this.imUserImage = imUserImage;
    this.noreview = noreview;
    this.reviewList = reviewList;
    this.rlImageNam = rlImageNam;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvUsernameImage = tvUsernameImage;
    this.viewline = viewline;
    this.viewline2 = viewline2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView attaches the root afterwards and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_employee_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeReviewsBinding bind(@NonNull View rootView) {
    // On any missing view, id holds the ID of the first one not found.
    int id;
    // id is set before every lookup, so a break leaves it on the first missing child; only when
    // all eleven are found does the block return.
    missingId: {
      id = R.id.bio;
      TextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.biotext;
      TextView biotext = ViewBindings.findChildViewById(rootView, id);
      if (biotext == null) {
        break missingId;
      }

      // R.id constants are shared across the app's layouts, so the same R.id.im_user_image used by
      // FragmentEmpReviewsBinding resolves here against this layout's own view.
      id = R.id.im_user_image;
      ShapeableImageView imUserImage = ViewBindings.findChildViewById(rootView, id);
      if (imUserImage == null) {
        break missingId;
      }

      id = R.id.noreview;
      TextView noreview = ViewBindings.findChildViewById(rootView, id);
      if (noreview == null) {
        break missingId;
      }

      id = R.id.review_list;
      RecyclerView reviewList = ViewBindings.findChildViewById(rootView, id);
      if (reviewList == null) {
        break missingId;
      }

      id = R.id.rlImageNam;
      RelativeLayout rlImageNam = ViewBindings.findChildViewById(rootView, id);
      if (rlImageNam == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsernameImage;
      TextView tvUsernameImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameImage == null) {
        break missingId;
      }

      id = R.id.viewline;
      View viewline = ViewBindings.findChildViewById(rootView, id);
      if (viewline == null) {
        break missingId;
      }

      id = R.id.viewline2;
      View viewline2 = ViewBindings.findChildViewById(rootView, id);
      if (viewline2 == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other class throws ClassCastException after all
      // lookups pass.
      return new FragmentEmployeeReviewsBinding((FrameLayout) rootView, bio, biotext, imUserImage,
          noreview, reviewList, rlImageNam, tvName, tvTitle, tvUsernameImage, viewline, viewline2);
    }
    // Runs only after a break. For example, if bio is missing, the first lookup fails, no other
    // child is checked, and the message names the bio entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
