package com.dalrirel.android_framework.utils;

import androidx.annotation.NonNull;

import com.dalrirel.android_framework.config.ContextConfig;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

public class FileUtils {

    public static File createTempSharedTextFile(@NonNull final String text, @NonNull final String fileName)
            throws IOException {
        // fileName is only the prefix; a random suffix and ".tmp" are appended. Throws if external
        // storage is unavailable and the cache dir is null.
        File filepath = File.createTempFile(fileName, null, ContextConfig.getApplicationContext().getExternalCacheDir());
        // Uses the platform default charset.
        PrintWriter fileOut = new PrintWriter(filepath);
        fileOut.write(text);
        fileOut.close();
        // PrintWriter keeps its errors to itself; a failed write must not pass as a whole file.
        if (fileOut.checkError()) {
            throw new IOException("Could not write " + filepath);
        }

        return filepath;
    }
}
