/*
 * Collects ClassProto contents by merging whole messages, either parsed from input or given
 * directly, and turns them into a ClassProto through buildPartial or the checked c(). Lists are
 * copy-on-write: an incoming list is adopted as is when the builder's own list is empty, and
 * copied into a private ArrayList only before the first append. bitField bits 1, 2 and 4 mark
 * lists this builder owns and may change; bits 8 and 16 mark typeTable and versionRequirementTable
 * as set, and buildPartial maps them to ClassProto bits 1 and 2.
 */
package vellalor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ClassProtoBuilder extends R8.j_2 {

    public int bitField;

    public List constructors;

    public List functions;
    public List properties;
    public X_2 typeTable;
    public e0_2 versionRequirementTable;

    /**
     * Starts with the same empty lists and default tables as ClassProto.DEFAULT_INSTANCE and with
     * bitField 0, so nothing is owned or set yet.
     */
    public static ClassProtoBuilder newBuilder() {
        ClassProtoBuilder classProtoBuilder = new ClassProtoBuilder();
        classProtoBuilder.constructors = Collections.emptyList();
        classProtoBuilder.functions = Collections.emptyList();
        classProtoBuilder.properties = Collections.emptyList();
        classProtoBuilder.typeTable = X_2.h;
        classProtoBuilder.versionRequirementTable = e0_2.e;
        return classProtoBuilder;
    }

    @Override
    public final R8.a_2 c() {
        // Builds the message, then throws UninitializedMessageException if its b() is false;
        // buildPartial alone skips this check.
        ClassProto classProto = buildPartial();
        if (!classProto.b()) {
            throw new UninitializedMessageException();
        }
        return classProto;
    }

    @Override
    public final Object clone() {
        // The copy starts from buildPartial(), which freezes this builder's owned lists. Both
        // builders then share those lists, and each copies before its next append.
        ClassProtoBuilder classProtoBuilderNewBuilder = newBuilder();
        classProtoBuilderNewBuilder.mergeFrom(buildPartial());
        return classProtoBuilderNewBuilder;
    }

    @Override
    public final R8.i_2 e(R8.e_2 input, R8.g extensionRegistry) throws InvalidProtocolBufferException {
        ClassProto unfinished = null;
        ClassProto parsed;
        try {
            try {
                // The whole message is parsed first and merged only once parsing completes; a
                // failure merges only the partial message taken from the exception.
                parsed = new ClassProto(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                unfinished = (ClassProto) e.a;
                throw e;
            }
        } catch (Throwable e) {
            // Keep whatever was read before the failure.
            if (unfinished != null) {
                mergeFrom(unfinished);
            }
            throw e;
        }
        mergeFrom(parsed);
        return this;
    }

    @Override
    public final R8.i_2 g(R8.n other) {
        // Accepts only ClassProto; any other message type fails the cast with a
        // ClassCastException.
        mergeFrom((ClassProto) other);
        return this;
    }

    public final void mergeFrom(ClassProto classProto) {
        // The shared default is skipped entirely, including h and the unknown-field step.
        if (classProto == ClassProto.DEFAULT_INSTANCE) {
            return;
        }
        if (!classProto.constructors.isEmpty()) {
            // Example: if the builder's constructors list is empty and the incoming list is [a],
            // the list is adopted and bit 1 cleared because it is shared. Merging [b] next copies
            // it into a new ArrayList [a], sets bit 1 and appends, giving [a, b].
            if (this.constructors.isEmpty()) {
                this.constructors = classProto.constructors;
                this.bitField &= -2;
            } else {
                if ((this.bitField & 1) != 1) {
                    this.constructors = new ArrayList(this.constructors);
                    this.bitField |= 1;
                }
                this.constructors.addAll(classProto.constructors);
            }
        }
        if (!classProto.functions.isEmpty()) {
            if (this.functions.isEmpty()) {
                this.functions = classProto.functions;
                this.bitField &= -3;
            } else {
                if ((this.bitField & 2) != 2) {
                    this.functions = new ArrayList(this.functions);
                    this.bitField |= 2;
                }
                this.functions.addAll(classProto.functions);
            }
        }
        if (!classProto.properties.isEmpty()) {
            if (this.properties.isEmpty()) {
                this.properties = classProto.properties;
                this.bitField &= -5;
            } else {
                if ((this.bitField & 4) != 4) {
                    this.properties = new ArrayList(this.properties);
                    this.bitField |= 4;
                }
                this.properties.addAll(classProto.properties);
            }
        }
        if ((classProto.bitField & 1) == 1) {
            X_2 otherTypeTable = classProto.typeTable;
            X_2 currentTypeTable;
            // An existing table other than the X_2.h default is combined with the incoming one
            // through f_2; otherwise the incoming table replaces it.
            if ((this.bitField & 8) == 8 && (currentTypeTable = this.typeTable) != X_2.h) {
                f_2 typeTableBuilder = X_2.i(currentTypeTable);
                typeTableBuilder.o(otherTypeTable);
                this.typeTable = typeTableBuilder.j();
            } else {
                this.typeTable = otherTypeTable;
            }
            this.bitField |= 8;
        }
        if ((classProto.bitField & 2) == 2) {
            e0_2 otherRequirementTable = classProto.versionRequirementTable;
            e0_2 currentRequirementTable;
            // Same rule for the version requirement table: once it is set and is not e0_2.e, both
            // tables pass through one m_2; otherwise the incoming table replaces it.
            if ((this.bitField & 16) == 16 && (currentRequirementTable = this.versionRequirementTable) != e0_2.e) {
                m_2 requirementTableBuilder = new m_2(2);
                requirementTableBuilder.d = Collections.emptyList();
                requirementTableBuilder.p(currentRequirementTable);
                requirementTableBuilder.p(otherRequirementTable);
                this.versionRequirementTable = requirementTableBuilder.k();
            } else {
                this.versionRequirementTable = otherRequirementTable;
            }
            this.bitField |= 16;
        }
        h(classProto);
        // this.a becomes the result of calling f on it with the other message's unknownFields.
        this.a = this.a.f(classProto.unknownFields);
    }

    public final ClassProto buildPartial() {
        // The new message takes unknownFields from this.a in its constructor; the remaining fields
        // are copied below.
        ClassProto classProto = new ClassProto(this);
        int fromBitField = this.bitField;
        int toBitField = 1;
        // Owned lists are wrapped unmodifiable and their bits cleared. A later mergeFrom then
        // copies before adding instead of calling addAll on the wrapper, which would throw
        // UnsupportedOperationException.
        if ((fromBitField & 1) == 1) {
            this.constructors = Collections.unmodifiableList(this.constructors);
            this.bitField &= -2;
        }
        classProto.constructors = this.constructors;
        if ((this.bitField & 2) == 2) {
            this.functions = Collections.unmodifiableList(this.functions);
            this.bitField &= -3;
        }
        classProto.functions = this.functions;
        if ((this.bitField & 4) == 4) {
            this.properties = Collections.unmodifiableList(this.properties);
            this.bitField &= -5;
        }
        classProto.properties = this.properties;
        // The set flags are read from the bitField saved at entry: bit 8 becomes 1 and bit 16
        // becomes 2. A builder bitField of 24 therefore yields 3, and 16 alone yields 2.
        if ((fromBitField & 8) != 8) {
            toBitField = 0;
        }
        classProto.typeTable = this.typeTable;
        if ((fromBitField & 16) == 16) {
            toBitField |= 2;
        }
        classProto.versionRequirementTable = this.versionRequirementTable;
        classProto.bitField = toBitField;
        return classProto;
    }
}
