/*
 * Registers the card module: a lazily created single instance contributes a Gson factory that
 * handles Card types and four atoms that each render a Card. Every atom pairs an id with a view
 * factory and a binder creator built from the same layout resource, so the inflated layout and the
 * binder attached to it match. All four bind with BaseCardBinder and parse their data as Card. The
 * module declares no dependencies.
 */
package card.adapter;

import android.view.View;

import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.inflate.LayoutViewFactory;
import atoms2.AtomWithCreators;
import card.model.BaseCardBinder;
import card.model.Card;
import com.google.gson.GsonBuilder;
import com.lanravia.universe.card.CardResources.CardLayoutResources;
import com.lanravia.universe.core.atom.Atom;
import module.Module;
import parsable.ParsableAtom;

public class CardAtoms extends Module {

    /**
     * Created on the first call to get and reused on every later call.
     */
    private static CardAtoms instance;
    /**
     * Ids under which the four card atoms are registered.
     */
    public static final String CARD = "Card";
    public static final String CARD_PADDED = "CardPadded";
    public static final String WRAP_CARD = "WrapCard";
    public static final String MATCH_CARD = "MatchCard";

    private CardAtoms() {
    }

    public static CardAtoms get() {
        if (instance == null) {
            instance = new CardAtoms();
        }

        return instance;
    }


    /**
     * Once the GsonBuilder is built, Card and its subtypes are read and written through
     * Card.adapter.
     */
    @Override
    public void build(GsonBuilder builder) {
        builder.registerTypeAdapterFactory(BaseAdapterFactory.create());
    }

    @Override
    public Module[] dependencies() {
        return new Module[0];
    }

    @Override
    public Atom[] atoms() {
        // The order here is padded, plain, wrap, match; each call builds fresh Atom objects.
        return new Atom[]{
                //Card Atoms
                cardPaddedAtom(), cardAtom(), wrapCardAtom(), matchCardAtom()

        };
    }

    //<editor-fold desc="Card Atoms Definitions">
    private Atom cardPaddedAtom() {
        // The layout resource given to LayoutViewFactory and to the binder creator has to be the
        // same, since BaseCardBinder.create receives the view built from that layout; Card.class
        // tells ParsableAtom which model type to parse.
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(CARD_PADDED)
                .creator(new LayoutViewFactory(CardLayoutResources.uv_card_padded))
                .creator(new AbstractLayoutBinderCreator(CardLayoutResources.uv_card_padded) {
                    @Override
                    public Binder2 create(View layout) {
                        return BaseCardBinder.create(layout);
                    }
                })
                .build(), Card.class);
    }

    private Atom cardAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(CARD)
                .creator(new LayoutViewFactory(CardLayoutResources.uv_card))
                .creator(new AbstractLayoutBinderCreator(CardLayoutResources.uv_card) {
                    @Override
                    public Binder2 create(View layout) {
                        return BaseCardBinder.create(layout);
                    }
                })
                .build(), Card.class);
    }

    /**
     * Differs from the other card atoms only in its id and layout resource.
     */
    private Atom wrapCardAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(WRAP_CARD)
                .creator(new LayoutViewFactory(CardLayoutResources.uv_wrap_card))
                .creator(new AbstractLayoutBinderCreator(CardLayoutResources.uv_wrap_card) {
                    @Override
                    public Binder2 create(View layout) {
                        return BaseCardBinder.create(layout);
                    }
                })
                .build(), Card.class);
    }

    private Atom matchCardAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(MATCH_CARD)
                .creator(new LayoutViewFactory(CardLayoutResources.uv_match_card))
                .creator(new AbstractLayoutBinderCreator(CardLayoutResources.uv_match_card) {
                    @Override
                    public Binder2 create(View layout) {
                        return BaseCardBinder.create(layout);
                    }
                })
                .build(), Card.class);
    }
    //</editor-fold>

}
