/*
 * Supplies the full generic type of the favorite-list response so that it survives type erasure at
 * runtime.
 */
package favoritemigrator;

import app.favorite.data.Subscription;

import java.util.List;

import com.google.gson.reflect.TypeToken;

import response.ApiResponse;

public final class RemoteListType extends TypeToken<ApiResponse<List<? extends Subscription>>> {
    RemoteListType() {
    }
}
