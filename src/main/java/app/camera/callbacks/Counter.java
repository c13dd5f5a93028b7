/*
 * Holds one mutable int counter that starts at zero.
 */
package app.camera.callbacks;

public final class Counter {
    public int count = 0;
}
