/*
 * Static picture helpers: one turns a picked Uri into a file path, the other decodes an asset
 * picture into a Bitmap, and both report failure by returning null instead of throwing.
 */
package editor.camera;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * Picture helpers shared by the start screen, the category grids and the editor.
 */
public final class ImageUtils {

    /**
     * File path of a picked picture: a file Uri's own path, or for a content Uri the path the
     * media store gives for it. Null when there is none.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Asks only for the DATA column; the query may return null, and a value is read only when
        // moveToFirst finds a row, so an empty result leaves path null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Decodes a picture from the app's assets by its asset path, such as "animals/cat.png". Null
     * when it can't be read.
     */
    public static Bitmap loadCategoryBitmap(Context context, String assetPath) {
        // try-with-resources closes the stream even when decoding fails, and decodeStream returns
        // null for data it can't decode.
        try (InputStream in = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
