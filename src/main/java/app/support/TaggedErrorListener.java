package app.support;

import com.google.android.gms.tasks.OnFailureListener;

import hu.teldalio.metereye.eon.DetectorActivity;

/**
 * Kind 3: a failed text recognition is only logged; the frame simply adds no OCR vote.
 */
public final class TaggedErrorListener implements OnFailureListener {
    public final int kind;

    public TaggedErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        DetectorActivity.LOGGER.error(e, "Text recognition failed");
    }
}
