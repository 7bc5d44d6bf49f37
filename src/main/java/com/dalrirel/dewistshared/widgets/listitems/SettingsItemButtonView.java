/*
 * Settings row view. It centers its children vertically, inflates a layout into itself and sets
 * the title from the title attribute.
 */
package com.dalrirel.dewistshared.widgets.listitems;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.dalrirel.dewistshared.R;

/**
 * Clickable settings row, titled by the android:title attribute.
 */
public class SettingsItemButtonView extends LinearLayout {

    /**
     * Uses the default row layout; subclasses supply their own through the protected constructor.
     */
    public SettingsItemButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.widget_settings_item_button);
    }

    /**
     * Any layout passed in must contain settings_item_title, or setting the title throws
     * NullPointerException.
     */
    protected SettingsItemButtonView(Context context, AttributeSet attrs, @LayoutRes int layoutRes) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, layoutRes, this);
        // Reads the SettingsItemView styleable; a missing title attribute leaves the title empty.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SettingsItemView);
        ((TextView) findViewById(R.id.settings_item_title)).setText(attributes.getString(R.styleable.SettingsItemView_android_title));
        attributes.recycle();
    }
}
