/*
 * Writes a web-view data value into an Android Parcel and rebuilds it from one. The seven values
 * go out in a fixed order, and CREATOR reads them back in exactly that order. The nullable id is
 * the only value preceded by its own int marker; the others go through writeParcelable, writeList
 * or writeString.
 */
package com.lanravia.medal.misc.webview;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableWebViewUrl extends AutoValueWebViewData {

  ParcelableWebViewUrl(
          @Nullable AdLoader ads,
          Atom atom,
          @Nullable String id,
          @Nullable PageElement target,
          Flags flags,
          @Nullable List<PageElement> options,
          String url){
    super(ads, atom, id, target, flags, options, url);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(ads(), flags);
    dest.writeParcelable(atom(), flags);
    // Writes marker 1 for a null id and 0 followed by the string otherwise, so createFromParcel
    // knows whether a string follows.
    if(id() == null){
      dest.writeInt(1);
    }else{
      dest.writeInt(0);
      dest.writeString(id());
    }
    dest.writeParcelable(target(), flags);
    dest.writeParcelable(flags(), flags);
    // Written with writeList so that createFromParcel can read it with readArrayList; a null
    // options list is written as null.
    dest.writeList(options());
    dest.writeString(url());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ParcelableWebViewUrl> CREATOR = new Parcelable.Creator<ParcelableWebViewUrl>() {
    @Override
    public ParcelableWebViewUrl createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, which matches the write order; a marker other than
      // 0 gives a null id without reading a string.
      return new ParcelableWebViewUrl(
              in.readParcelable(WebViewData.class.getClassLoader()),
              in.readParcelable(WebViewData.class.getClassLoader()),
              in.readInt() == 0 ? in.readString() : null,
              in.readParcelable(WebViewData.class.getClassLoader()),
              in.readParcelable(WebViewData.class.getClassLoader()),
              in.readArrayList(WebViewData.class.getClassLoader()),
              in.readString()
      );
    }

    @Override
    public ParcelableWebViewUrl[] newArray(int size) {
      return new ParcelableWebViewUrl[size];
    }
  };
}
