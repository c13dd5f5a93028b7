package pool;

import android.graphics.Bitmap;

/**
 * A pooled bitmap with its score; SortComparator kind 17 orders entries by ascending score.
 */
public class PoolEntry {
    public int score;
    public Bitmap bitmap;
}
