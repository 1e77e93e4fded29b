/*
 * Shows the logged-in driver's profile (plate, vehicle type, name, phone and head picture) from
 * the cached record in PublicMethod.getDriverBase, and handles four tapped views through one
 * onClick switch on view id. One view opens DataIdentification for result with request code 2, and
 * onActivityResult answers that code by reloading user info and calling setViewData again. Two
 * views open the dialer, one with the supplier number and one with a fixed number. The logout view
 * first calls the EXIT endpoint with the web token, and only a successful reply opens a bottom
 * sheet whose options clear the stored login data, minimise, or open a map screen.
 */
package com.king.shuke.FragMent;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.king.shuke.DataIdentification;
import com.king.shuke.Http.ConfigurationRequest;
import com.king.shuke.Login;
import com.king.shuke.MapTest;
import com.king.shuke.MiniActivity;
import com.king.shuke.PublicMethod;
import com.king.shuke.R;
import com.king.shuke.bean.driver.Root;
import com.king.shuke.service.UploadLoad;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PersonageFragment extends Fragment implements View.OnClickListener {
    private TextView identification,callSupplier,callServer,userOff;
    private ImageView headPortrait,backImage;
    private TextView driverName,driverPhoneNumber,carCard,carType;
    private Dialog dialog;
    private View inflate;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // This local shadows the field inflate. The field only ever holds the bottom sheet's view
        // from showSettingSheet.
        View inflate = inflater.inflate(R.layout.personage_layout,container,false);
        // initView must run first because setViewData writes into the fields that initView
        // assigns.
        initView(inflate);
        setViewData();
        return inflate;
    }
    private void setViewData(){
        // There are no null checks along these getter chains, so the cached driver record and all
        // its nested objects must already be present when the view is created or refreshed.
        Root driverBase = PublicMethod.getDriverBase();
        carCard.setText(driverBase.getObj().getDriverBaseSome().getFPlateNumber());//车牌号
        carType.setText(driverBase.getObj().getDriverCarType());//车型
        driverName.setText(driverBase.getObj().getDriverBase().getFName());//名称
        driverPhoneNumber.setText(driverBase.getObj().getDriverBase().getFPhone1());//电话
        // The head picture path is appended to a fixed host prefix, and xUtils loads the result
        // into headPortrait asynchronously.
        x.image().bind(headPortrait,"http://pictures.example"+driverBase.getObj().getDriverBase().getFHeadSculpture());//头像
    }
    private void initView(View view) {
         identification = view.findViewById(R.id.imageView7);
         headPortrait = view.findViewById(R.id.imageView6);
        backImage = view.findViewById(R.id.imageView5);
         callSupplier = view.findViewById(R.id.imageView8);
         callServer = view.findViewById(R.id.imageView9);
         userOff = view.findViewById(R.id.imageView10);
        carCard = view.findViewById(R.id.textView40);
        carType = view.findViewById(R.id.textView42);
        driverName = view.findViewById(R.id.textView31);
        driverPhoneNumber = view.findViewById(R.id.textView32);
        // Only these four views get the fragment as listener; backImage and headPortrait are
        // looked up but react to no taps.
        identification.setOnClickListener(this);
        callSupplier.setOnClickListener(this);
        callServer.setOnClickListener(this);
        userOff.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.imageView7://待完善信息
                intent = new Intent(getActivity(),DataIdentification.class);
                // Request code 2 is the value onActivityResult checks before refreshing the
                // profile.
                startActivityForResult(intent,2);
                break;
            case R.id.imageView8://呼叫供应商
                // The try covers the whole getter chain as well as startActivity, so a missing
                // record or service number shows a toast instead of crashing.
                try{
                    intent = new Intent(Intent.ACTION_DIAL);
                    String serviceNumber = PublicMethod.getDriverBase().getObj().getDriverBaseSome().getFServiceNumber();
                    intent.setData(Uri.parse("tel:"+serviceNumber));
                    startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(getActivity(), "获取供应商电话失败！！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imageView9://呼叫平台客服
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+"12345678901"));
                startActivity(intent);
                break;
            case R.id.imageView10://退出登录
                // Only the server call happens here; the local logout waits for the sheet, which
                // opens only in onSuccess, while a failure is passed to dealResponseError.
                String url = ConfigurationRequest.EXIT;
                RequestParams entity = new RequestParams(url);
                entity.setHeader("webtoken",PublicMethod.getWebToken());
                x.http().get(entity, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        showSettingSheet();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        PublicMethod.dealResponseError(getActivity(),ex);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
        }
    }

    public void showSettingSheet(){
        // A new Dialog is built on each call and kept in a field so the option listeners below can
        // dismiss it.
        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.setting_image, null);
        //初始化控件
        dialog.setContentView(inflate);
        TextView textView114 = inflate.findViewById(R.id.textView114);//退出
        textView114.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//退出登录
              // Each commit writes before the next step, so the login keys and the four
              // DriverParticularInfo keys are cleared before the Login screen starts. The
              // UploadLoad stop intent carries the same action its start intent uses, and
              // finishing the host activity keeps Back from returning to it.
              SharedPreferences.Editor login = getActivity().getSharedPreferences("login",Context.MODE_PRIVATE).edit();//SharedPreferences的参数
                login.remove("driverBase");
                login.remove("webToken");
                login.commit();
                SharedPreferences.Editor driverParticularInfo = getActivity().getSharedPreferences("DriverParticularInfo",Context.MODE_PRIVATE).edit();//SharedPreferences的参数
                driverParticularInfo.remove("DriverParticularInfo1");
                driverParticularInfo.remove("DriverParticularInfo2");
                driverParticularInfo.remove("DriverParticularInfo3");
                driverParticularInfo.remove("DriverParticularInfo4");
                driverParticularInfo.commit();
                Intent intentServer = new Intent(getActivity(), UploadLoad.class);
                intentServer.setAction("uploadService");
                getActivity().stopService(intentServer);//关闭服务
                Intent intent = new Intent(getActivity(), Login.class);
                startActivity(intent);
                getActivity().finish();
                dialog.dismiss();
            }
        });

        TextView textView115 = inflate.findViewById(R.id.textView115);//最小化
        textView115.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),MiniActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        TextView textView128 = inflate.findViewById(R.id.textView128);
        textView128.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two options, this one leaves the sheet open.
                Intent intent = new Intent(getActivity(),MapTest.class);
                startActivity(intent);
            }
        });
        TextView textView164 = inflate.findViewById(R.id.textView164);//版本号
        // An empty string is shown after the label if no versionName was ever saved in the Version
        // preferences.
        textView164.setText("当前版本号："+getActivity().getSharedPreferences("Version",Context.MODE_PRIVATE).getString("versionName",""));
        //获取Dialog布局
        Window window = dialog.getWindow();
        //设置控件位置
        window.setGravity(Gravity.BOTTOM);
        //设置控件宽、高
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Bottom gravity, full width and y of 0 together place the sheet flush along the bottom
        // edge.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;//填充满屏
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;//自适应

        attributes.y = 0;//设置dialog的位置
        //将属性设置给窗体
        window.setAttributes(attributes);
        //显示对话框
        dialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the refresh also runs when DataIdentification is left
        // without setting a result.
        if ( requestCode == 2){
            PublicMethod.loginUserInfo(new Runnable() {
                @Override
                public void run() {
                    setViewData();
                }
            });//登陆后获取新数据
        }

    }
}
