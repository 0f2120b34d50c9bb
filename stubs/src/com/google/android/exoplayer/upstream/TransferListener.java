// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: the
// listener a data source tells when a transfer starts, as bytes arrive, and when it ends.
package com.google.android.exoplayer.upstream;

public interface TransferListener {

    void onTransferStart();

    void onBytesTransferred(int bytesTransferred);

    void onTransferEnd();
}
