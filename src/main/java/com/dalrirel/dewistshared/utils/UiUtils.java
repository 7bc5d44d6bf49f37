/*
 * Static UI helpers covering the soft keyboard and focus, recursive enabling of a view tree, dp/px
 * conversion, Glide image loading, and bitmap download, cropping and rotation. The methods share
 * no state, and the unit conversions read the system Resources rather than a passed context. The
 * Glide loaders run asynchronously and fill an ImageView. getCircleBitmapFromUrl and
 * getBitmapFromUrl instead block the calling thread and return a bitmap or null. The two crop
 * helpers re-encode the cropped region as JPEG and decode it again, so the bitmap they return
 * carries the compression loss.
 */
package com.dalrirel.dewistshared.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutionException;

public class UiUtils
{

    /**
     * Requests the keyboard for view with no flags. If the input method service is unavailable,
     * the call does nothing.
     */
    public static void showSoftKeyboard(@NonNull Context context, @NonNull View view) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view,0);
        }
    }


    /**
     * The focused view is captured before focus is cleared so its window token can still be used
     * to hide the keyboard. When nothing has focus, neither step runs.
     */
    public static void clearFocusAndHideKeyboard(@NonNull Activity activity) {
        View currentFocus = clearFocus(activity);

        if (currentFocus != null) {
            hideSoftKeyboard(activity, currentFocus);
        }
    }

    /**
     * Returns the view that held focus even after clearing it, so the caller still has a view
     * attached to the window.
     */
    private static View clearFocus(@NonNull Activity activity) {
        View currentFocus = activity.getCurrentFocus();

        if (currentFocus != null) {
            clearViewFocus(currentFocus);
        }

        return currentFocus;
    }

    private static void clearViewFocus(@NonNull View view) {
        if (view.hasFocus()) {
            view.clearFocus();
        }
    }

    public static void hideSoftKeyboard(@NonNull Context context, @NonNull View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Walks the tree depth first and sets every descendant, including nested ViewGroups
     * themselves, before recursing into them. The viewGroup passed in is not changed itself.
     */
    public static void setControlsEnabled(boolean enabled, ViewGroup viewGroup) {

        for ( int i = 0; i < viewGroup.getChildCount(); i++ ) {
            View childView = viewGroup.getChildAt(i);

            childView.setEnabled(enabled);
            if (childView instanceof ViewGroup) {
                setControlsEnabled(enabled, (ViewGroup)childView);
            }
        }
    }

    public static float pxToDp(final float px) {
        // densityDpi / 160 is the scale factor, so at 480 dpi the divisor is 3.0 and 300 px
        // becomes 100 dp.
        return px / (Resources.getSystem().getDisplayMetrics().densityDpi / 160f);
    }

    public static int dpToPx(final float dp) {
        // Rounds to the nearest pixel. At density 3.0, 10.5 dp gives 31.5, which rounds to 32 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk. The
     * load is asynchronous and the ImageView is filled when it completes.
     */
    public static void loadPicture(Context context, String imageUrl, ImageView imageView) {

        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Same as above, but placeholderResId is shown in the ImageView while the load is pending.
     */
    public static void loadPicture(Context context, String imageUrl, ImageView imageView, int placeholderResId) {

        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderResId);

        Glide.with(context)
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadPicture(Context context, Uri imageUri, ImageView imageView) {

        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(imageUri)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadPicture(Context context, Bitmap pictureBitmap, ImageView imageView) {

        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(pictureBitmap)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * submit(100, 100).get() blocks until Glide finishes, so this belongs on a background thread.
     * It yields a 100x100 circle-cropped bitmap.
     */
    public static Bitmap getCircleBitmapFromUrl(Context context, String url, int defaultPictureDrawableResId) {

        RequestOptions requestOptions =  new RequestOptions()
                .circleCrop()
                .placeholder(defaultPictureDrawableResId)
                .error(defaultPictureDrawableResId);
        try {
            return Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(requestOptions)
                    .submit(100, 100)
                    .get();
        }
        catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();

            // Fallback: loads the default drawable through the same options, so it is also
            // circle-cropped to 100x100.
            try {
                return Glide.with(context)
                        .asBitmap()
                        .load(defaultPictureDrawableResId)
                        .apply(requestOptions)
                        .submit(100, 100)
                        .get();
            }
            catch (ExecutionException | InterruptedException e1) {
                e1.printStackTrace();
            }
        }
        // Reached only when both the URL load and the default-drawable load fail.
        return null;
    }

    /**
     * Blocking HTTP download. A malformed URL or any I/O failure prints the stack trace and
     * returns null. BitmapFactory also returns null when the bytes are not a decodable image.
     */
    public static Bitmap getBitmapFromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            // try-with-resources closes the stream before the finally block disconnects the
            // connection.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Takes a full-width strip whose height is 70% of the width, starting slightly below a
     * centered square. The JPEG round trip at the given quality (0 to 100) is what applies the
     * compression.
     */
    public static Bitmap centerCropAndCompressImage(Bitmap originBitmap, int quality) {

        Bitmap bitmap = null;

        // Worked example: height 1000 and width 500 give 1000/2 = 500 by integer division, then
        // 1.12 * 500 = 560, minus 250 = 310. If the image is too short, yCrop can be negative and
        // createBitmap throws IllegalArgumentException.
        int yCrop=(int)(1.12*(double)(originBitmap.getHeight()/2))-originBitmap.getWidth()/2;

        // Continuing the example, the strip is (int)(0.7 * 500) = 350 rows tall, covering rows 310
        // to 659.
        bitmap = Bitmap.createBitmap(originBitmap, 0, yCrop, originBitmap.getWidth(), (int)(0.7*(double)originBitmap.getWidth()));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,  quality, bytes);
        byte[] b = bytes.toByteArray();
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    /**
     * Cuts a width-by-width square centred vertically, then re-encodes it as JPEG at quality 100.
     */
    public static Bitmap centerCropSquareImage(Bitmap originBitmap) {

        Bitmap bitmap = null;

        // For height 1000 and width 500, yCrop = 500 - 250 = 250, so rows 250 to 749 are kept.
        // When the width exceeds the height, yCrop is negative and createBitmap throws.
        int yCrop = (originBitmap.getHeight()/2)-originBitmap.getWidth()/2;

        bitmap = Bitmap.createBitmap(originBitmap, 0, yCrop, originBitmap.getWidth(), originBitmap.getWidth());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,  100, bytes);
        byte[] b = bytes.toByteArray();
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    public static Bitmap resizeRotateAndCompressImage(Bitmap originBitmap, int quality) {
        return rotateBitmap(originBitmap, 90f);
    }

    /**
     * A positive angle with postRotate turns the image clockwise, so a 400x300 bitmap comes back
     * as 300x400.
     */
    private static Bitmap rotateBitmap(Bitmap original, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        // createBitmap sizes the result to the rotated bounds. filter = true smooths the pixels
        // when the transform resamples them.
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }
}
