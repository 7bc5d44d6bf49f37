/*
 * Keeps a password hash in app-private storage, salted with an AES key saved in a keystore file.
 * generateSecureKey creates the key; storing and checking both reload it through getSecretKey,
 * hash the password joined with the key bytes, then write or compare against password_file.crp.
 * Without a key, storing does nothing and checking returns false; generating again replaces the
 * key, so an earlier hash stops matching.
 */
package com.dalrirel.contactdriver.manager;

import android.content.Context;
import android.text.TextUtils;

import com.dalrirel.contactdriver.utils.HashUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import timber.log.Timber;

public class AuthorizationManager implements Serializable {

    public void generateSecureKey(Context context) {

        try {

            SecretKey secretKey = generateKey();

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());

            // Loading with a null stream creates an empty keystore, so the saved file holds only
            // this one entry.
            keyStore.load(null, "<KEYSTORE_PASSWORD>".toCharArray());

            KeyStore.ProtectionParameter protectionParameter = new KeyStore.PasswordProtection("<KEYSTORE_PASSWORD>".toCharArray());

            keyStore.setEntry("sec_key", new KeyStore.SecretKeyEntry(secretKey), protectionParameter);

            // MODE_PRIVATE overwrites any earlier key-salt.key, the file getSecretKey reads back.
            FileOutputStream fileOutputStream = context.openFileOutput("key-salt.key", Context.MODE_PRIVATE);

            keyStore.store(fileOutputStream, "<KEYSTORE_PASSWORD>".toCharArray());

            fileOutputStream.close();

        } catch (NoSuchAlgorithmException | IOException
                | KeyStoreException | CertificateException e) {
            // Failures are only logged, so the caller cannot tell whether a key was saved.
            Timber.e(e);
        }
    }

    public void storePasswordHashed(Context context, String password) {

        SecretKey secretKey = getSecretKey(context);

        if (secretKey != null) {

            try {

                // The hash input is the password followed by the key bytes decoded with the
                // platform charset, so the same password and key always give the same string.
                String resultString = HashUtils.byteToSHA256(password
                        .concat(new String(secretKey.getEncoded()))
                        .getBytes());

                if (!TextUtils.isEmpty(resultString)) {

                    FileOutputStream fileOutputStream = context.openFileOutput("password_file.crp", Context.MODE_PRIVATE);

                    fileOutputStream.write(resultString.getBytes());

                    fileOutputStream.close();

                }
            } catch (NoSuchAlgorithmException | IOException e) {
                Timber.e(e);
            }
        }
    }

    public String getPasswordHashed(Context context) {
        try (FileInputStream fileInputStream = context.openFileInput("password_file.crp")) {

            StringBuilder stringBuilder = new StringBuilder();

            byte[] input = new byte[1024];

            // Each read appends all 1024 buffer bytes; the trim below strips characters at or
            // below a space from both ends, including zero chars from an unfilled buffer.
            while (fileInputStream.read(input) != -1) {
                stringBuilder.append(new String(input));
            }

            return stringBuilder.toString().trim();
        } catch (IOException e) {
            Timber.e(e);
        }

        // Reached when opening or reading fails, for example before any password was stored.
        return "";
    }

    public boolean isPasswordEqualWithStoredPassword(Context context, String password) {

        // Null or empty passwords are rejected before any key or file access.
        if (TextUtils.isEmpty(password))
            return false;

        SecretKey secretKey = getSecretKey(context);

        if (secretKey != null) {

            try {

                String storedHashedString = getPasswordHashed(context);

                String resultString = HashUtils.byteToSHA256(password
                        .concat(new String(secretKey.getEncoded()))
                        .getBytes());

                // A match needs both the same password and the same key that storePasswordHashed
                // used.
                return resultString.equals(storedHashedString);

            } catch (NoSuchAlgorithmException e) {
                Timber.e(e);
            }
        }

        return false;
    }

    public void clearPassword(Context context) {

        context.deleteFile("password_file.crp");

    }

    private SecretKey generateKey() throws NoSuchAlgorithmException {
        // Generate a 256-bit key
        final int outputKeyLength = 256;

        SecureRandom secureRandom = new SecureRandom();
        // Do *not* seed secureRandom! Automatically seeded from system entropy.
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(outputKeyLength, secureRandom);
        return keyGenerator.generateKey();
    }

    private SecretKey getSecretKey(Context context) {

        SecretKey result = null;

        FileInputStream fis = null;

        try {

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());

            fis = context.openFileInput("key-salt.key");

            keyStore.load(fis, "<KEYSTORE_PASSWORD>".toCharArray());

            KeyStore.SecretKeyEntry keyEntry = (KeyStore.SecretKeyEntry)
                    keyStore.getEntry("sec_key", new KeyStore.PasswordProtection("<KEYSTORE_PASSWORD>".toCharArray()));

            // getEntry yields null for a missing alias; any exception, such as the key file not
            // existing yet, also leaves the result null.
            if (keyEntry != null) {
                result = keyEntry.getSecretKey();
            }

        } catch (NoSuchAlgorithmException | CertificateException | KeyStoreException | IOException | UnrecoverableEntryException ex) {
            Timber.e(ex);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
