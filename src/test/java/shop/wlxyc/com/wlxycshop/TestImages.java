/*
 * Answers image queries under the authority test.images with a real file. Any query writes a 40×40
 * JPEG, named after the URI's last segment, into the app's cache directory. It returns a one-row
 * cursor holding that file's path in MediaStore's DATA column, which is the column GalleryActivity
 * reads to turn a picked URI into a path.
 */
package shop.wlxyc.com.wlxycshop;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The system gallery's media provider in tests: each picked image is a real JPEG file. */
public class TestImages extends ContentProvider {
    public static final String AUTHORITY = "test.images";

    public static Uri uri(String name) {
        return Uri.parse("content://" + AUTHORITY + "/" + name);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The same name maps to the same file, so querying it again rewrites that file instead of
        // adding one.
        File file = new File(getContext().getCacheDir(), uri.getLastPathSegment() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            // query cannot throw checked exceptions, so a failed write surfaces as an unchecked
            // one.
            throw new IllegalStateException(e);
        }
        // Projection, selection and sort order are ignored; the cursor always has just the DATA
        // column.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[]{file.getAbsolutePath()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
