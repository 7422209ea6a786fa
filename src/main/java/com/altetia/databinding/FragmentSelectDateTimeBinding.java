/*
 * Wraps one inflated fragment_select_date_time view tree and exposes its required child views as
 * typed final fields, so callers reach them without repeated lookups or casts. Instances come only
 * through inflate or bind. inflate builds the tree from the layout resource and hands its root to
 * bind. bind resolves every child id in a fixed order and only then calls the private constructor.
 * A binding therefore either holds all twenty-six child views or is never created, because bind
 * throws on the first id it cannot find. No field changes after construction, so one instance
 * stays tied to the view tree it was built from.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.kizitonwose.calendar.view.CalendarView;
import com.kizitonwose.calendar.view.WeekCalendarView;
import com.altetia.R;

/**
 * Implementing ViewBinding lets code that only knows that interface call getRoot without knowing
 * this concrete layout.
 */
public final class FragmentSelectDateTimeBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and handed out only through getRoot, whose
   * FrameLayout return type narrows the plain View that ViewBinding declares.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is final and non-null once bind succeeds; each name matches the id
   * bind looks up for it, R.id followed by the same name.
   */
  @NonNull
  public final AppCompatButton btnJumpToNext;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CardView cvLayout;

  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final ImageView ivArrowBack;

  @NonNull
  public final ImageView ivArrowFor;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llArrows;

  @NonNull
  public final LinearLayout llNoAvailableTimes;

  @NonNull
  public final LinearLayout llWarningBox;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvTimeSection;

  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView tvClearFilter;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNextAvailable;

  @NonNull
  public final TextView tvNoAvailableDesc;

  @NonNull
  public final TextView tvNoAvailableTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvSectionTitle;

  /**
   * Typed as plain View, so any view class under this id fits, while the other fields need their
   * declared subclass or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final View vFilterBadge;

  @NonNull
  public final WeekCalendarView weekCalendarView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the views are stored as the same references that were passed in.
   */
  private FragmentSelectDateTimeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnJumpToNext, @NonNull AppCompatButton btnNext,
      @NonNull CalendarView calendarView, @NonNull CardView cvLayout, @NonNull FrameLayout flFilter,
      @NonNull ImageView ivArrowBack, @NonNull ImageView ivArrowFor, @NonNull ImageView ivBack,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivFilter, @NonNull LinearLayout llArrows,
      @NonNull LinearLayout llNoAvailableTimes, @NonNull LinearLayout llWarningBox,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView rvTimeSection,
      @NonNull CardView toolbar, @NonNull TextView tvClearFilter, @NonNull TextView tvDate,
      @NonNull TextView tvNextAvailable, @NonNull TextView tvNoAvailableDesc,
      @NonNull TextView tvNoAvailableTitle, @NonNull TextView tvPrice, @NonNull TextView tvSection,
      @NonNull TextView tvSectionTitle, @NonNull View vFilterBadge,
      @NonNull WeekCalendarView weekCalendarView) {
    this.rootView = rootView;
    this.btnJumpToNext = btnJumpToNext;
    this.btnNext = btnNext;
    this.calendarView = calendarView;
    this.cvLayout = cvLayout;
    this.flFilter = flFilter;
    this.ivArrowBack = ivArrowBack;
    this.ivArrowFor = ivArrowFor;
    this.ivBack = ivBack;
    this.ivCalendar = ivCalendar;
    this.ivFilter = ivFilter;
    this.llArrows = llArrows;
    this.llNoAvailableTimes = llNoAvailableTimes;
    this.llWarningBox = llWarningBox;
    this.progressBar = progressBar;
    this.rvTimeSection = rvTimeSection;
    this.toolbar = toolbar;
    this.tvClearFilter = tvClearFilter;
    this.tvDate = tvDate;
    this.tvNextAvailable = tvNextAvailable;
    this.tvNoAvailableDesc = tvNoAvailableDesc;
    this.tvNoAvailableTitle = tvNoAvailableTitle;
    this.tvPrice = tvPrice;
    this.tvSection = tvSection;
    this.tvSectionTitle = tvSectionTitle;
    this.vFilterBadge = vFilterBadge;
    this.weekCalendarView = weekCalendarView;
  }

  /**
   * Returns the root captured at construction, the same object on every call: either the view
   * given to bind or the one inflate produced.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentSelectDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since the attach step
   * calls addView on it; with attachToParent false a null parent is allowed.
   */
  @NonNull
  public static FragmentSelectDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while the hardcoded
    // false makes inflate return the layout root itself rather than parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_select_date_time, parent, false);
    // Attaching happens before bind runs, so if bind then throws, the root is already added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws on any missing id, so this method never returns a partially filled binding.
    return bind(root);
  }

  /**
   * Looks up each required id among rootView's descendants in field order and constructs the
   * binding only after all are found. rootView must be a FrameLayout, because the constructor call
   * casts it. Any tree holding these ids can be bound, not only one made by inflate.
   */
  @NonNull
  public static FragmentSelectDateTimeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message below needs.
    int id;
    // The labeled block is a single exit: each null check breaks out of it, skipping the remaining
    // lookups and the return, and control falls through to the throw. Example: if btnJumpToNext is
    // found but btnNext is not, id is left at R.id.btnNext, the twenty-four lookups after it never
    // run, and the message names btnNext.
    missingId: {
      // Setting id before each lookup, not after it, is what keeps it pointing at the failing id
      // when the following null check breaks.
      id = R.id.btnJumpToNext;
      AppCompatButton btnJumpToNext = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpToNext == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cvLayout;
      CardView cvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvLayout == null) {
        break missingId;
      }

      id = R.id.flFilter;
      FrameLayout flFilter = ViewBindings.findChildViewById(rootView, id);
      if (flFilter == null) {
        break missingId;
      }

      id = R.id.ivArrowBack;
      ImageView ivArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBack == null) {
        break missingId;
      }

      id = R.id.ivArrowFor;
      ImageView ivArrowFor = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowFor == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.llArrows;
      LinearLayout llArrows = ViewBindings.findChildViewById(rootView, id);
      if (llArrows == null) {
        break missingId;
      }

      id = R.id.llNoAvailableTimes;
      LinearLayout llNoAvailableTimes = ViewBindings.findChildViewById(rootView, id);
      if (llNoAvailableTimes == null) {
        break missingId;
      }

      id = R.id.llWarningBox;
      LinearLayout llWarningBox = ViewBindings.findChildViewById(rootView, id);
      if (llWarningBox == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvTimeSection;
      RecyclerView rvTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeSection == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvClearFilter;
      TextView tvClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvClearFilter == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNextAvailable;
      TextView tvNextAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNextAvailable == null) {
        break missingId;
      }

      id = R.id.tvNoAvailableDesc;
      TextView tvNoAvailableDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAvailableDesc == null) {
        break missingId;
      }

      id = R.id.tvNoAvailableTitle;
      TextView tvNoAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAvailableTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      id = R.id.vFilterBadge;
      View vFilterBadge = ViewBindings.findChildViewById(rootView, id);
      if (vFilterBadge == null) {
        break missingId;
      }

      id = R.id.weekCalendarView;
      WeekCalendarView weekCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendarView == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the cast still throws
      // ClassCastException if rootView is not a FrameLayout.
      return new FragmentSelectDateTimeBinding((FrameLayout) rootView, btnJumpToNext, btnNext,
          calendarView, cvLayout, flFilter, ivArrowBack, ivArrowFor, ivBack, ivCalendar, ivFilter,
          llArrows, llNoAvailableTimes, llWarningBox, progressBar, rvTimeSection, toolbar,
          tvClearFilter, tvDate, tvNextAvailable, tvNoAvailableDesc, tvNoAvailableTitle, tvPrice,
          tvSection, tvSectionTitle, vFilterBadge, weekCalendarView);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // message reads like "Missing required view with ID: <package>:id/btnNext".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause; nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
