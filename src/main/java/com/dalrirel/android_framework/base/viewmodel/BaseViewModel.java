/*
 * Base ViewModel that lazily creates a data LiveData and an error LiveData, and fills the data one
 * from an Observable that a subclass supplies. The first getData() call creates the LiveData and
 * starts a load, and refresh() starts another. Each load subscribes on the io scheduler, delivers
 * on the ui scheduler, and routes results to the data LiveData and failures to the error LiveData.
 * Every load subscription is added to one CompositeDisposable, which is disposed in onCleared().
 */
package com.dalrirel.android_framework.base.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.android_framework.base.utils.lazyreference.LazyReference;
import com.dalrirel.android_framework.base.utils.lazyreference.SimpleLazyReference;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseViewModel<DATA> extends ViewModel {

    private final SchedulerProvider schedulerProvider;

    private final CompositeDisposable compositeDisposable;

    private final LazyReference<MutableLiveData<DATA>> data;

    private final LazyReference<MutableLiveData<Throwable>> error;


    public BaseViewModel(SchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = new CompositeDisposable();
        this.data = new SimpleLazyReference<>();
        this.error = new SimpleLazyReference<>();
    }

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
        super.onCleared();
    }

    public MutableLiveData<DATA> getData() {

        // The LiveData is set before loadData() on purpose: if a result were delivered first,
        // onLoadDataSuccess would create a LiveData holding it, and a later set here would replace
        // it with an empty one.
        if (data.hasNotBeenLoadedYet()) {
            data.set(new MutableLiveData<>());
            loadData();
        }

        return data.get();
    }

    public MutableLiveData<Throwable> getError() {

        if (error.hasNotBeenLoadedYet()) {
            error.set(new MutableLiveData<>());
        }

        return error.get();
    }

    /**
     * Each call adds a new subscription, and earlier loads still running are not disposed, so
     * their results may also reach the LiveData.
     */
    public void refresh() {
        loadData();
    }

    protected SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    protected CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    protected LazyReference<MutableLiveData<DATA>> getDataLazyReference() {
        return data;
    }

    protected LazyReference<MutableLiveData<Throwable>> getErrorLazyReference() {
        return error;
    }


    protected <R> ObservableTransformer<R, R> applySchedulers() {

        // The true flag delays errors until already queued items are delivered, so a value emitted
        // before an error still reaches onLoadDataSuccess.
        return observable -> observable
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui(), true);
    }

    @Nullable
    protected Observable<DATA> getLoadFunction() {
        // With this default of null, loadData() returns at once, so getData() yields a LiveData
        // that never receives a value.
        return null;
    }

    /**
     * Going through getError() creates the error LiveData on demand if no observer has requested
     * it yet.
     */
    protected void onLoadDataError(Throwable e) {
        getError().setValue(e);
    }


    private void onLoadDataSuccess(DATA data) {
        // refresh() may load before getData() created the LiveData; it is created here then.
        if (this.data.hasNotBeenLoadedYet()) {
            this.data.set(new MutableLiveData<>());
        }
        this.data.get().setValue(data);
    }

    private void loadData() {

        final Observable<DATA> loadFunction = getLoadFunction();

        if (loadFunction == null) {
            return;
        }

        getCompositeDisposable().add(loadFunction
                .compose(applySchedulers())
                .subscribe(this::onLoadDataSuccess, this::onLoadDataError));
    }
}
