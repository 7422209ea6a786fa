/*
 * Gives typed access to the views of the fragment_provider_details layout. inflate builds the view
 * tree from that layout and passes its root to bind, which looks up eleven required child views by
 * ID and stores them, with the root, in final fields. bind can also be called directly on a tree
 * that is already inflated. The references never change after construction, so callers read the
 * public fields directly. If any required view is absent, bind throws rather than returning a
 * partly filled binding.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class FragmentProviderDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed from the interface's
     * View to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSelectProvider;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llButton;

    @NonNull
    public final LinearLayout ratinglayout;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvProviderName;

    @NonNull
    public final TextView tvRating;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final View viewLine;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private FragmentProviderDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnSelectProvider, @NonNull ImageView ivBack,
            @NonNull LinearLayout llButton, @NonNull LinearLayout ratinglayout,
            @NonNull LinearLayout toolbar, @NonNull TextView tvMessage, @NonNull TextView tvPrice,
            @NonNull TextView tvProviderName, @NonNull TextView tvRating, @NonNull TextView tvType,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnSelectProvider = btnSelectProvider;
        this.ivBack = ivBack;
        this.llButton = llButton;
        this.ratinglayout = ratinglayout;
        this.toolbar = toolbar;
        this.tvMessage = tvMessage;
        this.tvPrice = tvPrice;
        this.tvProviderName = tvProviderName;
        this.tvRating = tvRating;
        this.tvType = tvType;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProviderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root gets no layout parameters from a container and
        // is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProviderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while always saying false lets the inflater build the root's layout
        // parameters from the parent without attaching it. Attaching happens separately below so
        // that bind always receives the layout's own root; with true, the inflater would return
        // the parent instead.
        View root = inflater.inflate(R.layout.fragment_provider_details, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProviderDetailsBinding bind(@NonNull View rootView) {
        // The first view that cannot be found breaks out to the error below with its ID.
        int id;
        missingId: {
            id = R.id.btnSelectProvider;
            // Each lookup searches the root's descendants for the ID. id is assigned before every
            // lookup so that, after a break, it still holds the view that failed. Checks run in
            // field order, so if both tvPrice and tvType are missing, tvPrice is the one reported.
            AppCompatButton btnSelectProvider = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectProvider == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llButton;
            LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
            if (llButton == null) {
                break missingId;
            }

            id = R.id.ratinglayout;
            LinearLayout ratinglayout = ViewBindings.findChildViewById(rootView, id);
            if (ratinglayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvProviderName;
            TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
            if (tvProviderName == null) {
                break missingId;
            }

            id = R.id.tvRating;
            TextView tvRating = ViewBindings.findChildViewById(rootView, id);
            if (tvRating == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; a different root type
            // would fail here with ClassCastException, not through the missing-view path.
            return new FragmentProviderDetailsBinding((ConstraintLayout) rootView, btnSelectProvider,
                    ivBack, llButton, ratinglayout, toolbar, tvMessage, tvPrice, tvProviderName,
                    tvRating, tvType, viewLine);
        }
        // Reached only through a break. The resource name reads like
        // "com.altetia:id/tvPrice" rather than a raw integer, which makes the message
        // useful.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller of inflate or bind never receives a
        // binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
