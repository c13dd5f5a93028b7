/*
 * One class carries four unrelated roles, and each constructor fixes which one through kind. Kind
 * 0 caches a Crashlytics Unity version read from resources, kind 1 tracks Glide Request objects
 * with a paused flag, kind 2 writes protobuf extension fields in field-number order, and kind 3
 * starts with an empty list. The untyped fields data, source and flag change meaning with kind, so
 * each method casts them and works only on instances built by the matching constructor. writeTo
 * needs both data and source to hold Strings.
 */
package app.crashlytics;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;

import protoext.ExtensibleMessage;
import protoext.ExtensionField;
import protoext.ExtensionFieldSet;
import protoext.FieldEntrySet;
import protoext.FieldMap;
import protoext.JavaValueType;
import protoext.LazyEntryIterator;
import protoext.ProtoMessage;
import protoext.WireFieldType;

import protoio.ProtoOutputStream;

import android.content.Context;
import android.util.Log;

import androidx.activity.FullyDrawnCallback;
import androidx.activity.FullyDrawnExecutor;

import crashreport.ProtoWritable;
import crashreport.ResourceUtils;

import protowire.ByteSequence;
import protowire.CodedWriter;
import protowire.WireConstants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashlyticsController implements ProtoWritable {
    public final int kind;
    /**
     * Kind 0 keeps the cached Unity version here, kind 1 the requests held while paused, and kind
     * 2 the current extension entry, or null once the entries run out.
     */
    public Object data;
    /**
     * For kind 0 this marks that the lookup ran, for kind 1 it means paused, and for kind 2 it
     * selects the MessageSet layout; writeTo emits it as the last boolean.
     */
    public boolean flag;
    public final Object source;

    public CrashlyticsController(FullyDrawnExecutor executor, FullyDrawnCallback callback) {
        this.kind = 3;
        this.source = new Object();
        this.data = new ArrayList();
    }

    public CrashlyticsController() {
        this.kind = 1;
        // The set is backed by a WeakHashMap, so a request held only here can be garbage
        // collected, while requests queued in data stay strongly referenced.
        this.source = Collections.newSetFromMap(new WeakHashMap());
        this.data = new ArrayList();
    }

    public CrashlyticsController(ExtensibleMessage message) {
        this.kind = 2;
        ExtensionFieldSet stateList = message.extensions;
        this.flag = false;
        FieldMap fieldMap = stateList.fields;
        Iterator entries;
        if (stateList.hasLazyField) {
            Iterator fieldIterator = ((FieldEntrySet) fieldMap.entrySet()).iterator();
            LazyEntryIterator lazyIterator = new LazyEntryIterator(0);
            lazyIterator.delegate = fieldIterator;
            entries = lazyIterator;
        } else {
            entries = ((FieldEntrySet) fieldMap.entrySet()).iterator();
        }
        this.source = entries;
        // Primes data with the first entry so writeFields can peek at its field number; with no
        // entries data stays null and writeFields writes nothing.
        if (((Iterator) this.source).hasNext()) {
            this.data = (Map.Entry) ((Iterator) this.source).next();
        }
    }

    public CrashlyticsController(Context context) {
        this.kind = 0;
        this.flag = false;
        this.source = context;
    }

    public boolean cancelRequest(Request request) {
        // A null request counts as cancelled. Otherwise the request is removed from both the set
        // and the list, cleared if either held it, and false is returned only when neither did.
        boolean wasRemoved = true;
        if (request != null) {
            boolean removed = ((Set) this.source).remove(request);
            if (!((ArrayList) this.data).remove(request) && !removed) {
                wasRemoved = false;
            }
            if (wasRemoved) {
                request.clear();
            }
            return wasRemoved;
        }
        return true;
    }

    public String getUnityVersion() {
        // The resource lookup runs once; a missing resource (id 0) caches null, so later calls
        // also return null without looking again.
        if (!this.flag) {
            Context context = (Context) this.source;
            int resId = ResourceUtils.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string");
            String unityVersion;
            if (resId != 0) {
                unityVersion = context.getResources().getString(resId);
                String string = "Unity Editor version is: " + unityVersion;
                // Level 3 is Log.DEBUG, so the message is logged only when debug logging is
                // enabled for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", string, null);
                }
            } else {
                unityVersion = null;
            }
            this.data = unityVersion;
            this.flag = true;
        }
        String str = (String) this.data;
        return str != null ? str : null;
    }

    public void dispatchRequests() {
        // Iterates over a copy of the tracked set, so the set can change during the loop without
        // disturbing it.
        Iterator it = ((ArrayList) Util.getSnapshot((Set) this.source)).iterator();
        while (it.hasNext()) {
            Request status = (Request) it.next();
            boolean complete = status.isComplete();
            // Finished or already cleared requests are skipped. Every other request is cleared and
            // then restarted at once, or queued in data while paused.
            if (!complete && !status.isCleared()) {
                status.clear();
                if (!this.flag) {
                    status.begin();
                } else {
                    ((ArrayList) this.data).add(status);
                }
            }
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Only kind 1 adds its request count and paused state.
        switch (this.kind) {
            case 1:
                return super.toString() + "{numRequests=" + ((Set) this.source).size() + ", isPaused=" + this.flag + "}";
            default:
                return super.toString();
        }
    }

    @Override // crashreport.ProtoWritable
    public void writeTo(CodedWriter writer) throws IOException {
        ByteSequence empty = WireConstants.EMPTY;
        ByteSequence dataBytes = ByteSequence.fromUtf8((String) this.data);
        ByteSequence sourceBytes = ByteSequence.fromUtf8((String) this.source);
        // Opens field 8 as length-delimited (wire type 2); the varint that follows must equal the
        // byte count of the nested fields.
        writer.writeTag(8, 2);
        // Adds the tag and int of field 1, the strings of fields 2 and 3, the tag of field 4 and 1
        // byte for its boolean. For example, strings of 5 and 7 bytes give 1 + 1 + 7 + 9 + 1 + 1 =
        // 20.
        int size = CodedWriter.tagSize(1) + CodedWriter.int32Size(3) + CodedWriter.bytesSize(2, dataBytes) + CodedWriter.bytesSize(3, sourceBytes) + CodedWriter.tagSize(4) + 1;
        writer.writeRawVarint32(size);
        writer.writeInt32(1, 3);
        writer.writeBytes(2, dataBytes);
        writer.writeBytes(3, sourceBytes);
        writer.writeTag(4, 0);
        writer.writeRawByte(this.flag ? 1 : 0);
    }

    /**
     * Writes each pending extension entry whose number is below endFieldNumber, and stops at the
     * first equal or larger entry, which stays in data for the next call. Calls must therefore use
     * rising endFieldNumber values, interleaved with writing the regular fields.
     */
    public void writeFields(int endFieldNumber, ProtoOutputStream output) {
        while (true) {
            Map.Entry entry = (Map.Entry) this.data;
            if (entry != null && ((ExtensionField) entry.getKey()).number < endFieldNumber) {
                ExtensionField descriptor = (ExtensionField) ((Map.Entry) this.data).getKey();
                int packedSize = 0;
                // MessageSet item layout: a start group on field 1, the extension number as varint
                // field 2, the message as field 3, then an end group on field 1. It applies only
                // to singular message extensions while flag is set.
                if (this.flag && descriptor.type.javaType == JavaValueType.MESSAGE && !descriptor.repeated) {
                    ProtoMessage message = (ProtoMessage) ((Map.Entry) this.data).getValue();
                    output.writeTag(1, 3);
                    output.writeTag(2, 0);
                    output.writeRawVarint32(descriptor.number);
                    output.writeMessage(3, message);
                    output.writeTag(1, 4);
                } else {
                    Object value = ((Map.Entry) this.data).getValue();
                    ExtensionFieldSet emptySet = ExtensionFieldSet.EMPTY;
                    WireFieldType type = descriptor.type;
                    boolean repeated = descriptor.repeated;
                    int number = descriptor.number;
                    if (repeated) {
                        List list = (List) value;
                        if (descriptor.packed) {
                            // packed: one length-delimited field holding all elements
                            output.writeTag(number, 2);
                            for (Object element : list) {
                                // The length prefix is the sum of all element sizes, so three
                                // elements of 1, 2 and 1 bytes give 4.
                                packedSize += ExtensionFieldSet.computeElementSize(type, element);
                            }
                            output.writeRawVarint32(packedSize);
                            for (Object element : list) {
                                ExtensionFieldSet.writeElement(output, type, element);
                            }
                        } else {
                            for (Object element : list) {
                                // Groups carry no length prefix; start-group (3) and end-group (4)
                                // tags with the same field number bracket them.
                                if (type == WireFieldType.GROUP) {
                                    ProtoMessage group = (ProtoMessage) element;
                                    output.writeTag(number, 3);
                                    group.writeTo(output);
                                    output.writeTag(number, 4);
                                    continue;
                                }
                                output.writeTag(number, type.wireType);
                                ExtensionFieldSet.writeElement(output, type, element);
                            }
                        }
                    } else if (type == WireFieldType.GROUP) {
                        ProtoMessage group = (ProtoMessage) value;
                        output.writeTag(number, 3);
                        group.writeTo(output);
                        output.writeTag(number, 4);
                    } else {
                        output.writeTag(number, type.wireType);
                        ExtensionFieldSet.writeElement(output, type, value);
                    }
                }
                // Moves on to the next entry, or sets data to null, which ends this call and makes
                // every later call write nothing.
                Iterator it = (Iterator) this.source;
                if (it.hasNext()) {
                    this.data = (Map.Entry) it.next();
                } else {
                    this.data = null;
                }
            } else {
                return;
            }
        }
    }
}
