/*
 * Turns the errors reported through the inherited exception callbacks into user-facing reactions.
 * Server, unexpected and unhandled errors open one error dialog, an unauthorized response asks the
 * view model to refresh its access token, an expired token makes the handler log out, and
 * connection failures are ignored. The deployment from Config picks the dialog: TEST shows a
 * confirm dialog offering to email a report, and PRODUCTION shows a plain message dialog. One flag
 * is shared by the three dialog-showing callbacks and the two dialog listener callbacks, so the
 * listener callbacks must run before another error can be shown.
 */
package com.dalrirel.contactdriver.base.fragment;

import android.text.TextUtils;

import com.dalrirel.android_framework.base.fragment.BaseFragment;
import com.dalrirel.android_framework.exceptions.ServerConnectionException;
import com.dalrirel.android_framework.exceptions.ServerException;
import com.dalrirel.android_framework.exceptions.TokenExpiredException;
import com.dalrirel.android_framework.exceptions.UnauthorizedAccessException;
import com.dalrirel.android_framework.exceptions.UnexpectedException;
import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.StringUtils;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.BaseAppHandler;
import com.dalrirel.contactdriver.base.viewmodel.BaseAppViewModel;
import com.dalrirel.dewistshared.config.Config;
import com.dalrirel.dewistshared.dialogs.ConfirmDialogFragment;
import com.dalrirel.dewistshared.dialogs.MessageDialogFragment;
import com.dalrirel.dewistshared.utils.DialogUtils;
import com.dalrirel.dewistshared.utils.Utils;

import javax.inject.Inject;

public abstract class BaseAppFragment<
        HANDLER extends BaseAppHandler,
        DATA,
        VIEW_MODEL extends BaseAppViewModel<DATA>>
        extends BaseFragment<HANDLER, DATA, VIEW_MODEL>
        implements MessageDialogFragment.MessageDialogListener,
                   ConfirmDialogFragment.ConfirmDialogListener {

    /**
     * Protected so subclasses can use the same prefix; it is passed with an error name to
     * StringUtils.getStringByName to choose the text that is shown.
     */
    protected static final String SERVER_ERROR_STRING_PREFIX = "server.error.";
    /**
     * Given only to the report dialog, so onConfirmDialogAction can tell that dialog's answers
     * from those of other confirm dialogs in this fragment.
     */
    private static final String SEND_REPORT_DIALOG_TAG = "SEND_REPORT_DIALOG";
    // Keeps several error dialogs from being shown at once
    private boolean isErrorDialogVisible;

    /**
     * Package-private so the members injector in this package can assign it; it is read only when
     * a report is emailed.
     */
    @Inject
    RestLogger restLogger;

    /**
     * Same access rule as restLogger; both loggers go into the emailed report together.
     */
    @Inject
    TimberCrashLogger timberCrashLogger;

    @Override
    protected void onServerException(ServerException serverException) {
        // Only the first error is shown; later ones are dropped until the error or report dialog
        // is closed and the flag is cleared.
        if (isErrorDialogVisible) return;
        isErrorDialogVisible = true;

        // The message is used as a string resource name, and the code is the fallback when the
        // message is null or empty; for example, an empty message with code 500 gives the name
        // "500".
        String messageStringName = serverException.getMessage();
        if (TextUtils.isEmpty(messageStringName)) {
            messageStringName = String.valueOf(serverException.getCode());
        }

        switch (Config.get().getDeployment()) {
            case TEST:
                showSendReportDialog(StringUtils.getStringByName(SERVER_ERROR_STRING_PREFIX, messageStringName));
                break;
            case PRODUCTION:
                showErrorDialog(StringUtils.getStringByName(SERVER_ERROR_STRING_PREFIX, messageStringName));
                break;
        }
    }

    @Override
    protected void onUnauthorizedAccessException(UnauthorizedAccessException unauthorizedAccessException) {
        // The null check covers a fragment that has no view model. This path never touches the
        // error flag, so it cannot block later dialogs.
        if (getViewModel() != null) {
            getViewModel().refreshAccessToken();
        }
    }

    @Override
    protected void onTokenExpiredException(TokenExpiredException tokenExpiredException) {
        // Logs out through the handler instead of showing a dialog, so the error flag is left as
        // it is.
        handler.logoutWithMessage();
    }

    @Override
    protected void onUnexpectedException(UnexpectedException unexpectedException) {
        if (isErrorDialogVisible) return;
        isErrorDialogVisible = true;

        switch (Config.get().getDeployment()) {
            case TEST:
                // String.valueOf turns a null message into the text "null" rather than passing
                // null to the dialog.
                showSendReportDialog(String.valueOf(unexpectedException.getMessage()));
                break;
            case PRODUCTION:
                showErrorDialog(String.valueOf(unexpectedException.getMessage()));
                break;
        }
    }

    /**
     * Connection failures are swallowed: no dialog is shown and the error flag does not change.
     */
    @Override
    protected void onServerConnectionException(ServerConnectionException serverConnectionException) {
    }

    @Override
    protected void onUnhandledException(Throwable throwable) {
        if (isErrorDialogVisible) return;
        isErrorDialogVisible = true;

        switch (Config.get().getDeployment()) {
            case TEST:
                showSendReportDialog(String.valueOf(throwable.getMessage()));
                break;
            case PRODUCTION:
                showErrorDialog(String.valueOf(throwable.getMessage()));
                break;
        }
    }

    /**
     * Shows a single-button message dialog through the child fragment manager, without a tag.
     */
    protected void showErrorDialog(String error) {
        DialogUtils.showMessageDialog(getString(R.string.general_dialog_error_title_Error),
                error,
                getString(R.string.general_dialog_error_button_Ok),
                getChildFragmentManager());
    }

    /**
     * Shows a two-button confirm dialog tagged with SEND_REPORT_DIALOG_TAG, so its answer can be
     * matched in onConfirmDialogAction.
     */
    protected void showSendReportDialog(String error) {
        DialogUtils.showConfirmDialog(getString(R.string.general_dialog_error_title_Error),
                error,
                getString(R.string.general_dialog_error_button_Send_report),
                getString(R.string.general_dialog_error_button_Cancel),
                getChildFragmentManager(),
                SEND_REPORT_DIALOG_TAG);
    }

    @Override
    public void onMessageDialogAction(String dialogTag) {
        // Clears the flag for any message dialog without checking the tag, because error dialogs
        // are shown without one.
        isErrorDialogVisible = false;
    }

    @Override
    public void onConfirmDialogAction(ConfirmDialogFragment.ConfirmDialogAction dialogAction, String dialogTag) {
        // Either button of this fragment's own report dialog clears the guard. The report is sent
        // only for the positive button and while attached to a context.
        if (dialogTag.equals(SEND_REPORT_DIALOG_TAG)) {
            isErrorDialogVisible = false;
        }
        if (dialogAction == ConfirmDialogFragment.ConfirmDialogAction.POSITIVE_BUTTON_CLICK
                && dialogTag.equals(SEND_REPORT_DIALOG_TAG)
                && getContext() != null) {

            // Reads both injected loggers, so member injection must have run before a report can
            // be sent.
            Utils.sendEmailReport(getContext(), restLogger, timberCrashLogger);
        }
    }

}
