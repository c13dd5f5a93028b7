/*
 * Runnable for the detector activity whose action depends on kind: kind 0 advances the countdown
 * and progress display from elapsed uptime, and any other kind vibrates once and finishes the
 * activity. It reads and writes the activity's startTimeMillis, spareCounter and timeoutMillis
 * directly.
 */
package app.camera.callbacks;

import android.content.Context;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;

import hu.teldalio.metereye.eon.DetectorActivity;
import hu.teldalio.metereye.eon.LegacyCameraConnectionFragment;

public final class CountdownTask implements Runnable {
    public final DetectorActivity activity;
    public final int kind;

    public CountdownTask(DetectorActivity detectorActivity, int kind) {
        this.kind = kind;
        this.activity = detectorActivity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                long now = SystemClock.uptimeMillis();
                DetectorActivity detector = this.activity;
                // Elapsed milliseconds since the countdown start, measured on the uptime clock.
                int currentTime = (int) (now - detector.startTimeMillis);
                // Steps at most one second per run: start 10000, now 12500 gives 2500 ms, and
                // 2500/1000 = 2 beats a spareCounter of 1, so it becomes 2 and timeoutMillis drops
                // by 1000; a run that lags several seconds catches up over later runs.
                if (currentTime / 1000 > detector.spareCounter) {
                    detector.spareCounter = detector.spareCounter + 1;
                    detector.timeoutMillis -= 1000;
                    if (detector.legacyCameraFragment != null) {
                        detector.legacyCameraFragment.setCountDownText(detector.timeoutMillis);
                    }
                    if (detector.camera2Fragment != null) {
                        long timeoutMillis = detector.timeoutMillis;
                        String text = LegacyCameraConnectionFragment.formatCountDown(timeoutMillis);
                        // A null formatted text leaves the camera2 countdown as it was.
                        if (text != null) {
                            detector.camera2Fragment.countdownText.setText(text);
                        }
                    }
                }
                // Progress is pushed on every run, not only on whole seconds, so the bar moves
                // smoothly.
                if (detector.legacyCameraFragment != null) {
                    detector.legacyCameraFragment.updateProgressBar(currentTime);
                }
                if (detector.camera2Fragment != null) {
                    detector.camera2Fragment.progressBar.setProgress(currentTime, true);
                }
                return;
            }
            default: {
                DetectorActivity detector = this.activity;
                Vibrator vibrator = (Vibrator) detector.getSystemService(Context.VIBRATOR_SERVICE);
                // A 360 ms single pulse; -1 is the platform's default amplitude.
                vibrator.vibrate(VibrationEffect.createOneShot(360, -1));
                detector.finish();
            }
        }
    }
}
