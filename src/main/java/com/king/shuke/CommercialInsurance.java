/*
 * Lets a user edit a driver's commercial insurance policies: one company field plus one inflated
 * row per policy with a number, start and end dates and a voucher image. On creation it shows the
 * record cached in SharedPreferences, if there is one, and then always requests a fresh copy from
 * the server; a successful reply overwrites the cache and driverPinfo and rebuilds the rows.
 * Tapping a row's image opens the gallery, shows the picked photo and uploads it to Tencent COS on
 * a background thread. The stored path goes into the list entry with the same index, and the
 * handler closes the loading dialog on the main thread. Committing copies each row back into the
 * list by index and posts the record.
 */
package com.king.shuke;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.king.shuke.Http.ConfigurationRequest;
import com.king.shuke.Http.ImageUploadAndDownConfig;
import com.king.shuke.Listener.KeyboardChangeListener;
import com.king.shuke.bean.driverParticularInfo.DriverParticularInfo;
import com.king.shuke.bean.driverParticularInfo.List;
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

/**
 * 商业保险
 */
public class CommercialInsurance extends AppCompatActivity implements View.OnClickListener {
    private ConstraintLayout commercialInsuranceConstraintLayout;
    private LinearLayout orderLinearLayout;
    private TextView addOrder;
    private ImageView back;
    private EditText company; // 公司
    private Button commit; // 提交数据
    /**
     * Holds the record from the last successful load, or the cached copy taken on demand after a
     * failed load. addMoreOrderView appends to its list, the upload callback writes into it, and
     * commitData reads it first.
     */
    private DriverParticularInfo driverPinfo;
    /**
     * The image view and list index of the voucher tapped last. They are set just before the
     * gallery opens and read later by onActivityResult and by the upload callback.
     */
    private ImageView tempView;
    private int tempNumber;
    private Handler handler;
    /**
     * Loading dialog shared by setViewData and the image upload. During an upload it stays open
     * until the handler receives a result.
     */
    private Dialog dialogAll; // 加载控件

    /**
     * Starting date shown by the date picker. The month is zero-based, so m = 0 with d = 1 opens
     * on the first of January.
     */
    private int year = 2018;
    private int m = 0;
    private int d = 1;
    private int uploadStatus = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView installs the content, so this
        // call comes first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commercial_insurance);
        // Views and listeners must exist before setCache fills them from cached or fetched data.
        intiView();
        keyBoardListener();
        setCache();
    }

    /**
     * Both branches refetch from the server. The cache only lets the rows appear before the reply
     * arrives, and that reply then replaces them.
     */
    private void setCache() {
        DriverParticularInfo cachedInfo = getDriverParticularInfo();
        if (cachedInfo != null) {
            setViewData(cachedInfo);
            getDriverParticular();
        } else {
            getDriverParticular();
        }
    }

    private void intiView() {
        addOrder = findViewById(R.id.textView107);
        orderLinearLayout = findViewById(R.id.linearLayout);
        commercialInsuranceConstraintLayout = findViewById(R.id.commercialInsuranceConstraintLayout);
        back = findViewById(R.id.imageView11);
        company = findViewById(R.id.textView43);
        commit = findViewById(R.id.button15);
        handler = new myHandler();
        dialogAll = PublicMethod.createLoadingDialog(this, "正在加载");
        addOrder.setOnClickListener(this);
        back.setOnClickListener(this);
        commit.setOnClickListener(this);
    }

    /**
     * 虚拟键盘监听
     */
    private void keyBoardListener() {
        // When the soft keyboard hides, focus moves to the root layout, so the field being edited
        // loses focus.
        KeyboardChangeListener keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (!isShow) {
                    commercialInsuranceConstraintLayout.requestFocus();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // textView107 adds a blank policy row (null data, index -1), imageView11 closes the
        // screen, and button15 submits the form.
        switch (v.getId()) {
            case R.id.textView107:
                addMoreOrderView(null, -1);
                break;
            case R.id.imageView11:
                finish();
                break;
            case R.id.button15:
                commitData();
                break;
        }

    }


    // 提交数据
    private void commitData() {
        // The record to submit is the in-memory one if present, otherwise a fresh parse of the
        // cache, and otherwise a new empty record.
        DriverParticularInfo driverPinfoCommit;
        if (driverPinfo != null) {
            driverPinfoCommit = driverPinfo;
        } else if (driverPinfo == null && getDriverParticularInfo() != null) {
            driverPinfoCommit = getDriverParticularInfo();
        } else {
            driverPinfoCommit = null;
        }
        if (driverPinfoCommit == null) {
            driverPinfoCommit = new DriverParticularInfo();
        }
        // Third-party liability is always sent as "0", whatever value was loaded.
        driverPinfoCommit.getObj().getInsuranceBeanInfo().setThirdpartyliability("0");
        ViewGroup viewGroup = orderLinearLayout;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View viewPlus = viewGroup.getChildAt(i);
            EditText fNumber = viewPlus.findViewById(R.id.textView100);
            TextView startTime = viewPlus.findViewById(R.id.textView104);
            TextView endTime = viewPlus.findViewById(R.id.textView105);
            // Row i is written into list entry i. The list must therefore hold at least as many
            // entries as there are rows. addMoreOrderView appends an entry for each blank row it
            // adds, to driverPinfo or, after a failed load, to the cached copy it takes.
            driverPinfoCommit.getObj().getList().get(i).setFNumber(fNumber.getText().toString());
            driverPinfoCommit.getObj().getList().get(i).setFStartTime(startTime.getText().toString());
            driverPinfoCommit.getObj().getList().get(i).setFEndTime(endTime.getText().toString());
            // The single company field is copied into every entry that has a row, so all of those
            // policies carry the same company.
            driverPinfoCommit.getObj().getList().get(i).setFCompany(company.getText().toString());
        }
        // The insurance manager bean is set to null before the record is wrapped and posted.
        driverPinfoCommit.getObj().setDriverInsuranceManagerBean(null);
        DriverBaseApp driverBaseApp = new DriverBaseApp(driverPinfoCommit);
        PublicMethod.commitHttpData(driverBaseApp, CommercialInsurance.this);
    }

    // 设置生效时间
    private void setViewDate(final TextView view) {
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(CommercialInsurance.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        String p_m;
                        String p_d;
                        // DatePicker months are zero-based, so one is added and values below 10
                        // are zero-padded. For example, month 2 and day 5 produce "-03-05" after
                        // the year, and month 9 and day 12 produce "-10-12".
                        if (month > 8) {
                            p_m = month + 1 + "";
                        } else {
                            p_m = "0" + (month + 1);
                        }
                        if (dayOfMonth > 9) {
                            p_d = dayOfMonth + "";
                        } else {
                            p_d = "0" + (dayOfMonth);
                        }
                        view.setText(year + "-" + p_m + "-" + p_d);
                    }
                }, year, m, d);
        datePickerDialog.show();
    }

    /**
     * Stores the tapped view and its list index in fields, then opens the gallery with request
     * code 1, which onActivityResult handles.
     */
    private void setInsuranceImage(View view, final int index) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tempView = (ImageView) v;
                tempNumber = index;
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. A cancelled pick or missing data leaves the image and
        // path unchanged.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // 获取图片的路径
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);

                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // The path is kept in a field because networkTask reads it on the upload
                    // thread.
                    path = cursor.getString(columnIndex);
                    showImage(path, tempView);
                    cursor.close();
                }
                break;
            default:
                break;
        }
    }

    private String path;

    /**
     * Decodes the whole file into the tapped view, shows the loading dialog and starts networkTask
     * on a new thread, so the network call stays off the main thread.
     */
    private void showImage(String path, ImageView tempView) {
        //显示图片
        Bitmap bitmap = BitmapFactory.decodeFile(path);

        tempView.setImageBitmap(bitmap);
        dialogAll.show();
        new Thread(networkTask).start();
    }

    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            String appid = ImageUploadAndDownConfig.appid;
            String region = ImageUploadAndDownConfig.region;
            String sid = ImageUploadAndDownConfig.sid;
            String skey = ImageUploadAndDownConfig.skey;
            CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                    .setAppidAndRegion(appid, region)
                    .setDebuggable(true)
                    .builder();
            // The credentials come from ImageUploadAndDownConfig and are given a lifetime of 600
            // seconds; the request signature at setSign gets the same lifetime.
            LocalCredentialProvider credentialProvider = new LocalCredentialProvider(sid, skey, 600);
            CosXmlService cosXmlService = new CosXmlService(getApplicationContext(), serviceConfig, credentialProvider);
            String bucket = ImageUploadAndDownConfig.bucket;
            String srcPath = path;
            // The object key is the configured prefix followed by the file name with its leading
            // slash. For example, "/sdcard/DCIM/a.jpg" gives the prefix plus "/a.jpg".
            String cosPath = ImageUploadAndDownConfig.fileName + subString(path); // 格式化名字
            PutObjectRequest putObjectRequest = new PutObjectRequest(bucket, cosPath, srcPath);
            putObjectRequest.setSign(600, null, null);
            putObjectRequest.setProgressListener(new CosXmlProgressListener() {
                @Override
                public void onProgress(long complete, long target) {
                    // Logs the upload progress as a whole percentage. For example, 512 of 2048
                    // bytes logs 25%.
                    Log.w("TEST", "progress =" + (long) (100.0 * complete / target) + "%");
                }
            });

            cosXmlService.putObjectAsync(putObjectRequest, new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    Log.w("TEST", "success =" + result.accessUrl);
                    // Only the last segment of the returned URL, slash included, is stored.
                    // addMoreOrderView puts the bucket's base address in front of it when it shows
                    // the image.
                    String voucherUrl = subString(result.accessUrl);
                    // tempNumber is read only when the upload finishes, so it names the row tapped
                    // last. The URL goes into the in-memory driverPinfo, which commitData prefers
                    // over the cache. After a failed load that is the cached copy the rows came from.
                    if (driverPinfo == null) {
                        driverPinfo = getDriverParticularInfo();
                    }
                    driverPinfo.getObj().getList().get(tempNumber).setFVoucherUrl(voucherUrl);
                    // 通知主线程更改UI
                    Message message = handler.obtainMessage();
                    message.obj = "上传成功";
                    handler.sendMessage(message);

                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                    // Logs the client exception if there is one, and otherwise the service
                    // exception.
                    Log.w("TEST", exception != null ? exception.toString() : serviceException.toString());
                    // 通知主线程更改UI
                    Message message = handler.obtainMessage();
                    message.obj = "上传失败";
                    handler.sendMessage(message);
                }
            });
        }

    };

    /**
     * 字符串分割
     */
    public String subString(String path) {
        // Returns everything from the last '/' onward, so "/a/b.jpg" gives "/b.jpg". An empty
        // string gives null.
        int ind = path.lastIndexOf('/');
        if (path.length() != 0) {
            return path.substring(ind, path.length());
        }
        return null;
    }

    // 获取司机详细信息
    private void getDriverParticular() {
        // Posts {"number":"4"} with the web-token header as a JSON body. This dialog is separate
        // from dialogAll and closes in onFinished, which xUtils calls after success, error or
        // cancellation.
        final Dialog dialog = PublicMethod.createLoadingDialog(this, "正在加载");
        dialog.show();
        String url = ConfigurationRequest.GET_DRIVER_PARTICULAR_MESSAGE;
        RequestParams params = new RequestParams(url);
        params.setHeader("webtoken", PublicMethod.getWebToken());
        params.setAsJsonContent(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("number", "4");

        } catch (Exception err) {
        }
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onSuccess(String result) {
                SharedPreferences sharedPreferences = getSharedPreferences("DriverParticularInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The suffix 4 matches the number sent in the request and the key that
                // getDriverParticularInfo reads. commit writes synchronously, so a read that
                // follows sees the new reply.
                editor.putString("DriverParticularInfo" + 4, result);
                editor.commit();
                DriverParticularInfo driverPinfo = com.alibaba.fastjson.JSONObject.
                        parseObject(result).toJavaObject(DriverParticularInfo.class);
                // Assigning to the field, not only to the local variable, makes later commits and
                // uploads use the server copy instead of the cache.
                CommercialInsurance.this.driverPinfo = driverPinfo;
                setViewData(driverPinfo);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                PublicMethod.dealResponseError(CommercialInsurance.this, ex);

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dialog.dismiss();
            }
        });
    }

    // 设置信息到View上去
    private void setViewData(DriverParticularInfo driverParticularInfo) {
        // A missing or empty list leaves the rows already on screen untouched. Otherwise the
        // company comes from the first entry, and the container is cleared before the first row is
        // added, so rows 0..n-1 match list indices 0..n-1.
        dialogAll.show();
        java.util.List<List> commercial = driverParticularInfo.getObj().getList();
        if (driverParticularInfo.getObj().getList() == null || driverParticularInfo.getObj().getList().size() == 0) {
            dialogAll.dismiss();
        } else {
            // 设置公司：
            company.setText(driverParticularInfo.getObj().getList().get(0).getFCompany());
            for (int i = 0; i < commercial.size(); i++) {
                if (i == 0) {
                    orderLinearLayout.removeAllViews(); // 移除原有的view
                }
                addMoreOrderView(commercial.get(i), i);
            }
            dialogAll.dismiss();
        }

    }

    /**
     * 添加更多的订单view
     */
    private void addMoreOrderView(com.king.shuke.bean.driverParticularInfo.List commercial, final int i) {
        // The views are found by child position (2, 9, 10 and 13), so the order of children in
        // commercial_insurance_order must stay fixed for the number, dates and image to be found.
        View orderPlusView = LayoutInflater.from(this).inflate(R.layout.commercial_insurance_order, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each row sits 34 pixels below the previous one.
        layoutParams.setMargins(0, 34, 0, 0);
        orderPlusView.setLayoutParams(layoutParams);
        ViewGroup viewGroup = (ViewGroup) orderPlusView;
        TextView order = orderPlusView.findViewById(R.id.textView113);
        View policyNumber = viewGroup.getChildAt(2);
        View startTime = viewGroup.getChildAt(9);
        View endTime = viewGroup.getChildAt(10);
        ImageView voucher = (ImageView) viewGroup.getChildAt(13);
        if (commercial == null && driverPinfo == null) {
            // After a failed load a blank row goes into the cached copy, as commitData takes it.
            driverPinfo = getDriverParticularInfo();
        }
        // A record with no list gets an empty one, so a blank row has somewhere to append.
        if (commercial == null && driverPinfo != null && driverPinfo.getObj().getList() == null) {
            driverPinfo.getObj().setList(new java.util.ArrayList<List>());
        }
        // A loaded entry keeps the index passed from setViewData and is labelled with that index
        // plus one, so index 0 shows "1".
        if (commercial != null) {
            setInsuranceImage(voucher, i);
            order.setText(i + 1 + "");
            if (!StringUtils.isEmpty(commercial.getFVoucherUrl())) {
                x.image().bind(voucher, "http://cos-bucket.example" + commercial.getFVoucherUrl());
            }
            ((EditText) policyNumber).setText(commercial.getFNumber() + "");
            ((TextView) startTime).setText(DealDateUtil.timestampToString(commercial.getFStartTime()));
            ((TextView) endTime).setText(DealDateUtil.timestampToString(commercial.getFEndTime()));
            if (!StringUtils.isEmpty(commercial.getFVoucherUrl())) {
                x.image().bind(voucher, "http://cos-bucket.example" + commercial.getFVoucherUrl());
            }
        } else if (driverPinfo != null && driverPinfo.getObj().getList() != null) {
            // A blank row appends an empty entry so its position matches a list index here, in
            // commitData and in the upload callback. With no record at all (a failed load and
            // nothing cached), no entry is added and the image gets no picker.
            com.king.shuke.bean.driverParticularInfo.List policy = new com.king.shuke.bean.driverParticularInfo.List();
            driverPinfo.getObj().getList().add(policy);
            // The label is the new list size, so appending to two entries shows "3". The image
            // picker gets size - 1, which is the new entry's index.
            order.setText(driverPinfo.getObj().getList().size() + "");
            setInsuranceImage(voucher, driverPinfo.getObj().getList().size() - 1);
        }

        // Both date fields open the picker, which writes the formatted date into the field itself;
        // commitData later reads it from there.
        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewDate((TextView) v);
            }
        });
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewDate((TextView) v);
            }
        });
        orderLinearLayout.addView(orderPlusView);
    }

    /**
     * Parses a new object from the cached JSON on each call, so separate calls never share one
     * instance. Returns null if nothing has been cached yet.
     */
    public DriverParticularInfo getDriverParticularInfo() {
        SharedPreferences sharedPreferences = getSharedPreferences("DriverParticularInfo", Context.MODE_PRIVATE);
        String info = sharedPreferences.getString("DriverParticularInfo" + 4, null);
        if (info != null) {
            DriverParticularInfo driverPinfo = com.alibaba.fastjson.JSONObject.
                    parseObject(info).toJavaObject(DriverParticularInfo.class);
            return driverPinfo;
        } else {
            return null;
        }
    }

    /**
     * 显示上传结果
     */
    @SuppressLint("HandlerLeak")
    class myHandler extends Handler {

        /**
         * Both status strings close the loading dialog and show their own text as a toast. Any
         * other message object is ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.obj.toString()) {
                case "上传失败":
                    dialogAll.dismiss();
                    Toast.makeText(CommercialInsurance.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
                case "上传成功":
                    dialogAll.dismiss();
                    Toast.makeText(CommercialInsurance.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    }
}
