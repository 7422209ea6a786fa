/*
 * Wraps the fragment_re_book_detail layout, whose root is a FrameLayout, in eighteen typed view
 * references. inflate builds the tree from the layout resource and delegates to bind. bind walks a
 * fixed list of IDs, and the first one it cannot find aborts the whole binding with an exception
 * naming that ID. On success the private constructor stores every view in a final field, so the
 * binding is a read-only holder the caller keeps for as long as the views live.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.altetia.R;

public final class FragmentReBookDetailBinding implements ViewBinding {
    /**
     * Exposed through getRoot with its concrete FrameLayout type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView back;

    /**
     * A MaterialButton, while close below is an AppCompatButton; bind expects these exact types
     * for the two IDs.
     */
    @NonNull
    public final MaterialButton btnRebook;

    @NonNull
    public final AppCompatButton close;

    @NonNull
    public final CardView header;

    @NonNull
    public final LinearLayout llButton;

    @NonNull
    public final RecyclerView rvYourServices;

    @NonNull
    public final TextView tvCustomText;

    @NonNull
    public final TextView tvDepositAmount;

    @NonNull
    public final TextView tvDepositLabel;

    @NonNull
    public final TextView tvRemainderAmount;

    @NonNull
    public final TextView tvRemainderLabel;

    @NonNull
    public final TextView tvSection;

    @NonNull
    public final TextView tvSectionTitle;

    @NonNull
    public final TextView tvTotalAmount;

    /**
     * Declared as a LinearLayout; the lookup in bind must find a LinearLayout under this ID.
     */
    @NonNull
    public final LinearLayout tvTotalAmountLL;

    @NonNull
    public final TextView tvTotalLabel;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine1;

    /**
     * Private so that the only way in is bind, which guarantees that none of the nineteen
     * arguments, the root included, is null.
     */
    private FragmentReBookDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
            @NonNull MaterialButton btnRebook, @NonNull AppCompatButton close,
            @NonNull CardView header, @NonNull LinearLayout llButton,
            @NonNull RecyclerView rvYourServices, @NonNull TextView tvCustomText,
            @NonNull TextView tvDepositAmount, @NonNull TextView tvDepositLabel,
            @NonNull TextView tvRemainderAmount, @NonNull TextView tvRemainderLabel,
            @NonNull TextView tvSection, @NonNull TextView tvSectionTitle,
            @NonNull TextView tvTotalAmount, @NonNull LinearLayout tvTotalAmountLL,
            @NonNull TextView tvTotalLabel, @NonNull View viewLine, @NonNull View viewLine1) {
        this.rootView = rootView;
        this.back = back;
        this.btnRebook = btnRebook;
        this.close = close;
        this.header = header;
        this.llButton = llButton;
        this.rvYourServices = rvYourServices;
        this.tvCustomText = tvCustomText;
        this.tvDepositAmount = tvDepositAmount;
        this.tvDepositLabel = tvDepositLabel;
        this.tvRemainderAmount = tvRemainderAmount;
        this.tvRemainderLabel = tvRemainderLabel;
        this.tvSection = tvSection;
        this.tvSectionTitle = tvSectionTitle;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalAmountLL = tvTotalAmountLL;
        this.tvTotalLabel = tvTotalLabel;
        this.viewLine = viewLine;
        this.viewLine1 = viewLine1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree with no parent layout parameters; the caller attaches the root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReBookDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater's return value as the layout root, which bind needs. The
        // parent, when given, only supplies layout parameters here.
        View root = inflater.inflate(R.layout.fragment_re_book_detail, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true is not allowed by this branch.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReBookDetailBinding bind(@NonNull View rootView) {
        // The first view that cannot be found breaks out to the error below with its ID.
        int id;
        missingId: {
            id = R.id.back;
            // Lookups search below the root. id is updated before each one so that a break leaves
            // the failing ID in place for the error below.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.btnRebook;
            // The generic lookup casts to the declared type at this assignment. A view with this
            // ID but of another class fails with ClassCastException instead of reaching the
            // missing-view message.
            MaterialButton btnRebook = ViewBindings.findChildViewById(rootView, id);
            if (btnRebook == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatButton close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.header;
            CardView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.llButton;
            LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
            if (llButton == null) {
                break missingId;
            }

            id = R.id.rvYourServices;
            RecyclerView rvYourServices = ViewBindings.findChildViewById(rootView, id);
            if (rvYourServices == null) {
                break missingId;
            }

            id = R.id.tvCustomText;
            TextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomText == null) {
                break missingId;
            }

            // These lookups follow field order. If tvDepositAmount and tvTotalLabel were both
            // absent, only tvDepositAmount would be named, and fixing it would then reveal
            // tvTotalLabel on the next run.
            id = R.id.tvDepositAmount;
            TextView tvDepositAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositAmount == null) {
                break missingId;
            }

            id = R.id.tvDepositLabel;
            TextView tvDepositLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositLabel == null) {
                break missingId;
            }

            id = R.id.tvRemainderAmount;
            TextView tvRemainderAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainderAmount == null) {
                break missingId;
            }

            id = R.id.tvRemainderLabel;
            TextView tvRemainderLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainderLabel == null) {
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

            id = R.id.tvTotalAmount;
            TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.tvTotalAmountLL;
            LinearLayout tvTotalAmountLL = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmountLL == null) {
                break missingId;
            }

            id = R.id.tvTotalLabel;
            TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalLabel == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Last check. Passing it means all eighteen children exist with the expected types.
            id = R.id.viewLine1;
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after every child has been found, so a root of
            // another type surfaces as ClassCastException here.
            return new FragmentReBookDetailBinding((FrameLayout) rootView, back, btnRebook, close,
                    header, llButton, rvYourServices, tvCustomText, tvDepositAmount, tvDepositLabel,
                    tvRemainderAmount, tvRemainderLabel, tvSection, tvSectionTitle, tvTotalAmount,
                    tvTotalAmountLL, tvTotalLabel, viewLine, viewLine1);
        }
        // Reached only after a break. The name reads like "com.altetia:id/viewLine1"
        // instead of a bare integer, which keeps the exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException with the resolved name is thrown instead of returning null, which
        // keeps every public field non-null for callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
