/*
 * Defines the comment module: a lazily created singleton that depends on the text module,
 * registers Gson adapters for the comment, insert and reply models, and supplies six atoms
 * identified by the constants below. Five atoms pair a LayoutViewFactory with an
 * AbstractLayoutBinderCreator keyed to the same layout resource; the sixth creates a controller
 * instead. Every atom is wrapped by ParsableAtom together with the model class it is paired with.
 */
package app.comment4;

import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.google.gson.GsonBuilder;
import com.lanravia.medal.R;
import com.lanravia.universe.comment.insert.Insert;
import com.lanravia.universe.comment.insert.InsertOperation;
import com.lanravia.universe.comment.insert.InsertViewHolder;
import com.lanravia.universe.core.atom.Atom;

import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.basic.ContentElement;
import app.element2.CommentModel;
import app.element2.CommentViewHolder;
import app.inflate.LayoutViewFactory;
import app.reply.Reply;
import app.reply.ReplyViewHolder;
import app.text.atoms.TextAtoms;
import atoms2.AtomWithCreators;
import controllers.ControllerFactory;
import module.Module;
import parsable.ParsableAtom;

public class CommentAtoms extends Module {
    /**
     * Each constant is the id of exactly one atom built in this class.
     */
    public static final String REPLY = "Reply";
    public static final String INSERT = "Insert";
    public static final String COMMENT_REPLY = "CommentReply";
    public static final String COMMENT_REMINDER = "CommentReminder";
    public static final String INSERT_WEBSERVICE_EXECUTE = "InsertWebserviceExecute";
    public static final String COMMENT = "Comment";
    private static CommentAtoms instance;

    private CommentAtoms() {
    }

    public static CommentAtoms get() {
        // Created on the first call and returned unchanged afterwards; the private constructor
        // makes this the only way to obtain one.
        if (instance == null) instance = new CommentAtoms();
        return instance;
    }

    @Override
    public Module[] dependencies() {
        return new Module[]{TextAtoms.get()};
    }

    @Override
    public void build(GsonBuilder builder) {
        // Adds the factory that supplies custom adapters for CommentModel, Insert and Reply types;
        // for every other type it returns null, so Gson falls back to its other factories.
        builder.registerTypeAdapterFactory(AdapterFactories.create());
    }

    @Override
    public Atom[] atoms() {
        // Builds new atom objects on each call; nothing is cached.
        return new Atom[]{
                commentAtom(),
                commentReminderAtom(),
                commentReplyAtom(),
                replyAtom(),
                insertAtom(),
                insertWebserviceExecuteAtom()
        };
    }

    /**
     * Comment row: the uv_comment layout, bound by CommentViewHolder and paired with CommentModel.
     */
    private Atom commentAtom() {
        return ParsableAtom.create(
                AtomWithCreators.
                        builder()
                        .id(COMMENT)
                        .creator(new LayoutViewFactory(R.layout.uv_comment))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_comment) {
                            @Override
                            public Binder2 create(View itemView) {
                                return CommentViewHolder.create(itemView);
                            }
                        })
                        .build(),
                CommentModel.class
        );
    }

    /**
     * Differs from the comment atom only in its layout; the reminder row still uses
     * CommentViewHolder and CommentModel.
     */
    private Atom commentReminderAtom() {
        return ParsableAtom.create(
                AtomWithCreators.
                        builder()
                        .id(COMMENT_REMINDER)
                        .creator(new LayoutViewFactory(R.layout.uv_comment_reminder_date))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_comment_reminder_date) {
                            @Override
                            public Binder2 create(View itemView) {
                                return CommentViewHolder.create(itemView);
                            }
                        })
                        .build(),
                CommentModel.class
        );
    }

    /**
     * Also shares CommentViewHolder and CommentModel, this time with the comment reply layout.
     */
    private Atom commentReplyAtom() {
        return ParsableAtom.create(
                AtomWithCreators.
                        builder()
                        .id(COMMENT_REPLY)
                        .creator(new LayoutViewFactory(R.layout.uv_comment_reply))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_comment_reply) {
                            @Override
                            public Binder2 create(View itemView) {
                                return CommentViewHolder.create(itemView);
                            }
                        })
                        .build(),
                CommentModel.class
        );
    }


    /**
     * Reply row: uses a separate holder, ReplyViewHolder, and the Reply model instead of
     * CommentModel.
     */
    private Atom replyAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(REPLY)
                        .creator(new LayoutViewFactory(R.layout.uv_reply))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_reply) {
                            @Override
                            public Binder2 create(View itemView) {
                                return ReplyViewHolder.create(itemView);
                            }
                        })
                        .build(),
                Reply.class
        );
    }

    /**
     * Insert row, bound by InsertViewHolder and paired with Insert, whose adapter also comes from
     * the factory registered in build.
     */
    private Atom insertAtom() {
        return ParsableAtom.create(
                AtomWithCreators
                        .builder()
                        .id(INSERT)
                        .creator(new LayoutViewFactory(R.layout.uv_insert))
                        .creator(new AbstractLayoutBinderCreator(R.layout.uv_insert) {
                            @Override
                            public Binder2 create(View itemView) {
                                return InsertViewHolder.create(itemView);
                            }
                        })
                        .build()
                ,
                Insert.class
        );
    }

    /**
     * Has no view or binder creator: its ControllerFactory builds an InsertOperation controller
     * from the content element, and it is paired with ContentElementValue rather than one of the
     * models that have a custom adapter.
     */
    private Atom insertWebserviceExecuteAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(INSERT_WEBSERVICE_EXECUTE)
                        .creator(new ControllerFactory<ContentElement>() {
                            @Override
                            public Controller create(ContentElement contentElement) {
                                // Makes a new controller on every call, passing the webservice
                                // execute layout and the element it was given.
                                return new InsertOperation(R.layout.uv_webservice_execute, contentElement);
                            }
                        })
                        .build()
                ,
                ContentElement.ContentElementValue.class
        );
    }
}
