/*
 * View factories for the contacts adapter delegates. Each takes a parent ViewGroup and a layout
 * resource id and returns the inflated view. The seven shared constants differ only in index, and
 * every index runs the same inflation, so any of them yields the same kind of view for the same
 * arguments. Views are inflated with the parent's context and are not attached to the parent.
 */
package app.contacts.presentation;

import android.view.View;
import android.view.ViewGroup;

import android.view.LayoutInflater;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentViewInflater
extends Lambda
implements Function2
{
    /**
     * Arity 2 matches invoke's parent and layout id arguments; the constants cover indexes 0 to 6.
     */
    public static final ParentViewInflater VIEW_0 = new ParentViewInflater(2, 0);
    public static final ParentViewInflater VIEW_1 = new ParentViewInflater(2, 1);
    public static final ParentViewInflater VIEW_2 = new ParentViewInflater(2, 2);
    public static final ParentViewInflater VIEW_3 = new ParentViewInflater(2, 3);
    public static final ParentViewInflater VIEW_4 = new ParentViewInflater(2, 4);
    public static final ParentViewInflater VIEW_5 = new ParentViewInflater(2, 5);
    public static final ParentViewInflater VIEW_6 = new ParentViewInflater(2, 6);

    // which adapter delegate this inflater belongs to
    public final int index;

    public ParentViewInflater(final int arity, final int index)
    {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke(final Object constructor, final Object center)
    {
        ViewGroup viewGroup = (ViewGroup) constructor;
        // The second argument must be a Number holding a layout resource id.
        int intValue = ((Number) center).intValue();

        switch (this.index) {
            case 0: {
                // With attachToRoot false, the parent only supplies layout parameters;
                // invoke(recyclerView, layoutId) returns a view not yet added to recyclerView.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(intValue, viewGroup, false);
                // Throws if inflate returns null, so callers always receive a view.
                Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026          false\n        )");
                return inflate;
            }
            case 1: {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(intValue, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026          false\n        )");
                return inflate;
            }
            case 2: {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(intValue, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026          false\n        )");
                return inflate;
            }
            case 3: {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(intValue, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026          false\n        )");
                return inflate;
            }
            case 4: {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(intValue, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026          false\n        )");
                return inflate;
            }
            case 5: {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(intValue, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026          false\n        )");
                return inflate;
            }
            default: {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(intValue, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026          false\n        )");
                return inflate;
            }
        }
    }

}
