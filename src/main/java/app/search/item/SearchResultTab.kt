/*
 * Pairs a tab title with the search result shown under that tab.
 */
package app.search.item

import api.SearchResult
import com.lanravia.medal.universe.search.SearchRequest

data class SearchResultTab<out T : SearchRequest> (
    val title: String,
    val searchResult: SearchResult<out T>
)
