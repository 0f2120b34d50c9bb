/*
 * Loads commentary for a tab and publishes each outcome into one LiveData returned to every
 * caller. Data the tab already holds is published directly. Otherwise a network request is built
 * from the tab's content URL and run as an OperationTask under instanceId, and its callback posts
 * either the parsed Commentary or an exception.
 */
package com.lanravia.medal.universe.matchdetail.livetracker.commentary;

import android.arch.lifecycle.MutableLiveData;

import app.commentary.Commentary;
import app.conductor.tabs.TabContent;
import app.net.ApiClient;
import app.sports.Result;
import app.sword.listener.Callback;

import com.lanravia.nargeel.sword.Sword;

import app.operation.OperationTask;

import kotlin.jvm.internal.Intrinsics;

import response.ApiResponse;

import com.google.gson.reflect.TypeToken;

public final class CommentaryRepositoryImpl
  implements CommentaryRepository
{
  private final String instanceId;
  /**
   * Created once and shared, so repeated fetchData calls return the same instance and each result
   * replaces the last.
   */
  private final MutableLiveData<Result<Commentary>> resultLiveData = new MutableLiveData<>();
  private final TabContent<Commentary> tabContent;
  
  public CommentaryRepositoryImpl(String paramString, TabContent<Commentary> paramTabContent)
  {
    Intrinsics.checkParameterIsNotNull(paramString, "instanceId");
    Intrinsics.checkParameterIsNotNull(paramTabContent, "tabContent");
    this.instanceId = paramString;
    this.tabContent = paramTabContent;
  }
  
  private final void loadFromNetwork()
  {
    // The TypeToken subclass keeps the generic ApiResponse<Commentary> type so the response body
    // can be parsed into it.
    Sword localSword = Sword.builder(ApiClient.getRequest(ApiClient.getUrl(this.tabContent.contentUrl())), new ContentTypeToken().getType(), (Callback)new ContentCallback()).build();
    new OperationTask<>(this.instanceId, localSword).start();
  }
  
  public final String getInstanceId()
  {
    return this.instanceId;
  }
  
  public final TabContent<Commentary> getTabContent()
  {
    return this.tabContent;
  }
  
  @Override
  public MutableLiveData<Result<Commentary>> fetchData()
  {
    // Cached tab data is used without a network call, even when a content URL exists.
    Object localObject = this.tabContent.data();
    if (localObject != null)
    {
      MutableLiveData localLiveData = this.resultLiveData;
      Intrinsics.checkExpressionValueIsNotNull(localObject, "it");
      localLiveData.setValue(new Result((Commentary)localObject));
    }
    else
    {
      loadFromNetwork();
    }
    return this.resultLiveData;
  }
  
  @Override
  public void refresh()
  {
    // A null or empty content URL falls back to the tab's data. If that is also null, nothing is
    // posted, and observers keep the previous value.
    Object localObject2 = this.tabContent.contentUrl();
    Object localObject1;
    if (localObject2 != null)
    {
      Intrinsics.checkExpressionValueIsNotNull(localObject2, "it");
      boolean bool;
      if (((CharSequence)localObject2).length() == 0) {
        bool = true;
      } else {
        bool = false;
      }
      localObject1 = localObject2;
      if (bool) {
        localObject1 = null;
      }
    }
    else
    {
      localObject1 = null;
    }
    if (localObject1 != null)
    {
      loadFromNetwork();
    }
    else
    {
      localObject1 = this.tabContent.data();
      if (localObject1 != null)
      {
        localObject2 = this.resultLiveData;
        Intrinsics.checkExpressionValueIsNotNull(localObject1, "it");
        ((MutableLiveData)localObject2).setValue(new Result((Commentary)localObject1));
      }
    }
  }
  
  public static final class ContentTypeToken
    extends TypeToken<ApiResponse<Commentary>>
  {
    ContentTypeToken() {}
  }
  
  public final class ContentCallback
    implements Callback<ApiResponse<Commentary>>
  {
    public ContentCallback() {}
    
    @Override
    public void onFailure(Exception paramException)
    {
      Intrinsics.checkParameterIsNotNull(paramException, "e");
      CommentaryRepositoryImpl.this.resultLiveData.setValue(new Result(paramException));
    }
    
    @Override
    public void onResponse(ApiResponse<Commentary> paramApiResponse)
    {
      // A null response or a response with null data both become a "null response" exception, so
      // observers always receive either data or an exception.
      if (paramApiResponse != null)
      {
        Commentary localCommentary = paramApiResponse.data();
        if (localCommentary != null)
        {
          MutableLiveData localResultLiveData = CommentaryRepositoryImpl.this.resultLiveData;
          Intrinsics.checkExpressionValueIsNotNull(localCommentary, "it");
          localResultLiveData.setValue(new Result(localCommentary));
          return;
        }
      }
      MutableLiveData localLiveData = CommentaryRepositoryImpl.this.resultLiveData;
      Exception localException = new Exception("null response");
      localLiveData.setValue(new Result(localException));
    }
  }
}
