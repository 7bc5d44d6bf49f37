/*
 * A Timber tree that records messages into an in-memory list of the latest 250 entries, each cut
 * to 600 characters, which getFormattedLogs joins into one text. Every log call goes through
 * logRelease, and the tag is not recorded. The list is shared between logging threads and readers
 * and is guarded by msgListLock.
 */
package com.dalrirel.android_framework.utils;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.LinkedList;

import timber.log.Timber;

public class TimberCrashLogger extends Timber.Tree {

    private static final int NUMBER_OF_MESSAGES_LIMIT = 250;
    private static final int MAX_LENGTH_OF_LOG_STRING = 600;

    private final Object msgListLock = new Object();
    // most recent messages, returned by getFormattedLogs
    private LinkedList<String> logMsgList = new LinkedList<>();

    @Override
    protected void log(int priority, String tag, @NonNull String message, Throwable t) {
        logRelease(priority, tag, message, t);
    }

    private void logDebug(final String message, final Throwable t) {
        addLogMsgToList(message);

        if (t != null) {
            addLogMsgToList(Log.getStackTraceString(t));
        }
    }

    private void logRelease(int priority, String tag, String message, Throwable t) {
        addLogMsgToList(message);

        // The message is kept at every priority. A throwable's stack trace is added only for INFO
        // and higher, as a separate entry.
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return;
        }

        if (t != null) {
            // A stack trace string is usually far longer than 600 characters, so mostly only its
            // first frames survive trimming.
            addLogMsgToList(Log.getStackTraceString(t));
        }
    }

    private void addLogMsgToList(final String message) {
        final String logString = StringUtils.trimEndOfString(message, MAX_LENGTH_OF_LOG_STRING);

        synchronized (msgListLock) {
            logMsgList.add(logString);

            // Removal uses >, so the 251st add drops the oldest entry and the list stays at 250.
            if (logMsgList.size() > NUMBER_OF_MESSAGES_LIMIT) {
                logMsgList.removeFirst();
            }
        }
    }

    /**
     * Reads under the lock, so logging from another thread waits until the logs are copied.
     */
    public String getFormattedLogs() {
        synchronized (msgListLock) {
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
