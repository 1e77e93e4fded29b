/*
 * Shows and edits a driver's personal profile: text fields, gender and marital radio groups, a
 * birthday picker, and four images (ID card front and back, driving licence, head portrait). On
 * start it fills the form from a JSON copy kept in SharedPreferences, if there is one, and then
 * always refetches from the server, which overwrites both the cache and driverPinfo. Picking an
 * image shows it at once and uploads the file to a COS bucket on a worker thread. The upload
 * callback writes the stored file name into the profile object and reports back to the main thread
 * through myHandler. Submitting copies the form into that same profile object and sends it, so any
 * uploads finished earlier ride along with the form data.
 */
package com.king.shuke;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.king.shuke.Http.ConfigurationRequest;
import com.king.shuke.Http.ImageUploadAndDownConfig;
import com.king.shuke.Listener.KeyboardChangeListener;
import com.king.shuke.bean.driverParticularInfo.DriverBase;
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

import java.util.Date;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PersonageInfo extends AppCompatActivity implements View.OnClickListener {

    private ImageView headPortrait;
    private ImageView identityCard;
    private ImageView identityCardBack;
    private ImageView drivingCard;
    private ImageView back;
    private EditText driverName;
    private EditText driverPhoneNumber;
    private EditText idCard;
    private TextView birTime;
    private EditText fNation;
    private EditText fAddress;
    private EditText driverPhoneNumber2;
    private RadioButton man;
    private RadioButton woman;
    private RadioButton married;
    private RadioButton spinsterhood;
    private Button commit;
    private RadioGroup radioGroupBoyAndGory;
    private RadioGroup marryRadioGroup;
    private ConstraintLayout personageInfoConstraintLayout;
    /**
     * Local file path of the most recently picked image. showImage writes it on the main thread
     * and networkTask reads it on the upload thread.
     */
    private String path;
    private Handler handler;
    /**
     * One loading dialog shared by all uploads. showImage shows it and myHandler dismisses it on
     * success or failure.
     */
    private Dialog dialogAll;
    /**
     * Latest profile parsed from a successful server fetch. It stays null until that fetch
     * succeeds, unless an upload callback fills it from the cache first.
     */
    private DriverParticularInfo driverPinfo;
    /**
     * Tells which image the next finished upload belongs to: 1 ID front, 2 ID back, 3 driving
     * licence, 4 head portrait. 0 means no image has been picked yet.
     */
    private int uploadStatus=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personage_info);
        initView();
        keyBoardListener();
        // Runs after initView because it writes into the views found there.
        setCache();
    }

    /**
     * Either way a fresh fetch is made. With a cache, the form is shown from it first and then
     * replaced by the server copy when that arrives.
     */
    private void setCache() {
        DriverParticularInfo driverParticularInfo = getDriverParticularInfo();
        if (driverParticularInfo != null){
            setViewData(driverParticularInfo);
            getDriverParticular();
        }else {
            getDriverParticular();
        }
    }


    private void initView() {
        birTime = findViewById(R.id.textView57);
        headPortrait = findViewById(R.id.imageView14);
        personageInfoConstraintLayout = findViewById(R.id.personageInfoConstraintLayout);
        identityCard = findViewById(R.id.imageView13);
        identityCardBack = findViewById(R.id.imageView17);
        drivingCard = findViewById(R.id.imageView19);
        back = findViewById(R.id.imageView11);
        driverName = findViewById(R.id.textView50);
        driverPhoneNumber = findViewById(R.id.textView52);
        idCard = findViewById(R.id.textView58);
        fNation = findViewById(R.id.textView59);
        fAddress = findViewById(R.id.textView60);
        driverPhoneNumber2 = findViewById(R.id.textView61);
        man = findViewById(R.id.radioButton2);
        woman = findViewById(R.id.radioButton3);
        married = findViewById(R.id.radioButton4);
        spinsterhood = findViewById(R.id.radioButton5);
        commit = findViewById(R.id.button4);
        radioGroupBoyAndGory = findViewById(R.id.radioGroupBoyAndGory);
        marryRadioGroup = findViewById(R.id.marryRadioGroup);
        // Created on the main thread, so the messages the upload callbacks send are handled on the
        // main thread, where the dialog and toasts may be touched.
        handler = new myHandler();
        dialogAll = PublicMethod.createLoadingDialog(this, "正在加载");

        birTime.setOnClickListener(this);
        headPortrait.setOnClickListener(this);
        identityCard.setOnClickListener(this);
        identityCardBack.setOnClickListener(this);
        drivingCard.setOnClickListener(this);
        back.setOnClickListener(this);
        commit.setOnClickListener(this);
    }

    /**
     * When the soft keyboard hides, focus moves to the root layout, so the EditText that had focus
     * loses it and its cursor.
     */
    private void keyBoardListener() {
        /**
         * 监听是否弹出键盘
         */
        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (!isShow) {
                    personageInfoConstraintLayout.requestFocus();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView14:
                // The head portrait opens the gallery without a storage permission check, using
                // request code 4.
                Intent pickIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickIntent,4);
                break;
            case R.id.imageView13:
                // If the permission is missing, this tap only shows a toast and asks for it. The
                // picker opens only on a tap made while the permission is granted. The same
                // pattern repeats for the other two card images with codes 2 and 3.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "没有授权", Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(PersonageInfo.this, new
                            String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.imageView17:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "没有授权", Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(PersonageInfo.this, new
                            String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.imageView19:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "没有授权", Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(PersonageInfo.this, new
                            String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.textView57:
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.
                        OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String monthString = "";
                        String dayString = "";
                        // DatePicker months are 0-based, so month > 8 means the shown month is 10
                        // to 12. For example, year 1990, month 2, day 5 produces "1990-03-05".
                        if (month > 8) {
                            monthString = (month + 1) + "";
                        } else {
                            monthString = "0" + (month + 1);

                        }
                        if (dayOfMonth > 9) {
                            dayString = dayOfMonth + "";
                        } else {
                            dayString = "0" + dayOfMonth;
                        }
                        birTime.setText(year + "-" + monthString + "-" + dayString);
                    }
                }, 2019, 0, 0);
                // Caps the picker at the current moment, so a birthday in the future cannot be
                // chosen.
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();
                break;
            case R.id.imageView11:
                this.finish();
                break;
            case R.id.button4:
                //提交与检测非空信息
                String phoneNumber = this.driverPhoneNumber.getText().toString();
                String driverName = this.driverName.getText().toString();
                String idCard = this.idCard.getText().toString();
                // Only phone, name and ID card are required. Every other field is sent as whatever
                // text or radio choice is shown.
                if (!StringUtils.isEmpty(phoneNumber) && !StringUtils.isEmpty(driverName) &&
                        !StringUtils.isEmpty(idCard)) {
                    commitData();
                } else {
                    Toast.makeText(PersonageInfo.this, "请完善信息之后再提交", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 当resultCode == RESULT_OK时会进入到这里。
         */
        if ((requestCode == 1 || requestCode == 2 || requestCode == 3 || requestCode==4) && resultCode == RESULT_OK
                && data != null) {
            // 从data中取得图片的url
            Uri uri = data.getData();
            // 向媒体服务器进行查询，获取到图片需要上传的url，以便于再加载到对应的ImageView上
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            // Asks MediaStore for the DATA column to turn the content URI into a file system path.
            // Both BitmapFactory.decodeFile and the upload request need a real file path.
            Cursor c = getContentResolver().query(uri, filePathColumns, null, null, null);
            c.moveToFirst();
            // 获取图片对应的url，之后会将图片加载到对应的ImageView上
            int columnIndex = c.getColumnIndex(filePathColumns[0]);
            String imagePath = c.getString(columnIndex);
            // Each request code picks both the ImageView to fill and the uploadStatus. The
            // onSuccess callback later uses that status to choose which profile field receives the
            // uploaded name.
            if (requestCode == 1){
                uploadStatus=1;
                // 将获取到的url加载到对应的ImageView上
                this.showImage(imagePath, R.id.imageView13);
            }else if (requestCode == 2){
                uploadStatus=2;
                // 将获取到的url加载到对应的ImageView上
                this.showImage(imagePath, R.id.imageView17);
            }else if (requestCode == 3){
                uploadStatus=3;
                // 将获取到的url加载到对应的ImageView上
                this.showImage(imagePath, R.id.imageView19);
            }else if (requestCode == 4){
                uploadStatus=4;
                // 将获取到的url加载到对应的ImageView上
                this.showImage(imagePath, R.id.imageView14);
            }

            c.close();
        }
    }

    // 根据每个image的id对指定的view进行赋值
    private void showImage(String imagePath, int id) {
        // Decodes the full image at its original size and shows it right away, before the upload
        // finishes.
        Bitmap bm = BitmapFactory.decodeFile(imagePath);
        ImageView imageView =  findViewById(id);
        imageView.setImageBitmap(bm);
        // Stores the path for networkTask to read. The shared dialog stays open until myHandler
        // gets the upload result.
        path = imagePath;
        dialogAll.show();
        new Thread(networkTask).start();
    }

    /**
     * Each run builds a new COS client from the static ImageUploadAndDownConfig values and uploads
     * the file at path asynchronously. The thread ends once the request is queued, and the result
     * arrives in the listener.
     */
    Runnable networkTask = new Runnable() {

        @Override
        public void run() {
            String appid = ImageUploadAndDownConfig.appid;
            String region = ImageUploadAndDownConfig.region;
            String secretId = ImageUploadAndDownConfig.sid;
            String secretKey = ImageUploadAndDownConfig.skey;
            CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                    .setAppidAndRegion(appid, region)
                    .setDebuggable(true)
                    .builder();
            // Credentials last 10 * 60 = 600 seconds, matching the 600-second request signature
            // set a few lines below.
            LocalCredentialProvider credentialProvider = new LocalCredentialProvider(secretId, secretKey,
                    10 * 60);
            Context context = getApplicationContext();
            CosXmlService cosXmlService = new CosXmlService(context, serviceConfig, credentialProvider);
            String bucket = ImageUploadAndDownConfig.bucket;
            // The object key is the configured prefix plus the file's last path segment with its
            // slash. For example, "/storage/emulated/0/DCIM/a.jpg" becomes fileName + "/a.jpg".
            String cosPath = subString(path); //对象在存储桶中的位置，即称对象键.
            cosPath = ImageUploadAndDownConfig.fileName+cosPath;
            String srcPath = path;//本地文件的绝对路径
            PutObjectRequest putObjectRequest = new PutObjectRequest(bucket, cosPath, srcPath);
            putObjectRequest.setSign(600, null, null);
            //设置进度回调
            putObjectRequest.setProgressListener(new CosXmlProgressListener() {
                @Override
                public void onProgress(long progress, long max) {
                    // Converts progress to a percentage. For example, 512 of 2048 bytes gives
                    // 25.0, which is logged as 25.
                    float result = (float) (progress * 100.0 / max);
                    Log.w("TEST", "progress =" + (long)result + "%");
                }
            });
            cosXmlService.putObjectAsync(putObjectRequest, new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    Log.w("TEST", "success =" + result.accessUrl);
                    // Keeps only "/name.jpg" from the access URL. setViewData later puts the image
                    // host in front of exactly this value.
                    String imageName = subString(result.accessUrl);
                    // After a failed load driverPinfo is still null: the name then goes into the
                    // cached copy, which commitData falls back on.
                    if (driverPinfo == null) {
                        driverPinfo = getDriverParticularInfo();
                    }
                    // uploadStatus is read when the upload completes, not when it started. The
                    // field that gets set therefore follows the most recent pick.
                    if (driverPinfo != null && uploadStatus==1){
                        driverPinfo.getObj().setFcardpicturerear(imageName);
                    }else if (driverPinfo != null && uploadStatus==2){
                        driverPinfo.getObj().setFcardpicture(imageName);
                    }else if (driverPinfo != null && uploadStatus==3){
                        driverPinfo.getObj().setFdrivingpicture(imageName);
                    }else if (driverPinfo != null && uploadStatus==4){
                        driverPinfo.getObj().getDriverBase().setFHeadSculpture(imageName);
                    }
                    // Listener callbacks are not on the main thread, so the result goes to
                    // myHandler as a string.
                    Message message = handler.obtainMessage();
                    message.obj = "上传成功";
                    handler.sendMessage(message);
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                    // Logs whichever of the two exceptions is present, preferring the client one.
                    Log.w("TEST", clientException != null ? clientException.toString() : serviceException.toString());
                    Message message = handler.obtainMessage();
                    message.obj = "上传失败";
                    handler.sendMessage(message);
                }
            });
        }
    };
    /**
     * Both cases dismiss the loading dialog and toast the message text. The case labels must match
     * exactly the strings networkTask puts in message.obj, or the dialog stays open.
     */
    class myHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.obj.toString()){
                case "上传成功":
                    dialogAll.dismiss();
                    Toast.makeText(PersonageInfo.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
                case "上传失败":
                    dialogAll.dismiss();
                    Toast.makeText(PersonageInfo.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    private void commitData() {
        // Uses the server copy if there is one, otherwise the cached copy, otherwise a new empty
        // object. Keeping an existing copy preserves image names set by earlier uploads and any
        // fields this form does not edit.
        DriverParticularInfo driverParticularInfo =null;
        if (this.driverPinfo != null){
            driverParticularInfo = this.driverPinfo;
        }else if (this.driverPinfo == null && getDriverParticularInfo() !=null){
            driverParticularInfo = getDriverParticularInfo();
        }
        if (driverParticularInfo == null){
            driverParticularInfo = new DriverParticularInfo();

        }
        driverParticularInfo.getObj().getDriverBase().setFName(driverName.getText().toString());
        driverParticularInfo.getObj().getDriverBase().setFPhone1(driverPhoneNumber.getText().toString());
        // Reads the label text of the checked button in each group. The gender and marital status
        // are sent as the shown text, not as an id.
        RadioButton boyOrGory = findViewById(radioGroupBoyAndGory.getCheckedRadioButtonId());
        driverParticularInfo.getObj().getDriverBase().setFGender(boyOrGory.getText().toString());
        // The birthday is sent as the displayed text, either the picker's "yyyy-MM-dd" or whatever
        // setViewData formatted from the stored timestamp.
        driverParticularInfo.getObj().getDriverBase().setFBirthday(birTime.getText().toString());
        RadioButton marryRadio = findViewById(marryRadioGroup.getCheckedRadioButtonId());
        driverParticularInfo.getObj().getDriverBase().setFMaritalStatus(marryRadio.getText().toString());
        // The idCard field's text is stored as the driving licence value. setViewData fills idCard
        // from the same getter.
        driverParticularInfo.getObj().getDriverBase().setFDrivingLicense(idCard.getText().toString());
        driverParticularInfo.getObj().getDriverBase().setFNation(fNation.getText().toString());
        driverParticularInfo.getObj().getDriverBase().setFAddress(fAddress.getText().toString());
        driverParticularInfo.getObj().getDriverBase().setFPhone2(driverPhoneNumber2.getText().toString());//联系人电话
        // Wraps the profile in the update request type and hands it, with this activity, to
        // PublicMethod.commitHttpData.
        DriverBaseApp obj = new DriverBaseApp(driverParticularInfo);
        PublicMethod.commitHttpData(obj, PersonageInfo.this);
    }
    /**
     * Posts a JSON body to the profile endpoint with the stored web token header, then caches and
     * shows the reply. The dialog is local to this call, separate from dialogAll.
     */
    private void getDriverParticular() {
        final Dialog dialog = PublicMethod.createLoadingDialog(this, "正在加载");
        dialog.show();
        String url = ConfigurationRequest.GET_DRIVER_PARTICULAR_MESSAGE;
        RequestParams requestParams = new RequestParams(url);
        requestParams.setHeader("webtoken", PublicMethod.getWebToken());
        requestParams.setAsJsonContent(true);
        JSONObject jsonObject = new JSONObject();
        try {
            // Builds the body {"number":"1"}. An exception from put is ignored, which would send
            // an empty object instead.
            jsonObject.put("number","1");
        }catch (Exception e){
        }
        requestParams.setBodyContent(jsonObject.toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The raw response is cached synchronously before parsing, under the same key that
                // getDriverParticularInfo reads.
                SharedPreferences.Editor driverParticular = getSharedPreferences("DriverParticularInfo", MODE_PRIVATE).edit();
                driverParticular.putString("DriverParticularInfo1",result);
                driverParticular.commit();
                DriverParticularInfo driverParticularInfo = com.alibaba.fastjson.JSONObject.parseObject(result).toJavaObject(DriverParticularInfo.class);
                driverPinfo=driverParticularInfo;
                setViewData(driverParticularInfo);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Error handling is delegated. driverPinfo stays as it was, which can leave it
                // null.
                PublicMethod.dealResponseError(PersonageInfo.this, ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success or error, so the loading dialog always closes.
                dialog.dismiss();
            }
        });
    }
    /**
     * Fills every editable field, the radio groups and any stored images from one profile object.
     * Callers pass either the cached copy or the fresh server copy.
     */
    private void setViewData(DriverParticularInfo driverParticularInfo) {
        DriverBase driverBase = driverParticularInfo.getObj().getDriverBase();
        driverName.setText(driverBase.getFName());
        driverPhoneNumber.setText(driverBase.getFPhone1());
        // Stored dates are timestamps, so DealDateUtil formats the birthday before it is shown.
        String fBirthDay = DealDateUtil.timestampToString(driverBase.getFBirthday());
        birTime.setText(fBirthDay);
        idCard.setText(driverBase.getFDrivingLicense());
        fNation.setText(driverBase.getFNation());
        fAddress.setText(driverBase.getFAddress());
        driverPhoneNumber2.setText(driverBase.getFPhone2());
        String fFirstGotTime = DealDateUtil.timestampToString(driverBase.getFFirstGotTime());
        String fLimitStart = DealDateUtil.timestampToString(driverBase.getFLimitStart());
        String fLimitEnd = DealDateUtil.timestampToString(driverBase.getFLimitEnd());
        // Any gender value other than "男", none included, checks the woman button.
        if ("男".equals(driverBase.getFGender())){
            man.setChecked(true);
        }else {
            woman.setChecked(true);
        }
        // Only the exact text "已婚" checks married. Null or any other value checks spinsterhood.
        if (driverBase.getFMaritalStatus()!=null&&driverBase.getFMaritalStatus().equals("已婚")){
            married.setChecked(true);
        }else {
            spinsterhood.setChecked(true);
        }
        // Each image is loaded only when its stored name is non-empty. The host is joined directly
        // to names like "/a.jpg", which already start with a slash.
        if (!StringUtils.isEmpty(driverParticularInfo.getObj().getFcardpicturerear())){
            x.image().bind(identityCard,"https://images.example" + driverParticularInfo.getObj().getFcardpicturerear());
        }
        if (!StringUtils.isEmpty(driverParticularInfo.getObj().getFcardpicture())){
            x.image().bind(identityCardBack,"https://images.example" + driverParticularInfo.getObj().getFcardpicture());
        }
        if (!StringUtils.isEmpty(driverParticularInfo.getObj().getFdrivingpicture())){
            x.image().bind(drivingCard,"https://images.example" + driverParticularInfo.getObj().getFdrivingpicture());
        }
        if (!StringUtils.isEmpty(driverBase.getFHeadSculpture())){
            x.image().bind(headPortrait,"https://images.example" + driverBase.getFHeadSculpture());
        }

    }
    /**
     * Parses the cached JSON again on each call and returns a new object. It returns null when
     * nothing has been cached yet.
     */
    public DriverParticularInfo getDriverParticularInfo(){
        DriverParticularInfo driverParticularInfo=null;
        String driverParticular = getSharedPreferences("DriverParticularInfo", MODE_PRIVATE).getString("DriverParticularInfo1", null);
        if (driverParticular != null){
            driverParticularInfo = com.alibaba.fastjson.JSONObject.parseObject(driverParticular).toJavaObject(DriverParticularInfo.class);
            return driverParticularInfo;
        }else {
            return null;
        }
    }
    //截取path中的URL
    public String subString(String accessURL) {
        int i = accessURL.lastIndexOf('/');
        if (accessURL.length() == 0) {
            return null;
        } else {
            return accessURL.substring(i, accessURL.length());
        }
    }
}
