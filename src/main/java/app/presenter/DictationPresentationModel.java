/*
 * Holds the dictation section's state as one immutable value: premises split into active and
 * inactive lists, plus a containsFilteredPremises flag. equals, hashCode and toString all cover
 * the three fields in the same order, so equal inputs compare equal and hash alike.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ui.premise.PremisePresentationModel;

public final class DictationPresentationModel 
{
    public final List<PremisePresentationModel> activeDictationPremises;
    public final List<PremisePresentationModel> inactiveDictationPremises;
    public final boolean containsFilteredPremises;

    public DictationPresentationModel(List<PremisePresentationModel> activeDictationPremises, List<PremisePresentationModel> inactiveDictationPremises, boolean containsFilteredPremises) 
    {
        this.activeDictationPremises = activeDictationPremises;
        this.inactiveDictationPremises = inactiveDictationPremises;
        this.containsFilteredPremises = containsFilteredPremises;
    }

    @Override
    public final boolean equals(Object other) 
    {
        if (this == other) 
        {
            return true;
        } 
        else if (!(other instanceof DictationPresentationModel)) 
        {
            return false;
        } 
        else {
            DictationPresentationModel that = (DictationPresentationModel)other;
            // Intrinsics.areEqual defers to List.equals here, so both element order and element
            // equality matter.
            if (!Intrinsics.areEqual(this.activeDictationPremises, that.activeDictationPremises)) 
            {
                return false;
            } 
            else if (!Intrinsics.areEqual(this.inactiveDictationPremises, that.inactiveDictationPremises)) 
            {
                return false;
            } 
            else {
                if (this.containsFilteredPremises != that.containsFilteredPremises) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public final int hashCode() 
    {
        // Both list hashes are folded with 31, and a true flag then adds 1, so two models that
        // differ only in the flag hash exactly 1 apart.
        int hash = (this.activeDictationPremises.hashCode() * 31 + this.inactiveDictationPremises.hashCode()) * 31;
        int filtered = this.containsFilteredPremises ? 1 : 0;

        return hash + filtered;
    }

    @Override
    public final String toString() 
    {
        StringBuilder builder = new StringBuilder("DictationPresentationModel(activeDictationPremises=");
        builder.append(this.activeDictationPremises);
        builder.append(", inactiveDictationPremises=");
        builder.append(this.inactiveDictationPremises);
        builder.append(", containsFilteredPremises=");
        builder.append(this.containsFilteredPremises);
        builder.append(')');
        return builder.toString();
    }
}
