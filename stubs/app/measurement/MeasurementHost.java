// Compile-only stand-in for a library internal used by a merged class's library case.
package app.measurement;

public class MeasurementHost {
    public Component getComponent() { return null; }

    public static class Component {
        public void processTimestamp(long timestamp) {}
    }
}
