/*
 * Filter built from a FilterParamsV2: its name, bounds, items and title go to BaseFilter, and its
 * callbacks list is converted through ItemKeyMapper into the items field.
 */
package app.filters;

import android.graphics.Rect;

import java.util.AbstractList;
import java.util.List;

import app.model.ListUtils;

import core.BaseFilter;
import keys.ItemKeyMapper;
import params.FilterParamsV2;

public final class FilterConfigV2 extends BaseFilter
{
	public List items;

	public FilterConfigV2(final FilterParamsV2 filter)
	{
		super(
			filter.name,
			filter.bounds,
			filter.items,
			filter.title
		);

		// The mapped callbacks, not the params' items, fill this field.
		this.items = ListUtils.map(filter.callbacks, new ItemKeyMapper(13));
	}

	public FilterConfigV2(final String name, final Rect bounds, final List items, final String title, final AbstractList children)
	{
		super(name, bounds, items, title);
	}

}
