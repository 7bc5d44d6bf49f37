package com.dalrirel.dewistshared.widgets.listitems;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalrirel.dewistshared.R;

/**
 * Settings row, titled by the android:title attribute, that shows a value at its end and can be
 * shown disabled.
 */
public class SettingsItemValueView extends SettingsItemButtonView {

    private final TextView mValueView;

    public SettingsItemValueView(Context context, AttributeSet attrs) {
        // The layout must hold settings_item_title, which the parent constructor reads, as well as
        // settings_item_value.
        super(context, attrs, R.layout.widget_settings_item_value);
        mValueView = findViewById(R.id.settings_item_value);
    }

    public void setValue(String value) {
        mValueView.setText(value);
    }

    /**
     * A disabled row takes no clicks and is drawn faded.
     */
    public void setViewEnabled(boolean enabled) {
        // Only this row is enabled or disabled; its children keep their own state.
        setEnabled(enabled);
        // At 0.5 a disabled row is drawn half transparent.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
