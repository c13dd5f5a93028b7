package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

import hu.teldalio.metereye.eon.DetectorActivity;

/**
 * Kind 12: the text read from a meter id region goes to the detector's OCR votes; an empty read
 * adds nothing.
 */
public final class TaggedSuccessListener implements OnSuccessListener<Text> {
    public final Object owner;
    public final int kind;

    public TaggedSuccessListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Text text) {
        String value = text.getText().trim();
        if (!value.isEmpty()) {
            ((DetectorActivity) owner).ocrResults.add(value);
            DetectorActivity.LOGGER.debug("OCR detection: " + value);
        }
    }
}
