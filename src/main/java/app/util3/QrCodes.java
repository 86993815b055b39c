/*
 * Encodes a string as a QR code with ZXing and copies the resulting bit matrix into an ARGB
 * bitmap, black for set modules and white otherwise. Any exception during encoding or bitmap
 * creation makes the method return null, so callers must handle that.
 */
package app.util3;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public abstract class QrCodes {

    public static Bitmap createQrBitmap(String content, int dimension) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            // Version 2 fixes the symbol size, so content too long for it makes encode throw and
            // the method return null. Margin 0 removes the quiet zone.
            hints.put(EncodeHintType.QR_VERSION, 2);
            hints.put(EncodeHintType.MARGIN, 0);

            MultiFormatWriter writer = new MultiFormatWriter();

            BitMatrix result = writer.encode(content, BarcodeFormat.QR_CODE, dimension, dimension, hints);
            // The size is read back from the matrix rather than assumed to equal dimension.
            int width = result.getWidth();
            int height = result.getHeight();
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                // Pixels are stored row by row, so y * width is the start of each row, matching
                // the stride passed to setPixels.
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
