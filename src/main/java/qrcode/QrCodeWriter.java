package qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import barcode.BitMatrix;

import java.util.Map;

import errorcorrection.ErrorCorrectionLevel;
import qrcode2.ByteMatrix;
import qrcode2.QrCode;
import qrcode2.QrEncoder;

public final class QrCodeWriter implements Writer {

  /**
   * Scales the module matrix by one whole-number factor and centres it, so every module is a
   * square block of the same size.
   */
  private static BitMatrix renderMatrix(QrCode result, int width, int height, int quietZone) {
      ByteMatrix input = result.getMatrix();
      // Fails rather than returning an empty image when the encoder produced no matrix.
      if (input == null) {
          throw new IllegalStateException();
      }

      int inputWidth = input.getWidth();
      int inputHeight = input.getHeight();

      // The quiet zone is added on both sides of each axis.
      int varQuietZone = 2 * quietZone;
      int qrWidth = inputWidth + varQuietZone;
      int qrHeight = inputHeight + varQuietZone;

      // The output is never smaller than the code plus its quiet zone, so multiple is at least 1.
      int outputWidth = Math.max(width, qrWidth);
      int outputHeight = Math.max(height, qrHeight);

      // The same factor is used on both axes, so modules stay square even when the requested shape
      // is not.
      int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
      // Padding includes both the quiet zone and the extra white pixels to accommodate the requested
      // dimensions. For example, if input is 25x25 the QR will be 33x33 including the quiet zone.
      // If the requested size is 200x160, the multiple will be 4, for a QR of 132x132. These will
      // handle all the padding from 100x100 (the actual QR) up to 200x160.
      int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
      int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

      BitMatrix output = new BitMatrix(outputWidth, outputHeight);

      for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
          // Write the contents of this row of the barcode
          for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
              // Only cells equal to 1 are drawn; every other cell stays unset.
              if (input.get(inputX, inputY) == 1) {
                  output.setRegion(outputX, outputY, multiple, multiple);
              }
          }
      }

      return output;
  }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) throws WriterException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // Zero is allowed and gives the smallest output that fits the code.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException(
                    "Requested dimensions are too small: " + width + 'x' + height);
        }

        // These defaults apply when hints is null or lacks the key.
        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        int quietZone = 4;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // The hint's string form must match a level name exactly, or valueOf throws
                // IllegalArgumentException.
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                // A MARGIN hint that is not an integer makes parseInt throw NumberFormatException.
                quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }

        }

        QrCode code = QrEncoder.encode(contents, errorCorrectionLevel, hints);
        return renderMatrix(code, width, height, quietZone);
    }
}
