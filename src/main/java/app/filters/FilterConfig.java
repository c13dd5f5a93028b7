/*
 * Filter built from a FilterParams. The base receives the params' name, bounds, items and title.
 * The options list is converted through FilterMapper into this class's own items field.
 */
package app.filters;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import app.model.ListUtils;

import core.BaseFilter;
import mappers.FilterMapper;
import params.FilterItems;
import params.FilterParams;

public final class FilterConfig extends BaseFilter
{
	public List items;

	public FilterConfig(final FilterParams filter)
	{
		super(
			filter.name,
			filter.bounds,
			filter.items,
			filter.title
		);
		// a missing option list is mapped as an empty one
		final List options = filter.options != null ? filter.options : new ArrayList<>();
		// The mapped options fill this class's items field, which is separate from the items list
		// given to the base.
		items = ListUtils.map(options, new FilterMapper(13));
	}

	/**
	 * With this constructor the items field keeps its default null.
	 */
	public FilterConfig(final String name, final Rect bounds, final List items, final String title, final FilterItems filterItems)
	{
		super(name, bounds, items, title);
	}

}
