/*
 * Receives a finished string array from metadata reading and stores it in the MetadataArguments
 * payload of a shared TypedHolder. The variant fixed at construction decides the target: zero
 * fills the serialized data array, and any other value fills the strings array.
 */
package kotlinmetadata;

import app.core.TypedHolder;

import shared.ApplicationContext;

public final class KotlinHeaderVisitor extends ApplicationContext {
    // Selects which metadata array (serialized data or strings) this visitor fills.
    public final int variant;
    public final TypedHolder holder;

    public KotlinHeaderVisitor(TypedHolder typedHolder, int variant) {
        super(1);
        this.variant = variant;
        this.holder = typedHolder;
    }

    @Override // shared.ApplicationContext
    public final void visitEnd(String[] result) {
        // A null array is rejected with IllegalArgumentException before anything is stored, so the
        // payload never receives null from here.
        switch (this.variant) {
            case 0:
                // The holder's payload must already be a MetadataArguments object, or the cast
                // fails; the array reference is stored as is, without copying.
                if (result == null) {
                    throw new IllegalArgumentException("Argument for @NotNull parameter 'result' of kotlin/reflect/jvm/internal/impl/load/kotlin/header/ReadKotlinClassHeaderAnnotationVisitor$KotlinMetadataArgumentVisitor$1.visitEnd must not be null");
                }
                ((MetadataArguments) this.holder.payload).serialized = result;
                return;
            default:
                if (result == null) {
                    throw new IllegalArgumentException("Argument for @NotNull parameter 'result' of kotlin/reflect/jvm/internal/impl/load/kotlin/header/ReadKotlinClassHeaderAnnotationVisitor$KotlinMetadataArgumentVisitor$2.visitEnd must not be null");
                }
                ((MetadataArguments) this.holder.payload).strings = result;
                return;
        }
    }
}
