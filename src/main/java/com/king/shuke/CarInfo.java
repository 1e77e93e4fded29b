/*
 * Android screen for viewing and editing a driver's vehicle record: brand, plate, colour, fuel
 * type, engine data, registration and inspection dates, a driving-card picture and a car photo. On
 * start it fills the form from the record cached in SharedPreferences, then posts a request to the
 * server, caches the raw JSON reply and refills the form from it. A picked image is shown at once
 * and uploaded to Tencent COS on a worker thread. The upload callback writes the stored path into
 * driverPinfo and reports to the UI through myHandler. Submitting copies the form fields into
 * driverPinfo, or into the cached or a new record, and passes it to PublicMethod.commitHttpData.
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
import android.graphics.Color;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.king.shuke.bean.driverParticularInfo.DriverCar;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * One onClick switches on the view id for every clickable view, and onFocusChange validates the
 * passenger count; both are registered in initView.
 */
public class CarInfo extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener {
    private ImageView carColor;
    private ImageView back;
    private Dialog dialog;
    private  View inflate;
    private TextView color;
    private TextView  carRegisterDate;
    private TextView secondCheckDate;
    private ConstraintLayout carConstraintLayout;
    /**
     * These seed both date pickers. DatePickerDialog months are zero-based, so m=0 opens on
     * 2018-01-01.
     */
    private int year=2018;
    private int m=0;
    private int d=1;
    private ImageView drivingCard;
    /**
     * Local file path of the last picked image; showImage sets it before starting networkTask,
     * which reads it to build the upload source and object key.
     */
    private  String path;
    private ImageView carFuelType;
    private TextView carFuelTypeText;
    private EditText brand,plateNumber,series,plateColor,totalPassenger,engineNumber;
    private  TextView engineCapacity;
    private TextView displacementTypeView;
    /**
     * Record loaded from the server by getDriverParticular, or filled from the cache by the upload
     * callback; commitData prefers it over the cache.
     */
    private  DriverParticularInfo driverPinfo;
    /**
     * Loading dialog for image uploads: showImage shows it and myHandler dismisses it on either
     * upload outcome.
     */
    private Dialog dialogAll;
    private Handler handler;
    /**
     * Upload target selector, 1 for the driving card and 2 for the car photo, read by the upload
     * success callback.
     */
    private  int uploadStatus;
    private ImageView peopleCar;
    private ImageView displacementType;
    private RadioGroup limitedStatusRadioGroup;
    private Button commit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before content is added, so this precedes
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_info);
        // initView has to run first, because setCache fills the views it looks up and an upload
        // needs the handler it creates.
        initView();
        keyBoardListener();
        setCache();
    }

    /**
     * Cached data, when present, is shown at once so the form is not empty while loading; the
     * server request runs in both branches and overwrites the form when it answers.
     */
    private  void setCache(){
        DriverParticularInfo Pinfo = this.getDriverParticularInfo();
        if(Pinfo!=null){
            setViewData(Pinfo);
            getDriverParticular();
        }else{
            getDriverParticular();
        }
    }

    //软键盘控制焦点
    private void keyBoardListener() {
        // When the soft keyboard hides, focus moves to the root layout, so the field being edited
        // loses focus and onFocusChange can check the passenger count.
        KeyboardChangeListener keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (!isShow) {
                    carConstraintLayout.requestFocus();
                }
            }
        });
    }

    private  void initView(){
        carColor = findViewById(R.id.button9);
        back = findViewById(R.id.imageView11);
        carRegisterDate = findViewById(R.id.textView65);
        secondCheckDate = findViewById(R.id.textView67);
        carConstraintLayout = findViewById(R.id.carConstraintLayout);
        drivingCard = findViewById(R.id.imageView13);
        carFuelType = findViewById(R.id.button10);
        carFuelTypeText = findViewById(R.id.textView59);
        brand = findViewById(R.id.textView43);
        plateNumber =findViewById(R.id.textView50);
        series = findViewById(R.id.textView45);
        plateColor = findViewById(R.id.textView57);
        color = findViewById(R.id.textView78);
        totalPassenger = findViewById(R.id.textView58);
        engineCapacity = findViewById(R.id.textView60);
        engineNumber = findViewById(R.id.textView61);
        peopleCar = findViewById(R.id.imageView42);
        displacementTypeView = findViewById(R.id.textView119);
        displacementType = findViewById(R.id.button11);
        commit = findViewById(R.id.button4);
        limitedStatusRadioGroup = findViewById(R.id.limitedStatusRadioGroup);

        // The handler is built on the UI thread and is bound to its looper, so upload results sent
        // from other threads are handled where dialogs and toasts may be touched.
        handler = new CarInfo.myHandler();
        this.dialogAll = PublicMethod.createLoadingDialog(this,"正在加载");
        carColor.setOnClickListener(this);
        carRegisterDate.setOnClickListener(this);secondCheckDate.setOnClickListener(this);
        displacementTypeView.setOnClickListener(this);
        carFuelTypeText.setOnClickListener(this);drivingCard.setOnClickListener(this);
        color.setOnClickListener(this);peopleCar.setOnClickListener(this);
        back.setOnClickListener(this);carFuelType.setOnClickListener(this);
        displacementType.setOnClickListener(this);commit.setOnClickListener(this);
        //载客人数失去焦点
        totalPassenger.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Several pairs of ids, an icon and its text label, lead to the same action, so either one
        // opens the same sheet.
        switch (v.getId()){
            case R.id.button9:
                this.showCarColorShow();
                break;
            case R.id.textView78:
                this.showCarColorShow();
                break;
            case R.id.imageView11:
                finish();
                break;
            case R.id.textView65:
                new DatePickerDialog(this,new DatePickerDialog.OnDateSetListener(){
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // DatePickerDialog gives a zero-based month, so 1 is added and one-digit
                        // results are zero-padded: monthOfYear 2 and dayOfMonth 7 in 2019 give
                        // "2019-03-07", while monthOfYear 9 gives "10" with no padding.
                        String month = null;
                        if(monthOfYear>8) {
                            month = (monthOfYear +1) + "";
                        }else{
                            month = "0"+(monthOfYear +1);
                        }
                        String day = null;
                        if(dayOfMonth>9){
                            day = dayOfMonth+"";
                        }else{
                            day = "0"+dayOfMonth;
                        }
                        // The text is kept as yyyy-MM-dd, the pattern the inspection-date picker
                        // parses when it compares against this field.
                        carRegisterDate.setText(year +"-"+ month+"-"+day);
                    }
                },year,m,d).show();
                break;
            case R.id.textView67:
                new DatePickerDialog(this,new DatePickerDialog.OnDateSetListener(){
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String month = null;
                        if(monthOfYear>8) {
                            month = (monthOfYear +1) + "";
                        }else{
                            month = "0"+(monthOfYear +1);
                        }
                        String day = null;
                        if(dayOfMonth>9){
                            day = dayOfMonth+"";
                        }else{
                            day = "0"+dayOfMonth;
                        }

                        // Both dates are parsed with the same yyyy-MM-dd pattern, so 2019-03-07
                        // against a registration of 2019-03-08 is rejected, while the same day is
                        // kept because before() is strict.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date date2 = format.parse(year +"-"+ month+"-"+day);
                            // If the registration field holds text that this pattern cannot parse,
                            // such as an empty string, a ParseException goes to the catch and the
                            // inspection field stays as it was.
                            Date date1=format.parse(carRegisterDate.getText().toString());
                            if(date2.before(date1)){
                                secondCheckDate.setText(null);
                                secondCheckDate.setHint("时间只能选择在注册事件之后！");
                                secondCheckDate.setHintTextColor(Color.parseColor("#fd0101"));
                            }else{
                                secondCheckDate.setText(year +"-"+ month+"-"+day);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                },year,m,d).show();
                break;
            case R.id.imageView13:
                // Without storage permission this tap only asks for it; the gallery picker starts
                // only in the granted branch.
                if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(this,"没有授权",Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                }else{
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Request code 1 tells onActivityResult to put the picked image into
                    // drivingCard and to mark the upload as the driving-card picture.
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.imageView42:
                if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(this,"没有授权",Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},2);
                }else{
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Request code 2 routes the result to peopleCar and upload target 2.
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.button10:
                this.show(carFuelType);
                break;
            case R.id.textView59:
                this.show(carFuelType);
                break;
            case R.id.textView119:
                this.showDisplacementShow(displacementType);
                break;
            case R.id.button11:
                this.showDisplacementShow(displacementType);
                break;
            case R.id.button4:
                String carRegisterDateTime = carRegisterDate.getText().toString();
                String secondCheckDateTime = secondCheckDate.getText().toString();
                String plateNumber1 = plateNumber.getText().toString();
                // Only the two dates and the plate number are required; the other fields may be
                // submitted empty.
                if(StringUtils.isEmpty(carRegisterDateTime)||StringUtils.isEmpty(secondCheckDateTime)||StringUtils.isEmpty(plateNumber1)){
                    Toast.makeText(this,"请完善信息之后再提交",Toast.LENGTH_SHORT).show();
                }else{
                    this.commitData();
                }
                break;
        }
    }

    private void commitData() {
        // Source of the record to submit: the server-loaded driverPinfo first, then a freshly
        // parsed cached copy, and a new empty record when neither exists.
        DriverParticularInfo Pinfo = null;
        if(this.driverPinfo!=null){
            Pinfo = this.driverPinfo;
        }else if(this.driverPinfo==null&&this.getDriverParticularInfo()!=null){
            Pinfo = this.getDriverParticularInfo();
        }
        if (Pinfo==null){
            Pinfo = new DriverParticularInfo();
        }
        // Each form field is copied into the record's DriverCar, overwriting whatever the loaded
        // data held.
        Pinfo.getObj().getDriverCar().setFBrand(brand.getText().toString());
        Pinfo.getObj().getDriverCar().setFSeries(series.getText().toString());
        Pinfo.getObj().getDriverCar().setFPlateNumber(plateNumber.getText().toString());
        Pinfo.getObj().getDriverCar().setFPlateColor(plateColor.getText().toString());
        Pinfo.getObj().getDriverCar().setFColor(color.getText().toString());
        Pinfo.getObj().getDriverCar().setFTotalPassenger(totalPassenger.getText().toString());
        Pinfo.getObj().getDriverCar().setFFuelType(carFuelTypeText.getText().toString());
        Pinfo.getObj().getDriverCar().setFEngineCapacity(engineCapacity.getText().toString());
        //fEngineCapacityUnit需要处理空？
        Pinfo.getObj().getDriverCar().setFEngineCapacityUnit(displacementTypeView.getText().toString());
        Pinfo.getObj().getDriverCar().setFEngineNumber(engineNumber.getText().toString());
        Pinfo.getObj().getDriverCar().setFRegTime(carRegisterDate.getText().toString());
        Pinfo.getObj().getDriverCar().setFLimitedTime(secondCheckDate.getText().toString());
        // The label of the checked radio button is mapped to a number: "正常" gives 1 and any other
        // label gives 0.
        String limitedStatusText =((RadioButton)findViewById(limitedStatusRadioGroup.getCheckedRadioButtonId())).getText().toString();
        int  limitedStatus;
        if(limitedStatusText.equals("正常")){
            limitedStatus = 1;
        }else{
            limitedStatus = 0;
        }
        Pinfo.getObj().getDriverCar().setFLimitedStatus(limitedStatus);
        // The whole record, with any uploaded image paths set earlier by the upload callback, is
        // wrapped and handed to PublicMethod for the network submit.
        DriverBaseApp driverBaseApp = new DriverBaseApp(Pinfo);
        PublicMethod.commitHttpData(driverBaseApp,this);
    }


    /**
     * The whole file is decoded for the preview before the upload begins; path has to be assigned
     * before the thread starts, because networkTask reads the field rather than taking a
     * parameter.
     */
    private  void showImage(String sfile,ImageView imageView){
        Bitmap bm = BitmapFactory.decodeFile(sfile);
        imageView.setImageBitmap(bm);
        this.path = sfile;
        dialogAll.show();
        new Thread(this.networkTask).start();
    }
    /**
     * Builds the fuel-type bottom sheet from car_fuel_type; each of the five options copies its
     * own label into carFuelTypeText and closes the sheet. Every call builds a new Dialog and
     * replaces the dialog and inflate fields, which the listeners read when they dismiss.
     */
    public  void show(View view){
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.car_fuel_type, null);
        dialog.setContentView(inflate);
        TextView textView1 =inflate.findViewById(R.id.textView115);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView)v;
                CharSequence tvString = tv.getText();
                carFuelTypeText.setText(tvString);
                dialog.dismiss();
            }
        });
        TextView textView2 =inflate.findViewById(R.id.textView114);
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView)v;
                CharSequence tvString = tv.getText();
                carFuelTypeText.setText(tvString);
                dialog.dismiss();
            }
        });
        TextView textView3 =inflate.findViewById(R.id.textView116);
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView)v;
                CharSequence tvString = tv.getText();
                carFuelTypeText.setText(tvString);
                dialog.dismiss();
            }
        });
        TextView textView4 =inflate.findViewById(R.id.textView161);
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView)v;
                CharSequence tvString = tv.getText();
                carFuelTypeText.setText(tvString);
                dialog.dismiss();
            }
        });
        TextView textView5 =inflate.findViewById(R.id.textView160);
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView)v;
                CharSequence tvString = tv.getText();
                carFuelTypeText.setText(tvString);
                dialog.dismiss();
            }
        });

        //底部展示
        Window window = this.dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and content height, with no offset from the bottom edge, makes the dialog
        // look like an action sheet.
        lp.width = WindowManager.LayoutParams.FILL_PARENT;//屏幕宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = 0;
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * Builds the displacement-unit bottom sheet from car_displacement_type in the same way as the
     * fuel sheet; the options textView114 and textView115 finish by writing their label into
     * displacementTypeView, which commitData sends as the engine capacity unit.
     */
    public  void  showDisplacementShow(View view){
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.car_displacement_type, null);
        dialog.setContentView(inflate);
        TextView textView1 =inflate.findViewById(R.id.textView114);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               TextView tv = (TextView)v;
                CharSequence tvString = tv.getText();
                carFuelTypeText.setText(tvString);
                dialog.dismiss();
            }
        });
        TextView textView2 =inflate.findViewById(R.id.textView114);
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView)v;
                CharSequence tvString = tv.getText();
                CarInfo.this.displacementTypeView.setText(tvString);
                dialog.dismiss();
            }
        });
        TextView textView3 =inflate.findViewById(R.id.textView115);
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView)v;
                CharSequence tvString = tv.getText();
                CarInfo.this.displacementTypeView.setText(tvString);
                dialog.dismiss();
            }
        });

        //底部展示
        Window window = this.dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.FILL_PARENT;//屏幕宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = 0;
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * Builds the colour bottom sheet from car_color; each of its eight options writes its label
     * into the color text view and dismisses the sheet.
     */
    public  void  showCarColorShow(){
         dialog = new Dialog(this,
                R.style.ActionSheetDialogStyle);
         inflate = LayoutInflater.from(this).inflate(R.layout.car_color, null);
        dialog.setContentView(inflate);
        TextView textView1 =inflate.findViewById(R.id.textView114);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView)v;
                CharSequence tvString = tv.getText();
                color.setText(tvString);
                dialog.dismiss();
            }
        });
        TextView textView2 =inflate.findViewById(R.id.textView115);
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView)v;
                CharSequence tvString = tv.getText();
                color.setText(tvString);
                dialog.dismiss();
            }
        });
        TextView textView3 =inflate.findViewById(R.id.textView121);
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView)v;
                CharSequence tvString = tv.getText();
                color.setText(tvString);
                dialog.dismiss();
            }
        });
        TextView textView4 =inflate.findViewById(R.id.textView122);
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView)v;
                CharSequence tvString = tv.getText();
                color.setText(tvString);
                dialog.dismiss();
            }
        });
        TextView textView5 =inflate.findViewById(R.id.textView123);
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView)v;
                CharSequence tvString = tv.getText();
                color.setText(tvString);
                dialog.dismiss();
            }
        });
        TextView textView6 =inflate.findViewById(R.id.textView124);
        textView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView)v;
                CharSequence tvString = tv.getText();
                color.setText(tvString);
                dialog.dismiss();
            }
        });
        TextView textView7 =inflate.findViewById(R.id.textView125);
        textView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView)v;
                CharSequence tvString = tv.getText();
                color.setText(tvString);
                dialog.dismiss();
            }
        });
        TextView textView8 =inflate.findViewById(R.id.textView126);
        textView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView)v;
                CharSequence tvString = tv.getText();
                color.setText(tvString);
                dialog.dismiss();
            }
        });
        //底部展示
        Window window = this.dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.FILL_PARENT;//屏幕宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = 0;
        window.setAttributes(lp);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both gallery request codes go through the same path; a cancelled pick or a missing
        // intent does nothing.
        if ((requestCode == 1||requestCode == 2) && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            // The content Uri is resolved to a file path through the MediaStore DATA column,
            // because decodeFile and the COS upload both need a plain path.
            Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
            c.moveToFirst();
            int columnIndex = c.getColumnIndex(filePathColumns[0]);
            String imagePath = c.getString(columnIndex);
            // uploadStatus tells the upload callback which field gets the URL: 1 is the
            // driving-card picture and 2 is the car photo. It is set before showImage starts the
            // upload thread.
            if(requestCode == 1){
                uploadStatus = 1;
                showImage(imagePath,drivingCard);
            }else{
                uploadStatus = 2;
                showImage(imagePath,peopleCar);
            }
            // The cursor is closed only after the path has been read and the upload has started.
            c.close();
        }
    }


    /**
     * Runs on a separate thread started by showImage; it builds a COS client from the
     * ImageUploadAndDownConfig settings and uploads the file at path.
     */
    Runnable networkTask = new Runnable(){
        @Override
        public void run() {
            //腾讯上传
            String appid = ImageUploadAndDownConfig.appid;
            String region = ImageUploadAndDownConfig.region; //区域
            String secretId = ImageUploadAndDownConfig.sid;
            String secretKey = ImageUploadAndDownConfig.skey;
            // The same 600 is given to the credential provider and to setSign, so the key and the
            // request signature share one lifetime.
            long keyDuration = 600; //SECRETKEY有效期
            CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                    .setAppidAndRegion(appid, region)
                    .setDebuggable(true)
                    .builder();
            LocalCredentialProvider localCredentialProvider = new LocalCredentialProvider(secretId, secretKey, keyDuration);
            Context context = getApplicationContext();
            CosXmlService cosXmlService = new CosXmlService(context, serviceConfig, localCredentialProvider);
            //上传文件
            String bucket = ImageUploadAndDownConfig.bucket;
            String srcPath = path; //local file path
            // Object key is the configured prefix plus the last path segment with its slash: a
            // path of /storage/DCIM/a.jpg adds "/a.jpg" to the prefix.
            String cosPath = ImageUploadAndDownConfig.fileName + subString(path);//cos path
            PutObjectRequest putObjectRequest = new PutObjectRequest(bucket, cosPath, srcPath);
            putObjectRequest.setSign(keyDuration,null,null);
            // 设置进度监听
            putObjectRequest.setProgressListener(new CosXmlProgressListener() {
                @Override
                public void onProgress(long progress, long max) {
                    // The share is computed in double before the cast: 512 of 2048 bytes logs 25%.
                    float result = (float) (progress * 100.0 / max);
                    Log.w("TEST", "progress =" + (long)result + "%");
                }
            });
            // The result listener does not touch views; it posts a message to handler, and
            // myHandler closes the dialog and shows the toast.
            cosXmlService.putObjectAsync(putObjectRequest, new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    Log.w("TEST", "success =" + result.accessUrl);
                    // Only the last segment of the returned URL is kept, for example "/a.jpg";
                    // setViewData later prepends its fixed host to this value when it displays the
                    // image.
                    String url = subString(result.accessUrl);
                    // After a failed load driverPinfo is still null: the URL then goes into the
                    // cached copy, which commitData falls back on.
                    if(driverPinfo == null){
                        driverPinfo = getDriverParticularInfo();
                    }
                    //设置上传状态
                     if(driverPinfo != null && uploadStatus == 1){
                         driverPinfo.getObj().setFdrivingpictureCar(url);
                     }else if(driverPinfo != null && uploadStatus == 2){
                         driverPinfo.getObj().setfDriverCarPhote(url);
                     }
                    Message msg = handler.obtainMessage();
                    msg.obj =  "上传成功";
                    handler.sendMessage(msg);
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                    // The client exception is preferred; the service exception is used only when
                    // the client one is null.
                    String errorMessage = exception != null ? exception.toString() : serviceException.toString();
                    Log.w("TEST", errorMessage);
                    Message msg = handler.obtainMessage();
                    msg.obj =  "上传失败";
                    handler.sendMessage(msg);
                }
            });
        }
    };


    /**
     * Fetches the driver's details from the server with the web token header and a JSON body,
     * caches the raw reply and refreshes the form. It uses its own local loading dialog, separate
     * from dialogAll.
     */
    private void getDriverParticular() {
        final Dialog dialog = PublicMethod.createLoadingDialog(CarInfo.this, "正在加载");
        dialog.show();
        String url = ConfigurationRequest.GET_DRIVER_PARTICULAR_MESSAGE;
        RequestParams requestParams= new RequestParams(url);
        requestParams.setHeader("webtoken",PublicMethod.getWebToken());
        requestParams.setAsJsonContent(true);
        JSONObject jsonObject = new JSONObject();
        try {
            // The body sent is {"number":"2"}.
            jsonObject.put("number","2");
        } catch (Exception e) {
        }
        requestParams.setBodyContent(jsonObject.toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                //储存Json字符串。
                SharedPreferences sp = getSharedPreferences("DriverParticularInfo", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // This key and preference file are the ones getDriverParticularInfo reads, so the
                // next start, and any fallback in commitData or the upload callback, sees this
                // reply.
                editor.putString("DriverParticularInfo2", result);
                // commit writes synchronously, so the cache is on disk before the reply is parsed.
                editor.commit();
                com.alibaba.fastjson.JSONObject parse = com.alibaba.fastjson.JSONObject.parseObject(result);
                DriverParticularInfo driverParticularInfo = parse.toJavaObject(DriverParticularInfo.class);
                // Setting driverPinfo makes commitData and the upload callback use this server
                // copy instead of the cache.
                driverPinfo = driverParticularInfo;
                setViewData(driverParticularInfo);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
               // Error handling is left to PublicMethod; the form keeps the cached values, if any
               // were shown.
               PublicMethod.dealResponseError(CarInfo.this,ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
            @Override
            public void onFinished() {
                // onFinished runs after success and after error, so the local loading dialog is
                // closed in both cases.
                dialog.dismiss();
            }
        });
    }

    /**
     * Copies the DriverCar fields into the form; the two stored times are turned into display text
     * by DealDateUtil, and the two images are loaded only when their stored path is non-empty.
     */
    private  void setViewData(DriverParticularInfo driverParticularInfo){
         DriverCar driverCar = driverParticularInfo.getObj().getDriverCar();
         brand.setText(driverCar.getFBrand());
         plateNumber.setText(driverCar.getFPlateNumber());
         series.setText(driverCar.getFSeries());
         plateColor.setText(driverCar.getFPlateColor());
         color.setText(driverCar.getFColor());
         totalPassenger.setText(driverCar.getFTotalPassenger());
         carFuelTypeText.setText(driverCar.getFFuelType());
         engineCapacity.setText(driverCar.getFEngineCapacity());
         //fEngineCapacityUnit需要处理空？

         displacementTypeView.setText(driverCar.getFEngineCapacityUnit());
         engineNumber.setText(driverCar.getFEngineNumber());
         String FRegTime =  driverCar.getFRegTime();
        String regTime  =DealDateUtil.timestampToString(FRegTime);
         carRegisterDate.setText(regTime);
         String FLimitedTime = driverCar.getFLimitedTime();
         String limitedTime = DealDateUtil.timestampToString(FLimitedTime);
         secondCheckDate.setText(limitedTime);
        if(!StringUtils.isEmpty(driverParticularInfo.getObj().getFdrivingpictureCar())){
            // The stored path begins with a slash, as subString returns it, so plain concatenation
            // with the host gives a full image URL.
            x.image().bind(drivingCard, "http://images.example"+driverParticularInfo.getObj().getFdrivingpictureCar());
        }
        if(!StringUtils.isEmpty(driverParticularInfo.getObj().getfDriverCarPhote())){
            x.image().bind(peopleCar,"http://images.example"+ driverParticularInfo.getObj().getfDriverCarPhote());
        }
    }

    /**
     * Parses the cached reply each time it is called, so every call returns a new object; changes
     * made to it never reach SharedPreferences. It returns null when nothing was cached yet.
     */
    public  DriverParticularInfo   getDriverParticularInfo() {
        SharedPreferences sp = getSharedPreferences("DriverParticularInfo", MODE_PRIVATE);
        String info = sp.getString("DriverParticularInfo2", null);
        if(info!=null){
            com.alibaba.fastjson.JSONObject parse = com.alibaba.fastjson.JSONObject.parseObject(info);
            DriverParticularInfo driverParticularInfo = parse.toJavaObject(DriverParticularInfo.class);
            return  driverParticularInfo;
        }else{
            return  null;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The check runs only when the passenger field loses focus. 0–60 inclusive is allowed, so
        // 61, or text that is no int at all, clears the field and shows the hint.
        if (view.getId() == R.id.textView58&&(!hasFocus)){
            EditText editText = (EditText)view;
            if(!StringUtils.isEmpty(editText.getText().toString())) {
                Integer peoples;
                try {
                    peoples = Integer.valueOf(editText.getText().toString());
                } catch (NumberFormatException e) {
                    peoples = -1;
                }
                if (peoples < 0 || peoples > 60) {
                    editText.setText(null);
                    editText.setHint("载客数不合法");
                }
            }
        }
    }


    //处理图片上传结果
    class  myHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message text picks the case, so any other string is ignored; both known outcomes
            // close the upload dialog and show the text as a toast.
            switch (msg.obj.toString()) {
                case "上传成功":
                    dialogAll.dismiss();
                    Toast.makeText(CarInfo.this,msg.obj.toString(),Toast.LENGTH_SHORT).show();
                    break;
                case "上传失败":
                    dialogAll.dismiss();
                    Toast.makeText(CarInfo.this,msg.obj.toString(),Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    public  String subString(String url){
        int i = url.lastIndexOf('/');
        if(url.length()==0){
            return null;
        }else{
            return  url.substring( i, url.length() );
        }
    }
}
