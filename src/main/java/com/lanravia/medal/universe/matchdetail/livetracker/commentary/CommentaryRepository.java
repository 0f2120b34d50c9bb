/*
 * Source of commentary results, exposed as LiveData, with a method to request new data.
 */
package com.lanravia.medal.universe.matchdetail.livetracker.commentary;

import android.arch.lifecycle.MutableLiveData;

import app.commentary.Commentary;
import app.sports.Result;

public abstract interface CommentaryRepository
{
  public abstract MutableLiveData<Result<Commentary>> fetchData();
  
  public abstract void refresh();
}
