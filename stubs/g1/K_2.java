// Compile-only stand-in for a library internal used by a merged class's library case (Facebook SDK web dialog).
package g1;

import android.os.Bundle;

public interface K_2 {
    void m(Bundle values, Exception error);
}
