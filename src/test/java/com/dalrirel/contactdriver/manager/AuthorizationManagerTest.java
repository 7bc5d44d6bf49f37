/*
 * Each test works on one AuthorizationManager with the Robolectric application context. It calls
 * generateSecureKey first, then storePasswordHashed, and then asks
 * isPasswordEqualWithStoredPassword about candidate passwords. The stored hash and the key
 * therefore live in that context's storage, and each later call reads whatever the last store or
 * key generation left there.
 */
package com.dalrirel.contactdriver.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The local password check: the stored hash matches only its own password, under the key it was
 * made with.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AuthorizationManager manager = new AuthorizationManager();

    @Test
    public void storedPasswordMatchesOnlyItself() {
        manager.generateSecureKey(context);
        manager.storePasswordHashed(context, "secret1");
        assertTrue(manager.isPasswordEqualWithStoredPassword(context, "secret1"));
        assertFalse(manager.isPasswordEqualWithStoredPassword(context, "secret2"));
        assertFalse(manager.isPasswordEqualWithStoredPassword(context, ""));
        // A second store replaces the first hash, so "secret1" stops matching and only "secret2"
        // does.
        manager.storePasswordHashed(context, "secret2");
        assertFalse(manager.isPasswordEqualWithStoredPassword(context, "secret1"));
        assertTrue(manager.isPasswordEqualWithStoredPassword(context, "secret2"));
    }

    @Test
    public void noStoredHashOrNewKeyMatchesNothing() {
        manager.generateSecureKey(context);
        manager.storePasswordHashed(context, "secret1");
        // A new key leaves the old hash in place, but that hash was made under the previous key,
        // so even the right password no longer matches.
        manager.generateSecureKey(context);
        assertFalse(manager.isPasswordEqualWithStoredPassword(context, "secret1"));
        manager.storePasswordHashed(context, "secret1");
        manager.clearPassword(context);
        // getPasswordHashed must return a non-null value after clearPassword, because isEmpty is
        // called on it directly.
        assertTrue(manager.getPasswordHashed(context).isEmpty());
        assertFalse(manager.isPasswordEqualWithStoredPassword(context, "secret1"));
    }
}
