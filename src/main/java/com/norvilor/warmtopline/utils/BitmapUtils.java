package com.norvilor.warmtopline.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * Decodes the picture behind a content or file Uri; null when it cannot be read or decoded.
     */
    public static Bitmap getBitmapFromUriTwo(Uri uri, Activity activity) {
        InputStream input = null;
        try {
            input = activity.getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG under this name in the app's cache folder, replacing an earlier
     * file of the same name, and returns the file (for uploading).
     */
    public static File saveFile(Bitmap bm, String fileName) throws IOException {
        File file = new File(Utils.getContext().getCacheDir(), fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } finally {
            out.close();
        }
        return file;
    }
}
