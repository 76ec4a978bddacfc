// Stand-in for the Tapjoy SDK, whose ad service is not rebuilt here.
package com.tapjoy;

public class TJError {
}
