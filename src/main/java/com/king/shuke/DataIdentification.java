/*
 * Hub screen that lists four driver data sections (personal info, vehicle info, compulsory
 * insurance and commercial insurance), each with a status icon and each opening its own editing
 * screen. getData fetches the driver status. Its CacheCallback collects the text from the cache or
 * the network, and only onFinished applies it. An overall status of 1 to 4 puts the same icon on
 * all four rows; any other status shows per-section icons taken from four flags. Returning from
 * any section screen runs getData again.
 */
package com.king.shuke;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.king.shuke.Http.ConfigurationRequest;
import com.king.shuke.bean.driverStatus.Root;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DataIdentification extends AppCompatActivity implements View.OnClickListener {
    private View personageView, carInfoView;
    private ImageView back;
    private View compulsoryInsuranceView;
    private View commercialInsuranceView;
    private ImageView personageViewStatus, carInfoStatus, compulsoryInsuranceStatus, commercialInsuranceStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_identification);
        initView();
        getData();
    }

    /**
     * Fetches the driver status with the webtoken header behind a loading dialog.
     */
    private void getData() {
        final Dialog dialog = PublicMethod.createLoadingDialog(this, "正在加载");
        dialog.show();
        String url = ConfigurationRequest.GET_DRIVER_STATUS;
        RequestParams requestParams = new RequestParams(url);
        requestParams.setHeader("webtoken", PublicMethod.getWebToken());
        // Responses are cached for 60 000 ms, one minute.
        requestParams.setCacheMaxAge(1000 * 60);
        x.http().get(requestParams, new Callback.CacheCallback<String>() {
            // Per-request state: each getData call creates a new callback, so these values start
            // fresh.
            private boolean hasError = false;
            private String result = null;

            @Override
            public boolean onCache(String result) {
                this.result = result;
                // The network request still runs. The cached text is kept in result and applied in
                // onFinished if onSuccess brings no non-null text and no error occurs.
                return false;  // true: 信任缓存数据, 不在发起网络请求; false不信任缓存数据.
            }

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any error suppresses the display, even of cached text already held in result.
                hasError = true;
                PublicMethod.dealResponseError(DataIdentification.this, ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Parsing happens here rather than in onSuccess, so one place handles both cached
                // and network text.
                if (!hasError && result != null) {
                    // 成功获取数据
                    Root json = JSONObject.parseObject(result).toJavaObject(Root.class);
                    int fStatus = json.getObj().getAppStatusBean().getFStatus();
                    // A status of 1 to 4 overrides the per-section flags; for example, status 2
                    // puts the completed icon on all four rows.
                    if (fStatus == 1) {
                        setStatusImage(R.mipmap.wait_ckeck);
                    } else if (fStatus == 2) {
                        setStatusImage(R.mipmap.completed);
                    } else if (fStatus == 3) {
                        setStatusImage(R.mipmap.freeze);
                    } else if (fStatus == 4) {
                        setStatusImage(R.mipmap.rejected);
                    } else {
                        // Any other status, for example 0, falls back to the section flags: 0
                        // shows the to-complete icon and any nonzero value shows the finished
                        // icon.
                        if (json.getObj().getFlagInsurance() == 0) {
                            compulsoryInsuranceStatus.setImageResource(R.mipmap.tocomplete);
                        } else {
                            compulsoryInsuranceStatus.setImageResource(R.mipmap.over_start);
                        }
                        if (json.getObj().getDriverInformation() == 0) {
                            personageViewStatus.setImageResource(R.mipmap.tocomplete);
                        } else {
                            personageViewStatus.setImageResource(R.mipmap.over_start);
                        }
                        if (json.getObj().getVehicleInformation() == 0) {
                            carInfoStatus.setImageResource(R.mipmap.tocomplete);
                        } else {
                            carInfoStatus.setImageResource(R.mipmap.over_start);
                        }
                        if (json.getObj().getFlagInsuranceManager() == 0) {
                            commercialInsuranceStatus.setImageResource(R.mipmap.tocomplete);
                        } else {
                            commercialInsuranceStatus.setImageResource(R.mipmap.over_start);
                        }
                    }
                }
                // The dialog closes whether or not data was applied.
                dialog.dismiss();
            }
        });
    }

    /**
     * Puts the same overall-status icon on all four section rows.
     */
    private void setStatusImage(int status) {
        personageViewStatus.setImageResource(status);
        carInfoStatus.setImageResource(status);
        compulsoryInsuranceStatus.setImageResource(status);
        commercialInsuranceStatus.setImageResource(status);
    }

    private void initView() {
        personageView = findViewById(R.id.view23);
        carInfoView = findViewById(R.id.view25);
        back = findViewById(R.id.imageView5);
        compulsoryInsuranceView = findViewById(R.id.view26);
        commercialInsuranceView = findViewById(R.id.view27);
        personageViewStatus = findViewById(R.id.imageView21);
        carInfoStatus = findViewById(R.id.imageView23);
        compulsoryInsuranceStatus = findViewById(R.id.imageView25);
        commercialInsuranceStatus = findViewById(R.id.imageView27);

        personageView.setOnClickListener(this);
        carInfoView.setOnClickListener(this);
        compulsoryInsuranceView.setOnClickListener(this);
        commercialInsuranceView.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All four section screens share request code 2, so returning from any of them triggers a
        // refresh.
        switch (v.getId()) {
            case R.id.view23:
                startActivityForResult(new Intent(DataIdentification.this, PersonageInfo.class), 2);
                break;
            case R.id.view25:
                startActivityForResult(new Intent(DataIdentification.this, CarInfo.class), 2);
                break;
            case R.id.view26:
                startActivityForResult(new Intent(DataIdentification.this, CompulsoryInsurance.class), 2);
                break;
            case R.id.view27:
                startActivityForResult(new Intent(DataIdentification.this, CommercialInsurance.class), 2);
                break;
            case R.id.imageView5:
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes regardless of resultCode, so even backing out of a section screen re-fetches
        // the status.
        if (requestCode == 2) {
            getData();
        }
    }
}
