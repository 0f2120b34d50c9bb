// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: a
// data source that can tell the uri it has open.
package com.google.android.exoplayer.upstream;

public interface UriDataSource extends DataSource {

    /** The uri of the open region, or null when nothing is open. */
    String getUri();
}
