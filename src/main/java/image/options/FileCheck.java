/*
 * Decides whether a piece of data, with its file and Options, can be handled.
 */
package image.options;

import java.io.File;

public interface FileCheck {

   boolean canHandle(Object data, File file, Options options);
}
