/*
 * Two independent static helpers: one packages the app and REST logs into a bug-report email, the
 * other checks whether a service class appears among the running services. The report first tries
 * to send the logs as a temporary file attachment. If creating that file fails, it sends the logs
 * and the file error's stack trace in the email body instead.
 */
package com.dalrirel.dewistshared.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.dalrirel.android_framework.utils.EmailUtils;
import com.dalrirel.android_framework.utils.FileUtils;
import com.dalrirel.android_framework.utils.RestLogger;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.dewistshared.R;
import com.dalrirel.dewistshared.config.Config;

import java.io.File;
import java.io.IOException;

public class Utils
{

    public static void sendEmailReport(Context context, RestLogger restLogger, TimberCrashLogger timberLogger) {
        // Application logs come first, then REST logs, each under its own heading.
        String logs = String.format("APPLICATION LOGS:\n\n%s\n\nREST LOGS:\n\n%s",timberLogger.getFormattedLogs(), restLogger.getFormattedLogs());

        String title = context.getString(R.string.dewistshared__bug_report__title);
        String emailSubject = context.getString(R.string.dewistshared__bug_report__email_subject);
        // Recipients come from the shared Config singleton, not from a resource.
        String[] supportEmails = Config.get().getReportRecipients();
        String emailBody = context.getString(R.string.dewistshared__bug_report__email_body);
        try {
            File attachment = FileUtils.createTempSharedTextFile(logs, context.getString(R.string.dewistshared__bug_report__file_name));
            EmailUtils.sendEmail(context, title, supportEmails, emailSubject, emailBody, attachment);
        } catch (IOException e) {
            e.printStackTrace();
            // The fallback email has no attachment, so the logs and the stack trace of the file
            // failure are appended to the body text.
            EmailUtils.sendEmail(context, title, supportEmails, emailSubject,String.format("%s\n Exception when creating log file %s", logs, Log.getStackTraceString(e)));

        }
    }

    /**
     * Compares fully qualified class names against each running service's component.
     * Integer.MAX_VALUE removes the cap on how many services are listed. On newer Android versions
     * this list only holds the calling app's own services.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (manager != null) {
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {

                if (serviceClass.getName().equals(service.service.getClassName()))
                    return true;

            }
        }

        return false;
    }


}
