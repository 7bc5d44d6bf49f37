/*
 * Provides a base fragment that injects dependencies, inflates a layout, and feeds a view model's
 * data and errors into template methods that subclasses fill in. onCreate injects first and then
 * passes the saved state to loadParameters. onCreateView inflates the layout, obtains the view
 * model, and runs the subclass hooks for observers, view lookup and view changes. Only after that,
 * and only if a view model exists, does it subscribe to the data and error streams. Errors are
 * logged and sent by type to empty hooks, and the host context serves as the handler while the
 * fragment is attached.
 */
package com.dalrirel.android_framework.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalrirel.android_framework.base.BaseHandler;
import com.dalrirel.android_framework.base.viewmodel.BaseViewModel;
import com.dalrirel.android_framework.exceptions.DataNotFoundException;
import com.dalrirel.android_framework.exceptions.ServerConnectionException;
import com.dalrirel.android_framework.exceptions.ServerException;
import com.dalrirel.android_framework.exceptions.TokenExpiredException;
import com.dalrirel.android_framework.exceptions.UnauthorizedAccessException;
import com.dalrirel.android_framework.exceptions.UnexpectedException;

import dagger.android.support.AndroidSupportInjection;

import timber.log.Timber;

public abstract class BaseFragment <HANDLER extends BaseHandler, DATA, VIEW_MODEL extends BaseViewModel<DATA>> extends Fragment {

    /**
     * Reassigned from getViewModel on every onCreateView, so a recreated view gets whatever
     * instance the subclass returns at that time.
     */
    @Nullable
    private VIEW_MODEL viewModel;

    /**
     * Set only between onAttach and onDetach, so code running outside that window sees null here.
     */
    protected HANDLER handler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected fields are filled before the superclass
        // restores state and before loadParameters runs.
        performDependencyInjection();
        super.onCreate(savedInstanceState);
        loadParameters(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout parameters are not resolved
        // against a container, and the view is not attached here; the framework attaches the
        // returned view.
        View rootView = inflater.inflate(getLayoutRes(), null);

        // The three hooks below always run in this fixed order, even when the view model is null:
        // setObservers, then inflateView to find views, then alterView, which may rely on those
        // views.
        viewModel = getViewModel();
        setObservers();
        inflateView(rootView);
        alterView();

        if (viewModel != null) {
            // Lets the subclass pass extra input to the view model before loading starts and
            // before the streams are observed.
            setAdditionalViewModelData(viewModel);
            startLoading();
            // Both the data and error paths end with finishLoading, so every startLoading is
            // balanced by whichever result arrives first.
            // Observers follow the view's lifecycle, so a recreated view does not add a second set.
            viewModel.getData().observe(getViewLifecycleOwner(), data -> {
                showData(data);
                finishLoading();
            });
            viewModel.getError().observe(getViewLifecycleOwner(), throwable -> {
                onException(throwable);
                finishLoading();
            });
        }

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast erases to BaseHandler, so a host that is not a BaseHandler fails here with
        // ClassCastException. A host of the wrong BaseHandler subtype fails only later, where
        // handler is used as HANDLER.
        handler = (HANDLER) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the host after it detaches.
        handler = null;
    }

    private void performDependencyInjection() {
        AndroidSupportInjection.inject(this);
    }

    @LayoutRes
    abstract protected int getLayoutRes();

    abstract protected void inflateView(View rootView);

    abstract protected void alterView();

    abstract protected void showData(DATA data);

    /**
     * Returning null skips setAdditionalViewModelData, both loading hooks and the stream
     * subscriptions.
     */
    @Nullable
    abstract protected VIEW_MODEL getViewModel();

    /**
     * Called from onCreate with the saved instance state bundle.
     *
     * @param parameters the saved instance state, may be null
     */
    protected void loadParameters(Bundle parameters) {
        /* Override for implementation */
    }

    protected void setObservers() {
        /* Override for implementation */
    }

    protected void setAdditionalViewModelData(VIEW_MODEL viewModel) {
        /* Override for implementation */
    }


    /**
     * Called at most once per onCreateView, and only when a view model exists, just before its
     * streams are observed.
     */
    protected void startLoading() {
        /* Override for implementation */
    }

    protected void finishLoading() {
        /* Override for implementation */
    }


    /**
     * Logs every error, then tests the types in this fixed order and calls the first hook that
     * matches. A throwable of none of the six types goes to onUnhandledException. Because the
     * checks use instanceof, a throwable that extends an earlier type is sent to that earlier
     * hook.
     */
    private void onException(Throwable throwable) {
        Timber.e(throwable);
        if (throwable instanceof ServerException) {
            onServerException((ServerException) throwable);
        } else if (throwable instanceof ServerConnectionException) {
            onServerConnectionException((ServerConnectionException) throwable);
        } else if (throwable instanceof UnauthorizedAccessException) {
            onUnauthorizedAccessException((UnauthorizedAccessException) throwable);
        } else if (throwable instanceof TokenExpiredException) {
            onTokenExpiredException((TokenExpiredException) throwable);
        } else if (throwable instanceof UnexpectedException) {
            onUnexpectedException((UnexpectedException) throwable);
        } else if (throwable instanceof DataNotFoundException) {
            onDataNotFoundException((DataNotFoundException) throwable);
        } else {
            onUnhandledException(throwable);
        }
    }


    protected void onServerException(ServerException throwable) {
        /* Override for implementation */
    }

    protected void onServerConnectionException(ServerConnectionException throwable) {
        /* Override for implementation */
    }

    protected void onUnauthorizedAccessException(UnauthorizedAccessException throwable) {
        /* Override for implementation */
    }

    protected void onTokenExpiredException(TokenExpiredException throwable) {
        /* Override for implementation */
    }

    protected void onUnexpectedException(UnexpectedException throwable) {
        /* Override for implementation */
    }

    protected void onDataNotFoundException(DataNotFoundException throwable) {
        /* Override for implementation */
    }

    protected void onUnhandledException(Throwable throwable) {
        /* Override for implementation */
    }

}
