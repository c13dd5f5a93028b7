/*
 * Callback contract for reporting an exception raised while producing a SelectTabAction result.
 */
package app.camera;

import picture.SelectTabAction;

public interface CaptureErrorListener {
	void onError(SelectTabAction result, Exception error);
}
