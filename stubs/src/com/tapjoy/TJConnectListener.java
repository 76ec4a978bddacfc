// Stand-in for the Tapjoy SDK, whose ad service is not rebuilt here.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
