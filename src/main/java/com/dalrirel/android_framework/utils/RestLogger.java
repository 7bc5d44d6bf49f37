/*
 * Receives OkHttp's HTTP log lines and forwards each one in full to Timber at debug level. It also
 * keeps a trimmed copy in a bounded in-memory list, which getFormattedLogs joins into one text.
 * The lock guards that list, shared by log calls from network threads and by readers.
 */
package com.dalrirel.android_framework.utils;

import java.util.LinkedList;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

public class RestLogger implements HttpLoggingInterceptor.Logger {

    private static final int NUMBER_OF_MESSAGES_LIMIT = 250;
    private static final int MAX_LENGTH_OF_LOG_STRING = 500;

    private final Object lock = new Object();
    // most recent messages, returned by getFormattedLogs
    private LinkedList<String> logMsgList = new LinkedList<>();

    @Override
    public void log(final String message) {
        logMessage(message);
        Timber.d(message);
    }

    private void logMessage(final String message) {
        // Each entry keeps at most its first 500 characters, so a long body line adds no more than
        // that to the list.
        final String logString = StringUtils.trimEndOfString(message, MAX_LENGTH_OF_LOG_STRING);

        synchronized (lock) {
            logMsgList.addLast(logString);

            // The oldest entry is dropped once the size reaches 250 after an add, so the list
            // settles at 249 entries.
            if (logMsgList.size() >= NUMBER_OF_MESSAGES_LIMIT) {
                logMsgList.removeFirst();
            }
        }
    }

    /**
     * Reads under the lock, so a concurrent log call waits for this loop; indexed get on a
     * LinkedList is linear per call.
     */
    public String getFormattedLogs() {
        synchronized (lock) {
            if (ListUtils.isEmpty(logMsgList)) {
                return "NO LOGS";
            }

            StringBuilder logMsgListSb = new StringBuilder();

            // Every entry, the last one included, is followed by a newline.
            for (int i = 0; i < logMsgList.size(); i++) {
                logMsgListSb.append(logMsgList.get(i));
                logMsgListSb.append("\n");
            }

            return logMsgListSb.toString();
        }
    }
}
