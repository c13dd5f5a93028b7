/*
 * Final filter type that only passes a name, bounds rectangle, item list and title to BaseFilter.
 */
package app.filters;

import android.graphics.Rect;

import java.util.List;

import core.BaseFilter;

public final class FilterBase extends BaseFilter
{

	public FilterBase(final String name, final Rect bounds, final List items, final String title)
	{
		super(name, bounds, items, title);
	}


}
