/*
 * A CardView subtype whose three standard view constructors pass straight to CardView, so layouts
 * can name it by its class and inflate it like any card.
 */
package com.altetia.customUI;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Card that holds the change-business screens; its look comes from the layout.
 */
public class CustomCardLayoutTabBar extends CardView {
    public CustomCardLayoutTabBar(@NonNull Context context) {
        super(context);
    }

    public CustomCardLayoutTabBar(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCardLayoutTabBar(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
