/*
 * Hashes a string into a fixed 32-character lowercase hex name.
 */
package com.bridetra.alone.ssp.obf;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A download's file name: the MD5 digest of its url, in hex.
 */
public final class UrlDigest {

    private UrlDigest() {
    }

    public static String md5(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the bytes as a positive number, and %032x pads leading zeros, so a
            // digest whose first byte is below 16 still gives 32 characters, not 31.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
