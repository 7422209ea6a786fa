/*
 * Gives a sign-up card a background chosen from settings read through SharedPref, once, when the
 * view is built. Each of the three constructors ends by calling setFont, which paints a
 * top-to-bottom gradient from two stored colour strings when the background type is 1 and
 * IsEnabled is true. Every other case, including any exception while reading or parsing, falls
 * back to the bg_app_gradient drawable. Settings changed later do not affect cards that already
 * exist.
 */
package com.altetia.customUI;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.altetia.R;
import com.altetia.localDb.sharedPref.SharedPref;

public class SugnUpCustomUI extends CardView {
    public SugnUpCustomUI(@NonNull Context context) {
        super(context);
        setFont();
    }

    public SugnUpCustomUI(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public SugnUpCustomUI(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();
    }

    private void setFont() {
        GradientDrawable drawable;
        try {
            // The equals calls compare against a boxed Integer 1 and Boolean true, so the stored
            // values must be of exactly those types to match. A key that comes back null throws
            // here and falls into the catch.
            if (SharedPref.get().get("LoginScreenBackgroundType").equals(1) && SharedPref.get().get("IsEnabled").equals(true)) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // and the cast throws if a value is not a String; both end in the fallback below.
                int[] colors = {Color.parseColor((String) SharedPref.get().get("LoginScreenBackgroundStartColor")), Color.parseColor((String) SharedPref.get().get("LoginScreenBackgroundEndColor"))};
                drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        colors);
                // The dimension is truncated to whole pixels before use, so 12.7 becomes 12.
                drawable.setCornerRadius((int) getResources().getDimension(R.dimen.card_radius));
                setBackground(drawable);
            } else if (SharedPref.get().get("LoginScreenBackgroundType").equals(0) && SharedPref.get().get("IsEnabled").equals(true)) {
                setBackgroundResource(R.drawable.bg_app_gradient);
                Log.d("TAG", "Nothign to set!!");
            } else {
                setBackgroundResource(R.drawable.bg_app_gradient);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setBackgroundResource(R.drawable.bg_app_gradient);
        }
    }
}
