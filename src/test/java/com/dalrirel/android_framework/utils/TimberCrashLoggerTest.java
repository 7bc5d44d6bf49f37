/*
 * Checks that getFormattedLogs on TimberCrashLogger returns a consistent snapshot while another
 * thread keeps logging: the log is filled to 250 messages first, then every read must show exactly
 * 250 consecutive numbers, one per line.
 */
package com.dalrirel.android_framework.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimberCrashLoggerTest {

    /** A report read while another thread logs holds 250 messages in the order they came. */
    @Test
    public void logsReadWhileAnotherThreadLogsStayInOrder() throws Exception {
        TimberCrashLogger logger = new TimberCrashLogger();
        // Filling the log before the writer starts makes every later read hold a full 250.
        for (int i = 0; i < 250; i++) {
            logger.i(String.valueOf(i));
        }
        Thread writer = new Thread(() -> {
            for (int i = 250; i < 200_000; i++) {
                logger.i(String.valueOf(i));
            }
        });
        writer.start();
        try {
            while (writer.isAlive()) {
                String[] lines = logger.getFormattedLogs().split("\n");
                assertEquals(250, lines.length);
                int first = Integer.parseInt(lines[0]);
                for (int i = 1; i < lines.length; i++) {
                    assertEquals(first + i, Integer.parseInt(lines[i]));
                }
            }
        } finally {
            // Waits for the writer to finish even after a failed assertion.
            writer.join();
        }
    }
}
