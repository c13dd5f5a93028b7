/*
 * Extends FileCheck with a way to derive an orientation value from the given Options.
 */
package image.options;

public interface OrientedFileCheck extends FileCheck {

   int getOrientation(Options options);
}
