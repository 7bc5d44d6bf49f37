/*
 * Backs a car detail form: it holds the form's values, checks that none are empty, and sends add,
 * update, delete, stolen or found requests through MyProfileRepository, reporting results to the
 * view through two LiveData objects. Whether a save adds or updates depends on whether a CarEntity
 * was set. When a Bitmap is set, it is first JPEG-encoded into a Base64 data URI on the applied
 * schedulers before the request is sent. Each request records its kind in lastCalledWebService so
 * repeatWebServiceCall can replay it from the stored fields. Requests join the base class's
 * composite disposable, and their errors go to onLoadDataError.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.cardetail;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.android_framework.base.utils.lazyreference.LazyReference;
import com.dalrirel.android_framework.base.utils.lazyreference.SimpleLazyReference;
import com.dalrirel.contactdriver.base.viewmodel.BaseAppViewModel;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.data.rest.request.SaveCarBody;
import com.dalrirel.contactdriver.data.rest.request.StolenCarStatusBody;
import com.dalrirel.contactdriver.data.ui.car.CarFormValidationResult;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;
import com.dalrirel.contactdriver.ui.main.myprofile.car.CarUpdateState;
import com.dalrirel.contactdriver.utils.AppConstants;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;

public class CarDetailFragmentViewModel extends BaseAppViewModel<CarEntity> {

    /**
     * Codes stored in lastCalledWebService, one per request kind, so repeatWebServiceCall can pick
     * which request to run again.
     */
    private static final int SERVICE_ADD_CAR = 1;

    private static final int SERVICE_ADD_CAR_WITH_PHOTO = 2;

    private static final int SERVICE_UPDATE_CAR = 3;

    private static final int SERVICE_UPDATE_CAR_WITH_PHOTO = 4;

    private static final int SERVICE_DELETE_CAR = 5;

    private static final int SERVICE_STOLEN_CAR = 6;

    private static final int SERVICE_FOUND_CAR = 7;

    private final MyProfileRepository myProfileRepository;

    /**
     * Created on the first call to getCarFormValidationResult; validateCarFormAndSaveCar writes to
     * it without creating it, so that getter must run first.
     */
    private final LazyReference<MutableLiveData<CarFormValidationResult>> carFormValidationResult;

    /**
     * Created on the first call to getUpdateCarResult; the success callbacks write to it without
     * creating it, so that getter must run before any request completes.
     */
    private final LazyReference<MutableLiveData<CarUpdateState>> updateCarResult;

    /**
     * Null means a save adds a new car. When set, saves update this car, and delete, stolen and
     * found requests read its id.
     */
    @Nullable
    private CarEntity carEntity;

    /**
     * Last submitted form values, kept so that a replayed add or update sends the same data.
     */
    private String countryIso;
    private String license;
    private String brand;
    private String model;
    private String year;
    private String color;

    /**
     * Location given to setCarAsStolen, kept so that a replayed stolen request sends it again.
     */
    private double longitude;
    private double latitude;
    private String address;

    /**
     * When set, saves first go through the Base64 encoding step and send the photo with the car.
     */
    @Nullable
    private Bitmap photoBitmap;

    /**
     * Stays 0, its default, until a request records its kind; 0 matches no case in
     * repeatWebServiceCall, so nothing is replayed.
     */
    private int lastCalledWebService;

    CarDetailFragmentViewModel(SchedulerProvider schedulerProvider,
                               AuthorizationRepository authorizationRepository,
                               MyProfileRepository myProfileRepository) {

        super(schedulerProvider, authorizationRepository);
        this.myProfileRepository = myProfileRepository;

        carFormValidationResult = new SimpleLazyReference<>();
        updateCarResult = new SimpleLazyReference<>();
    }

    @Nullable
    @Override
    protected Observable<CarEntity> getLoadFunction() {
        // For an existing car, the load emits it at once instead of using the base class's load.
        if (carEntity != null) { // no data to load
            return Observable.just(carEntity);
        }

        return super.getLoadFunction();
    }

    @Override
    protected void repeatWebServiceCall() {
        // Photo cases restart from the encoding step, so the current photoBitmap is encoded again
        // rather than reusing an earlier string.
        switch(lastCalledWebService) {
            case SERVICE_ADD_CAR:
                addCar();
                break;
            case SERVICE_ADD_CAR_WITH_PHOTO:
                getPhotoBase64FromUriAndAddCar();
                break;
            case SERVICE_UPDATE_CAR:
                updateCar();
                break;
            case SERVICE_UPDATE_CAR_WITH_PHOTO:
                getPhotoBase64FromUriAndUpdateCar();
                break;
            case SERVICE_DELETE_CAR:
                deleteCar();
                break;
            case SERVICE_STOLEN_CAR:
                stolenCar();
                break;
            case SERVICE_FOUND_CAR:
                setCarAsFound();
                break;
        }
    }

    /*
    * ViewModel
    */

    MutableLiveData<CarFormValidationResult> getCarFormValidationResult() {
        // Later calls return the same LiveData, so observers attached once keep receiving values.
        if (carFormValidationResult.hasNotBeenLoadedYet()) {
            carFormValidationResult.set(new MutableLiveData<>());
        }
        return carFormValidationResult.get();
    }

    MutableLiveData<CarUpdateState> getUpdateCarResult() {
        if (updateCarResult.hasNotBeenLoadedYet()) {
            updateCarResult.set(new MutableLiveData<>());
        }
        return updateCarResult.get();
    }

    /*
    * Setters
    */

    void setCarEntity(CarEntity carEntity) {
        this.carEntity = carEntity;
    }

    void setPhotoBitmap(Bitmap photoBitmap) {
        this.photoBitmap = photoBitmap;
    }

    void setCountryIso(String countryIso) {
        this.countryIso = countryIso;
    }

    /*
    * View
    */

    void validateCarFormAndSaveCar(String license, String brand, String model, String year, String color) {
        // Stored before the checks so that a replay sends these exact values.
        this.license = license;
        this.brand = brand;
        this.model = model;
        this.year = year;
        this.color = color;

        // TextUtils.isEmpty is true for null and for a zero-length string; a string of spaces
        // counts as filled.
        boolean isCountryEmpty = TextUtils.isEmpty(countryIso);

        boolean isLicenseEmpty = TextUtils.isEmpty(license);

        boolean isBrandEmpty = TextUtils.isEmpty(brand);

        boolean isModelEmpty = TextUtils.isEmpty(model);

        boolean isYearEmpty = TextUtils.isEmpty(year);

        boolean isColorEmpty = TextUtils.isEmpty(color);

        // Posted before the early return, so the view also gets a result on a valid form, where
        // all six flags are false.
        carFormValidationResult.get().setValue(new CarFormValidationResult(isCountryEmpty, isLicenseEmpty, isBrandEmpty, isModelEmpty, isYearEmpty, isColorEmpty));

        // Example: license "" sets isLicenseEmpty to true, the result is posted, and no request is
        // sent.
        if (isCountryEmpty || isLicenseEmpty || isBrandEmpty || isModelEmpty || isYearEmpty || isColorEmpty) {
            return;
        }

        // A null carEntity adds and a set one updates; a set photo puts the encoding step first,
        // giving four paths.
        if (carEntity == null) {
            if (photoBitmap == null) {
                addCar();
            } else {
                getPhotoBase64FromUriAndAddCar();
            }
        } else {
            if (photoBitmap == null) {
                updateCar();
            } else {
                getPhotoBase64FromUriAndUpdateCar();
            }
        }
    }

    void deleteCar() {
        lastCalledWebService = SERVICE_DELETE_CAR;
        getCompositeDisposable().add(myProfileRepository.deleteCar(carEntity.getId())
                .compose(applySchedulers())
                .subscribe(this::onDeleteCarSuccess,
                        this::onLoadDataError));
    }

    void setCarAsStolen(double longitude, double latitude, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;

        // The location is already stored, so repeatWebServiceCall can call stolenCar and resend
        // it.
        stolenCar();
    }

    void setCarAsFound() {
        lastCalledWebService = SERVICE_FOUND_CAR;
        // The found status sends only the car id and the status, with no location.
        getCompositeDisposable().add(myProfileRepository.stolenCarStatus(new StolenCarStatusBody(carEntity.getId(), AppConstants.CAR_STATUS_FOUND))
                .compose(applySchedulers())
                .subscribe(this::onUpdateCarSuccess,
                        this::onLoadDataError));
    }

    /*
    * Photo Base64
    */

    private void getPhotoBase64FromUriAndAddCar() {
        // The add request starts only after encoding succeeds; an encoding error goes to
        // onLoadDataError without changing lastCalledWebService.
        getCompositeDisposable().add(createBase64FromUri()
                .compose(applySchedulers())
                .subscribe(this::onGetPhotoBase64SuccessAndAddCar,
                        this::onLoadDataError));
    }

    private void getPhotoBase64FromUriAndUpdateCar() {
        getCompositeDisposable().add(createBase64FromUri()
                .compose(applySchedulers())
                .subscribe(this::onGetPhotoBase64SuccessAndUpdateCar,
                        this::onLoadDataError));
    }

    /*
    * Car
    */

    private void addCar() {
        lastCalledWebService = SERVICE_ADD_CAR;
        // New cars use the SaveCarBody constructor without an id.
        getCompositeDisposable().add(myProfileRepository.addCar(new SaveCarBody(countryIso, license, brand, model, year, color))
                .compose(applySchedulers())
                .subscribe(this::onUpdateCarSuccess,
                        this::onLoadDataError));
    }

    private void addCarWithPhoto(String photoBase64) {
        lastCalledWebService = SERVICE_ADD_CAR_WITH_PHOTO;
        getCompositeDisposable().add(myProfileRepository.addCar(new SaveCarBody(countryIso, license, brand, model, year, color, photoBase64))
                .compose(applySchedulers())
                .subscribe(this::onUpdateCarSuccess,
                        this::onLoadDataError));
    }

    private void updateCar() {
        lastCalledWebService = SERVICE_UPDATE_CAR;
        // Update bodies carry carEntity's id as the first argument to identify the car.
        getCompositeDisposable().add(myProfileRepository.updateCar(new SaveCarBody(carEntity.getId(), countryIso, license, brand, model, year, color))
                .compose(applySchedulers())
                .subscribe(this::onUpdateCarSuccess,
                        this::onLoadDataError));
    }

    private void updateCarWithPhoto(String photoBase64) {
        lastCalledWebService = SERVICE_UPDATE_CAR_WITH_PHOTO;
        getCompositeDisposable().add(myProfileRepository.updateCar(new SaveCarBody(carEntity.getId(), countryIso, license, brand, model, year, color, photoBase64))
                .compose(applySchedulers())
                .subscribe(this::onUpdateCarSuccess,
                        this::onLoadDataError));
    }

    private void stolenCar() {
        lastCalledWebService = SERVICE_STOLEN_CAR;
        // The body takes latitude before longitude, the reverse of setCarAsStolen's parameter
        // order.
        getCompositeDisposable().add(myProfileRepository.stolenCarStatus(new StolenCarStatusBody(carEntity.getId(), AppConstants.CAR_STATUS_STOLEN, latitude, longitude, address))
                .compose(applySchedulers())
                .subscribe(this::onUpdateCarSuccess,
                        this::onLoadDataError));
    }

    /*
    * Base64
    */

    private Observable<String> createBase64FromUri() {
        // fromCallable runs the work only on subscription, and it delivers any thrown exception as
        // onError.
        return Observable.fromCallable(() -> {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            // Quality 100 keeps the full JPEG quality, so large photos give long Base64 strings.
            // This runs when the Observable is subscribed, so on the scheduler the caller applies.
            photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] b = byteArrayOutputStream.toByteArray();

            // Base64.DEFAULT wraps the output with line breaks, and these stay inside the data URI
            // built from it.
            return Base64.encodeToString(b, Base64.DEFAULT);
        });
    }

    private void onGetPhotoBase64SuccessAndAddCar(String photoBase64) {
        // Prefixes a JPEG data URI header; for example, encoded "QUJD" becomes
        // "data:image/jpeg;base64,QUJD".
        addCarWithPhoto(String.format("%s%s", "data:image/jpeg;base64,", photoBase64));
    }

    private void onGetPhotoBase64SuccessAndUpdateCar(String photoBase64) {
        updateCarWithPhoto(String.format("%s%s", "data:image/jpeg;base64,", photoBase64));
    }

    /*
    * Callbacks
    */

    private void onUpdateCarSuccess(Boolean response) {
        // On a false response nothing is posted, and the repository's evidence photo is left in
        // place.
        if (!response) {
            return;
        }

        // This callback serves add, update, stolen and found, so each of them clears the stored
        // registration evidence photo before UPDATE is posted.
        myProfileRepository.setVehicleRegistrationEvidencePhotoBase64(null);
        updateCarResult.get().setValue(CarUpdateState.UPDATE);
    }

    private void onDeleteCarSuccess(Boolean response) {
        if (!response) {
            return;
        }

        // Only a delete posts DELETE; every other request posts UPDATE.
        updateCarResult.get().setValue(CarUpdateState.DELETE);
    }
}
