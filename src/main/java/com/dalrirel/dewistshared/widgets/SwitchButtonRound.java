/*
 * Two-option switch view. The constructor inflates both halves, titles them from XML attributes
 * and gives each a click handler that first marks that half selected and then calls the listener.
 * onButtonSelected changes only the selected states, so code can set the side without triggering
 * the listener.
 */
package com.dalrirel.dewistshared.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrirel.dewistshared.R;

/**
 * Two-half toggle, its halves titled by the leftText and rightText attributes. A click on a half
 * selects it and tells the OnSwitchClickListener; the left half starts selected.
 */
public class SwitchButtonRound extends LinearLayout {

    /**
     * Argument to onButtonSelected; exactly one side is selected at a time.
     */
    public enum SwitchButtonSide {
        LEFT,
        RIGHT
    }

    /**
     * One callback per half, called after that half has been marked selected.
     */
    public interface OnSwitchClickListener {
        void onLeftButtonClick();

        void onRightButtonClick();
    }

    private final TextView mLeftButtonView, mRightButtonView;

    private OnSwitchClickListener mListener;

    public SwitchButtonRound(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this LinearLayout, so the two halves become its children.
        inflate(context, R.layout.widget_switch_button_round, this);
        mLeftButtonView = findViewById(R.id.switch_button_left);
        mRightButtonView = findViewById(R.id.switch_button_right);

        // A missing leftText or rightText attribute gives null, which setText shows as empty text.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SwitchButtonRound);
        mLeftButtonView.setText(attributes.getString(R.styleable.SwitchButtonRound_leftText));
        mRightButtonView.setText(attributes.getString(R.styleable.SwitchButtonRound_rightText));
        // The TypedArray is returned to the pool here and not used again.
        attributes.recycle();

        // Selection changes before the listener is called, so the listener already sees the new
        // state.
        mLeftButtonView.setOnClickListener(v -> {
            onButtonSelected(SwitchButtonSide.LEFT);
            if (mListener != null) mListener.onLeftButtonClick();
        });
        mRightButtonView.setOnClickListener(v -> {
            onButtonSelected(SwitchButtonSide.RIGHT);
            if (mListener != null) mListener.onRightButtonClick();
        });
        // Marks the left half selected without calling the listener, which is not yet set at this
        // point.
        onButtonSelected(SwitchButtonSide.LEFT);
    }

    /**
     * A null listener is allowed, because clicks check for it.
     */
    public void setOnSwitchClickListener(OnSwitchClickListener listener) {
        mListener = listener;
    }

    /**
     * Only shows the given half as selected; the listener is not called.
     */
    public void onButtonSelected(SwitchButtonSide side) {
        mLeftButtonView.setSelected(side == SwitchButtonSide.LEFT);
        mRightButtonView.setSelected(side == SwitchButtonSide.RIGHT);
    }
}
