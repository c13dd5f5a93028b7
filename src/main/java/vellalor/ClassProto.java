/*
 * Parses, validates, sizes and writes one protobuf message made of three repeated lists
 * (constructors, functions and properties) and two optional nested tables, plus unknown fields.
 * The stream constructor fills the fields tag by tag, and ClassProtoBuilder assembles instances
 * through buildPartial. DEFAULT_INSTANCE is the empty message. bitField bit 1 marks typeTable as
 * present and bit 2 marks versionRequirementTable; only present tables are checked, counted and
 * written. b() and c() store their results in the memoized fields and reuse them on later calls.
 */
package vellalor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class ClassProto extends R8.k_2 {

    public static final a_2 PARSER = new a_2(10);

    public static final ClassProto DEFAULT_INSTANCE = new ClassProto();

    /**
     * Cache for b(): -1 means not yet computed, 0 means known incomplete and 1 means known
     * complete.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * Cache for c(); -1 means the size has not been computed yet.
     */
    public int memoizedSerializedSize = -1;

    public R8.d_2 unknownFields;
    public List constructors;
    public List functions;
    public List properties;
    public X_2 typeTable;
    public e0_2 versionRequirementTable;

    /**
     * Bit 1 means typeTable was present and bit 2 means versionRequirementTable was present; the
     * repeated lists need no flag because empty means absent.
     */
    public int bitField;

    static {
        // The no-arg constructor set only unknownFields, so the default gets its empty lists and
        // X_2.h and e0_2.e tables here. ClassProtoBuilder.mergeFrom recognizes this instance by
        // identity.
        DEFAULT_INSTANCE.constructors = Collections.emptyList();
        DEFAULT_INSTANCE.functions = Collections.emptyList();
        DEFAULT_INSTANCE.properties = Collections.emptyList();
        DEFAULT_INSTANCE.typeTable = X_2.h;
        DEFAULT_INSTANCE.versionRequirementTable = e0_2.e;
    }

    /**
     * Used by ClassProtoBuilder.buildPartial, which assigns the lists, tables and bitField after
     * this returns; only the unknown fields come from builder.a here.
     */
    public ClassProto(R8.j_2 builder) {
        super(builder);
        this.unknownFields = builder.a;
    }

    public ClassProto() {
        this.unknownFields = R8.d_2.a;
    }

    /**
     * Each tag is (field number << 3) | 2, the length-delimited wire type. So 26 is field 3
     * (constructors), 34 is field 4 (functions), 42 is field 5 (properties), 242 = 30 << 3 | 2
     * (typeTable) and 258 = 32 << 3 | 2 (versionRequirementTable). Reading stops on a zero tag or
     * when o returns false.
     */
    public ClassProto(R8.e_2 input, R8.g extensionRegistry) throws InvalidProtocolBufferException {
        // Defaults go in first, so any field absent from the stream keeps the same empty value as
        // DEFAULT_INSTANCE.
        this.constructors = Collections.emptyList();
        this.functions = Collections.emptyList();
        this.properties = Collections.emptyList();
        this.typeTable = X_2.h;
        this.versionRequirementTable = e0_2.e;
        R8.c_2 unknownFieldsOutput = new R8.c_2();
        A4.b_2 unknownFieldsStream = A4.b_2.l(unknownFieldsOutput, 1);
        boolean done = false;
        // Local bits 1, 2 and 4 record which of constructors, functions and properties now hold a
        // fresh ArrayList. They are separate from this.bitField and decide which lists are wrapped
        // unmodifiable at the end.
        int mutableBitField = 0;
        while (!done) {
            try {
                try {
                    int tag = input.n();
                    if (tag != 0) {
                        if (tag == 26) {
                            // The first occurrence replaces the shared empty list with a mutable
                            // one and later ones append, so three tag-26 entries give a list of
                            // three in stream order.
                            if ((mutableBitField & 1) != 1) {
                                this.constructors = new ArrayList();
                                mutableBitField |= 1;
                            }
                            this.constructors.add(input.g(y_2.t, extensionRegistry));
                        } else if (tag == 34) {
                            if ((mutableBitField & 2) != 2) {
                                this.functions = new ArrayList();
                                mutableBitField |= 2;
                            }
                            this.functions.add(input.g(G_2.t, extensionRegistry));
                        } else if (tag == 42) {
                            if ((mutableBitField & 4) != 4) {
                                this.properties = new ArrayList();
                                mutableBitField |= 4;
                            }
                            this.properties.add(input.g(T_2.q, extensionRegistry));
                        } else if (tag == 242) {
                            f_2 typeTableBuilder = null;
                            // If a type table was already read, the earlier table and the new one
                            // both pass through the f_2 object from X_2.i, and its j() result is
                            // kept; otherwise the parsed table simply replaces the default.
                            if ((this.bitField & 1) == 1) {
                                typeTableBuilder = X_2.i(this.typeTable);
                            }
                            X_2 parsedTypeTable = (X_2) input.g(X_2.i, extensionRegistry);
                            this.typeTable = parsedTypeTable;
                            if (typeTableBuilder != null) {
                                typeTableBuilder.o(parsedTypeTable);
                                this.typeTable = typeTableBuilder.j();
                            }
                            this.bitField |= 1;
                        } else if (tag != 258) {
                            if (!o(input, unknownFieldsStream, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            m_2 requirementTableBuilder = null;
                            // A repeated version requirement table is handled like the type table:
                            // when bit 2 is already set, the old and new tables both pass through
                            // one m_2 and its k() result is kept.
                            if ((this.bitField & 2) == 2) {
                                requirementTableBuilder = new m_2(2);
                                requirementTableBuilder.d = Collections.emptyList();
                                requirementTableBuilder.p(this.versionRequirementTable);
                            }
                            e0_2 parsedRequirementTable = (e0_2) input.g(e0_2.f, extensionRegistry);
                            this.versionRequirementTable = parsedRequirementTable;
                            if (requirementTableBuilder != null) {
                                requirementTableBuilder.p(parsedRequirementTable);
                                this.versionRequirementTable = requirementTableBuilder.k();
                            }
                            this.bitField |= 2;
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message travels on the exception in field a;
                    // ClassProtoBuilder.e reads it back to merge what was parsed before the error.
                    e.a = this;
                    throw e;
                } catch (IOException e) {
                    // Other I/O errors become an InvalidProtocolBufferException with the same
                    // message and the same attached message, so callers see a single exception
                    // type.
                    InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
                    invalidProtocolBufferException.a = this;
                    throw invalidProtocolBufferException;
                }
            } catch (Throwable th) {
                // Before any failure propagates, the lists are frozen and unknownFields is set, so
                // the partial message on the exception has the same shape as a fully parsed one.
                if ((mutableBitField & 1) == 1) {
                    this.constructors = Collections.unmodifiableList(this.constructors);
                }
                if ((mutableBitField & 2) == 2) {
                    this.functions = Collections.unmodifiableList(this.functions);
                }
                if ((mutableBitField & 4) == 4) {
                    this.properties = Collections.unmodifiableList(this.properties);
                }
                try {
                    // An IOException from j() is swallowed, and the finally block still stores the
                    // bytes collected so far as unknownFields.
                    unknownFieldsStream.j();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.f();
                }
                m();
                throw th;
            }
        }
        // The normal end of input runs the same finishing steps as the failure path.
        if ((mutableBitField & 1) == 1) {
            this.constructors = Collections.unmodifiableList(this.constructors);
        }
        if ((mutableBitField & 2) == 2) {
            this.functions = Collections.unmodifiableList(this.functions);
        }
        if ((mutableBitField & 4) == 4) {
            this.properties = Collections.unmodifiableList(this.properties);
        }
        try {
            unknownFieldsStream.j();
        } catch (IOException ignored) {
        } finally {
            this.unknownFields = unknownFieldsOutput.f();
        }
        m();
    }

    @Override
    public final R8.a_2 a() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean b() {
        // After the first call this returns the cached answer at once; for example, once an
        // incomplete function has stored 0, every later call returns false without walking the
        // lists.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // Every nested constructor, function and property must report b() as true; the first one
        // that does not stores 0.
        for (int index = 0; index < this.constructors.size(); index++) {
            if (!((y_2) this.constructors.get(index)).b()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        for (int index = 0; index < this.functions.size(); index++) {
            if (!((G_2) this.functions.get(index)).b()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        for (int index = 0; index < this.properties.size(); index++) {
            if (!((T_2) this.properties.get(index)).b()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        // typeTable is checked only when bit 1 says it is present; versionRequirementTable is not
        // checked here.
        if (((this.bitField & 1) == 1) && !this.typeTable.b()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        // When all nested parts pass, the result of i() decides whether 1 or 0 is cached.
        if (i()) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
        this.memoizedIsInitialized = (byte) 0;
        return false;
    }

    @Override
    public final int c() {
        int cachedSize = this.memoizedSerializedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }
        int fieldsSize = 0;
        // Each entry adds its size under field numbers 3, 4 and 5, the same fields the parser
        // reads as tags 26, 34 and 42.
        for (int index = 0; index < this.constructors.size(); index++) {
            fieldsSize += A4.b_2.e(3, (R8.a_2) this.constructors.get(index));
        }
        for (int index = 0; index < this.functions.size(); index++) {
            fieldsSize += A4.b_2.e(4, (R8.a_2) this.functions.get(index));
        }
        for (int index = 0; index < this.properties.size(); index++) {
            fieldsSize += A4.b_2.e(5, (R8.a_2) this.properties.get(index));
        }
        // The tables count only when present, under field 30 for typeTable and field 32 for
        // versionRequirementTable.
        if ((this.bitField & 1) == 1) {
            fieldsSize += A4.b_2.e(30, this.typeTable);
        }
        if ((this.bitField & 2) == 2) {
            fieldsSize += A4.b_2.e(32, this.versionRequirementTable);
        }
        int extensionsSize = j();
        // The total is the known fields plus j() plus the unknownFields bytes. It is cached, so f
        // and later calls skip the walk.
        int size = this.unknownFields.size() + extensionsSize + fieldsSize;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final R8.i_2 d() {
        // Returns a new empty builder that has no tie to this message.
        return ClassProtoBuilder.newBuilder();
    }

    @Override
    public final R8.i_2 e() {
        // Returns a builder already holding this message's contents; it shares the lists until its
        // first append.
        ClassProtoBuilder classProtoBuilderNewBuilder = ClassProtoBuilder.newBuilder();
        classProtoBuilderNewBuilder.mergeFrom(this);
        return classProtoBuilderNewBuilder;
    }

    @Override
    public final void f(A4.b_2 output) {
        // c() runs first so that all sizes are computed and cached before writing begins.
        c();
        C3.a_2 extensionWriter = n();
        // Fields are written in the same order and with the same numbers that c() counts: 3, 4 and
        // 5, then 30 and 32 when present.
        for (int index = 0; index < this.constructors.size(); index++) {
            output.s(3, (R8.a_2) this.constructors.get(index));
        }
        for (int index = 0; index < this.functions.size(); index++) {
            output.s(4, (R8.a_2) this.functions.get(index));
        }
        for (int index = 0; index < this.properties.size(); index++) {
            output.s(5, (R8.a_2) this.properties.get(index));
        }
        if ((this.bitField & 1) == 1) {
            output.s(30, this.typeTable);
        }
        if ((this.bitField & 2) == 2) {
            output.s(32, this.versionRequirementTable);
        }
        // Then comes extensionWriter.d(200, output), and the raw unknown-field bytes are written
        // last.
        extensionWriter.d(200, output);
        output.v(this.unknownFields);
    }
}
