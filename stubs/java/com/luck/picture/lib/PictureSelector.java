/*
 * Plain stand-in for com.luck.picture.lib.PictureSelector (PictureSelector v2; picking photos is a
 * device service): openGallery gives the settings builder, whose forResult asks the system for
 * images. obtainMultipleResult reads the answer from the result Intent: the pictures it names
 * (file:// paths as they are; content:// ones copied into the app's cache), or, when it names
 * none, the images of the folder named by the setting picture.dir (a system property), in name
 * order, as many as the request allowed. Each LocalMedia's compress path is its file. Called
 * members only.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.luck.picture.lib.entity.LocalMedia;

public final class PictureSelector {

    /** How many pictures the last request allowed. */
    static int sLastMaxSelectNum = 9;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType);
    }

    /** The pictures a picker result Intent hands back (see the class comment). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        for (Uri uri : uris) {
            String path = toFile(uri);
            if (path != null) {
                result.add(new LocalMedia(path, path));
            }
        }
        if (uris.isEmpty()) {
            for (File file : folderImages()) {
                result.add(new LocalMedia(file.getAbsolutePath(), file.getAbsolutePath()));
            }
        }
        int max = Math.max(1, sLastMaxSelectNum);
        return result.size() > max ? new ArrayList<>(result.subList(0, max)) : result;
    }

    private static List<File> folderImages() {
        List<File> images = new ArrayList<>();
        String dir = System.getProperty("picture.dir");
        if (dir == null || dir.trim().isEmpty()) {
            return images;
        }
        File[] files = new File(dir.trim()).listFiles();
        if (files == null) {
            return images;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg")
                    || name.endsWith(".png") || name.endsWith(".webp") || name.endsWith(".gif"))) {
                images.add(file);
            }
        }
        return images;
    }

    /** The file behind the Uri: a file:// path as it is, content:// copied into the cache. */
    private static String toFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (uri.getScheme() == null) {
            return uri.toString();
        }
        Context context = application();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
