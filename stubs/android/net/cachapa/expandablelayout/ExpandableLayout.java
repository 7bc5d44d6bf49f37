/*
 * Each expand or collapse here is animated, and a step's state turns EXPANDED or COLLAPSED only
 * once the fraction reaches 1 or 0; the library also offers non-animated expand and collapse calls
 * and a settable duration, which this stub does not.
 */
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Small replacement of the ExpandableLayout library (net.cachapa.expandablelayout) for this build:
 * a container that starts collapsed (gone) and animates its height open and shut, reporting each
 * step to its OnExpansionUpdateListener. It reads no custom XML attributes.
 */
public class ExpandableLayout extends FrameLayout {

    private float expansion;
    private int state = State.COLLAPSED;
    private OnExpansionUpdateListener listener;
    private ValueAnimator animator;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return state == State.EXPANDING || state == State.EXPANDED;
    }

    public void expand() {
        animateTo(1f, State.EXPANDING);
    }

    public void collapse() {
        animateTo(0f, State.COLLAPSING);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    private void animateTo(float target, int movingState) {
        if (animator != null) {
            animator.cancel();
        }
        state = movingState;
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.addUpdateListener(a -> {
            expansion = (float) a.getAnimatedValue();
            state = expansion != target ? movingState : target == 1f ? State.EXPANDED : State.COLLAPSED;
            setVisibility(state == State.COLLAPSED ? GONE : VISIBLE);
            requestLayout();
            if (listener != null) {
                listener.onExpansionUpdate(expansion, state);
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }

    public interface State {
        int COLLAPSED = 0;
        int COLLAPSING = 1;
        int EXPANDING = 2;
        int EXPANDED = 3;
    }

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }
}
