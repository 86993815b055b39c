/*
 * Turns a string into a Data Matrix barcode bitmap behind the ZXing Writer interface. encode
 * checks its arguments and optional shape hint, then encodes the text, picks a symbol from the
 * encoded length, adds error-correction codewords and places the modules. buildMatrix copies the
 * placed values into a ByteMatrix with extra edge rows and columns, and renderMatrix scales that
 * grid into the requested size.
 */
package datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import common.BitMatrix;

import java.util.Map;

import encoder.DefaultPlacement;
import encoder.ErrorCorrection;
import encoder.HighLevelEncoder;
import encoder.SymbolInfo;
import encoder.SymbolShapeHint;

import qrcode2.ByteMatrix;

public final class DataMatrixWriter implements Writer {

  /**
   * The scale is the largest whole factor that fits both sides. Example: a 20x10 grid into 110x60
   * gives multiple = min(110/20, 60/10) = min(5, 6) = 5, leftPadding = (110 - 100) / 2 = 5 and
   * topPadding = (60 - 50) / 2 = 5.
   */
  private static BitMatrix renderMatrix(ByteMatrix encoded, int width, int height) {
    int imgWidth = encoded.e();
    int imgHeight = encoded.d();
    int qrWidth = imgWidth;
    int qrHeight = imgHeight;
    // Taking the max keeps both ratios at 1 or more, so a request smaller than the grid, even 0,
    // still gets a multiple of at least 1.
    int outputWidth = Math.max(width, qrWidth);
    int outputHeight = Math.max(height, qrHeight);
    int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
    // Padding centers the scaled symbol within the requested dimensions.
    int leftPadding = (outputWidth - (qrWidth * multiple)) / 2;
    int topPadding = (outputHeight - (qrHeight * multiple)) / 2;

    BitMatrix output;

    // remove padding if requested width and height are too small
    if (height < qrHeight || width < qrWidth) {
      leftPadding = 0;
      topPadding = 0;
      output = new BitMatrix(imgWidth, imgHeight);
    } else {
      output = new BitMatrix(width, height);
    }

    output.b();
    for (int inputY = 0, outputY = topPadding; inputY < qrHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < qrWidth; inputX++, outputX += multiple) {
        if (encoded.b(inputX, inputY) == 1) {
          output.j(outputX, outputY, multiple, multiple);
        }
      }
    }
    return output;
  }

  /**
   * matrixX and matrixY run ahead of x and y by the edge columns and rows inserted so far, and
   * each data value comes from placement.e(x, y).
   */
  private static BitMatrix buildMatrix(DefaultPlacement placement, SymbolInfo symbolInfo,
                                       int width, int height) {
    int symbolWidth = symbolInfo.h();
    int symbolHeight = symbolInfo.g();

    int matrixY = 0;

    ByteMatrix matrix = new ByteMatrix(symbolInfo.j(), symbolInfo.i());

    for (int y = 0; y < symbolHeight; y++) {
      // Fill the top edge
      if (y % symbolInfo.e == 0) {
        int matrixX = 0;
        for (int x = 0; x < symbolInfo.j(); x++) {
          matrix.g(matrixX, matrixY, (x % 2) == 0);
          matrixX++;
        }
        matrixY++;
      }

      int matrixX = 0;
      for (int x = 0; x < symbolWidth; x++) {
        // Fill the left edge
        if (x % symbolInfo.d == 0) {
          matrix.g(matrixX, matrixY, true);
          matrixX++;
        }

        matrix.g(matrixX, matrixY, placement.e(x, y));
        matrixX++;

        // Fill the right edge
        if (x % symbolInfo.d == symbolInfo.d - 1) {
          matrix.g(matrixX, matrixY, (y % 2) == 0);
          matrixX++;
        }
      }
      matrixY++;

      // Fill the bottom edge
      if (y % symbolInfo.e == symbolInfo.e - 1) {
        int matrixX1 = 0;
        for (int x = 0; x < symbolInfo.j(); x++) {
          matrix.g(matrixX1, matrixY, true);
          matrixX1++;
        }
        matrixY++;
      }
    }

    return renderMatrix(matrix, width, height);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format,
                                int width, int height, Map hints) {

    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeFormat.DATA_MATRIX) {
      throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
    }

    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Requested dimensions can't be negative: " +
          width + 'x' + height);
    }

    // Try to get force shape & min / max size
    SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;

    if (hints != null) {
      // A value of another type stored under DATA_MATRIX_SHAPE makes this cast throw
      // ClassCastException, and a missing entry keeps FORCE_NONE.
      SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
      if (requestedShape != null) {
        shape = requestedShape;
      }
      android.support.v4.media.session.b_2.a(hints.get(EncodeHintType.MIN_SIZE));
      android.support.v4.media.session.b_2.a(hints.get(EncodeHintType.MAX_SIZE));
    }

    //1. step: Data encodation
    String encodedStr = HighLevelEncoder.b(contents, shape, null, null);

    SymbolInfo symbolInfo = SymbolInfo.l(encodedStr.length(), shape, null, null, true);

    //2. step: ECC generation
    String codewords = ErrorCorrection.b(encodedStr, symbolInfo);

    //3. step: Module placement in Matrix
    DefaultPlacement placement = new DefaultPlacement(codewords,
        symbolInfo.h(),
        symbolInfo.g());
    // h() runs before buildMatrix reads e(x, y) over the same h() by g() area that was given to
    // the constructor.
    placement.h();

    //4. step: low-level encoding
    return buildMatrix(placement, symbolInfo, width, height);
  }

}
