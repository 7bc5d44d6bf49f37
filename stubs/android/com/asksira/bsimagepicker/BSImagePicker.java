package com.asksira.bsimagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Small replacement of the BSImagePicker library (com.asksira:bsimagepicker) for this build. It
 * shows no sheet of its own: it opens the system picker (ACTION_GET_CONTENT, image/*) and hands the
 * picked Uri, with this fragment's tag, to its parent fragment's OnSingleImageSelectedListener.
 */
public class BSImagePicker extends DialogFragment {

    private static final int REQUEST_CODE_PICK = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowsDialog(false);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_PICK);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK && resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                && getParentFragment() instanceof OnSingleImageSelectedListener) {
            ((OnSingleImageSelectedListener) getParentFragment()).onSingleImageSelected(data.getData(), getTag());
        }
        dismiss();
    }

    public interface OnSingleImageSelectedListener {
        void onSingleImageSelected(Uri uri, String tag);
    }

    public static class Builder {

        /**
         * The authority served the library's camera option, which this replacement does not have.
         */
        public Builder(String providerAuthority) {
        }

        public BSImagePicker build() {
            return new BSImagePicker();
        }
    }
}
