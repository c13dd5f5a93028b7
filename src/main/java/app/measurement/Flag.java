/*
 * Holds one named setting with a default and a supplier, and resolves its current value through
 * getValue. A non-null argument wins outright, and without Config.source the default is used. Off
 * the main thread, a read refreshes the shared cache of every flag in Constants.allFlags from its
 * supplier and then asks its own supplier. Main-thread reads only look at that cache, so values
 * reach them only after some worker thread has read a flag.
 */
package app.measurement;

import java.util.List;

public final class Flag
{
	public final Object defaultValue;
	public final String name;
	public final Supplier supplier;
	public final Object overrideValue;
	public final Object cacheLock;
	public volatile Object cachedValue;
	public static final Object sLock = new Object();

	public Flag(String name, Object defaultValue, Object overrideValue, Supplier supplier)
	{
		this.cacheLock = new Object();
		this.cachedValue = null;
		this.name = name;
		this.defaultValue = defaultValue;
		this.overrideValue = overrideValue;
		this.supplier = supplier;
	}

	public final Object getValue(Object val)
	{
		synchronized (this.cacheLock)
		{
		}

		if (val != null) return val;

		if (Config.source == null)
			return this.defaultValue;

		synchronized (Flag.sLock)
		{
			// Main-thread reads never call a supplier, so before any worker refresh they get the
			// default.
			if (ThreadUtils.isMainThread())
			{
				return this.cachedValue == null ? this.defaultValue : this.cachedValue;
			}
		}

		// Refresh the cached value of every registered flag before reading this one
		try
		{
			for (final Flag flag : (List<Flag>) Constants.allFlags)
			{
				if (ThreadUtils.isMainThread())
					throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
				Object o;
				try
				{
					o = flag.supplier == null ? null : flag.supplier.get();
				}
				catch (IllegalStateException ex)
				{
					// A supplier that throws IllegalStateException leaves that flag's cache null,
					// so main-thread reads fall back to its default.
					o = null;
				}
				synchronized (Flag.sLock)
				{
					flag.cachedValue = o;
				}
			}
		}
		catch (SecurityException ex2)
		{
		}

		if (this.supplier == null)
			return this.defaultValue;

		try
		{
			final Object value = this.supplier.get();
			return value;
		}
		catch (SecurityException ex3)
		{
		}
		catch (IllegalStateException ex2)
		{
		}

		return this.defaultValue;
	}
}
