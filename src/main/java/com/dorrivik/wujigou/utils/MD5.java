/*
 * Hashes bytes, or text encoded as UTF-8, with MD5 and writes the 16-byte digest as 32 lower-case
 * hex characters.
 */
package com.dorrivik.wujigou.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex, used to sign WeChat pay parameters.
 */
public final class MD5 {

    private MD5() {
    }

    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two digits, high nibble first. The & 0xF drops the sign bits a
                // negative byte keeps after the shift, so byte 0xAB gives 'a' then 'b'.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    public static String Md5(String text) {
        return getMessageDigest(text.getBytes(StandardCharsets.UTF_8));
    }
}
