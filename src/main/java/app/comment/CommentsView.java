/*
 * Renders a comment list into a RecyclerView, shows or hides an empty-state layout, and wires a
 * floating action button plus per-row reply buttons to screens pushed on the activity's router.
 * bind drives everything: renderContent lazily builds the list binder, binds the comments with a
 * trailing loading footer and sets up the FAB, then bind toggles the empty state. The Controller
 * given to applyController is shared state: the FAB, reply and login actions all read it, so it
 * must be applied before any of them run. Subclasses supply the load-more callback used for
 * endless scrolling.
 */
package app.comment;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import app.atom.Universe;
import app.binder.Binder2;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.comment2.Comment;
import app.comment.ui.CommentInputController;
import app.comment.ui.MedalInsertComment;
import app.comment3.ReplyComment;
import android.support.v7.content.res.AppCompatResources;
import app.controller.ControllerAware;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import app.flag.Flag;
import app.flag.Flags;
import app.navigation.Routing;
import app.target.PageElement;
import app.target.PageFlag;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;
import dialog.DialogConfig;
import dialog.DialogController;
import loadingfooter.EndlessScrollListener;
import loadingfooter.LoadingFooter;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.UserManager;
import com.lanravia.universe.adapter.BinderAdapter;
import com.lanravia.universe.adapter.ListAdapter;
import com.lanravia.universe.conductor.base.ConductorActivity;
import com.lanravia.universe.list.ListBinder;
import com.lanravia.universe.list.ListData;
import com.lanravia.universe.list.ListSettings;
import com.lanravia.universe.list.ListViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class CommentsView implements ControllerAware, Binder2<MedalComments> {

    /**
     * Convenience factory that sets only the root view and the load-more callback on the builder.
     */
    public static CommentsView create(View view, EndlessScrollListener.LoadMoreListener loadMoreListener) {
        return CommentsView.builder()
                .view(view)
                .loadMoreListener(loadMoreListener)
                .build();
    }

    /**
     * Concrete instances come from MedalCommentsBinder.Builder, so that class supplies
     * loadMoreListener().
     */
    public static CommentsViewBuilder builder() {
        return new MedalCommentsBinder.Builder();
    }

    /**
     * Set by applyController; setupFab and every push to the router read it, as does the row
     * binding that passes it on.
     */
    private Controller controller;
    /**
     * Null until the first renderContent call, which creates it once and reuses it afterwards.
     */
    private ListBinder<ListData> listBinder;
    /**
     * Stays null until bindComments gets a non-empty list, which is why showFooterLoading returns
     * early before then.
     */
    private ListData list;
    private LoadingFooter loadingFooter;
    private RelativeLayout notFoundLayout;
    private SMImageView errorIcon;
    /**
     * Null until setupFab finds the button in the parent controller's view; FabScrollListener
     * checks for this.
     */
    public FloatingActionButton fabView;
    protected int height;

    @Override
    public void bind(MedalComments data) {
        // Runs first because renderContent is what looks up notFoundLayout; on a first bind the
        // show/hide calls would otherwise find it null and do nothing.
        renderContent(data);
        // Null data, a null comment list and an empty list all count as "nothing found".
        if (data == null || data.medalComments() == null || data.medalComments().size() <= 0) {
            showNotFoundError();
        } else {
            hideNotFoundError();
        }
    }

    private void renderContent(MedalComments data) {
        // Built only once, so the two scroll listeners below are never added twice across rebinds.
        if (listBinder == null) {
            View listView = view().findViewById(R.id.comments_list);
            listBinder = ListViewModel.builder()
                    .view(listView)
                    .recyclerView((RecyclerView) listView.findViewById(R.id.recycler))
                    .adapter(new CommentAdapter())
                    .build();
            // The endless listener calls the subclass's load-more callback; the second listener
            // hides or shows the FAB.
            listBinder.recyclerView().addOnScrollListener(new EndlessScrollListener(loadMoreListener()));
            listBinder.recyclerView().addOnScrollListener(new FabScrollListener());
        }

        // Re-fetched and restyled on every call, so the empty-state icon is tinted even when data
        // is null.
        notFoundLayout = (RelativeLayout) view().findViewById(R.id.rl_not_found_message);
        errorIcon = (SMImageView) view().findViewById(R.id.errorIcon);
        errorIcon.setImageDrawable(AppCompatResources.getDrawable(view().getContext(), R.drawable.m_ic_error_comment));
        errorIcon.setColorFilter(ThemeUtils.readColor(view().getContext(), R.attr.emptyItemTint));

        // With null data the list and FAB are left as they were.
        if (data == null) {
            return;
        }
        bindComments(data.medalComments());
        setupFab(data.commentOperationUrl());

    }

    private void setupFab(final String commentInsertUrl) {
        // The FAB lives in the parent controller's view; without a parent or its view, fabView
        // stays unset and no click handler is attached.
        Controller parent = controller.getParentController();
        if (parent == null) {
            return;
        }
        View view = parent.getView();
        if (view == null) {
            return;
        }
        fabView = (FloatingActionButton) view.findViewById(R.id.fab_icon);
        // The listener receives the data's comment operation URL.
        fabView.setOnClickListener(new ReplyClickListener(commentInsertUrl));
        fabView.show();
    }

    public void showNotFoundError() {
        if (null != notFoundLayout) {
            notFoundLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideNotFoundError() {
        if (null != notFoundLayout) {
            notFoundLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyController(Controller controller) {
        this.controller = controller;
    }

    /**
     * Null or empty lists leave the previous list and footer untouched rather than clearing them.
     */
    private void bindComments(List<Comment> comments) {
        if (comments == null) {
            return;
        }
        if (comments.size() == 0) {
            return;
        }
        // Comments are handed to ListData as page elements through an unchecked cast via List<?>.
        list = ListData.builder()
                .atom(Universe.atom("List"))
                .elements((List<PageElement>) (List<?>) comments)
                .color(ColorValue.create(ThemeUtils.readColor(view().getContext(), R.attr.colorBackground)))
                .pagination(ListSettings.Pagination.create(null, null))
                .padding(Rect2.create(0, 0, 0, 0))
                .build();
        loadingFooter = LoadingFooter.builder()
                .showLoading(false)
                .build();

        // The footer always goes last; showFooterLoading relies on this position.
        list.elements().add(loadingFooter);
        listBinder.bind(list);
    }

    /**
     * Replaces the trailing footer with one whose loading state is flag and rebinds; e.g. three
     * comments plus a footer is four elements, index 3 is removed and a new footer added, leaving
     * four.
     */
    public void showFooterLoading(boolean flag) {
        if (list == null) {
            return;
        }
        // the last element is always the loading footer
        int listSize = list.elements().size();
        list.elements().remove(listSize - 1);

        loadingFooter = LoadingFooter.builder()
                .showLoading(flag)
                .build();

        list.elements().add(loadingFooter);
        listBinder.bind(list);
    }

    public abstract EndlessScrollListener.LoadMoreListener loadMoreListener();

    public ListBinder getListBinder() {
        return listBinder;
    }

    /**
     * Builds a fresh Flags with OVERLAY and NO_TOOLBAR on each call; all three pushed screens use
     * it.
     */
    public Flags getFlags() {
        List<Flag> flagList = new ArrayList<>();
        flagList.add(PageFlag.OVERLAY);
        flagList.add(PageFlag.NO_TOOLBAR);
        return Flags.create(flagList);
    }

    /**
     * Pushes the comment input screen with a horizontal transition; the cast requires the host
     * activity to be a ConductorActivity.
     */
    private void openInsertController(String insertUrl) {
        final MedalInsertComment insert = MedalInsertComment.builder()
                .atom(Universe.atom("MedalInsert"))
                .insertUrl(insertUrl)
                .flags(getFlags())
                .build();
        final Controller source = new CommentInputController(insert);
        // Makes this view's controller the target controller of the new screen.
        source.setTargetController(controller);
        final RouterTransaction target = RouterTransaction.with(source);
        target.pushChangeHandler(new HorizontalChangeHandler(false));
        ((ConductorActivity) controller.getActivity())
                .getRouter()
                .pushController(target);
    }

    /**
     * Shows a cancelable login prompt whose layout follows the light or dark theme, with a cancel
     * button in the secondary text color and an accept button in the accent color.
     */
    private void showLoginDialog(View v) {
        final DialogConfig config = DialogConfig.builder()
                .atom(Universe.atom("LocalDialog"))
                .cancelable(true)
                .cancelOnTouchOutSide(true)
                .layoutResourceId(AppServices.ThemeManager.isLight() ?
                        R.layout.m_dialog_local_promt_dialog_light : R.layout.m_dialog_local_prompt_dialog_dark)
                .requestCode(1000)
                .title("")
                .requestCode(1001)
                .message(view().getContext().getResources().getString(R.string.mdl_st_common_sentence_login_account_alert))
                .endButton(DialogConfig.Button.create(
                        view().getContext().getResources().getString(R.string.mdl_st_common_cancel),
                        ColorValue.create(ThemeUtils.readColor(view().getContext(), android.R.attr.textColorSecondary)),
                        null,
                        true,
                        2
                ))
                .startButton(DialogConfig.Button.create(
                        view().getContext().getResources().getString(R.string.mdl_st_common_accept),
                        ColorValue.create(ThemeUtils.readColor(view().getContext(), R.attr.colorAccent)),
                        null,
                        true,
                        1
                ))
                .flags(getFlags())
                .build();
        Controller source = new DialogController(config);
        source.setTargetController(this.controller);
        RouterTransaction target = RouterTransaction.with(source);
        target.pushChangeHandler(new HorizontalChangeHandler(false));
        ((ConductorActivity) (controller.getActivity()))
                .getRouter()
                .pushController(target);

    }

    /**
     * Same push pattern as openInsertController, but the controller is resolved from the
     * ReplyComment model through Routing.
     */
    private void openReplyController(String commentId) {
        final ReplyComment replyComment = ReplyComment.builder()
                .atom(Universe.atom("MedalReply"))
                .flags(getFlags())
                .commentId(commentId)
                .build();
        final Controller source = Routing.controller(replyComment);
        source.setTargetController(controller);
        final RouterTransaction target = RouterTransaction.with(source);
        target.pushChangeHandler(new HorizontalChangeHandler(false));
        ((ConductorActivity) controller.getActivity())
                .getRouter()
                .pushController(target);
    }

    /**
     * Hides the FAB while dy is positive and shows it while dy is negative; a zero dy changes
     * nothing.
     */
    private class FabScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (fabView == null) {
                return;
            }
            if (dy > 0) {
                if (fabView.isShown()) {
                    fabView.hide();
                }
            } else if (dy < 0) {
                if (!fabView.isShown()) {
                    fabView.show();
                }
            }
        }
    }

    /**
     * Adds reply behaviour on top of the generic list adapter.
     */
    public class CommentAdapter extends ListAdapter {
        @Override
        public void onBindViewHolder(BinderAdapter.BinderViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Non-comment rows, such as the loading footer, get only the base binding.
            if (!(getData().get(position) instanceof Comment)) {
                return;
            }
            // Row binders that accept a controller receive this view's controller.
            if (holder.binder instanceof ControllerAware) {
                ((ControllerAware) holder.binder).applyController(controller);
            }

            Comment data = (Comment) getData().get(position);

            // Looks up the row's reply icon by id and attaches the reply handler to it.
            bindReplyClick(holder.binder.view().findViewById(R.id.iv_replay), data);

        }

        private void bindReplyClick(View view, final Comment data) {
            view.setOnClickListener(view1 -> onReplyClicked(data, view1));
        }

        /**
         * Comments without an id are ignored; logged-out users get the login dialog instead of the
         * reply screen.
         */
        private void onReplyClicked(Comment data, View view) {
            if (data.id() == null) {
                return;
            }
            if (!UserManager.get().isLogin()) {
                showLoginDialog(view);
                return;
            }
            openReplyController(data.id());
        }
    }

    public static abstract class CommentsViewBuilder extends Binder2.BinderBuilder<CommentsViewBuilder, CommentsView> {
        public abstract CommentsViewBuilder loadMoreListener(EndlessScrollListener.LoadMoreListener val);
    }

    /**
     * Holds the string setupFab passed in, the data's comment operation URL, under the field
     * commentId.
     */
    private class ReplyClickListener implements View.OnClickListener {

        private String commentId;

        ReplyClickListener(String commentId) {
            this.commentId = commentId;
        }

        @Override
        public void onClick(View view) {
            // Null or empty values do nothing, and a controller with no activity returns before
            // the router cast.
            if (commentId == null) {
                return;
            }
            if (commentId.equals("")) {
                return;
            }
            if (controller.getActivity() == null) {
                return;
            }
            // Logged-in users open the input screen with the stored value as its insert URL;
            // others are asked to log in.
            if (UserManager.get().isLogin()) {
                openInsertController(commentId);
            } else {
                showLoginDialog(view);
            }
        }
    }
}
