/*
 * Runs a search for a list of keys in a category and pushes loading, result, empty or error states
 * to an attached view. getSearchResult reuses the last result when the keys match the cached ones.
 * Otherwise it records the keys, saves them to recent searches, starts a search through
 * SearchFacade and logs the first key. SearchCallback stores the reply in the shared cache, or
 * clears the cache on failure, and reset forces a fresh search by dropping the cached result
 * first. Nothing happens until setView has supplied a view.
 */
package com.lanravia.medal.universe.search.genericsearch;

import com.fenvidor.smx.misc.platform.App;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import api.SearchFacade;
import api.SearchListener;
import api.SearchResult;

import app.search.item.GenericSearch;

import kotlin.jvm.internal.Intrinsics;

public final class GenericSearchPresenter {

   private SearchView2 view;
   /**
    * Holds the last successful result, which is reused while the keys stay the same; reset and a
    * failed search both clear it.
    */
   private GenericSearch cacheSearchResult;
   private ArrayList<String> cacheSearchKey;

   public final SearchView2 getView() {
      return view;
   }

   public final void setView(SearchView2 view) {
      this.view = view;
   }

   /**
    * With no view attached the call does nothing, and does not even cache the keys. Repeated keys
    * with a cached result are shown without a new request; a new result arrives later through
    * SearchCallback.
    */
   public final void getSearchResult(ArrayList<String> key,String category) {
      Intrinsics.checkParameterIsNotNull(key, "searchKey");
      Intrinsics.checkParameterIsNotNull(category, "category");
      SearchView2 localView = this.view;
      if (localView != null) {
         if (!isNewSearchKey(key) && cacheSearchResult != null) {
            displayResult(cacheSearchResult,false);
         } else {
            localView.showLoading();
            cacheSearchKey = key;

            RecentSearches.INSTANCE.saveQueries(key,category);

            SearchFacade.INSTANCE.search(key, new SearchCallback(), category);

            // Only the first key is reported to analytics, and an empty key list skips the report.
            if (!key.isEmpty()) {
               App.environment().analytics().search().searchGenericInGeneral(key.get(0));
            }

         }
      }
   }

   // A key is new unless it equals the cached keys entry by entry, with the same length.
   private boolean isNewSearchKey(ArrayList<String> key) {
      // A null cache counts as new. Example: cached ["a"] against ["a","b"] is new, and an
      // empty cache against a non-empty key is new.
      ArrayList<String> localSearchKey = this.cacheSearchKey;
      if (localSearchKey != null) {
         // Walks both lists in step and stops at the first pair that differs or when the key runs
         // out. Reaching the end of the cache with no key left returns false, the only case that
         // is not new. Example: cached [a,b] against [a,c] stops on the second pair and returns
         // true.
         Iterator<String> cachedIterator = localSearchKey.iterator();
         Iterator<String> keyIterator = key.iterator();
         boolean match;
         do {
            match = false;
            if (!cachedIterator.hasNext()) {
               return keyIterator.hasNext();
            }
            String element = cachedIterator.next();
            if (keyIterator.hasNext() && Intrinsics.areEqual(element, keyIterator.next())) {
               match = true;
            }
         } while (match);
         return true;
      }

      return true;

   }

   /**
    * Hides the loading state first, then shows the result if any section has entries, otherwise
    * the empty view. Each view call is skipped when no view is attached.
    */
   private void displayResult(GenericSearch genericSearch , boolean isNewResult){
      SearchView2 localView = this.view;
      if (localView != null) {
         localView.hideLoading();
      }

      if (this.hasResults(genericSearch)) {
         SearchView2 resultView = this.view;
         if (resultView != null) {
            resultView.showSearchResult(genericSearch);
         }
      } else {
         SearchView2 emptyView = this.view;
         if (emptyView != null) {
            emptyView.showEmptyView();
         }
      }

   }

   /**
    * Returns true as soon as the league, match, team or player section, tried in that order, has
    * non-null data with at least one entry; a null section or null data counts as empty. Example:
    * empty league data, a null match section and a team section with two entries give true without
    * reading player.
    */
   private boolean hasResults(GenericSearch genericSearch) {
      boolean found = false;
      SearchResult section = genericSearch.league();
      boolean hasData = found;
      if (section != null) {
         List leagues = section.data();
         hasData = found;
         if (leagues != null) {
            if (leagues.size() > 0) {
               hasData = true;
            } else {
               hasData = false;
            }
         }
      }

      if (!hasData) {
         section = genericSearch.match();
         found = hasData;
         if (section != null) {
            List matches = section.data();
            found = hasData;
            if (matches != null) {
               if (matches.size() > 0) {
                  hasData = true;
               } else {
                  hasData = false;
               }

               found = hasData;
            }
         }

         if (!found) {
            hasData = false;
            section = genericSearch.team();
            found = hasData;
            if (section != null) {
               List teams = section.data();
               found = hasData;
               if (teams != null) {
                  if (teams.size() > 0) {
                     hasData = true;
                  } else {
                     hasData = false;
                  }

                  found = hasData;
               }
            }

            if (!found) {
               hasData = false;
               section = genericSearch.player();
               found = hasData;
               if (section != null) {
                  List players = section.data();
                  found = hasData;
                  if (players != null) {
                     if (players.size() > 0) {
                        hasData = true;
                     } else {
                        hasData = false;
                     }

                     found = hasData;
                  }
               }

               if (!found) {
                  return false;
               }
            }
         }
      }

      return true;
   }

   public final void reset(ArrayList<String> key,String category) {
      Intrinsics.checkParameterIsNotNull(key, "searchKey");
      Intrinsics.checkParameterIsNotNull(category, "category");
      cacheSearchKey = key;
      // Dropping the result makes the next call search again, even for the same keys.
      cacheSearchResult = null;
      getSearchResult(key,category);
   }
   public final class SearchCallback implements SearchListener<GenericSearch> {
      public void onResponse(String query,GenericSearch genericSearch) {

         Intrinsics.checkParameterIsNotNull(query, "query");
         Intrinsics.checkParameterIsNotNull(genericSearch, "searchResult");
         cacheSearchResult = genericSearch;
            if (view != null) {
               displayResult(genericSearch ,true);
            }
         }
      /**
       * Clearing both caches means the next call for the same keys starts a new search instead of
       * showing an old result.
       */
      public void onFailure(String query,Exception e) {
         Intrinsics.checkParameterIsNotNull(query, "query");
         Intrinsics.checkParameterIsNotNull(e, "e");
         cacheSearchKey = (ArrayList)null;
         cacheSearchResult = (GenericSearch)null;
         SearchView2 localView = getView();
         if (localView != null) {
            localView.showError(e);
         }

         }

      }
   }
