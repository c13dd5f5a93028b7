package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for ML Kit's text recognition entry point (ML Kit can't be had here). No OCR engine
 * runs on this machine, so its recognizer reads no text: every image completes at once with an
 * empty Text. The detector then takes meter ids from barcodes only.
 */
public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return image -> {
            TaskCompletionSource<Text> source = new TaskCompletionSource<>();
            source.setResult(new Text(""));
            return source.getTask();
        };
    }
}
