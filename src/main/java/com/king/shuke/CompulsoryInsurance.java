/*
 * Screen for viewing and editing the driver's compulsory insurance record: it loads the record
 * from the server, shows the insurer name and a policy image, lets the user pick a new image from
 * the gallery and upload it with the Tencent COS SDK, and then submits the edited record. Each
 * loaded response is cached in SharedPreferences under "DriverParticularInfo3".
 * getDriverParticularInfo re-parses that cache whenever the in-memory driverPinfo is still null.
 * The upload runs on a worker thread, and its outcome reaches the UI only as a message string
 * posted to myHandler, which closes the loading dialog and shows a toast.
 */
package com.king.shuke;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.king.shuke.Http.ConfigurationRequest;
import com.king.shuke.Http.ImageUploadAndDownConfig;
import com.king.shuke.Listener.KeyboardChangeListener;
import com.king.shuke.bean.driverParticularInfo.DriverInsuranceManagerBean;
import com.king.shuke.bean.driverParticularInfo.DriverParticularInfo;
import com.king.shuke.bean.updateDriver.DriverBaseApp;
import com.king.shuke.util.DealDateUtil;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.utils.StringUtils;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CompulsoryInsurance extends AppCompatActivity implements View.OnClickListener {
    private ImageView back;
    private EditText company;
    private EditText remecompensation;
    private ImageView vehiclecommercial;
    private Button commit;
    /**
     * Record from the last successful server load, and null until getDriverParticular succeeds;
     * commitData and the upload callback prefer it over the cached copy.
     */
    private DriverParticularInfo driverPinfo;
    /**
     * Loading dialog used only for the image upload: showImage opens it and myHandler closes it on
     * either outcome.
     */
    private Dialog dialogAll;
    /**
     * Local file path of the picked image, set in showImage before the upload thread starts and
     * read by networkTask.
     */
    private String path;
    /**
     * Created in initView during onCreate on the main thread, so messages sent from the COS
     * callback are handled on the UI thread.
     */
    private Handler handler;
    private ConstraintLayout compulsoryInsuranceConstraintLayout;
    private int year = 2018, m = 1, d = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before the content view is set, so this call comes
        // first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compulsory_insurance);
        initView();
        keyBoardListener();
        // Runs after initView because setViewData writes into the views that initView finds.
        setCache();
    }

    /**
     * If a cached record exists it is shown at once, and a server refresh always follows; on
     * success the fresh data overwrites both the fields and the cache.
     */
    private void setCache() {
        DriverParticularInfo info = getDriverParticularInfo();
        if (info != null) {
            setViewData(info);
            getDriverParticular();
        } else {
            getDriverParticular();
        }
    }

    private void initView() {
        compulsoryInsuranceConstraintLayout = findViewById(R.id.compulsoryInsuranceConstraintLayout);
        back = findViewById(R.id.imageView11);
        company = findViewById(R.id.textView43);
        vehiclecommercial = findViewById(R.id.imageView13);
        commit = findViewById(R.id.button14);
        handler = new myHandler();
        dialogAll = PublicMethod.createLoadingDialog(this, "正在加载");
        back.setOnClickListener(this);
        vehiclecommercial.setOnClickListener(this);
        commit.setOnClickListener(this);
    }

    /**
     * 软键盘工作监听
     */
    private void keyBoardListener() {
        // When the soft keyboard hides, focus moves to the root layout so the insurer text field
        // no longer holds focus.
        KeyboardChangeListener keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (!isShow) {
                    compulsoryInsuranceConstraintLayout.requestFocus();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView11:
                finish();
                break;
            case R.id.imageView13:
                // Opens the gallery picker; request code 1 is the code matched in
                // onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 1);
                break;
            case R.id.button14:
                commitData();
                break;
        }
    }

    /**
     * Picks the record to submit: the loaded one, else the cached one, else a new empty instance.
     * Only the insurer name comes from the screen, both compensation fields are sent as "0", and
     * any image name stored by the upload callback travels inside the same object.
     */
    private void commitData() {
        DriverParticularInfo info = null;
        if (driverPinfo != null) {
            info = driverPinfo;
        } else if (driverPinfo == null && getDriverParticularInfo() != null) {
            info = getDriverParticularInfo();
        }
        if (info == null) {
            info = new DriverParticularInfo();
        }

        info.getObj().getDriverInsuranceManagerBean().setFCompany(company.getText().toString());
        info.getObj().getDriverInsuranceManagerBean().setIrdisacompensation("0");
        info.getObj().getDriverInsuranceManagerBean().setIrmecompensation("0");

        DriverBaseApp driverBaseApp = new DriverBaseApp(info);
        PublicMethod.commitHttpData(driverBaseApp, this);
    }

    /**
     * POSTs the JSON body {"number":"3"} with the webtoken header to fetch the driver record,
     * behind a loading dialog of its own.
     */
    private void getDriverParticular() {
        final Dialog dialog = PublicMethod.createLoadingDialog(this, "正在加载");
        dialog.show();
        String url = ConfigurationRequest.GET_DRIVER_PARTICULAR_MESSAGE;
        RequestParams requestParams = new RequestParams(url);
        requestParams.setHeader("webtoken", PublicMethod.getWebToken());
        requestParams.setAsJsonContent(true);
        JSONObject number = new JSONObject();
        try {
            // put throws only for a null key or a non-finite number, and neither can occur with
            // these literals.
            number.put("number", "3");
        } catch (Exception e) {
        }
        requestParams.setBodyContent(number.toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SharedPreferences sharedPreferences = getSharedPreferences("DriverParticularInfo", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // The raw response is stored before parsing, so the cache holds exactly what the
                // server sent.
                edit.putString("DriverParticularInfo3", result);
                // commit writes to disk synchronously before returning, on the UI thread where
                // this callback runs.
                edit.commit();

                DriverParticularInfo json = com.alibaba.fastjson.JSONObject.parseObject(result).toJavaObject(DriverParticularInfo.class);
                driverPinfo = json;
                setViewData(json);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                PublicMethod.dealResponseError(CompulsoryInsurance.this, ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so the dialog closes in every
                // case.
                dialog.dismiss();
            }
        });
    }

    /**
     * Fills the insurer field and, when the record has an image name, loads the policy image by
     * appending that name to the fixed base address.
     */
    private void setViewData(DriverParticularInfo json) {
        DriverInsuranceManagerBean driverInsuranceManagerBean = json.getObj().getDriverInsuranceManagerBean();
        company.setText(driverInsuranceManagerBean.getFCompany());
        if (driverInsuranceManagerBean.getFStartTime() != null) {
            DealDateUtil.timestampToString(driverInsuranceManagerBean.getFStartTime());
        }
        if (driverInsuranceManagerBean.getFEndTime() != null) {
            DealDateUtil.timestampToString(driverInsuranceManagerBean.getFEndTime());
        }
        // Loading is skipped when the image name is null or empty.
        if (!StringUtils.isEmpty(json.getObj().getVehiclecommercial())) {
            x.image().bind(vehiclecommercial, "http://cos-bucket.example" + json.getObj().getVehiclecommercial());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request from onClick is handled, and only when it returns a selection.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Uri selectImage = data.getData();
            // Resolves the content URI to a file path through the DATA column, because
            // BitmapFactory.decodeFile and the COS upload both take a path.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectImage, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String imagePath = cursor.getString(columnIndex);
            showImage(imagePath);
            cursor.close();
        }
    }

    /**
     * The picked image is shown at once, before the upload finishes, so the preview stays even if
     * the upload fails.
     */
    private void showImage(String imagePath) {
        Bitmap bm = BitmapFactory.decodeFile(imagePath);
        vehiclecommercial.setImageBitmap(bm);
        path = imagePath;
        dialogAll.show();
        new Thread(networkTask).start();
    }

    /**
     * Builds a COS client from the ImageUploadAndDownConfig settings and uploads the file at path
     * asynchronously; results reach the UI only through handler messages.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            // 创建 CosXmlServiceConfig 对象
            String appid = ImageUploadAndDownConfig.appid;
            String region = ImageUploadAndDownConfig.region;
            String sid = ImageUploadAndDownConfig.sid;
            String skey = ImageUploadAndDownConfig.skey;
            CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                    .setAppidAndRegion(appid, region)
                    .setDebuggable(true)
                    .builder();
            /**
             * 初始化服务
             * 凭证有效时间 600 s，与 setSign() 的时间一致
             */
            LocalCredentialProvider credentialProvider = new LocalCredentialProvider(sid, skey, 600L);
            Context context = getApplicationContext();
            CosXmlService cosXmlService = new CosXmlService(context, serviceConfig, credentialProvider);
            // The object key is the configured folder plus the last "/name" of the local path. For
            // example, "/storage/a/img.jpg" becomes fileName + "/img.jpg".
            //上传到腾讯云的路径
            String cloudPath = ImageUploadAndDownConfig.fileName + subString(path);
            String bucket = ImageUploadAndDownConfig.bucket;
            PutObjectRequest putObjectRequest = new PutObjectRequest(bucket,
                    cloudPath, path);
            // 设置签名有效时间
            putObjectRequest.setSign(600, null, null);
            // 设置上传过程的回调
            putObjectRequest.setProgressListener(new CosXmlProgressListener() {
                @Override
                public void onProgress(long progress, long max) {
                    // Percent uploaded: 512 of 2048 bytes gives 25. The value is only logged.
                    float result = (float) (progress * 100.0 / max);
                    Log.w("TEST", "progress =" + (long) result + "%");

                }
            });
            // 异步上传
            cosXmlService.putObjectAsync(putObjectRequest, new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    Log.w("TEST", "success =" + result.accessUrl);
                    // Keeps only the last "/name" part of the returned URL: ".../folder/img.jpg"
                    // yields "/img.jpg".
                    String imageName = subString(result.accessUrl);
                    // After a failed load driverPinfo is still null: the name then goes into the
                    // cached copy, which commitData falls back on.
                    if (driverPinfo == null) {
                        driverPinfo = getDriverParticularInfo();
                    }
                    if (driverPinfo != null) {
                        driverPinfo.getObj().setVehiclecommercial(imageName);
                    }
                    // Each message carries the toast text itself, and myHandler switches on that
                    // string, so the two literals must match exactly.
                    Message message = handler.obtainMessage();
                    message.obj = "上传成功";
                    handler.sendMessage(message);
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException exception,
                                   CosXmlServiceException serviceException) {
                    // The client exception is logged when present; otherwise the service exception
                    // is logged.
                    Log.w("TEST", exception != null ? exception.toString() : serviceException.toString());
                    Message message = handler.obtainMessage();
                    message.obj = "上传失败";
                    handler.sendMessage(message);
                }
            });
        }
    };


    /**
     * Returns the text from the last '/' to the end, slash included: "/a/b.jpg" gives "/b.jpg". An
     * empty string yields null.
     */
    public String subString(String string) {
        int i = string.lastIndexOf('/');
        if (string.length() == 0) return null;
        string = string.substring(i, string.length());
        return string;
    }

    /**
     * Both known messages close the upload dialog and toast the message text; any other string is
     * ignored.
     */
    class myHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.obj.toString()) {
                case "上传成功":
                    dialogAll.dismiss();
                    Toast.makeText(CompulsoryInsurance.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
                case "上传失败":
                    dialogAll.dismiss();
                    Toast.makeText(CompulsoryInsurance.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Re-parses the cached response on each call, so every call returns a new object, and changes
     * made to one are neither seen in another nor written back. Returns null when nothing has been
     * cached.
     */
    public DriverParticularInfo getDriverParticularInfo() {
        SharedPreferences sharedPreferences = getSharedPreferences("DriverParticularInfo", MODE_PRIVATE);
        String string = sharedPreferences.getString("DriverParticularInfo3", null);
        if (string != null) {
            DriverParticularInfo json = com.alibaba.fastjson.JSONObject.parseObject(string).toJavaObject(DriverParticularInfo.class);
            return json;
        } else {
            return null;
        }
    }
}
