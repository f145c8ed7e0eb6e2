/*
 * Decodes an image from a Uri, reduced by a power-of-two sample size, by opening the stream twice:
 * the first pass reads only dimensions and the second decodes pixels.
 */
package com.obraro.obraro.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    public static Bitmap getBitmapFromUri(Context context, ContentResolver contentResolver, Uri uri, int maxWidth, int maxHeight) throws IOException {
        // An explicit resolver wins; otherwise context must be non-null.
        ContentResolver resolver = contentResolver != null ? contentResolver : context.getContentResolver();

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream inputStream = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(inputStream, null, bounds);
        }

        int sampleSize = 1;
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            // The sample doubles only while one more halving still meets both limits, so neither
            // side ends below its maximum; e.g. 4000x3000 with max 1000x1000 stops at 2, because
            // 3000/4 = 750 is under 1000, and decodes 2000x1500.
            while (bounds.outWidth / (sampleSize * 2) >= maxWidth && bounds.outHeight / (sampleSize * 2) >= maxHeight) {
                sampleSize *= 2;
            }
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream inputStream = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        }
        // decodeStream returns null for data it cannot read, which is turned into an IOException.
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + uri);
        }
        return bitmap;
    }
}
