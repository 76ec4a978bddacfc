// Stand-in for the Tapjoy SDK, whose ad service is not rebuilt here: requested content becomes
// available and ready; a show plays its video to the end, dismisses it and uses it up.
package com.tapjoy;

public class TJPlacement {
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private boolean contentReady = false;

    TJPlacement(TJPlacementListener listener) {
        this.listener = listener;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void requestContent() {
        contentReady = true;
        listener.onRequestSuccess(this);
        listener.onContentReady(this);
    }

    public boolean isContentAvailable() {
        return contentReady;
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        if (!contentReady) {
            return;
        }
        contentReady = false;
        listener.onContentShow(this);
        videoListener.onVideoStart(this);
        videoListener.onVideoComplete(this);
        listener.onContentDismiss(this);
    }
}
