package app.tasks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

/**
 * Step after a barcode scan of a detector frame: hands the scanner's barcodes on to the detector's
 * success listener. scanner is the detector's shared scanner that read them.
 */
public final class ScannerContinuation implements SuccessContinuation<List<Barcode>, List<Barcode>> {
    public BarcodeScanner scanner;

    @Override
    public Task<List<Barcode>> then(List<Barcode> barcodes) {
        TaskCompletionSource<List<Barcode>> source = new TaskCompletionSource<>();
        source.setResult(barcodes);
        return source.getTask();
    }
}
