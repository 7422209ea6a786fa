/*
 * Binds the fragment_purchase_history layout, whose root is a RelativeLayout, to seven typed
 * fields. Either inflate overload inflates the layout and then calls bind, and bind can also wrap
 * a tree inflated elsewhere. bind resolves every ID in a fixed order and either builds the
 * immutable binding or throws on the first view it cannot find, so a returned binding always has
 * all its fields set.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class FragmentPurchaseHistoryBinding implements ViewBinding {
    /**
     * Returned by getRoot as a RelativeLayout, which is the view a fragment or activity would
     * install as its content.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeScreen;

    @NonNull
    public final CardView header;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvPurchaseHistory;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvCustomText;

    @NonNull
    public final TextView tvNoData;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private FragmentPurchaseHistoryBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView closeScreen, @NonNull CardView header,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPurchaseHistory,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvCustomText,
            @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.closeScreen = closeScreen;
        this.header = header;
        this.progressBar = progressBar;
        this.rvPurchaseHistory = rvPurchaseHistory;
        this.swipeRefresh = swipeRefresh;
        this.tvCustomText = tvCustomText;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating a detached tree with no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so the inflater returns the layout root rather than the
        // parent. The parent is still used to create suitable layout parameters.
        View root = inflater.inflate(R.layout.fragment_purchase_history, parent, false);
        if (attachToParent) {
            // The caller must supply a parent when asking for attachment.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPurchaseHistoryBinding bind(@NonNull View rootView) {
        // The first view that cannot be found breaks out to the error below with its ID.
        int id;
        missingId: {
            id = R.id.closeScreen;
            // findChildViewById is generic, so the declared type here fixes what is expected. A
            // view that has this ID but is not an ImageView would raise ClassCastException rather
            // than being reported as missing.
            ImageView closeScreen = ViewBindings.findChildViewById(rootView, id);
            if (closeScreen == null) {
                break missingId;
            }

            id = R.id.header;
            CardView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvPurchaseHistory;
            RecyclerView rvPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvPurchaseHistory == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.tvCustomText;
            TextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomText == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. A root that is not a RelativeLayout
            // fails this cast.
            return new FragmentPurchaseHistoryBinding((RelativeLayout) rootView, closeScreen,
                    header, progressBar, rvPurchaseHistory, swipeRefresh, tvCustomText, tvNoData);
        }
        // Turns the integer ID into its resource name, such as
        // "com.altetia:id/tvNoData", so the failure points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The concatenated message carries the resolved resource name, so the exception identifies
        // which layout entry is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
