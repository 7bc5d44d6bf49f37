/*
 * Shows the app's dialog fragments for any caller that holds a FragmentManager. Each method sets a
 * title and two button texts by resource id through the dialog's Builder, adds any extra input
 * such as a license plate or an AuthorizationManager, then builds and shows the dialog. Every
 * dialog is shown under a tag equal to its class's full name, so both create-chat overloads use
 * the same tag.
 */
package com.dalrirel.contactdriver.utils;

import androidx.fragment.app.FragmentManager;

import com.dalrirel.contactdriver.manager.AuthorizationManager;
import com.dalrirel.contactdriver.ui.dialogs.ChangePasswordDialogFragment;
import com.dalrirel.contactdriver.ui.dialogs.CreateChatDialogFragment;
import com.dalrirel.contactdriver.ui.dialogs.SelectLocationDialogFragment;

public class DialogUtils {

    /**
     * DialogFragment.show commits a fragment transaction, so it must be called before the host
     * saves its state, or the FragmentManager throws IllegalStateException.
     */
    public static void showCreateChatDialog(int titleResId, int positiveButtonTextResId, int negativeButtonTextResId, FragmentManager fragmentManager) {
        CreateChatDialogFragment createChatDialogFragment = new CreateChatDialogFragment.Builder()
                .setTitleResId(titleResId)
                .setPositiveButtonTextResId(positiveButtonTextResId)
                .setNegativeButtonTextResId(negativeButtonTextResId)
                .build();

        createChatDialogFragment.show(fragmentManager, CreateChatDialogFragment.class.getName());
    }

    /**
     * Same as the overload above, plus the given license plate, which is passed to the Builder as
     * the license text.
     */
    public static void showCreateChatDialog(int titleResId, String licensePlate, int positiveButtonTextResId, int negativeButtonTextResId, FragmentManager fragmentManager) {
        CreateChatDialogFragment createChatDialogFragment = new CreateChatDialogFragment.Builder()
                .setTitleResId(titleResId)
                .setLicenseText(licensePlate)
                .setPositiveButtonTextResId(positiveButtonTextResId)
                .setNegativeButtonTextResId(negativeButtonTextResId)
                .build();

        createChatDialogFragment.show(fragmentManager, CreateChatDialogFragment.class.getName());
    }

    /**
     * Shows the location picker with only a title and two button labels set, under its own
     * class-name tag.
     */
    public static void showSelectLocationDialog(int titleResId, int positiveButtonTextResId, int negativeButtonTextResId, FragmentManager fragmentManager) {
        SelectLocationDialogFragment selectLocationDialogFragment = new SelectLocationDialogFragment.Builder()
                .setTitleResId(titleResId)
                .setPositiveButtonTextResId(positiveButtonTextResId)
                .setNegativeButtonTextResId(negativeButtonTextResId)
                .build();

        selectLocationDialogFragment.show(fragmentManager, SelectLocationDialogFragment.class.getName());
    }

    /**
     * The caller's AuthorizationManager is handed to the dialog through its Builder, so the dialog
     * works with the caller's instance.
     */
    public static void showChangePasswordDialog(int titleResId, int positiveButtonTextResId, int negativeButtonTextResId,
                                                AuthorizationManager authorizationManager, FragmentManager fragmentManager){
        ChangePasswordDialogFragment changePasswordDialogFragment = new ChangePasswordDialogFragment.Builder()
                .setTitleResId(titleResId)
                .setPositiveButtonTextResId(positiveButtonTextResId)
                .setNegativeButtonTextResId(negativeButtonTextResId)
                .setAuthorizationManager(authorizationManager)
                .build();

        changePasswordDialogFragment.show(fragmentManager, ChangePasswordDialogFragment.class.getName());
    }
}
