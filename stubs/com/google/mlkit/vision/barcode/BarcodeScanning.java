/*
 * Turns the options' format mask into ZXing decode hints, and each scanner call decodes the
 * bitmap's pixels before its task is returned.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ML Kit's barcode scanning entry point (ML Kit can't be had here). Its scanner reads
 * the image's pixels with ZXing, looking for the formats of the options (Code 128, Code 39, ITF),
 * and completes at once with what it found (an empty list when nothing).
 */
public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        final List<BarcodeFormat> formats = new ArrayList<>();
        if ((options.formats & Barcode.FORMAT_CODE_128) != 0) formats.add(BarcodeFormat.CODE_128);
        if ((options.formats & Barcode.FORMAT_CODE_39) != 0) formats.add(BarcodeFormat.CODE_39);
        if ((options.formats & Barcode.FORMAT_ITF) != 0) formats.add(BarcodeFormat.ITF);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return image -> scan(image, hints);
    }

    private static Task<List<Barcode>> scan(InputImage image, Map<DecodeHintType, Object> hints) {
        TaskCompletionSource<List<Barcode>> source = new TaskCompletionSource<>();
        Bitmap bitmap = image.getBitmapInternal();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        try {
            // Unlike ML Kit, which can report several barcodes in one image and honours the
            // rotation, this stub yields at most one barcode and ignores the image's rotation.
            Result result = new MultiFormatReader().decode(binary, hints);
            int format = result.getBarcodeFormat() == BarcodeFormat.CODE_128 ? Barcode.FORMAT_CODE_128
                    : result.getBarcodeFormat() == BarcodeFormat.CODE_39 ? Barcode.FORMAT_CODE_39 : Barcode.FORMAT_ITF;
            source.setResult(Collections.singletonList(new Barcode(result.getText(), format)));
        } catch (NotFoundException e) {
            source.setResult(Collections.<Barcode>emptyList());
        }
        return source.getTask();
    }
}
