/*
 * Provides typed references to sixteen views of the fragment_re_bookragment layout, whose root is
 * a FrameLayout. The inflate overloads create the tree and hand its root to bind. bind checks each
 * ID in a fixed order and builds the binding only when all of them resolve; the first absent one
 * ends the method with an exception naming it. The finished object holds only final references, so
 * it never changes after creation.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class FragmentReBookragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView back;

    /**
     * Both this field and header below are CardViews, and bind requires that type for each ID.
     */
    @NonNull
    public final CardView cvLayout;

    @NonNull
    public final CardView header;

    @NonNull
    public final LinearLayout individual;

    @NonNull
    public final ImageView ivService;

    @NonNull
    public final LinearLayout llAppointment;

    /**
     * A ProgressBar resolved like every other field; bind fails if its ID is absent from the
     * layout.
     */
    @NonNull
    public final ProgressBar pbLoadMore;

    @NonNull
    public final RecyclerView rvBookedAppointment;

    @NonNull
    public final TextView tvCustomText;

    @NonNull
    public final TextView tvProvider;

    @NonNull
    public final TextView tvRecentSection;

    @NonNull
    public final TextView tvRecentTitle;

    @NonNull
    public final TextView tvSection;

    @NonNull
    public final TextView tvSectionTitle;

    @NonNull
    public final TextView tvSeeMore;

    @NonNull
    public final TextView tvService;

    /**
     * Private so construction goes through bind alone, which has verified every reference before
     * calling here.
     */
    private FragmentReBookragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
            @NonNull CardView cvLayout, @NonNull CardView header, @NonNull LinearLayout individual,
            @NonNull ImageView ivService, @NonNull LinearLayout llAppointment,
            @NonNull ProgressBar pbLoadMore, @NonNull RecyclerView rvBookedAppointment,
            @NonNull TextView tvCustomText, @NonNull TextView tvProvider,
            @NonNull TextView tvRecentSection, @NonNull TextView tvRecentTitle,
            @NonNull TextView tvSection, @NonNull TextView tvSectionTitle,
            @NonNull TextView tvSeeMore, @NonNull TextView tvService) {
        this.rootView = rootView;
        this.back = back;
        this.cvLayout = cvLayout;
        this.header = header;
        this.individual = individual;
        this.ivService = ivService;
        this.llAppointment = llAppointment;
        this.pbLoadMore = pbLoadMore;
        this.rvBookedAppointment = rvBookedAppointment;
        this.tvCustomText = tvCustomText;
        this.tvProvider = tvProvider;
        this.tvRecentSection = tvRecentSection;
        this.tvRecentTitle = tvRecentTitle;
        this.tvSection = tvSection;
        this.tvSectionTitle = tvSectionTitle;
        this.tvSeeMore = tvSeeMore;
        this.tvService = tvService;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReBookragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReBookragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false so the call returns the layout root. A non-null parent only contributes
        // layout parameters, and attaching happens in the next step.
        View root = inflater.inflate(R.layout.fragment_re_bookragment, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReBookragmentBinding bind(@NonNull View rootView) {
        // The first view that cannot be found breaks out to the error below with its ID.
        int id;
        missingId: {
            id = R.id.back;
            // Each lookup scans the root's descendants. id is reassigned first so that, after a
            // break, it names the view that was not found.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.cvLayout;
            CardView cvLayout = ViewBindings.findChildViewById(rootView, id);
            if (cvLayout == null) {
                break missingId;
            }

            id = R.id.header;
            CardView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.individual;
            // The expected class comes from the declared type of the assignment. If the view with
            // this ID is not a LinearLayout, a ClassCastException is thrown rather than the
            // missing-view error.
            LinearLayout individual = ViewBindings.findChildViewById(rootView, id);
            if (individual == null) {
                break missingId;
            }

            id = R.id.ivService;
            ImageView ivService = ViewBindings.findChildViewById(rootView, id);
            if (ivService == null) {
                break missingId;
            }

            id = R.id.llAppointment;
            LinearLayout llAppointment = ViewBindings.findChildViewById(rootView, id);
            if (llAppointment == null) {
                break missingId;
            }

            id = R.id.pbLoadMore;
            ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadMore == null) {
                break missingId;
            }

            id = R.id.rvBookedAppointment;
            RecyclerView rvBookedAppointment = ViewBindings.findChildViewById(rootView, id);
            if (rvBookedAppointment == null) {
                break missingId;
            }

            id = R.id.tvCustomText;
            TextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomText == null) {
                break missingId;
            }

            id = R.id.tvProvider;
            TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
            if (tvProvider == null) {
                break missingId;
            }

            id = R.id.tvRecentSection;
            TextView tvRecentSection = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentSection == null) {
                break missingId;
            }

            id = R.id.tvRecentTitle;
            TextView tvRecentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentTitle == null) {
                break missingId;
            }

            id = R.id.tvSection;
            TextView tvSection = ViewBindings.findChildViewById(rootView, id);
            if (tvSection == null) {
                break missingId;
            }

            id = R.id.tvSectionTitle;
            TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionTitle == null) {
                break missingId;
            }

            // Order decides which ID gets reported. With tvSeeMore and tvService both missing,
            // only tvSeeMore appears in the message.
            id = R.id.tvSeeMore;
            TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeMore == null) {
                break missingId;
            }

            id = R.id.tvService;
            TextView tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed. The root must be a FrameLayout for
            // this cast to pass.
            return new FragmentReBookragmentBinding((FrameLayout) rootView, back, cvLayout, header,
                    individual, ivService, llAppointment, pbLoadMore, rvBookedAppointment,
                    tvCustomText, tvProvider, tvRecentSection, tvRecentTitle, tvSection,
                    tvSectionTitle, tvSeeMore, tvService);
        }
        // Runs only after a break. Converting the ID to a name like
        // "com.altetia:id/tvSeeMore" makes the thrown message identify the layout
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps a half-built binding from ever reaching inflate's caller, so every
        // public field of a returned binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
