// Compile-only stand-in for a library internal used by a library fragment (ML Kit / play-services).
package com.google.android.gms.common.api;

public interface j_2 {
}
