/*
 * Lists four class modalities, each tagged with the number getNumber returns; the numbers 0 to 3
 * follow declaration order.
 */
package vellalor;

public enum Modality implements kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLite {
    FINAL(0),
    OPEN(1),
    ABSTRACT(2),
    SEALED(3);

    public final int value;

    Modality(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
