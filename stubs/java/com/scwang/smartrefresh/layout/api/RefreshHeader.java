// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh 1.x, not served here):
// the header the layout shows above its content, told about each step of a pull.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {

    /** The header is being pulled; {@code release} is true once letting go would refresh. */
    void onPulling(boolean release);

    void onRefreshing();

    void onFinish();
}
