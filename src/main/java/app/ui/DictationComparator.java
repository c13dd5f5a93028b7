package app.ui;

import java.util.Comparator;

/**
 * The meter orderings of the manual dictation screen (SortComparator kinds 0 and 1, whose other
 * kinds need classes outside this screen): kind 0 puts meters that can be read first, any other
 * kind puts dictations without a value first.
 */
public final class DictationComparator implements Comparator<Object> {

    public final int kind;

    public DictationComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0:
                return Boolean.compare(((MeterPresentationModel) a).cannotDictateByContract, ((MeterPresentationModel) b).cannotDictateByContract);
            default:
                return Boolean.compare(((hu.renvolio.android.domain.model.Dictation) a).getValue() != null,
                        ((hu.renvolio.android.domain.model.Dictation) b).getValue() != null);
        }
    }
}
