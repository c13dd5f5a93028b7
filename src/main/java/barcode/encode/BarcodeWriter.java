/*
 * Contract for rendering a string as a ZXing BitMatrix of a given size, configured through an
 * EnumMap of hints.
 */
package barcode.encode;

import com.google.zxing.WriterException;

import java.util.EnumMap;

import com.google.zxing.common.BitMatrix;

public interface BarcodeWriter {
   BitMatrix encode(String contents, int size, EnumMap hints) throws WriterException;
}
