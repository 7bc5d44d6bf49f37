/*
 * Hashes a byte array with SHA-256 and returns the 32-byte digest as a 64-character lowercase hex
 * string. A NoSuchAlgorithmException passes to the caller if no provider offers SHA-256.
 */
package com.dalrirel.contactdriver.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {

    public static String byteToSHA256(byte[] bytes) throws NoSuchAlgorithmException {

        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.reset();
        byte[] digested = md.digest(bytes);
        StringBuilder sb = new StringBuilder();
        // two lowercase hex digits per byte, zero-padded
        for(byte b : digested) {
            // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1. Byte 5
            // gives 0x105, "105", then "05". Byte -1 masks to 0xff, adds up to 0x1ff, "1ff", then
            // "ff".
            sb.append(Integer.toString((b&0xff) + 0x100, 16).substring(1));
        }

        return sb.toString();
    }

}
