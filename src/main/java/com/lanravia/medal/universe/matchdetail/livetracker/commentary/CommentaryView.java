/*
 * Screen that displays commentary, loading and errors, and acts as the lifecycle owner for
 * observers.
 */
package com.lanravia.medal.universe.matchdetail.livetracker.commentary;

import android.arch.lifecycle.LifecycleOwner;

import app.commentary.Commentary;

public abstract interface CommentaryView
  extends LifecycleOwner
{
  public abstract void error(Exception paramException);
  
  public abstract void hideLoading();
  
  public abstract void showData(Commentary paramCommentary);
  
  public abstract void showLoading();
}
