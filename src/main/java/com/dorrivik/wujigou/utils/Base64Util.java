package com.dorrivik.wujigou.utils;

import android.util.Base64;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * Base64 for what the server takes encoded: passwords (login, register, reset) and uploaded images.
 */
public final class Base64Util {

    private Base64Util() {
    }

    /**
     * The UTF-8 bytes of the text, Base64 on one line, e.g. "123456" gives "MTIzNDU2"; null stays null.
     */
    public static String encodeData(String data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * The file's bytes in Base64 ("" when it can't be read).
     */
    public static String encodeImageFile(File file) {
        return ImageBase64.encodeImageFile(file);
    }
}
