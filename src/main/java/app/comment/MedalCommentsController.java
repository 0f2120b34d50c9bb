/*
 * Shows a scrollable list of comments and their replies. The first page is loaded through
 * provideOperation and onResponse, later pages through LoadMoreListener and PageLoadCallback, and
 * replies are sent through postReply and ReplyCallback. Every path ends in bind, which pushes
 * commentInfo to the CommentsView binder and refreshes the comments list and paging size from it.
 * New and edited comments are merged into the same list locally rather than reloaded. The paging
 * fields page, commentCount, canLoadMore and requesting are shared by these callbacks and decide
 * whether another request may start.
 */
package app.comment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.forecast.ResponseModel;

import app.comment2.Comment;
import app.comment2.CommentActionListener;
import app.comment2.CommentList2;

import app.login.source.LoginScene;

import com.fenvidor.smx.content.login.LoginContent;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.misc.user.UserManager;
import com.lanravia.medal.universe.matchdetail.MatchEventHandler;
import com.lanravia.nargeel.loading.DefaultLoadingView;
import com.lanravia.nargeel.loading.LoadingMessage;
import com.lanravia.nargeel.smartclock.ServerClock;
import com.lanravia.nargeel.sword.Sword;

import sports.model.ApiResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import app.net.ApiClient;
import app.navigation.ControllerNavigator;
import app.atom.Universe;
import app.operation.OperationTask;
import app.sword.listener.Callback;
import app.basic.ContentController;
import app.basic.ContentElement;
import dialog.OnButtonClickListener;
import loadingfooter.EndlessScrollListener;

public class MedalCommentsController extends ContentController<MedalComments> implements CommentResetListener, CommentActionListener, OnButtonClickListener {

    private CommentsView binder;
    /**
     * Default page size; notifyTargetController replaces it with the server's limitPaging value
     * whenever that value is non-null.
     */
    private int pageSize = 20;
    /**
     * Starts at 1 and is incremented only after a page arrives with at least one comment; it is
     * multiplied by pageSize to form the next offset.
     */
    private int page = 1;
    /**
     * Size of the last received page; loadMore stops paging when it is below pageSize. Each bind
     * sets it back to pageSize.
     */
    private int commentCount = 0;
    private MedalComments commentInfo;
    private List<Comment> comments;
    private DefaultLoadingView loadingView;
    /**
     * Cleared as soon as loadMore starts a request, and set again only by PageLoadCallback on a
     * non-empty page or on failure. So at most one page request runs at a time, and an empty page
     * ends paging.
     */
    private boolean canLoadMore = true;
    /**
     * Guards provideOperation against a second first-page request while one is in flight;
     * onResponse and onFailure both clear it.
     */
    private boolean requesting = false;
    /**
     * Set only by the three-argument constructor; when it is null, getMatchId returns null and the
     * analytics calls are skipped.
     */
    private ApiResponse matchInfo;


    /**
     * Handles the server answer to postReply. It keeps the reply text and the parent comment id so
     * the new reply can be shown locally without a reload.
     */
    private class ReplyCallback implements Callback<ResponseModel> {

        private String comment;
        private String commentId;

        ReplyCallback(String comment, String commentId) {
            this.comment = comment;
            this.commentId = commentId;
        }

        @Override
        public void onResponse(ResponseModel response) {
            showLoading(false);
            if (response == null) return;
            if (response.status() == null) return;
            // An unauthorized answer asks the user to log in; request code 1001 is matched in
            // onButtonClick, which opens the login screen.
            if (response.status().equals(ResponseModel.RESPONSE_UNAUTHORIZED)) {
                AppServices.DialogHelper.showLoginLocalDialog(1001, view());
                return;
            } else if (response.status().equals(ResponseModel.RESPONSE_SUCCESS)) {
                String matchId = getMatchId();
                if (matchId != null) {
                    App.environment().analytics().comment().replyInMatch(matchId, commentId);
                }
                // The server's message becomes the id of the new reply.
                List<Comment> list = addReplyToList(response.message());
                commentInfo = commentInfo.toBuilder().medalComments(list).build();
                bind(commentInfo);
            }
        }

        /**
         * Changes the current medalComments list in place and returns that same list; when the
         * list is null nothing is added and null is returned.
         */
        private List<Comment> addReplyToList(String reply) {

            List<Comment> list = commentInfo.medalComments();
            appendReply(reply, list == null ? Collections.<Comment>emptyList() : list);
            return list;
        }

        private void appendReply(String reply, List<Comment> list) {
            for (int i = 0; i < list.size(); i++) {
                // Only top-level comments whose id equals commentId receive the reply; all others
                // are skipped.
                if (!(
                        list.get(i) instanceof Comment)
                        || !commentId
                        .equals(list.get(i).id())) {
                    continue;
                }
                CommentList2 comments = list.get(i).commentReply();
                List<Comment> commentList2 = new ArrayList<>();
                // The reply is built from the current user's name, avatar and role. Its date is
                // the server-clock time divided by 1000, the same scale postComment uses.
                commentList2.add(Comment.builder()
                        .atom(Universe.atom("MedalCommentReply"))
                        .id(reply)
                        .avatar(UserManager.get().getUser().getValue().image())
                        .name(UserManager.get().getUser().getValue().name())
                        .comment(comment)
                        .userStatus(isPrivilegedUser())
                        .date(ServerClock.currentTime(view().getContext()) / 1000)
                        .commentUrl(commentInfo.commentOperationUrl())
                        .build());

                // A comment without a reply list gets a new one; otherwise the reply is appended
                // to the existing list, which must therefore be mutable.
                if (comments == null) {
                    comments = CommentList2.create(commentList2);
                } else {
                    comments.comments().addAll(commentList2);
                }
                // The entry is replaced with a rebuilt comment so that the updated reply list is
                // carried by a new Comment object.
                list.set(i, list.get(i).toBuilder().commentReply(comments).build());
            }
        }

        @Override
        public void onFailure(Exception e) {
            showLoading(false);
        }
    }

    /**
     * Merges the next page of comments into the list already shown.
     */
    private class PageLoadCallback implements Callback<CommentList2> {

        @Override
        public void onResponse(CommentList2 commentList) {

            // An empty or missing page leaves canLoadMore false, so no further page is requested.
            if (commentList != null
                    && commentList.comments() != null
                    && commentList.comments().size() > 0) {
                canLoadMore = true;
                page++;
                commentCount = commentList.comments().size();
                int indexToScroll = 0;
                if (comments == null || comments.isEmpty()) {
                    comments = commentList.comments();
                } else {
                    indexToScroll = comments.size() - 1;
                    // New items go in before the current last entry. With 21 items, 20 new ones
                    // are inserted at index 20 and the old last entry moves to index 40; that
                    // entry is then dropped if it is not a Comment.
                    comments.addAll(comments.size() - 1, commentList.comments());
                    if (!(comments.get(
                            comments.size() - 1) instanceof Comment)) {
                        comments.remove(comments.size() - 1);
                    }
                }
                commentInfo = commentInfo.toBuilder()
                        .medalComments(comments)
                        .build();
                bind(commentInfo);
                // Scrolls to one before the old last index: with 21 items before the merge,
                // indexToScroll is 20 and the list scrolls to position 19.
                binder.getListBinder().recyclerView().scrollToPosition(indexToScroll - 1);
                binder.showFooterLoading(false);
            } else {
                binder.showFooterLoading(false);
            }

        }

        @Override
        public void onFailure(Exception e) {
            // A failure re-enables paging so the next scroll can retry the same offset, since page
            // was not advanced.
            canLoadMore = true;
            binder.showFooterLoading(false);
        }
    }

    private class LoadMoreListener implements EndlessScrollListener.LoadMoreListener {

        @Override
        public boolean loadMore() {
            // canLoadMore is cleared before any other check, so a request started here blocks
            // further calls until PageLoadCallback finishes.
            if (!canLoadMore) return false;
            canLoadMore = false;
            // A page shorter than pageSize means there is no more data; canLoadMore stays false.
            if (commentCount < pageSize) {
                binder.showFooterLoading(false);
                return false;
            }
            binder.showFooterLoading(true);
            String url = commentInfo.commentUrl();
            // request the page that follows the ones already loaded
            int offset = page > 0 ? 1 : 0;
            // page is at least 1, so offset is 1. With pageSize 20 and page 1 the request uses
            // limit 20 and offset 21; after one more page the offset is 41.
            url = ApiClient.setQueryParameter(url, "limit", String.valueOf(pageSize),
                    "offset", String.valueOf(page * pageSize + offset));
            Sword.builder(ApiClient.newRequest(url).build(), CommentList2.class, new PageLoadCallback())
                    .build()
                    .start();
            return true;
        }
    }

    public MedalCommentsController(Bundle data) {
        super(data);
    }

    public MedalCommentsController(ContentElement element) {
        super(R.layout.m_medal_comments, element);
    }

    /**
     * Keeps the match data used for analytics ids and for the match event raised in bind.
     */
    public MedalCommentsController(ContentElement element, ApiResponse apiResponse) {
        super(R.layout.m_medal_comments, element);
        this.matchInfo = apiResponse;
    }


    public MedalComments getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(MedalComments commentInfo) {
        this.commentInfo = commentInfo;
    }

    @Override
    protected void onViewCreated(View view) {
        // The loading view is created and hidden before the binder exists; showLoading depends on
        // loadingView being set here.
        loadingView = new DefaultLoadingView(view.findViewById(R.id.loading));
        this.showLoading(false);
        binder = CommentsView.create(view, new LoadMoreListener());
        applyBinder(binder);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container);
    }

    @Override
    protected void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
    }

    /**
     * Raises the MedalComments match event on the parent controller before binding, whether or not
     * commentInfo is null.
     */
    protected void bind(MedalComments commentInfo) {
        MatchEventHandler.Companion
                .raise(getParentController(), matchInfo, MedalComments.class);


        showLoading(false);
        // Only the first bind, while no commentInfo is stored, stamps the operation URL onto
        // comments and replies. Later binds skip this step, so comments added afterwards keep
        // whatever URL they were built with.
        if (this.commentInfo == null) commentInfo = buildCommentsWithUrl(commentInfo);
        binder.bind(commentInfo);

        // A null result, from a missing list, is still passed to the binder, but the stored state
        // is left unchanged.
        if (commentInfo == null) return;
        this.commentInfo = commentInfo;

        // comments refers to the stored list, so in-place changes made through comments also
        // change commentInfo.
        comments = this.commentInfo.medalComments();
        notifyTargetController();
    }


    /**
     * Applies the server page limit and resets commentCount, so loadMore treats the current
     * content as a full page.
     */
    private void notifyTargetController() {
        if (commentInfo.limitPaging() != null)
            pageSize = commentInfo.limitPaging();
        commentCount = pageSize;
    }

    /**
     * Builds new Comment and reply objects carrying commentOperationUrl, so reply and edit actions
     * from any row use the same endpoint. Returns null when the list is missing.
     */
    private MedalComments buildCommentsWithUrl(MedalComments medalComments) {
        if (medalComments.medalComments() == null) return null;
        List<Comment> commentList = new ArrayList<>();

        for (Comment comment : medalComments.medalComments()) {
            CommentList2 commentList2 = comment.commentReply();
            if (commentList2 != null
                    && commentList2.comments() != null
                    && commentList2.comments().size() > 0) {
                ArrayList<Comment> replyList = new ArrayList<Comment>();
                for (Comment replyComment : comment.commentReply().comments()) {
                    replyComment = replyComment.toBuilder().commentUrl(medalComments.commentOperationUrl()).build();
                    replyList.add(replyComment);
                }
                commentList2 = commentList2.toBuilder().comments(replyList).build();
            }
            commentList.add(comment.toBuilder()
                    .commentReply(commentList2)
                    .commentUrl(medalComments.commentOperationUrl())
                    .build());
        }
        medalComments = medalComments.toBuilder().medalComments(commentList).build();
        return medalComments;
    }

    @Override
    protected OperationTask<MedalComments> provideOperation(ContentElement element, Callback<MedalComments> callback) {
        // Returns null while a first-page request is in flight, so no second request is built.
        if (requesting) return null;
        loadingView.start();
        Sword sword = Sword.builder(ApiClient.getRequest(element.url()), MedalComments.class, callback).build();
        requesting = true;
        return new OperationTask<>(this.getInstanceId(), sword);
    }

    @Override
    protected void onResponse(MedalComments commentInfo) {
        requesting = false;
        showLoading(false);
        if (commentInfo == null) return;
        bind(commentInfo);
    }

    @Override
    protected void onFailure(Exception e) {
        requesting = false;
        if (getActivity() == null) return;
        // getMessage may return null, in which case a message with an error image is built
        // instead. In either case a retry button that calls reset is added.
        LoadingMessage.LoadingMessageBuilder messageBuilder = getMessage(e);
        if (messageBuilder == null) {
            messageBuilder = LoadingMessage.builder().image(getImage(getActivity(), e));
        }
        messageBuilder.button(getActivity().getString(R.string.mdl_st_common_phrase_try_again));
        messageBuilder.message(AppServices.ErrorMessages.getMessageString(e));
        messageBuilder.buttonClick(MedalCommentsController.this::onRetryClick);
        loadingView.message(messageBuilder.build());
    }

    private void onRetryClick(View v) {
        reset();
    }

    @Override
    public void onCommentButtonClick(String comment, String commentId, int viewType, int commentType) {
        // viewType 1010 posts a top-level comment and 1011 posts a reply; any other value is
        // ignored.
        switch (viewType) {
            case 1010:
                postComment(comment, commentId, commentType);
                break;
            case 1011:
                postReply(comment, commentId);
                break;
        }
    }

    private void postComment(String comment, String commentId, int commentType) {
        // commentType 1 prepends the posted comment locally with an empty reply list and rebinds;
        // commentType 2 only closes the last navigator entry; any other value does nothing.
        if (commentType == 1) {
            Comment newComment = Comment.builder()
                    .atom(Universe.atom("MedalComment"))
                    .id(commentId)
                    .comment(comment)
                    .date(ServerClock.currentTime(view().getContext()) / 1000)
                    .avatar(UserManager.get().getUser().getValue().image())
                    .name(UserManager.get().getUser().getValue().name())
                    .userStatus(isPrivilegedUser())
                    .commentReply(CommentList2.create(new ArrayList<>()))
                    .commentUrl(commentInfo.commentOperationUrl())
                    .build();

            List<Comment> commentList = new ArrayList<>();
            commentList.add(newComment);
            if (comments != null) {
                commentList.addAll(comments);
            }
            comments = commentList;
            commentInfo = commentInfo.toBuilder()
                    .medalComments(comments)
                    .build();
            binder.showFooterLoading(false);
            bind(commentInfo);
            String matchId = getMatchId();
            if (matchId != null)
                App.environment().analytics().comment().insertInMatch(matchId);
        } else if (commentType == 2) {
            ControllerNavigator.closeLast();
        }
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
    }

    private void postReply(String reply, String commentId) {
        // Closes the compose screen, shows the spinner and posts the reply; ReplyCallback hides
        // the spinner on either outcome.
        ControllerNavigator.closeLast();
        showLoading(true);
        FormBody formBody = new FormBody
                .Builder()
                .add("body", reply)
                .add("comment_id", commentId)
                .build();
        // The action is appended with "&", so commentOperationUrl is expected to already contain a
        // query string.
        Request request = ApiClient.newRequest(commentInfo.commentOperationUrl() + "&action=reply")
                .post(formBody)
                .build();
        Sword.<ResponseModel>builder()
                .request(request)
                .callback(new ReplyCallback(reply, commentId))
                .type(ResponseModel.class)
                .build()
                .start();
    }

    @Override
    public void onButtonClick(DialogInterface dialog, int requestCode, int button) {
        // Only button 1 acts, and request code 1001 is the login prompt raised by ReplyCallback.
        if (button != 1) return;
        switch (requestCode) {
            case 1001:
                LoginContent loginContent = LoginContent.builder().loginFrom(LoginScene.COMMENT).build();
                Universe.navigator(loginContent).navigate();
                break;
        }
    }

    @Override
    public void reset(Comment comment) {
        // Applies an edited comment: it is given the operation URL, swapped into the current list
        // wherever its id matches, and the result is rebound.
        comment = comment.toBuilder().commentUrl(commentInfo.commentOperationUrl()).build();
        List<Comment> commentList = commentInfo.medalComments();
        // Both list arguments are the same stored list, so the replacement happens in place.
        replaceComment(comment, commentList, commentInfo.medalComments());
        commentInfo = commentInfo.toBuilder()
                .medalComments(commentList)
                .build();
        bind(commentInfo);
    }

    /**
     * A match replaces a top-level comment, and a match among a comment's replies replaces that
     * reply inside its reply list. Every match is replaced, not only the first.
     */
    private void replaceComment(Comment comment, List<Comment> commentList, List<Comment> comments) {
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i) instanceof Comment) {
                if (comment.id().equals(comments.get(i).id())) {
                    comments.set(i, comment);
                    commentList.set(i, comments.get(i));
                }
                if (comments.get(i).commentReply() != null) {
                    for (int replyIndex = 0; replyIndex < comments.get(i).commentReply().comments().size(); replyIndex++) {
                        if (comments.get(i).commentReply().comments().get(replyIndex).id().equals(comment.id())) {
                            comments.get(i).commentReply().comments().set(replyIndex, comment);
                            commentList.set(i, comments.get(i));
                        }
                    }
                }
            }
        }
    }

    private boolean isPrivilegedUser() {
        return Role.PRIVILEGED == UserManager.get().getUserRole();
    }

    public String getMatchId() {
        if (matchInfo == null) return null;
        String idPrefix = matchInfo.cover().matchRow().idPrefix;
        // Returns the match row id after the first occurrence of idPrefix: id "ab42" with prefix
        // "ab" gives "42". Returns null when there is no match data or no prefix.
        return idPrefix != null ? matchInfo.cover().matchRow().id.substring(matchInfo.cover().matchRow().id.indexOf(idPrefix) + idPrefix.length()) : null;
    }

    @Override
    public void showLoading(boolean show) {
        if (show)
            loadingView.start();
        else
            loadingView.stop();
    }

}
