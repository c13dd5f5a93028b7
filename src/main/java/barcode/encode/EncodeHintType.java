/*
 * Names twelve encoding settings, from error correction, character set and margins to PDF417,
 * Aztec, QR and GS1 specific options.
 */
package barcode.encode;

public enum EncodeHintType {
   ERROR_CORRECTION,
   CHARACTER_SET,
   DATA_MATRIX_SHAPE,
   MIN_SIZE,
   MAX_SIZE,
   MARGIN,
   PDF417_COMPACT,
   PDF417_COMPACTION,
   PDF417_DIMENSIONS,
   AZTEC_LAYERS,
   QR_VERSION,
   GS1_FORMAT;
}
