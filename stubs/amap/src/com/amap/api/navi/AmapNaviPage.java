// Stand-in for the AMap navigation page (a renderer that can't run here): hands the route to the
// device as a VIEW Intent with a geo: URI of the end point and extras "start", "end", "type".
package com.amap.api.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.model.Poi;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    /** Route page events; the stand-in reports none. */
    public interface Callback {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, Callback callback) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + (params.end != null ? point(params.end) : "0,0")));
        if (params.start != null) {
            intent.putExtra("start", point(params.start));
        }
        if (params.end != null) {
            intent.putExtra("end", point(params.end));
        }
        intent.putExtra("type", params.type.name());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String point(Poi poi) {
        return poi.getCoordinate().latitude + "," + poi.getCoordinate().longitude;
    }
}
