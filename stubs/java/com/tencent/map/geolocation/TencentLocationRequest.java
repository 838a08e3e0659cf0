// Stand-in for Tencent location: request settings; there are none, callers pass null.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    private TencentLocationRequest() {
    }
}
