/*
 * Holds the chosen registration photo and turns it into a JPEG data-URI string for the profile
 * repository. setPhotoBitmap stores the bitmap. validateFormAndSavePhoto reports false at once
 * when no bitmap is stored; otherwise it compresses and encodes the bitmap in an Observable that
 * runs through the base-class schedulers and disposables. On success the string gets its prefix
 * and goes to the repository, then true is set on the validation LiveData. The fragment must call
 * getFormValidationResult before either result is set.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.carregistration;

import android.graphics.Bitmap;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.android_framework.base.utils.lazyreference.LazyReference;
import com.dalrirel.android_framework.base.utils.lazyreference.SimpleLazyReference;
import com.dalrirel.contactdriver.base.viewmodel.BaseAppViewModel;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;

public class CarRegistrationFragmentViewModel extends BaseAppViewModel<Object> {

    private final MyProfileRepository myProfileRepository;

    private Bitmap photoBitmap;
    private final LazyReference<MutableLiveData<Boolean>> formValidationResult;

    public CarRegistrationFragmentViewModel(SchedulerProvider schedulerProvider,
                                            AuthorizationRepository authorizationRepository,
                                            MyProfileRepository myProfileRepository
    ) {
        super(schedulerProvider, authorizationRepository);
        this.myProfileRepository = myProfileRepository;
        formValidationResult = new SimpleLazyReference<>();
    }

    MutableLiveData<Boolean> getFormValidationResult() {
        // Creates the LiveData on the first call and returns that same instance on every later
        // call.
        if (formValidationResult.hasNotBeenLoadedYet()) {
            formValidationResult.set(new MutableLiveData<>());
        }
        return formValidationResult.get();
    }

    /**
     * Saves the photoBitmap in the viewModel to be access later when photo selected
     * @param photoBitmap Bitmap
     */
    void setPhotoBitmap(Bitmap photoBitmap) {
        this.photoBitmap = photoBitmap;
    }

    /**
     * Sends MutableLiveData as a result to let associated fragment know the outcome of
     * form validation.
     */
    void validateFormAndSavePhoto() {
        if (photoBitmap == null) {
            // Uses setValue, so this call must happen on the main thread; it is reached from the
            // fragment's click handler.
            formValidationResult.get().setValue(false);
            return;
        }
        getPhotoBase64FromUri();
    }

    private void getPhotoBase64FromUri() {
        // The subscription is added to the composite disposable so the base class can dispose it;
        // errors go to onLoadDataError.
        getCompositeDisposable().add(createBase64FromUri()
                .compose(applySchedulers())
                .subscribe(this::onGetPhotoBase64Success,
                        this::onLoadDataError)
        );
    }

    private Observable<String> createBase64FromUri() {
        return Observable.fromCallable(() -> {
            ByteArrayOutputStream byteArrayOutputStream =
                    new ByteArrayOutputStream();
            // Quality 100 gives the largest JPEG, and the whole Base64 string is kept in memory.
            // The compress and encode steps run when the Observable is subscribed, on the
            // scheduler the caller applies.
            photoBitmap.compress(Bitmap.CompressFormat.JPEG,
                    100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();

            // Each 3 bytes become 4 characters, so a 3,000-byte JPEG becomes 4,000 characters;
            // Base64.DEFAULT also inserts line breaks.
            return Base64.encodeToString(byteArray, Base64.DEFAULT);
        });
    }

    private void onGetPhotoBase64Success(String base64) {
        // Turns the payload into a data URI: "abc=" becomes "data:image/jpeg;base64,abc=".
        base64 = String.format("%s%s", "data:image/jpeg;base64,", base64);

        myProfileRepository.setVehicleRegistrationEvidencePhotoBase64(
                base64
        );
        // true is set only after the repository holds the string, so by the time the fragment
        // opens car details the photo is already stored.
        formValidationResult.get().setValue(true);
    }
}
