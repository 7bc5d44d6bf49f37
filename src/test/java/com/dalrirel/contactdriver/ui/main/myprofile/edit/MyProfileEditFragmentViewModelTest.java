/*
 * Checks the photo that a profile save sends. A repository subclass stores the UpdateProfileBody
 * passed to updateMyProfile and returns an observable that never emits, so the save stays pending
 * and each test reads only the stored body. The first test runs on the app's real schedulers,
 * polls until the body arrives, then decodes the photo field as a base64 JPEG and checks its size.
 * The second test puts one TestScheduler behind io and computation, so encoding waits until the
 * test triggers it. Both tests call getProfileFormValidationResult and setUserData before saving,
 * in that order.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.dalrirel.android_framework.base.utils.AppSchedulerProvider;
import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.data.db.model.ProfileModel;
import com.dalrirel.contactdriver.data.rest.request.UpdateProfileBody;
import com.dalrirel.contactdriver.repository.MyProfileRepository;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The photo a profile save sends: the picked image as a JPEG data URI.
 */
@RunWith(RobolectricTestRunner.class)
public class MyProfileEditFragmentViewModelTest {

    @Test
    public void photoIsSentAsJpegDataUri() throws InterruptedException {
        // The one-element array lets the anonymous repository hand the body back from inside its
        // override; it holds null until updateMyProfile runs.
        UpdateProfileBody[] sent = new UpdateProfileBody[1];
        MyProfileRepository repository = repository(sent);
        MyProfileEditFragmentViewModel viewModel = new MyProfileEditFragmentViewModel(new AppSchedulerProvider(), null, repository);
        viewModel.getProfileFormValidationResult();
        viewModel.setUserData(7L, 10);
        // The 40x30 size is what the decoded JPEG is checked against below, so the encoding has to
        // keep the bitmap's dimensions.
        viewModel.setPhotoBitmap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        viewModel.validateProfileFormAndSaveProfile("Ann", "Lee", "ann@example.com");
        // Polls at most 100 times with a 20 ms sleep, about two seconds in all, and idles the main
        // looper each pass so work posted to the ui scheduler runs; the loop stops as soon as the
        // body is stored.
        for (int i = 0; sent[0] == null && i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Gson serializes the body to a tree, so the photo is read under its JSON name, as it
        // would be sent.
        String photo = new Gson().toJsonTree(sent[0]).getAsJsonObject().get("photo").getAsString();
        String prefix = "data:image/jpeg;base64,";
        assertTrue(photo.startsWith(prefix));
        // The MIME decoder skips line breaks that a base64 encoder may insert, which the basic
        // decoder rejects.
        byte[] jpeg = Base64.getMimeDecoder().decode(photo.substring(prefix.length()));
        // Masking turns each signed byte into 0..255 before they are joined big-endian: bytes FF
        // and D8 give 0xFF << 8 | 0xD8 = 0xFFD8, the JPEG start marker.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);
        Bitmap decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(40, decoded.getWidth());
        assertEquals(30, decoded.getHeight());
    }

    @Test
    public void photoIsEncodedOnTheIoScheduler() {
        UpdateProfileBody[] sent = new UpdateProfileBody[1];
        MyProfileRepository repository = repository(sent);
        // A TestScheduler runs nothing until triggerActions, so anything scheduled on io or
        // computation waits while the test changes the bitmap.
        TestScheduler io = new TestScheduler();
        SchedulerProvider schedulers = new SchedulerProvider() {
            public Scheduler io() { return io; }
            public Scheduler computation() { return io; }
            // Trampoline runs ui work at once on the calling thread, so the body is stored by the
            // time triggerActions returns.
            public Scheduler ui() { return Schedulers.trampoline(); }
        };
        MyProfileEditFragmentViewModel viewModel = new MyProfileEditFragmentViewModel(schedulers, null, repository);
        viewModel.getProfileFormValidationResult();
        viewModel.setUserData(7L, 10);
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        viewModel.setPhotoBitmap(photo);
        viewModel.validateProfileFormAndSaveProfile("Ann", "Lee", "ann@example.com");
        // The photo drawn now is the one encoded only if the encoding waits for the io scheduler.
        photo.eraseColor(Color.WHITE);
        io.triggerActions();

        String photoUri = new Gson().toJsonTree(sent[0]).getAsJsonObject().get("photo").getAsString();
        byte[] jpeg = Base64.getMimeDecoder().decode(photoUri.substring("data:image/jpeg;base64,".length()));
        // The centre pixel's red channel must be 255 within 8, allowing for JPEG rounding; an
        // encoding made before the erase would have captured the blank bitmap instead of the white
        // one.
        assertEquals(0xFF, Color.red(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getPixel(20, 15)), 8);
    }

    /** A repository that keeps the body of the profile update and never answers. */
    private static MyProfileRepository repository(UpdateProfileBody[] sent) {
        return new MyProfileRepository(null, null) {
            @Override
            public Observable<ProfileModel> updateMyProfile(UpdateProfileBody body) {
                sent[0] = body;
                // Observable.never keeps the update pending, so no success or error handling runs
                // after the body is stored.
                return Observable.never();
            }
        };
    }
}
