/*
 * Paints the layout's background from a colour stored in SharedPref. Each of the three
 * constructors calls the same setup, so a view built in code and one inflated from XML get the
 * same background.
 */
package com.altetia.customUI;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.altetia.R;
import com.altetia.localDb.sharedPref.SharedPref;

/**
 * Button container whose background is the stored branding "ButtonColor" with rounded corners,
 * falling back to R.drawable.bg_button when no colour is stored or it does not parse.
 */
public class CustomButtonRelativeLayout extends RelativeLayout {
    public CustomButtonRelativeLayout(@NonNull Context context) {
        super(context);
        setButtonColor();
    }

    public CustomButtonRelativeLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonColor();
    }

    public CustomButtonRelativeLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setButtonColor();
    }

    /**
     * The colour is read only at construction, so a colour saved later shows only on views built
     * after it.
     */
    private void setButtonColor() {
        try {
            String buttonColor = SharedPref.get().getStringValue("ButtonColor");
            if (buttonColor != null && !buttonColor.isEmpty()) {
                GradientDrawable drawable = new GradientDrawable();
                // getDimension returns pixels, and the cast drops the fraction before the radius
                // is set, so 12.6 px becomes 12.
                drawable.setCornerRadius((int) getResources().getDimension(R.dimen.button_radius));
                // parseColor reads forms such as "#RRGGBB" and "#AARRGGBB" and throws
                // IllegalArgumentException on other text, which the catch below handles.
                drawable.setColor(Color.parseColor(buttonColor));
                setBackground(drawable);
            } else {
                setBackgroundResource(R.drawable.bg_button);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setBackgroundResource(R.drawable.bg_button);
        }
    }
}
