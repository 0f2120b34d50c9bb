/*
 * Module that adds the medal adapter factory to Gson and supplies nine atoms. Each atom is built
 * with ParsableAtom.create, which pairs an id and its creators with the model class the atom
 * parses. Most atoms combine a LayoutViewFactory and a binder creator that receive the same layout
 * id. The knockout bracket atom instead uses a single CupBracketViewHolder.Factory. The module is
 * a lazily created singleton that depends on SpaceModule and TextAtoms, and atoms() builds new
 * Atom objects on each call.
 */
package app.medal.json;

import static com.lanravia.medal.misc.MiscResourceIds.LayoutIds.medal_misc_card_transfers;
import static com.lanravia.medal.misc.MiscResourceIds.LayoutIds.medal_misc_color_transition;
import static com.lanravia.medal.misc.MiscResourceIds.LayoutIds.medal_misc_dialog_user;
import static com.lanravia.medal.misc.MiscResourceIds.LayoutIds.medal_misc_knockout_item;
import static com.lanravia.medal.misc.MiscResourceIds.LayoutIds.medal_misc_knockout_row;
import static com.lanravia.medal.misc.MiscResourceIds.LayoutIds.medal_misc_line_view;
import static com.lanravia.medal.misc.MiscResourceIds.LayoutIds.medal_misc_transfer_line_view;
import static com.lanravia.medal.misc.MiscResourceIds.LayoutIds.medal_misc_transfers;

import android.view.View;

import app.ads.slot.CupBracketViewHolder;
import app.ads.slot.CupMatch;
import app.ads.slot.KnockoutBracket;
import app.ads.slot.Match;
import app.ads.slot.MatchRowBinder;
import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.dialog4.Dialog2;
import app.dialog4.DialogView;
import app.inflate.LayoutViewFactory;
import app.space.divider.SpaceModule;
import app.text.atoms.TextAtoms;
import atoms2.AtomWithCreators;
import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.medal.animation.colortransition.ColorTransition;
import com.lanravia.universe.medal.animation.colortransition.ColorTransitionHolder;
import com.lanravia.universe.medal.cup.cuprow.CupRowBinder;
import com.lanravia.universe.medal.transfer.MedalTransfer;
import com.lanravia.universe.medal.transfer.TransferLine;
import com.lanravia.universe.medal.transfer.TransferLineViewBinder;
import com.lanravia.universe.medal.transfer.TransferLines;
import com.lanravia.universe.medal.transfer.TransferLinesHolder;
import com.lanravia.universe.medal.transfer.TransfersBinder;
import module.Module;
import parsable.ParsableAtom;

public class MedalAtoms extends Module {

    /**
     * These strings are the ids passed to the atom builders below.
     */
    public static final String LINE = "Line";
    public static final String COLOR_TRANSITION_VIEW = "ColorTransition";
    public static final String TRANSFER_LINE = "TransferLine";
    public static final String TRANSFERS = "Transfers";
    public static final String CARD_TRANSFERS = "CardTransfers";
    public static final String KNOWCKOUT_ROW = "CupRow";
    public static final String KNOCKOUT_ITEM = "CupMatch";
    public static final String DIALOG__USER = "DialogUser";
    public static final String LINEUP_Player = "LineupPlayer";
    public static final String LINEUP = "Lineup";
    public static final String TABLE_ROW = "TableRow";
    public static final String TABLE_HEADER = "TableHeader";

    /**
     * Created on the first get() call and returned by every later call; the private constructor
     * keeps other classes from making instances.
     */
    private static MedalAtoms instance;

    public static MedalAtoms get() {
        if (instance == null) instance = new MedalAtoms();
        return instance;
    }

    private MedalAtoms() {
    }

    @Override
    public void build(GsonBuilder gsonBuilder) {
        // Registers the factory so Gson can parse the model classes that the atoms below name.
        gsonBuilder.registerTypeAdapterFactory(AdapterFactory.create());
    }

    @Override
    public Module[] dependencies() {
        // Returns a new array on each call, listing the modules this one depends on.
        return new Module[]{SpaceModule.get(), TextAtoms.get()};
    }

    @Override
    public Atom[] atoms() {
        // Each call builds nine new Atom objects through the create methods below.
        return new Atom[]{
                createTransfersAtom(),
                createCardTransfersAtom(),
                createDialogUserAtom(),
                createCupRowAtom(),
                createCupMatchAtom(),
                createTransferLineAtom(),
                createLineAtom(),
                createColorTransitionAtom(),
                createWorldCupKnockoutAtom()
        };
    }

    /**
     * Unlike the other atoms, this one has no LayoutViewFactory: its only creator is
     * CupBracketViewHolder.Factory with "en", and it parses KnockoutBracket.
     */
    private Atom createWorldCupKnockoutAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id("WorldCupKnockout")
                .creator(new CupBracketViewHolder.Factory("en"))
                .build(), KnockoutBracket.class);
    }

    private Atom createTransfersAtom() {
        // LayoutViewFactory and the binder creator receive the same layout id, and the binder
        // creator wraps the created view in a TransfersBinder; the atom parses MedalTransfer.
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(TRANSFERS)
                        .creator(new LayoutViewFactory(medal_misc_transfers))
                        .creator(new AbstractLayoutBinderCreator(
                                medal_misc_transfers) {
                            @Override
                            protected Binder2 create(View view) {
                                return TransfersBinder.create(view);
                            }
                        }).build(), MedalTransfer.class
        );
    }

    private Atom createCardTransfersAtom() {
        // Same binder and model class as the transfers atom, but with a different layout and id.
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(CARD_TRANSFERS)
                        .creator(new LayoutViewFactory(medal_misc_card_transfers))
                        .creator(new AbstractLayoutBinderCreator(
                                medal_misc_card_transfers) {
                            @Override
                            protected Binder2 create(View view) {
                                return TransfersBinder.create(view);
                            }
                        }).build(), MedalTransfer.class
        );
    }

    private Atom createCupRowAtom() {
        // Uses the named CupRowViewCreator instead of an anonymous creator, and parses Match.
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(KNOWCKOUT_ROW)
                        .creator(new LayoutViewFactory(medal_misc_knockout_row))
                        .creator(new CupRowViewCreator(
                                medal_misc_knockout_row)).build(), Match.class
        );
    }

    private Atom createCupMatchAtom() {
        // Binds the knockout item layout with MatchRowBinder and parses CupMatch.
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(KNOCKOUT_ITEM)
                        .creator(new LayoutViewFactory(medal_misc_knockout_item))
                        .creator(new AbstractLayoutBinderCreator(
                                medal_misc_knockout_item) {
                            @Override
                            protected Binder2 create(View view) {
                                return MatchRowBinder.create(view);
                            }
                        }).build(), CupMatch.class
        );
    }

    private Atom createDialogUserAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(DIALOG__USER)
                        .creator(new LayoutViewFactory(medal_misc_dialog_user))
                        .creator(new AbstractLayoutBinderCreator(
                                medal_misc_dialog_user) {
                            // Widening the inherited protected method to public is allowed in an
                            // override; the view is bound with DialogView.
                            @Override
                            public Binder2 create(View view) {
                                return DialogView.create(view);
                            }
                        }).build(), Dialog2.class
        );
    }

    private Atom createTransferLineAtom() {
        // Binds with TransferLinesHolder and parses TransferLines, the list form, while the line
        // atom below handles a single TransferLine.
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(TRANSFER_LINE)
                        .creator(new LayoutViewFactory(medal_misc_transfer_line_view))
                        .creator(new AbstractLayoutBinderCreator(
                                medal_misc_transfer_line_view) {
                            @Override
                            protected Binder2 create(View view) {
                                return TransferLinesHolder.create(view);
                            }
                        }).build(), TransferLines.class
        );
    }

    private Atom createLineAtom() {
        // Binds a single TransferLine with TransferLineViewBinder.
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(LINE)
                        .creator(new LayoutViewFactory(medal_misc_line_view))
                        .creator(new AbstractLayoutBinderCreator(
                                medal_misc_line_view) {
                            @Override
                            protected Binder2 create(View view) {
                                return TransferLineViewBinder.create(view);
                            }
                        }).build(), TransferLine.class
        );
    }

    private Atom createColorTransitionAtom() {
        // Binds the color transition layout with ColorTransitionHolder and parses ColorTransition.
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(COLOR_TRANSITION_VIEW)
                        .creator(new LayoutViewFactory(medal_misc_color_transition))
                        .creator(new AbstractLayoutBinderCreator(
                                medal_misc_color_transition) {
                            @Override
                            protected Binder2 create(View view) {
                                return ColorTransitionHolder.create(view);
                            }
                        }).build(), ColorTransition.class
        );
    }

    /**
     * Works like the anonymous creators above: the superclass gets the layout id and each view is
     * wrapped in a CupRowBinder.
     */
    private class CupRowViewCreator extends AbstractLayoutBinderCreator {

        protected CupRowViewCreator(int layoutId) {
            super(layoutId);
        }

        @Override
        public Binder2 create(View view) {
            return CupRowBinder.create(view);
        }
    }
}
