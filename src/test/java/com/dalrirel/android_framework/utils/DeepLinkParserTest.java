/*
 * Checks that DeepLinkParser.getParameters turns a URI query into a Bundle: a key without a value
 * maps to an empty string, the empty pair between two ampersands adds no entry, and values are
 * percent-decoded as UTF-8 with plus read as a space.
 */
package com.dalrirel.android_framework.utils;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkParserTest {

    @Test
    public void parametersWithoutValueOrWithADoubledSeparatorAreRead() throws Exception {
        Bundle parameters = DeepLinkParser.getParameters(Uri.parse("app://chat?room=4&open&&name=J%C3%BAlia+N"));

        assertEquals(3, parameters.size());
        assertEquals("4", parameters.getString("room"));
        assertEquals("", parameters.getString("open"));
        assertEquals("Júlia N", parameters.getString("name"));
    }
}
