/*
 * A Kotlin metadata BinaryVersion whose shared static field holds version 1.0.7. The constructor
 * passes the superclass a copy of the numbers array, so later changes to the caller's array do not
 * reach the stored version.
 */
package proto.descriptors;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class VersionInfo extends BinaryVersion {
    public static final VersionInfo version;

    static {
        VersionInfo versionInfo = new VersionInfo(1, 0, 7);
        version = versionInfo;
        new VersionInfo();
    }

    public VersionInfo(int... numbers) {
        super(Arrays.copyOf(numbers, numbers.length));
        Intrinsics.checkParameterIsNotNull(numbers, "numbers");
    }
}
