/*
 * Implements the ZXing Writer for Aztec output. encode reads the charset, error-correction percent
 * and layer count from the hints, defaulting to ISO-8859-1, 33 and 0. b rejects every format but
 * AZTEC and passes the encoded bytes to c_2.d. c then scales the result of a() from that object,
 * centred, into an output at least as large as requested.
 */
package f7;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import g7.c_2;

import h7.b_2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class a_2 implements Writer {

    @Override
    public b_2 encode(String contents, BarcodeFormat format, int width, int height, Map hints) {
        Charset charset = StandardCharsets.ISO_8859_1;
        int eccPercent = 33;
        int layers = 0;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                // Hint values are read through toString, so a Charset or a charset name both work
                // here, and Integer or numeric String values below; non-numeric text throws
                // NumberFormatException.
                charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }
        return b(contents, format, width, height, charset, eccPercent, layers);
    }

    private static b_2 b(String contents, BarcodeFormat format, int width, int height, Charset charset, int eccPercent, int layers) {
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }

        // The contents are converted to bytes in the chosen charset before encoding, so characters
        // the charset lacks are replaced at this step.
        g7.a_2 aztec = c_2.d(contents.getBytes(charset), eccPercent, layers);

        return c(aztec, width, height);
    }

    private static b_2 c(g7.a_2 code, int width, int height) {
        b_2 input = code.a();
        if (input == null) {
            // A null from a() ends encoding with IllegalStateException.
            throw new IllegalStateException();
        }
        int inputWidth = input.f();
        int inputHeight = input.e();
        // The output is never smaller than the code: code 15x15 and request 100x80 give output
        // 100x80, multiple min(6, 5) = 5, drawn area 75x75, leftPadding (100-75)/2 = 12 and
        // topPadding (80-75)/2 = 2.
        int outputWidth = Math.max(width, inputWidth);
        int outputHeight = Math.max(height, inputHeight);

        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        b_2 bitMatrix = new b_2(outputWidth, outputHeight);

        // Each input cell maps to a multiple-by-multiple block whose corner steps by multiple from
        // the padding offsets; j is called only for cells where d is true.
        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                if (input.d(inputX, inputY)) {
                    bitMatrix.j(outputX, outputY, multiple, multiple);
                }
            }
        }
        return bitMatrix;
    }

}
