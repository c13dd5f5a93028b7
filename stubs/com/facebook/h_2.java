// Compile-only stand-in for a library internal used by a merged class's library case (Facebook SDK web dialog).
package com.facebook;

public class h_2 {
    public h_2(int errorCode, String errorType, String errorMessage) {
    }
}
