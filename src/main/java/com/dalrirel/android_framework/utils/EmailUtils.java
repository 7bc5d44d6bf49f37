/*
 * Builds a send intent typed message/rfc822 that carries the recipients, subject and body, and
 * starts it through a chooser with the given title. The attachment variant adds the file as a
 * content URI and grants read access to whichever app the user picks.
 */
package com.dalrirel.android_framework.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Sends an email through the user's choice of app.
 */
public class EmailUtils {

    public static void sendEmail(Context context, String chooserTitle, String[] recipients, String subject, String body) {
        // createChooser shows the picker every time, even when the user has set a default mail
        // app.
        context.startActivity(Intent.createChooser(createEmailIntent(recipients, subject, body), chooserTitle));
    }

    /**
     * The attachment is shared through the FileProvider with authority "PACKAGE.provider", which
     * the manifest declares.
     */
    public static void sendEmail(Context context, String chooserTitle, String[] recipients, String subject, String body, File attachment) {
        Intent intent = createEmailIntent(recipients, subject, body);
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
        // provider is configured to share.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", attachment));
        // Without this flag, the receiving app cannot open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    private static Intent createEmailIntent(String[] recipients, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // This MIME type narrows the chooser mostly to mail apps.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        return intent;
    }
}
