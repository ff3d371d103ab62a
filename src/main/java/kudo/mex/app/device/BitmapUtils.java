/*
 * Decodes, downsamples, rotates and JPEG-encodes bitmaps. The decode helpers first read only the
 * image bounds, pass them to calculateInSampleSize for a power-of-two reduction, then decode again
 * with that factor. compressToBytes picks a JPEG quality from the bitmap's memory size, and
 * getRealPathFromUri maps a content URI to a file path.
 */
package kudo.mex.app.device;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.core.graphics.BitmapCompat;
import androidx.loader.content.CursorLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapUtils {

    public static byte[] compressToBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int nByte = BitmapCompat.getAllocationByteCount(bitmap);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // 5242880 is 5 × 1024 × 1024 bytes. A 1920×1080 ARGB_8888 bitmap holds 8,294,400 bytes, so
        // it is encoded at quality 75 rather than 100.
        if (nByte > 5242880) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        }
        return stream.toByteArray();
    }

    public static byte[] compressToBytesWithQuality(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        return stream.toByteArray();
    }

    /**
     * Doubles the factor from 1 while both halved sides, divided by it, stay above the request, so
     * the decoded image stays at least as large as asked. For example, 4000×3000 with 1000×1000
     * requested halves to 2000×1500; at factor 2 the height gives 750, which is not above 1000, so
     * 2 is returned. Returns 1 when neither side exceeds its positive request.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int requestedWidth, int requestedHeight) {
        int producedWidth = options.outWidth;
        int producedHeight = options.outHeight;
        int inSampleSize = 1;
        if (requestedHeight > 0 && producedHeight > requestedHeight || requestedWidth > 0 && producedWidth > requestedWidth) {
            int decodedHeight = producedHeight / 2;
            int decodedWidth = producedWidth / 2;
            while (decodedHeight / inSampleSize > requestedHeight && decodedWidth / inSampleSize > requestedWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledUri(Context context, String contentUri, int requestedWidth, int requestedHeight) throws FileNotFoundException {
        Uri uri = Uri.parse(contentUri);
        InputStream input = context.getContentResolver().openInputStream(uri);
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        // This pass fills outWidth and outHeight without allocating pixels and consumes the
        // stream, which is why the stream is reopened for the real decode.
        BitmapFactory.decodeStream(input, null, bitmapOptions);
        close(input);
        bitmapOptions.inSampleSize = calculateInSampleSize(bitmapOptions, requestedWidth, requestedHeight);
        bitmapOptions.inJustDecodeBounds = false;
        input = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        close(input);
        return bitmap;
    }

    /** Closes a stream that has been read; a failure to close loses no data, so it is ignored. */
    private static void close(InputStream input) {
        try {
            if (input != null) input.close();
        } catch (IOException ignored) {
        }
    }

    public static Bitmap decodeSampledFile(String filePath, int requestedWidth, int requestedHeight) {
        String path = new File(filePath).getAbsolutePath();
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(filePath).getAbsolutePath(), bitmapOptions);
        bitmapOptions.inSampleSize = calculateInSampleSize(bitmapOptions, requestedWidth, requestedHeight);
        bitmapOptions.inJustDecodeBounds = false;
        // On out-of-memory, retry with a coarser sample size
        while (true) {
            try {
                return BitmapFactory.decodeFile(path, bitmapOptions);
            } catch (OutOfMemoryError e) {
                // BitmapFactory rounds a sample size down to a power of two, so the steps 1, 3, 5,
                // 7 decode at 1, 2, 4, 4. The loop ends on a returned bitmap, on a null from an
                // unreadable file, or on another error.
                bitmapOptions.inSampleSize += 2;
            }
        }
    }

    public static Bitmap rotate(Bitmap actualBitmap, float rotate) {
        Matrix matrix = new Matrix();
        matrix.setRotate(rotate);
        // createBitmap fits the output to the rotated bounds, so a 400×300 bitmap rotated by 90
        // comes out as 300×400.
        return Bitmap.createBitmap(actualBitmap, 0, 0, actualBitmap.getWidth(), actualBitmap.getHeight(), matrix, true);
    }

    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String[] projection = new String[]{"_data"};
        CursorLoader loader = new CursorLoader(context, contentUri, projection, null, null, null);
        // loadInBackground runs the query on the calling thread. The cursor must hold a row, and
        // getColumnIndexOrThrow throws IllegalArgumentException if there is no _data column.
        Cursor cursor = loader.loadInBackground();
        String result;
        if (cursor != null) {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndexOrThrow("_data");
            cursor.moveToFirst();
            result = cursor.getString(column_index);
            cursor.close();
        } else {
            // Without a cursor, the URI's own path is returned.
            result = contentUri.getPath();
        }
        return result;
    }
}
