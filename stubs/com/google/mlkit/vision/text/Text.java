package com.google.mlkit.vision.text;

/**
 * Stand-in for ML Kit's recognized text (ML Kit can't be had here): the whole text read.
 */
public class Text {
    private final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
