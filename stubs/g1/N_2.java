// Compile-only stand-in for a library internal used by a merged class's library case (Facebook SDK web dialog).
package g1;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

public class N_2 extends Dialog {
    public String b;
    public K_2 c;
    public View d;
    public ProgressDialog e;
    public View f;
    public WebView h;
    public boolean j;
    public boolean k;
    public boolean l;

    public N_2(Context context) {
        super(context);
    }

    public Bundle d(String url) {
        return new Bundle();
    }

    public void f(Throwable error) {
    }
}
