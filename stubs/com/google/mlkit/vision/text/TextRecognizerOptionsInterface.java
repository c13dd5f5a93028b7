package com.google.mlkit.vision.text;

/**
 * Stand-in for ML Kit's recognizer options type (ML Kit can't be had here).
 */
public interface TextRecognizerOptionsInterface {
}
