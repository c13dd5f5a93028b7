/*
 * Holds one shared AtomicBoolean flag, false until some caller sets it.
 */
package app.timezone;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TzdbState
{
    public static final AtomicBoolean loaded = new AtomicBoolean();
}
