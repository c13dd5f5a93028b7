/*
 * Filter built from a FilterParamsWithCallbacks. The base gets its name, bounds, items and title.
 * Its callbacks list is passed through ListUtils.map with a new CallbackCollector.
 */
package app.filters;

import android.graphics.Rect;

import java.util.AbstractList;
import java.util.List;

import app.model.ListUtils;

import collectors.CallbackCollector;
import core.BaseFilter;
import params.FilterParamsWithCallbacks;

public final class FilterConfigWithCallbacks extends BaseFilter
{
	public List items;

	public FilterConfigWithCallbacks(final FilterParamsWithCallbacks filter)
	{
		super(
			filter.name,
			filter.bounds,
			filter.items,
			filter.title
		);

		ListUtils.map(
			filter.callbacks,
			new CallbackCollector()
		);
	}

	/**
	 * Builds the base from the four values given, and no callbacks are mapped on this path.
	 */
	public FilterConfigWithCallbacks(final String name, final Rect bounds, final List items, final String title, final AbstractList children)
	{
		super(name, bounds, items, title);
	}

}
