package com.lorredex.push;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Pieces of the request signature AdpPushClient.getManufacturerId builds (user id, installation
 * id and time joined by separator, plus a digit string, hashed): a mutable list of digits, the
 * separator, and the hash (SHA-256, as lower-case hex).
 */
final class IdGenerator {

    IdGenerator() {
    }

    /** The numbers as a list that can still grow. */
    static List<Long> toList(long[] numbers) {
        List<Long> list = new ArrayList<>(numbers.length);
        for (long number : numbers) list.add(number);
        return list;
    }

    static String separator() {
        return ":";
    }

    static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
