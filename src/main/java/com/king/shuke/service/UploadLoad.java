/*
 * Runs a self-rescheduling task on the main thread that reads the current location and posts it
 * with the order ids from the last start intent. Each start replaces the ids and restarts the
 * cycle at once. Stopping the service removes the pending task, which ends the cycle.
 */
package com.king.shuke.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.king.shuke.Http.ConfigurationRequest;
import com.king.shuke.PublicMethod;
import com.king.shuke.util.LocationUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 订单执行中定时上传司机位置。由 action "uploadService" 启动，extras 为
 * driverId、orderId、suborderId、vehicleTypeStr；stopService 即停止上传。
 */
public class UploadLoad extends Service {
    private static final long interval = 10000; // 上传间隔（毫秒）

    /**
     * The main looper means each upload step, including the location call, runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String driverId, orderId, suborderId, vehicleTypeStr;

    private final Runnable upload = new Runnable() {
        @Override
        public void run() {
            try {
                LocationUtils.initLocation(UploadLoad.this);
            } catch (Exception e) {
                // 定位失败时沿用上次的位置
            }
            JSONObject json = new JSONObject();
            json.put("driverId", driverId);
            json.put("orderId", orderId);
            json.put("suborderId", suborderId);
            json.put("vehicleTypeStr", vehicleTypeStr);
            json.put("longitude", LocationUtils.longitude);
            json.put("latitude", LocationUtils.latitude);
            RequestParams params = new RequestParams(ConfigurationRequest.UPLOAD_LOCATION);
            params.setHeader("webtoken", PublicMethod.getWebToken());
            params.setAsJsonContent(true);
            params.setBodyContent(json.toJSONString());
            // The reply and any error are ignored; a failed upload is neither retried nor
            // reported, and the next one still follows.
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
            // Rescheduling happens once the post is queued, not when it ends, so slow replies do
            // not delay the cycle.
            handler.postDelayed(this, interval);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent keeps the ids from the previous start.
        if (intent != null) {
            driverId = intent.getStringExtra("driverId");
            orderId = intent.getStringExtra("orderId");
            suborderId = intent.getStringExtra("suborderId");
            vehicleTypeStr = intent.getStringExtra("vehicleTypeStr");
        }
        // 重新启动时换成新订单，立即上传一次
        handler.removeCallbacks(upload);
        upload.run();
        // If the process is killed, the system restarts the service with the last intent, so
        // uploads resume for the same order.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        // Without this, the queued step would keep posting after the service is gone.
        handler.removeCallbacks(upload);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
