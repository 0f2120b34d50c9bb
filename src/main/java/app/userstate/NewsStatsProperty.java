/*
 * Counts four news actions (reads, videos, comment likes, sent comments) in local storage and
 * reports them as the News_stats property. Each userXxx method bumps one counter through
 * incrementCount; handle adds each local counter to the matching total from the saved UserStats
 * snapshot, read by readStoredCount, and passes the four sums to NewsGrammar for the sent value.
 * resetParams zeroes only the local counters.
 */
package app.userstate;

import analytics3.PropertyHandler;
import analytics3.UserPropertiesManager;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

// Properties News_stats
public final class NewsStatsProperty extends PropertyHandler {

  public static final NewsStatsProperty INSTANCE = new NewsStatsProperty();

  private NewsStatsProperty() {
  }

  public void userReadNews() {
    incrementCount(UserPropertiesManager.ActionTypes.NewsAction.READ_NEWS);
  }

  public void userWatchedVideo() {
    incrementCount(UserPropertiesManager.ActionTypes.NewsAction.WATCHED_VIDEO);
  }

  public void userLikedAComment() {
    incrementCount(UserPropertiesManager.ActionTypes.NewsAction.LIKED_COMMENT);
  }

  public void userSendComment() {
    incrementCount(UserPropertiesManager.ActionTypes.NewsAction.SEND_COMMENT);
  }

  private void incrementCount(final UserPropertiesManager.ActionTypes.NewsAction action) {
    // A missing counter starts from "0", so the first call stores "1"; a stored value that is not
    // a decimal integer makes parseInt throw NumberFormatException.
    String totalCount = restoreProperty(action.toString(), "0");
    if (totalCount == null) {
      Intrinsics.throwNpe();
    }
    int sum = Integer.parseInt(totalCount) + 1;
    storeProperty(action.toString(), String.valueOf(sum));
  }

  @Override public String propertyKey() {
    return "News_stats";
  }

  @SuppressWarnings("ConstantConditions") @Override public void handle() {
    String newsPrevValue =
        restoreProperty(UserPropertiesManager.ActionTypes.NewsAction.READ_NEWS.toString(), "0");
    if (newsPrevValue == null) {
      Intrinsics.throwNpe();
    }
    // Example: a local READ_NEWS value of "3" and a snapshot newsCount of "10" give news = 13.
    int news =
        Integer.parseInt(newsPrevValue) + readStoredCount(UserPropertiesManager.ActionTypes.NewsAction.READ_NEWS);
    String videoPrevValue =
        restoreProperty(UserPropertiesManager.ActionTypes.NewsAction.WATCHED_VIDEO.toString(),
            "0");
    if (videoPrevValue == null) {
      Intrinsics.throwNpe();
    }
    int video = Integer.parseInt(videoPrevValue)
        + readStoredCount(UserPropertiesManager.ActionTypes.NewsAction.WATCHED_VIDEO);

    String likedPrevValue =
        restoreProperty(UserPropertiesManager.ActionTypes.NewsAction.LIKED_COMMENT.toString(),
            "0");
    if (likedPrevValue == null) {
      Intrinsics.throwNpe();
    }
    int liked = Integer.parseInt(likedPrevValue)+ readStoredCount(
        UserPropertiesManager.ActionTypes.NewsAction.LIKED_COMMENT);
    String sentPrevValue =
        restoreProperty(UserPropertiesManager.ActionTypes.NewsAction.SEND_COMMENT.toString(), "0");
    if (sentPrevValue == null) {
      Intrinsics.throwNpe();
    }
    int sent = Integer.parseInt(sentPrevValue)
        + readStoredCount(UserPropertiesManager.ActionTypes.NewsAction.SEND_COMMENT);
    // The four sums go to NewsGrammar in the order news, video, liked, sent.
    sendProperty(NewsGrammar.INSTANCE.getValue(news, video, liked, sent));
  }

  /**
   * Returns the total for one action from UserPropertiesManager's stored UserStats, or 0 when
   * there is no snapshot, no news section, or the count is null or empty; other non-numeric text
   * throws from parseInt. LIKED_COMMENT maps to likeCount and SEND_COMMENT to commentCount.
   */
  private int readStoredCount(UserPropertiesManager.ActionTypes.NewsAction actionTypes) {
    // The whole snapshot is restored on every call, so one handle run loads it four times.
    UserStats userStats = UserPropertiesManager.INSTANCE.restoreTotalUserProperties();
    if (userStats != null){
      UserStats.NewsStats newsStats = userStats.news();
      if (newsStats != null){
        switch (actionTypes){
          case READ_NEWS:
            return newsStats.newsCount() == null ? 0 : newsStats.newsCount().equals("")? 0 : Integer.parseInt(newsStats.newsCount());
          case WATCHED_VIDEO:
            return newsStats.watchVideoCount() == null ? 0 : newsStats.watchVideoCount().equals("")? 0 : Integer.parseInt(newsStats.watchVideoCount());
          case LIKED_COMMENT:
            return newsStats.likeCount() == null ? 0 : newsStats.likeCount().equals("")? 0 :  Integer.parseInt(newsStats.likeCount());
          case SEND_COMMENT:
            return newsStats.commentCount() == null ? 0 : newsStats.commentCount().equals("")? 0 :  Integer.parseInt(newsStats.commentCount());
          default:
            throw new NoWhenBranchMatchedException();
        }
      }
    }
    return 0;
  }

  @Override public void resetParams() {
    // The snapshot totals that readStoredCount adds are not touched here, so the next handle
    // reports those totals alone.
    storeProperty(UserPropertiesManager.ActionTypes.NewsAction.READ_NEWS.toString(), "0");
    storeProperty(UserPropertiesManager.ActionTypes.NewsAction.WATCHED_VIDEO.toString(), "0");
    storeProperty(UserPropertiesManager.ActionTypes.NewsAction.LIKED_COMMENT.toString(), "0");
    storeProperty(UserPropertiesManager.ActionTypes.NewsAction.SEND_COMMENT.toString(), "0");
  }

  @Override
  public void updateProperties(UserStats userProperties) {
    // Nothing is stored from the incoming UserStats; the totals are read later through
    // readStoredCount instead.
    Intrinsics.checkParameterIsNotNull(userProperties, "userProperties");
  }
}
