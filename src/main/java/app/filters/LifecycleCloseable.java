/*
 * Observer contract that ties closing to the end of a lifecycle: once registered with a Lifecycle,
 * close runs on ON_DESTROY.
 */
package app.filters;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.common.api.j_2;

import java.io.Closeable;

public interface LifecycleCloseable
extends Closeable, LifecycleObserver, j_2
{
	/**
	 * Declares no IOException, so callers need no try block.
	 */
	@Override
	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	void close();

}
