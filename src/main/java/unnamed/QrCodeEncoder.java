/*
 * Encodes the content with ZXing's QRCodeWriter into a BitMatrix and copies each module into an
 * ARGB_8888 pixel array, row by row. The bitmap takes the matrix's own width and height, not
 * necessarily the ones requested.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrCodeEncoder {

    /** A black-on-white QR code of the content; a size below the code's own gives the code's size. */
    public static Bitmap createQrCodeBitmap(String content, int width, int height) throws WriterException {
        // WriterException from encode is passed on to the caller unchanged.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        // One int for each pixel, stored row-major: pixel (x, y) sits at index y*w + x, so with w
        // = 200 the pixel (3, 2) is at index 403.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
