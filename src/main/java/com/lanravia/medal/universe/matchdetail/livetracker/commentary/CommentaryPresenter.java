/*
 * Contract a commentary screen uses to attach and detach itself, load data, force a reload and
 * reset.
 */
package com.lanravia.medal.universe.matchdetail.livetracker.commentary;

public abstract interface CommentaryPresenter
{
  public abstract void attachView(CommentaryView paramCommentaryView);
  
  public abstract void detachView();
  
  public abstract void fetchData();
  
  public abstract void refresh();
  
  public abstract void viewDestroyed();
}
