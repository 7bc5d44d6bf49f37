/*
 * Static helpers that each build one dialog fragment through its Builder and show it at once on
 * the given FragmentManager. Most dialogs come in a string-resource form and a plain-string form,
 * and several also have a variant that passes a caller tag to the builder. In every method the
 * fragment is committed under its own class name as the FragmentManager tag. That shared tag is
 * what lets hideLoadingDialog find the loading dialog again. No method keeps state or returns the
 * fragment, so the class-name tag is the only handle a caller has on a shown dialog.
 */
package com.dalrirel.dewistshared.utils;

import androidx.fragment.app.FragmentManager;

import com.dalrirel.dewistshared.data.PermissionItem;
import com.dalrirel.dewistshared.data.SingleChoiceItem;
import com.dalrirel.dewistshared.dialogs.ConfirmDialogFragment;
import com.dalrirel.dewistshared.dialogs.LoadingDialogFragment;
import com.dalrirel.dewistshared.dialogs.MessageDialogFragment;
import com.dalrirel.dewistshared.dialogs.NumberPickerDialogFragment;
import com.dalrirel.dewistshared.dialogs.PermissionDialogFragment;
import com.dalrirel.dewistshared.dialogs.SingleChoiceDialogFragment;

import java.util.ArrayList;

/**
 * Has no fields and is used only through static methods. Each call builds a new fragment, so
 * calling the same show method twice adds a second dialog under the same class-name tag rather
 * than reusing the first.
 */
public class DialogUtils
{

    /**
     * The resource ids go to the builder as plain ints and are not resolved to text here. The
     * dialog is registered under MessageDialogFragment's class name.
     */
    public static void showMessageDialog(int titleResId, int messageResId, int buttonTextResId, FragmentManager fragmentManager) {
        new MessageDialogFragment.Builder()
                .setTitleResId(titleResId)
                .setMessageResId(messageResId)
                .setButtonTextResId(buttonTextResId)
                .build()
                .show(fragmentManager, MessageDialogFragment.class.getName());
    }

    /**
     * Same as the four-argument resource form plus setTag. The caller's tag is stored only on the
     * builder, while show still registers the fragment under the class name.
     * findFragmentByTag(tag) therefore does not return this dialog unless tag equals that class
     * name.
     */
    public static void showMessageDialog(int titleResId, int messageResId, int buttonTextResId, FragmentManager fragmentManager, String tag) {
        new MessageDialogFragment.Builder()
                .setTitleResId(titleResId)
                .setMessageResId(messageResId)
                .setButtonTextResId(buttonTextResId)
                .setTag(tag)
                .build()
                .show(fragmentManager, MessageDialogFragment.class.getName());
    }

    /**
     * Plain-string counterpart of the resource form. The strings reach the builder as given, with
     * no null or empty check in this method.
     */
    public static void showMessageDialog(String title, String message, String buttonText, FragmentManager fragmentManager) {
        new MessageDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setButtonText(buttonText)
                .build()
                .show(fragmentManager, MessageDialogFragment.class.getName());
    }

    /**
     * Tagged plain-string variant. As with the resource form, the tag goes to the builder while
     * the FragmentManager tag stays the class name.
     */
    public static void showMessageDialog(String title, String message, String buttonText, FragmentManager fragmentManager, String tag) {
        new MessageDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setButtonText(buttonText)
                .setTag(tag)
                .build()
                .show(fragmentManager, MessageDialogFragment.class.getName());
    }


    /**
     * Same pattern as the message dialog with a second button label. The positive id is set before
     * the negative one only for readability, since the builder calls are independent setters.
     */
    public static void showConfirmDialog(int titleResId, int messageResId, int positiveButtonTextResId, int negativeButtonTextResId, FragmentManager fragmentManager) {
        new ConfirmDialogFragment.Builder()
                .setTitleResId(titleResId)
                .setMessageResId(messageResId)
                .setPositiveButtonTextResId(positiveButtonTextResId)
                .setNegativeButtonTextResId(negativeButtonTextResId)
                .build()
                .show(fragmentManager, ConfirmDialogFragment.class.getName());
    }

    /**
     * Adds the caller tag to the builder. The FragmentManager tag is still ConfirmDialogFragment's
     * class name, so a lookup by the caller's tag will not find this dialog.
     */
    public static void showConfirmDialog(int titleResId, int messageResId, int positiveButtonTextResId, int negativeButtonTextResId, FragmentManager fragmentManager, String tag) {
        new ConfirmDialogFragment.Builder()
                .setTitleResId(titleResId)
                .setMessageResId(messageResId)
                .setPositiveButtonTextResId(positiveButtonTextResId)
                .setNegativeButtonTextResId(negativeButtonTextResId)
                .setTag(tag)
                .build()
                .show(fragmentManager, ConfirmDialogFragment.class.getName());
    }

    /**
     * Plain-string confirm dialog. Titles, messages and labels are handed over unchanged.
     */
    public static void showConfirmDialog(String title, String message, String positiveButtonText, String negativeButtonText, FragmentManager fragmentManager) {
        new ConfirmDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButtonText(positiveButtonText)
                .setNegativeButtonText(negativeButtonText)
                .build()
                .show(fragmentManager, ConfirmDialogFragment.class.getName());
    }

    /**
     * Plain-string confirm dialog carrying a builder tag, registered under the class name like
     * every other dialog here.
     */
    public static void showConfirmDialog(String title, String message, String positiveButtonText, String negativeButtonText, FragmentManager fragmentManager, String tag) {
        new ConfirmDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButtonText(positiveButtonText)
                .setNegativeButtonText(negativeButtonText)
                .setTag(tag)
                .build()
                .show(fragmentManager, ConfirmDialogFragment.class.getName());
    }

    /**
     * minValue, maxValue and defaultValue go to the builder unchecked, so this method does not
     * enforce minValue <= defaultValue <= maxValue. For example, 1, 10, 5 is passed on as exactly
     * 1, 10, 5, and an out-of-range default is left for the fragment to handle. unitResId is a
     * string resource for the label shown with the number.
     */
    public static void showNumberPickerDialog(int titleResId,
                                              int messageResId,
                                              int minValue,
                                              int maxValue,
                                              int defaultValue,
                                              int unitResId,
                                              int positiveButtonTextResId,
                                              int negativeButtonTextResId,
                                              FragmentManager fragmentManager ) {

        new NumberPickerDialogFragment.Builder()
                .setTitleResId(titleResId)
                .setMessageResId(messageResId)
                .setMinValue(minValue)
                .setMaxValue(maxValue)
                .setDefaultValue(defaultValue)
                .setUnitResId(unitResId)
                .setPositiveButtonTextResId(positiveButtonTextResId)
                .setNegativeButtonTextResId(negativeButtonTextResId)
                .build()
                .show(fragmentManager, NumberPickerDialogFragment.class.getName());
    }

    /**
     * Same as the resource form above, with the caller tag stored on the builder. The fragment
     * itself is still tagged with NumberPickerDialogFragment's class name.
     */
    public static void showNumberPickerDialog(int titleResId,
                                              int messageResId,
                                              int minValue,
                                              int maxValue,
                                              int defaultValue,
                                              int unitResId,
                                              int positiveButtonTextResId,
                                              int negativeButtonTextResId,
                                              FragmentManager fragmentManager,
                                              String tag) {

        new NumberPickerDialogFragment.Builder()
                .setTitleResId(titleResId)
                .setMessageResId(messageResId)
                .setMinValue(minValue)
                .setMaxValue(maxValue)
                .setDefaultValue(defaultValue)
                .setUnitResId(unitResId)
                .setPositiveButtonTextResId(positiveButtonTextResId)
                .setNegativeButtonTextResId(negativeButtonTextResId)
                .setTag(tag)
                .build()
                .show(fragmentManager, NumberPickerDialogFragment.class.getName());
    }


    /**
     * Plain-string number picker. Only the labels change type; the three bounds stay ints and are
     * passed through unchecked.
     */
    public static void showNumberPickerDialog(String title,
                                              String message,
                                              int minValue,
                                              int maxValue,
                                              int defaultValue,
                                              String unit,
                                              String positiveButtonText,
                                              String negativeButtonText,
                                              FragmentManager fragmentManager ) {

        new NumberPickerDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setMinValue(minValue)
                .setMaxValue(maxValue)
                .setDefaultValue(defaultValue)
                .setUnit(unit)
                .setPositiveButtonText(positiveButtonText)
                .setNegativeButtonText(negativeButtonText)
                .build()
                .show(fragmentManager, NumberPickerDialogFragment.class.getName());
    }

    /**
     * Plain-string number picker with a builder tag, shown under the class-name tag.
     */
    public static void showNumberPickerDialog(String title,
                                              String message,
                                              int minValue,
                                              int maxValue,
                                              int defaultValue,
                                              String unit,
                                              String positiveButtonText,
                                              String negativeButtonText,
                                              FragmentManager fragmentManager,
                                              String tag) {

        new NumberPickerDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setMinValue(minValue)
                .setMaxValue(maxValue)
                .setDefaultValue(defaultValue)
                .setUnit(unit)
                .setPositiveButtonText(positiveButtonText)
                .setNegativeButtonText(negativeButtonText)
                .setTag(tag)
                .build()
                .show(fragmentManager, NumberPickerDialogFragment.class.getName());
    }

    /**
     * Registered under LoadingDialogFragment's class name, which is the tag hideLoadingDialog
     * looks up. There is no tagged overload, so that lookup is the way to close it.
     */
    public static void showLoadingDialog(int titleResId, FragmentManager fragmentManager) {
        new LoadingDialogFragment.Builder()
                .setTitleResId(titleResId)
                .build()
                .show(fragmentManager, LoadingDialogFragment.class.getName());
    }

    /**
     * Plain-string title variant. It shares the class-name tag with the resource form, so
     * hideLoadingDialog closes either one.
     */
    public static void showLoadingDialog(String title, FragmentManager fragmentManager) {
        new LoadingDialogFragment.Builder()
                .setTitle(title)
                .build()
                .show(fragmentManager, LoadingDialogFragment.class.getName());
    }

    /**
     * Finds the fragment under the class-name tag that both showLoadingDialog overloads use, then
     * dismisses it; with no match the call does nothing. If two loading dialogs are showing, only
     * the one findFragmentByTag returns is dismissed. A dialog whose show transaction has not yet
     * executed is not found, because show commits asynchronously.
     */
    public static void hideLoadingDialog(FragmentManager fragmentManager) {
        // The cast holds only while nothing else is added under this tag. A fragment of another
        // type registered with the same tag would throw ClassCastException here.
        LoadingDialogFragment loadingDialog = (LoadingDialogFragment)fragmentManager.findFragmentByTag(LoadingDialogFragment.class.getName());
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The permissions list is handed to the builder as the same ArrayList reference. Unlike the
     * other dialogs, this one has no tagged variant.
     */
    public static void showPermissionDialog(String title, String message, String positiveButtonText, String negativeButtonText, ArrayList<PermissionItem> permissions, FragmentManager fragmentManager) {
        new PermissionDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButtonText(positiveButtonText)
                .setNegativeButtonText(negativeButtonText)
                .setPermissions(permissions)
                .build()
                .show(fragmentManager, PermissionDialogFragment.class.getName());
    }

    /**
     * Resource form of the permission dialog. It uses the builder's setPositiveButtonResId and
     * setNegativeButtonResId setters rather than the ...TextResId names used by the message and
     * confirm builders.
     */
    public static void showPermissionDialog(int titleResId, int messageResId, int positiveButtonResId, int negativeButtonResId, ArrayList<PermissionItem> permissions, FragmentManager fragmentManager) {
        new PermissionDialogFragment.Builder()
                .setTitleResId(titleResId)
                .setMessageResId(messageResId)
                .setPositiveButtonResId(positiveButtonResId)
                .setNegativeButtonResId(negativeButtonResId)
                .setPermissions(permissions)
                .build()
                .show(fragmentManager, PermissionDialogFragment.class.getName());
    }

    /**
     * Four overloads differ in two ways: text versus resource labels, and the type of
     * defaultValue. Java picks the overload from the static type of defaultValue. An int calls
     * setDefaultNumberValue and a String calls setDefaultTextValue, so only one kind of default
     * reaches the builder per call.
     */
    public static void showSingleChoiceDialog(String title, String hint, String error, String positiveButtonText, String negativeButtonText, ArrayList<SingleChoiceItem> items, int defaultValue, FragmentManager fragmentManager) {

        new SingleChoiceDialogFragment.Builder()
                .setTitle(title)
                .setHint(hint)
                .setError(error)
                .setPositiveButtonText(positiveButtonText)
                .setNegativeButtonText(negativeButtonText)
                .setItems(items)
                .setDefaultNumberValue(defaultValue)
                .build()
                .show(fragmentManager, SingleChoiceDialogFragment.class.getName());
    }

    /**
     * String default: goes to setDefaultTextValue, leaving the number default unset on the
     * builder.
     */
    public static void showSingleChoiceDialog(String title, String hint, String error, String positiveButtonText, String negativeButtonText, ArrayList<SingleChoiceItem> items, String defaultValue, FragmentManager fragmentManager) {

        new SingleChoiceDialogFragment.Builder()
                .setTitle(title)
                .setHint(hint)
                .setError(error)
                .setPositiveButtonText(positiveButtonText)
                .setNegativeButtonText(negativeButtonText)
                .setItems(items)
                .setDefaultTextValue(defaultValue)
                .build()
                .show(fragmentManager, SingleChoiceDialogFragment.class.getName());
    }

    /**
     * Resource labels with an int default, routed to setDefaultNumberValue.
     */
    public static void showSingleChoiceDialog(int titleResId, int hintResId, int errorResId, int positiveButtonResId, int negativeButtonResId, ArrayList<SingleChoiceItem> items, int defaultValue, FragmentManager fragmentManager) {

        new SingleChoiceDialogFragment.Builder()
                .setTitleResId(titleResId)
                .setHintResId(hintResId)
                .setErrorResId(errorResId)
                .setPositiveButtonResId(positiveButtonResId)
                .setNegativeButtonResId(negativeButtonResId)
                .setItems(items)
                .setDefaultNumberValue(defaultValue)
                .build()
                .show(fragmentManager, SingleChoiceDialogFragment.class.getName());
    }

    /**
     * Resource labels with a String default, routed to setDefaultTextValue. The items list is
     * passed by reference as in the other overloads.
     */
    public static void showSingleChoiceDialog(int titleResId, int hintResId, int errorResId, int positiveButtonResId, int negativeButtonResId, ArrayList<SingleChoiceItem> items, String defaultValue, FragmentManager fragmentManager) {

        new SingleChoiceDialogFragment.Builder()
                .setTitleResId(titleResId)
                .setHintResId(hintResId)
                .setErrorResId(errorResId)
                .setPositiveButtonResId(positiveButtonResId)
                .setNegativeButtonResId(negativeButtonResId)
                .setItems(items)
                .setDefaultTextValue(defaultValue)
                .build()
                .show(fragmentManager, SingleChoiceDialogFragment.class.getName());
    }
}
