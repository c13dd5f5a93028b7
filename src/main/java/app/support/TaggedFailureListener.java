package app.support;

import com.google.android.gms.tasks.OnFailureListener;

import hu.teldalio.metereye.eon.DetectorActivity;

/**
 * Kind 3: a failed barcode scan is only logged; the frame simply adds no barcode vote.
 */
public final class TaggedFailureListener implements OnFailureListener {
    public final int kind;

    public TaggedFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        DetectorActivity.LOGGER.error(e, "Barcode scanning failed");
    }
}
