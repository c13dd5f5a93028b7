/*
 * Creates item views for the dictation list: given a parent ViewGroup and a layout resource id, it
 * inflates that layout with the parent's context. Five shared instances are built once in the
 * static block.
 */
package app.dictation2;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;

public final class ListItemViewInflater extends Lambda implements Function2 {
    public static final ListItemViewInflater dictationInflater;
    public static final ListItemViewInflater meterInflater;
    public static final ListItemViewInflater emptyInflater;
    public static final ListItemViewInflater nextDictationInflater;
    public static final ListItemViewInflater premiseHeaderInflater;

    public final int inflaterIndex;

    public ListItemViewInflater(int arity, int inflaterIndex) {
        super(arity);
        this.inflaterIndex = inflaterIndex;
    }

    static {
        dictationInflater = new ListItemViewInflater(2, 0);
        meterInflater = new ListItemViewInflater(2, 1);
        emptyInflater = new ListItemViewInflater(2, 2);
        nextDictationInflater = new ListItemViewInflater(2, 3);
        premiseHeaderInflater = new ListItemViewInflater(2, 4);
    }

    @Override
    public final Object invoke(Object parentObject, Object viewTypeObject) {
        ViewGroup parent = (ViewGroup) parentObject;
        // The second argument must be a Number holding a layout resource id; anything else throws
        // ClassCastException.
        int viewType = ((Number) viewTypeObject).intValue();
        // Passing the parent with attachToRoot false gives the new view the parent's layout params
        // while returning the view itself, unattached, for the list to attach.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…          false\n        )");
        return view;
    }
}
