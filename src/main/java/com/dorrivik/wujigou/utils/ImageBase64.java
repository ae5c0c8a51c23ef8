/*
 * Reads the whole file into one buffer and returns its Base64 text with Base64.DEFAULT, which
 * inserts line breaks; any exception leaves the result as the empty string.
 */
package com.dorrivik.wujigou.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;

public class ImageBase64 {
    /**
     * encodeImageFile(将图片文件转化为Base64字符串)
     */
    public static String encodeImageFile(File photoFile){
        String tp = "";
        try {
            FileInputStream fis = new FileInputStream(photoFile);
            byte[] buffer = new byte[(int)photoFile.length()];
            fis.read(buffer);
            fis.close();
            tp = Base64.encodeToString(buffer, Base64.DEFAULT);
        }
        catch (Exception e) {
        }
        return tp;
    }
}
