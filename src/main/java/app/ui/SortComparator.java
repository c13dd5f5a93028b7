/*
 * A single Comparator covering many unrelated element types. The kind, fixed at construction,
 * picks one ordering, and compare casts both arguments to that ordering's type, so pairing a kind
 * with other elements throws ClassCastException. Orderings are ascending unless noted otherwise.
 */
package app.ui;

import android.util.Range;
import android.util.Size;
import android.view.View;

import kotlin.comparisons.ComparisonsKt;

import e0.p_2;
import e0.u_2;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import h1.TimestampedItem;

import hu.renvolio.android.domain.model.Dictation;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import k1.DatedItem;

import m0.CountedItem;

import ui.finder.CustomerServiceFinderListItemPresentationModel;

import pool.PoolEntry;

import w4.RankedEntry;

import app.addressautocomplete.AddressSuggestion;

import app.camera.callbacks.CharDetection;

// Several orderings in one class; kind selects which one applies.
public final class SortComparator implements Comparator {

    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            // false sorts before true, so meters whose cannotDictateByContract is false come
            // first.
            case 0:
                return ComparisonsKt.compareValues(((MeterPresentationModel) a).cannotDictateByContract, ((MeterPresentationModel) b).cannotDictateByContract);
            // Dictations without a value sort before those with one.
            case 1:
                return ComparisonsKt.compareValues(((Dictation) a).getValue() != null, ((Dictation) b).getValue() != null);
            // Orders int pairs by span, [1] minus [0], widest first: {2,10} (span 8) precedes
            // {0,3} (span 3).
            case 2:
                int[] first = (int[]) a;
                int[] second = (int[]) b;
                return (second[1] - second[0]) - (first[1] - first[0]);
            // Uses the same span, but narrowest first.
            case 3:
                int[] left = (int[]) a;
                int[] right = (int[]) b;
                return (left[1] - left[0]) - (right[1] - right[0]);
            // Orders Integer Ranges by upper minus lower, narrowest first; kind 5 reverses this
            // order.
            case 4:
                Range range0 = (Range) a;
                Range range = (Range) b;
                return (((Integer) range0.getUpper()).intValue() - ((Integer) range0.getLower()).intValue()) - (((Integer) range.getUpper()).intValue() - ((Integer) range.getLower()).intValue());
            case 5:
                Range range2 = (Range) a;
                Range range3 = (Range) b;
                return (((Integer) range3.getUpper()).intValue() - ((Integer) range3.getLower()).intValue()) - (((Integer) range2.getUpper()).intValue() - ((Integer) range2.getLower()).intValue());
            // Orders Sizes by area, smallest first. The products are computed as long so that
            // 46341×46341 does not overflow int, and signum turns the long difference into -1, 0
            // or 1.
            case 6:
                Size size = (Size) a;
                Size size2 = (Size) b;
                return Long.signum(((long) size.getWidth() * (long) size.getHeight()) - ((long) size2.getWidth() * (long) size2.getHeight()));
            // Orders detections by a horizontal anchor. A dec label uses its box's left edge;
            // other labels use left plus a third of the width, so a box from 10 to 40 anchors at
            // 20. Gaps under 0.5 round to 0 and count as equal.
            case 7:
                CharDetection charDetection = (CharDetection) a;
                CharDetection charDetection2 = (CharDetection) b;
                float a2 = charDetection.label.equals("dec") ? charDetection.box.left : charDetection.box.left + ((charDetection.box.right - charDetection.box.left) / 3.0f);
                float a3 = charDetection2.label.equals("dec") ? charDetection2.box.left : charDetection2.box.left + ((charDetection2.box.right - charDetection2.box.left) / 3.0f);
                return Math.round(a2 - a3);
            // Entries with longer String keys come first.
            case 8:
                Map.Entry entry = (Map.Entry) a;
                Map.Entry entry2 = (Map.Entry) b;
                return ((String) entry2.getKey()).length() - ((String) entry.getKey()).length();
            // Uses the natural order of Comparable elements.
            case 9:
                return ((Comparable) a).compareTo((Comparable) b);
            // Orders by field a, with ties broken by field b.
            case 10:
                p_2 sortKey = (p_2) a;
                p_2 sortKey2 = (p_2) b;
                int primary = sortKey.a;
                int secondary = sortKey.b;
                int primary2 = sortKey2.a;
                int secondary2 = sortKey2.b;
                return (primary == primary2) ? secondary - secondary2 : primary - primary2;
            // Elements with a non-null d come first, then those with a true before a false, then
            // larger b first, then smaller c first.
            case 11:
                u_2 finder1 = (u_2) a;
                u_2 finder2 = (u_2) b;
                // The values 1000 and 1001 only encode whether d is null; this test passes exactly
                // when one side's d is null.
                if ((finder1.d == null ? 1000 : 1001) != (finder2.d == null ? 1000 : 1001)) {
                    return finder1.d == null ? 1 : -1;
                }
                if (finder1.a != finder2.a) {
                    return finder1.a ? -1 : 1;
                }
                int i2 = finder2.b - finder1.b;
                return (i2 != 0) ? i2 : finder1.c - finder2.c;
            // Orders KotlinTypes by their string forms.
            case 12:
                return ComparisonsKt.compareValues(((KotlinType) a).toString(), ((KotlinType) b).toString());
            // Newest timestamp first. A null timestamp in the first argument returns -1; otherwise
            // a null in the second argument returns 1.
            case 13:
                return ((TimestampedItem) a).timestamp == null ? -1 : ((TimestampedItem) b).timestamp == null ? 1 : ((TimestampedItem) b).timestamp.compareTo(((TimestampedItem) a).timestamp);
            // Applies the same rule to DatedItem.date: latest first, and a null in the first
            // argument gives -1.
            case 14:
                return ((DatedItem) a).date == null ? -1 : ((DatedItem) b).date == null ? 1 : ((DatedItem) b).date.compareTo(((DatedItem) a).date);
            // Orders by ascending count.
            case 15:
                return ((CountedItem) a).count - ((CountedItem) b).count;
            // Orders entries by Integer value, smallest first.
            case 16:
                Map.Entry entry3 = (Map.Entry) a;
                Map.Entry entry4 = (Map.Entry) b;
                return ((Integer) entry3.getValue()).compareTo((Integer) entry4.getValue());
            // Orders by ascending score, using comparisons instead of subtraction.
            case 17:
                PoolEntry poolEntry = (PoolEntry) a;
                PoolEntry poolEntry2 = (PoolEntry) b;
                int k2 = poolEntry.score;
                int m = poolEntry2.score;
                return (k2 == m) ? 0 : (k2 > m) ? 1 : -1;
            // Nearest first; a null distance becomes Double.MAX_VALUE, so items without one go
            // last.
            case 18:
                Double d = ((CustomerServiceFinderListItemPresentationModel) a).distance;
                double dd = d != null ? d.doubleValue() : Double.MAX_VALUE;
                Double d2 = ((CustomerServiceFinderListItemPresentationModel) b).distance;
                return ComparisonsKt.compareValues(dd, d2 != null ? d2.doubleValue() : Double.MAX_VALUE);
            case 19:
                View view1 = (View) a;
                View view2 = (View) b;
                float elevation = ViewCompat.getZ(view1);
                float f2 = ViewCompat.getZ(view2);
                // Views with the larger Z come first.
                return (elevation > f2) ? -1 : (elevation < f2) ? 1 : 0;
            // Orders by ascending rank.
            case 20:
                return ((RankedEntry) a).rank - ((RankedEntry) b).rank;
            // Any other kind, including negative values, orders AddressSuggestions by title, with
            // null titles first under compareValues.
            default:
                return ComparisonsKt.compareValues(((AddressSuggestion) a).title, ((AddressSuggestion) b).title);
        }
    }

}
