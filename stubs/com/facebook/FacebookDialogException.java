// Compile-only stand-in for a library internal used by a merged class's library case (Facebook SDK web dialog).
package com.facebook;

public class FacebookDialogException extends RuntimeException {
    public FacebookDialogException(int errorCode, String message, String failingUrl) {
        super(message);
    }
}
