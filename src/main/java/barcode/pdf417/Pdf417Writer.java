/*
 * Renders text as a PDF417 barcode BitMatrix. encode checks the format, applies optional hints to
 * the encoder, margin and error-correction level, and then calls generateMatrix. generateMatrix
 * encodes the data, turns the symbol a quarter turn if its orientation does not match the
 * requested box, and picks an integer scale. toBitMatrix then copies the rows into a matrix with a
 * margin on every side.
 */
package barcode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import matrix.BitMatrix;

import java.nio.charset.Charset;
import java.util.Map;

import encoder.Compaction;
import encoder.Pdf417Encoder;

public final class Pdf417Writer implements Writer {

  /**
   * Copies rows from the bottom up: for a 2-row, 3-column input with margin 1, the output is 5
   * wide and 4 tall, and input row 0 lands on output row 2.
   */
  private static BitMatrix toBitMatrix(byte[][] input, int margin) {
    int width = input[0].length + 2 * margin;
    int height = input.length + 2 * margin;
    BitMatrix output = new BitMatrix(width, height);
    output.clear();
    for (int y = output.getHeight() - margin - 1, y2 = 0; y2 < input.length; y--, y2++) {
      byte[] inputY = input[y2];
      for (int x = 0; x < input[0].length; x++) {
        if (inputY[x] == 1) {
          output.set(x + margin, y);
        }
      }
    }
    return output;
  }

  private static BitMatrix generateMatrix(
      Pdf417Encoder encoder, String contents, int errorCorrection, int width, int height, int margin) {
    encoder.encodeData(contents, errorCorrection);
    byte[][] originalMatrix = encoder.getMatrix().createMatrix(1, 4);
    boolean rotated = false;
    // Rotates when a tall box gets a wide symbol or a wide box gets a tall one; a square box
    // counts as wide.
    if ((height > width) != (originalMatrix[0].length < originalMatrix.length)) {
      originalMatrix = rotate(originalMatrix);
      rotated = true;
    }
    // Integer division picks the largest scale that fits both sides: a 100x40 symbol in a 350x200
    // box gives min(3, 5) = 3.
    int scale = Math.min(width / originalMatrix[0].length, height / originalMatrix.length);
    if (scale > 1) {
      // The scaled matrix is rebuilt from the encoder with the same 1:4 ratio as the first call,
      // then rotated again if the first matrix was rotated.
      byte[][] scaledMatrix = encoder.getMatrix().createMatrix(scale, scale << 2);
      if (rotated) {
        scaledMatrix = rotate(scaledMatrix);
      }
      return toBitMatrix(scaledMatrix, margin);
    }
    return toBitMatrix(originalMatrix, margin);
  }

  /**
   * Returns a quarter-turned copy in which element [y][x] moves to [x][rows-1-y].
   */
  private static byte[][] rotate(byte[][] array) {
    byte[][] temp = new byte[array[0].length][array.length];
    for (int y = 0; y < array.length; y++) {
      int lastY = array.length - y - 1;
      for (int x = 0; x < array[0].length; x++) {
        temp[x][lastY] = array[y][x];
      }
    }
    return temp;
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) {
    if (format != BarcodeFormat.PDF_417) {
      throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }
    Pdf417Encoder encoder = new Pdf417Encoder();
    // These defaults apply unless a hint overrides them; the margin is added on each side of the
    // output.
    int margin = 30;
    int errorCorrection = 2;
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
        encoder.setCompact(Boolean.parseBoolean(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
        encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        // Dimension hints are not supported in this build; this always throws.
        android.support.v4.media.session.b_2.a(hints.get(EncodeHintType.PDF417_DIMENSIONS));
        throw null;
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        errorCorrection = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        encoder.setCharset(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
      }
    }
    return generateMatrix(encoder, contents, errorCorrection, width, height, margin);
  }
}
