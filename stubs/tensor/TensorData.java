// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package tensor;

public class TensorData {
    public static tensor.TensorData create(Object... a) { return null; }
    public static <R> R getDataType(Object... a) { return null; }
    public static <R> R load(Object... a) { return null; }
    public static <R> R computeFlatSize(Object... a) { return null; }
    public static int getTypeSize(Object... a) { return 0; }
    public boolean dynamic;
    public int[] shape;
    public int flatSize;
    public java.nio.ByteBuffer buffer;
}
