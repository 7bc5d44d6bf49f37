package com.dalrirel.contactdriver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalrirel.contactdriver.ui.startup.StartupActivity;

import org.junit.Test;

/**
 * The start: the app launched from the launcher on the backend stand-in, telling which screen it
 * reached. Not a test of the suite; run it with mvn -B -q test -Dtest=AppStart.
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() {
        // The port is chosen afresh on every run, so it is printed.
        System.out.println("Backend stand-in: http://127.0.0.1:" + server.getRestPort());
        StartupActivity startup = launch().get();
        waitForNext(startup);
        // peek leaves the intent in place; null means the startup screen finished without opening
        // another.
        Intent next = shadowOf(startup).peekNextStartedActivity();
        // Keeps only the simple class name.
        System.out.println("The app reached: " + (next == null ? "nothing, it closed"
                : next.getComponent().getClassName().replaceAll(".*\\.", "")));
    }
}
