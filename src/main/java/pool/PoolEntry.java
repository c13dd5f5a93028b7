package pool;

import android.graphics.Bitmap;

/**
 * A pooled bitmap with its score; SortComparator kind 17 orders entries by ascending score.
 */
public class PoolEntry {
    public int score;
    public Bitmap bitmap;
    // The key and value a pool recycles with the entry (TaggedHolder.recycle clears both).
    public Object key;
    public Object value;
}
