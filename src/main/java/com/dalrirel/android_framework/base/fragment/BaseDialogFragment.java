/*
 * Base for dialogs built from subclass hooks called in a fixed order. onCreate applies the
 * no-title style with the subclass theme and then calls getParameters, so arguments are read
 * before any view exists. onCreateView inflates the layout and then calls setListeners,
 * inflateView and alterView in that order. The argument getters fall back to defaults when there
 * is no Bundle, and the listener getters return the host activity or parent fragment only when it
 * implements the requested type.
 */
package com.dalrirel.android_framework.base.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog whose texts come from its arguments and whose view is inflated from getLayoutRes() in
 * the getDialogTheme() theme.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Runs the dialog's delayed actions; whatever is still pending is dropped with the view.
     */
    protected final Handler viewHandler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NO_TITLE, getDialogTheme());
        getParameters();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        // setListeners runs before inflateView, so it cannot use views that inflateView looks up.
        setListeners();
        inflateView(view);
        alterView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending callback and message, not just those of one kind.
        viewHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    protected abstract void getParameters();

    protected abstract void setListeners();

    @LayoutRes
    protected abstract int getLayoutRes();

    @StyleRes
    protected abstract int getDialogTheme();

    protected abstract void inflateView(View view);

    protected abstract void alterView();

    /**
     * The text under textKey, else the string whose resource id is under resIdKey, else the
     * default.
     */
    protected String getArgsExtraString(String textKey, @Nullable String resIdKey, String defaultValue) {
        Bundle args = getArguments();
        if (args == null) {
            return defaultValue;
        }
        // An empty string counts as present text; only a missing or null value falls through to
        // the resource id.
        if (args.getString(textKey) != null) {
            return args.getString(textKey);
        }
        // getInt returns 0 for a missing key, and 0 is not a valid resource id, so 0 means use the
        // default. For example, with no text under textKey and R.string.x under resIdKey, the
        // result is that string.
        int resId = resIdKey != null ? args.getInt(resIdKey) : 0;
        return resId != 0 ? getString(resId) : defaultValue;
    }

    protected int getArgsExtraInt(String key, int defaultValue) {
        // getInt with a default returns it both when the key is absent and when it holds a value
        // that is not an int.
        return getArguments() != null ? getArguments().getInt(key, defaultValue) : defaultValue;
    }

    @Nullable
    protected <T> T getActivityListener(Class<T> listenerClass) {
        // isInstance is false for null, so a detached dialog or a host without the interface
        // yields null instead of a cast failure.
        return listenerClass.isInstance(getActivity()) ? listenerClass.cast(getActivity()) : null;
    }

    @Nullable
    protected <T> T getParentFragmentListener(Class<T> listenerClass) {
        return listenerClass.isInstance(getParentFragment()) ? listenerClass.cast(getParentFragment()) : null;
    }
}
