package callback.holder;

import scan.ScanResultSource;

/**
 * Construction fails at once if source is null, because both getters are called on it.
 */
public final class SourceHolder {
    public final ScanResultSource source;

    public SourceHolder(ScanResultSource source) {
        this.source = source;
        // Both values are read eagerly; the results are not kept.
        source.getBoundingBox();
        source.getCornerPoints();
    }
}
