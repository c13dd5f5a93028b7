// Compile-only stand-in for a library internal used by a merged class's library case (Facebook SDK web dialog).
package com.facebook;

public class FacebookServiceException extends RuntimeException {
    public FacebookServiceException(h_2 error, String message) {
        super(message);
    }
}
