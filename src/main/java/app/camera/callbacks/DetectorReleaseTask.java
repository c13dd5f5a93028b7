/*
 * Runnable that touches one of the detector activity's three detectors, picked by kind: 0 is the
 * region detector, 1 the digital one, and any other value the analog one. Calling getClass only
 * dereferences the field, so a null detector fails with NullPointerException.
 */
package app.camera.callbacks;

import hu.teldalio.metereye.eon.DetectorActivity;

public final class DetectorReleaseTask implements Runnable {
    public final int kind;
    public final DetectorActivity detector;

    public DetectorReleaseTask(DetectorActivity detector, int seconds, int kind) {
        this.kind = kind;
        this.detector = detector;
    }

    @Override
    public final void run() {
        // Each case only checks that the chosen detector is set
        switch (kind) {
            case 0: {
                detector.roiDetector.getClass();
                return;
            }
            case 1: {
                detector.digitalDetector.getClass();
                return;
            }
            default: {
                detector.analogDetector.getClass();
            }
        }
    }
}
