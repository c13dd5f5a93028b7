/*
 * Accumulates per-index state for one filter of an app: two bit sets of boolean results, the
 * latest timestamp for each index and a list of timestamps for each index. One constructor starts
 * empty and marks the state fresh. The other restores saved values and wraps each saved list
 * timestamp in a one-element list. updateFromEvent folds each EventData into this state, and
 * toProto turns the whole state into a P_2 message tagged with a filter id.
 */
package app.measurement;

import base.ApplicationContext;

import com.google.android.gms.internal.measurement.H2_2;
import com.google.android.gms.internal.measurement.P_2;
import com.google.android.gms.internal.measurement.S_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.g0_2;

import q.b_2;
import q.k_2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventFilterState {
    /**
     * True for state built by the empty constructor and false for restored state; toProto writes
     * it into the message.
     */
    public final boolean fresh;
    /**
     * Filled from event.boolDefault and written by toProto through e0_2.w.
     */
    public final BitSet boolValues;
    /**
     * Filled from event.boolValue and written by toProto through e0_2.r.
     */
    public final BitSet boolSet;
    /**
     * Maps each index to the largest timestamp seen for it, after division by 1000.
     */
    public final Map lastTimestamps; // key index.intValue()
    /**
     * Maps each index to a list of timestamps, each divided by 1000; toProto sorts these lists in
     * place.
     */
    public final b_2 timestampLists;
    /**
     * The restoring constructor sets it and the empty one leaves it null; toProto copies it only
     * when it is non-null.
     */
    public e0_2 filterDefinition;
    public final String appId;
    public final AppContextHolder owner;

    public EventFilterState(AppContextHolder appContextHolder, String appId) {
        this.owner = appContextHolder;
        this.appId = appId;
        this.fresh = true;
        this.boolValues = new BitSet();
        this.boolSet = new BitSet();
        this.lastTimestamps = new b_2();
        this.timestampLists = new b_2();
    }

    /**
     * Example: timestampLists {2: 40} becomes {2: [40]}, so later updateFromEvent calls can append
     * to the list at index 2.
     */
    public EventFilterState(AppContextHolder appContextHolder, String appId, e0_2 filterDefinition, BitSet boolValues, BitSet boolSet, b_2 lastTimestamps, b_2 timestampLists) {
        this.owner = appContextHolder;
        this.appId = appId;
        this.boolValues = boolValues;
        this.boolSet = boolSet;
        this.lastTimestamps = lastTimestamps;

        b_2 lists = new b_2();
        Iterator it = timestampLists.keySet().iterator();
        while (it.hasNext()) {
            Integer num = (Integer) it.next();
            List singleton = new ArrayList();
            singleton.add((Long) timestampLists.getOrDefault(num, null));
            lists.put(num, singleton);
        }
        this.timestampLists = lists;
        this.fresh = false;
        this.filterDefinition = filterDefinition;
    }

    /**
     * Builds the outer message with filterId, fresh and the optional saved definition. It then
     * builds a new e0_2 holding the current bit sets, timestamps and timestamp lists, and sets
     * that as the outer message's filter. Both bit sets are converted with
     * BitSetConverter.toLongList.
     */
    public final P_2 toProto(int filterId) {
        e1_2 filterState_Builder = P_2.z();
        if (filterState_Builder.c) {
            filterState_Builder.e();
            filterState_Builder.c = false;
        }
        P_2.o((P_2) filterState_Builder.b, filterId);
        if (filterState_Builder.c) {
            filterState_Builder.e();
            filterState_Builder.c = false;
        }
        P_2.q((P_2) filterState_Builder.b, this.fresh);

        e0_2 definition = this.filterDefinition;
        if (definition != null) {
            if (filterState_Builder.c) {
                filterState_Builder.e();
                filterState_Builder.c = false;
            }
            P_2.t((P_2) filterState_Builder.b, definition);
        }

        e1_2 filter_Builder = e0_2.G();
        ArrayList valueList = BitSetConverter.toLongList(this.boolValues);
        if (filter_Builder.c) {
            filter_Builder.e();
            filter_Builder.c = false;
        }
        e0_2.w((e0_2) filter_Builder.b, valueList);

        ArrayList setList = BitSetConverter.toLongList(this.boolSet);
        if (filter_Builder.c) {
            filter_Builder.e();
            filter_Builder.c = false;
        }
        e0_2.r((e0_2) filter_Builder.b, setList);

        // Each entry of lastTimestamps becomes one S_2 element carrying its index and timestamp,
        // in the map's key order.
        Map map = this.lastTimestamps;
        List list = null;
        if (map != null) {
            list = new ArrayList(map.size());
            for (Integer num : (Set<Integer>) map.keySet()) {
                int intValue = num;
                e1_2 element_Builder = S_2.u();
                if (element_Builder.c) {
                    element_Builder.e();
                    element_Builder.c = false;
                }
                S_2.o((S_2) element_Builder.b, intValue);
                long longValue = (Long) map.get(num);
                if (element_Builder.c) {
                    element_Builder.e();
                    element_Builder.c = false;
                }
                S_2.p((S_2) element_Builder.b, longValue);
                S_2 timestampElement = (S_2) element_Builder.h();
                list.add(timestampElement);
            }
        }
        if (filter_Builder.c) {
            filter_Builder.e();
            filter_Builder.c = false;
        }
        e0_2.z((e0_2) filter_Builder.b, list);

        b_2 lists = this.timestampLists;
        List timestampLists = null;
        if (lists == null) {
            timestampLists = Collections.emptyList();
        } else {
            ArrayList listsProto = new ArrayList(lists.c);
            for (Integer num : (Iterable<Integer>) lists.keySet()) {
                e1_2 listsBuilder = g0_2.v();
                int intValue = num;
                if (listsBuilder.c) {
                    listsBuilder.e();
                    listsBuilder.c = false;
                }
                g0_2.p((g0_2) listsBuilder.b, intValue);
                List values = (List) lists.getOrDefault(num, null);
                if (values != null) {
                    // The stored list itself is sorted, so the state's lists stay sorted after
                    // this call. An index whose list is null still gets an entry, holding only its
                    // index.
                    Collections.sort(values);
                    if (listsBuilder.c) {
                        listsBuilder.e();
                        listsBuilder.c = false;
                    }
                    g0_2.q((g0_2) listsBuilder.b, values);
                }
                listsProto.add((g0_2) listsBuilder.h());
            }
            timestampLists = listsProto;
        }
        if (filter_Builder.c) {
            filter_Builder.e();
            filter_Builder.c = false;
        }
        e0_2.B((e0_2) filter_Builder.b, (List) timestampLists);

        if (filterState_Builder.c) {
            filterState_Builder.e();
            filterState_Builder.c = false;
        }
        P_2.p((P_2) filterState_Builder.b, (e0_2) filter_Builder.h());
        return (P_2) filterState_Builder.h();
    }

    /**
     * Each field of the event is applied only when it is non-null, and all of them are keyed by
     * event.index(); the two boolean fields write to different bit sets.
     */
    public final void updateFromEvent(EventData event) {
        int index = event.index();
        Boolean bool = event.boolValue;
        if (bool != null) {
            this.boolSet.set(index, bool.booleanValue());
        }
        Boolean bool2 = event.boolDefault;
        if (bool2 != null) {
            this.boolValues.set(index, bool2.booleanValue());
        }
        // Only a newer value replaces the stored one. Example: a stored 5 and a timestamp of 7000
        // give 7, which replaces it; 4999 gives 4, which is ignored.
        if (event.timestamp != null) {
            Map map = this.lastTimestamps;
            Integer num = index;
            Long l = (Long) map.get(num);
            long timeMillis = event.timestamp / 1000;
            if (l == null || timeMillis > l.longValue()) {
                map.put(num, timeMillis);
            }
        }
        if (event.listTimestamp != null) {
            k_2 arrayMap = this.timestampLists;
            Integer num2 = index;
            List list = (List) arrayMap.getOrDefault(num2, null);
            // The list is created on first use, so the first timestamp for an index has a list to
            // go into.
            if (list == null) {
                list = new ArrayList();
                arrayMap.put(num2, list);
            }
            if (event.shouldClear()) {
                list.clear();
            }
            H2_2.a();
            ApplicationContext h = this.owner;
            // This second clear, driven by shouldClearList, applies only while
            // DEDUPE_LIST_TIMESTAMPS is enabled for this appId.
            if (((AppMeasurement) h.app).config.isEnabled(this.appId, FragmentUtil.DEDUPE_LIST_TIMESTAMPS) && event.shouldClearList()) {
                list.clear();
            }
            H2_2.a();
            // With the flag on, a value already in the list is skipped: list [3] with
            // listTimestamp 3500 stays [3]. With the flag off, the same input makes it [3, 3].
            if (((AppMeasurement) h.app).config.isEnabled(this.appId, FragmentUtil.DEDUPE_LIST_TIMESTAMPS)) {
                long millis = event.listTimestamp / 1000;
                if (!list.contains(Long.valueOf(millis))) {
                    list.add(Long.valueOf(millis));
                }
            } else {
                list.add(Long.valueOf(event.listTimestamp.longValue() / 1000));
            }
        }
    }
}
