/*
 * Gson factory that hands out adapters for ten model classes by calling each class's static
 * adapter method with the current Gson. Classes are tested in a fixed order and the first
 * assignable match wins. Every other type gets null, so Gson falls back to its other factories.
 */
package app.medal.json;

import app.ads.slot.CupMatch;
import app.ads.slot.KnockoutBracket;
import app.ads.slot.KnockoutTie;
import app.ads.slot.Match;
import app.ads.slot.MatchModel;
import app.dialog4.Dialog2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lanravia.universe.medal.animation.colortransition.ColorTransition;
import com.lanravia.universe.medal.transfer.MedalTransfer;
import com.lanravia.universe.medal.transfer.TransferLine;
import com.lanravia.universe.medal.transfer.TransferLines;

public final class MedalAdapterFactory extends AdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // The raw type drops generic arguments, so a request for List<Match> has raw type List and
        // matches none of the checks.
        Class<? super T> raw = type.getRawType();
        // isAssignableFrom also matches subclasses, and a type assignable to more than one listed
        // class gets the adapter of the first one tested.
        if (Match.class.isAssignableFrom(raw)) {
            return (TypeAdapter<T>) Match.adapter(gson);
        } else if (ColorTransition.class.isAssignableFrom(raw)) {
            return (TypeAdapter<T>) ColorTransition.adapter(gson);
        } else if (CupMatch.class.isAssignableFrom(raw)) {
            return (TypeAdapter<T>) CupMatch.adapter(gson);
        } else if (Dialog2.class.isAssignableFrom(raw)) {
            return (TypeAdapter<T>) Dialog2.adapter(gson);
        } else if (MatchModel.class.isAssignableFrom(raw)) {
            return (TypeAdapter<T>) MatchModel.adapter(gson);
        } else if (TransferLine.class.isAssignableFrom(raw)) {
            return (TypeAdapter<T>) TransferLine.adapter(gson);
        } else if (TransferLines.class.isAssignableFrom(raw)) {
            return (TypeAdapter<T>) TransferLines.adapter(gson);
        } else if (MedalTransfer.class.isAssignableFrom(raw)) {
            return (TypeAdapter<T>) MedalTransfer.adapter(gson);
        } else if (KnockoutTie.class.isAssignableFrom(raw)) {
            return (TypeAdapter<T>) KnockoutTie.adapter(gson);
        } else if (KnockoutBracket.class.isAssignableFrom(raw)) {
            return (TypeAdapter<T>) KnockoutBracket.adapter(gson);
        }
        // Returning null tells Gson this factory does not handle the type, so Gson asks the next
        // registered factory.
        return null;
    }
}
