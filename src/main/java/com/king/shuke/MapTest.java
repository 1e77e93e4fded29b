/*
 * Opens the driving navigation route page with no preset start, end or waypoints, then finishes at
 * once so only the navigation page stays on screen.
 */
package com.king.shuke;

import android.app.Activity;
import android.os.Bundle;

import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;

/**
 * 地图：打开导航页面（起终点在导航页面里选）。
 */
public class MapTest extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmapNaviPage.getInstance().showRouteActivity(this, new AmapNaviParams(null, null, null, AmapNaviType.DRIVER), null);
        finish();
    }
}
