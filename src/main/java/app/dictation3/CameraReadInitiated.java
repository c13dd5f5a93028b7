package app.dictation3;

import co.zsmb.rainbowcake.base.f_2;
import g8.j_2;
import hu.renvolio.android.domain.model.Dictation;

/**
 * Event carrying the dictation data and the chosen dictation. Equality covers both fields.
 */
public final class CameraReadInitiated implements f_2 {

    public final ZenteToData zenteToData;

    public final Dictation selectedDictation;

    public CameraReadInitiated(ZenteToData zenteToData, Dictation dictation) {
        j_2.f(zenteToData, "zenteToData");
        this.zenteToData = zenteToData;
        this.selectedDictation = dictation;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraReadInitiated)) {
            return false;
        }
        CameraReadInitiated cameraReadInitiated = (CameraReadInitiated) other;
        return j_2.a(this.zenteToData, cameraReadInitiated.zenteToData) && j_2.a(this.selectedDictation, cameraReadInitiated.selectedDictation);
    }

    /**
     * Hash is 31 * data hash + dictation hash. hashCode calls selectedDictation.hashCode()
     * directly, so selectedDictation must be non-null before hashing.
     */
    public int hashCode() {
        return (this.zenteToData.hashCode() * 31) + this.selectedDictation.hashCode();
    }

    public String toString() {
        return "CameraReadInitiated(zenteToData=" + this.zenteToData + ", selectedDictation=" + this.selectedDictation + ')';
    }
}
