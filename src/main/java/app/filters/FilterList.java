/*
 * Growable list of filter entries, filled either by mapping a FilterListParams' items through
 * ItemMapper or by copying every element of a FilterItems collection.
 */
package app.filters;

import java.util.ArrayList;

import app.model.ListUtils;

import converters.ItemMapper;
import params.FilterItems;
import params.FilterListParams;

public final class FilterList
{
	/**
	 * Created before either constructor body runs, so both constructors can append to it.
	 */
	public final ArrayList items = new ArrayList<>();

	public FilterList(final FilterListParams filter)
	{
		this.items.addAll(
			ListUtils.map(filter.items, new ItemMapper(13))
		);
	}

	public FilterList(final FilterItems filterItems)
	{
		this.items.addAll(filterItems);
	}

}
