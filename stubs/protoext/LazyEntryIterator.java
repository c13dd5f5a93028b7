// Compile-only stand-in for a library internal used by a merged class's library case (app.crashlytics.CrashlyticsController).
package protoext;

import java.util.Iterator;

public class LazyEntryIterator implements Iterator {
    public Iterator delegate;

    public LazyEntryIterator(int kind) {
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
