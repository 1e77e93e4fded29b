/*
 * Posts the phone and password as JSON to the login address. On success it stores the returned obj
 * as the web token, fetches the driver information with that token, and only after that opens the
 * main screen and closes itself. A loading dialog covers the whole request.
 */
package com.king.shuke;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.king.shuke.Http.ConfigurationRequest;
import com.king.shuke.bean.ReturnCode;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 登录：手机号和密码交给后台，成功后保存 webToken 和司机信息，再进入主界面。
 */
public class Login extends AppCompatActivity implements View.OnClickListener {
    private EditText phone;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        phone = findViewById(R.id.loginPhone);
        password = findViewById(R.id.loginPassword);
        findViewById(R.id.loginButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog cannot be cancelled by the user, so onFinished is what dismisses it, after
        // either success or error.
        final Dialog dialog = PublicMethod.createLoadingDialog(this, "正在登录");
        dialog.show();
        JSONObject body = new JSONObject();
        body.put("phone", phone.getText().toString());
        body.put("password", password.getText().toString());
        RequestParams params = new RequestParams(ConfigurationRequest.LOGIN);
        params.setAsJsonContent(true);
        params.setBodyContent(body.toJSONString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ReturnCode returnCode = JSONObject.parseObject(result).toJavaObject(ReturnCode.class);
                // A reply with success false keeps the user on this screen and shows the backend
                // message.
                if (!returnCode.getSuccess()) {
                    Toast.makeText(Login.this, returnCode.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The token must be written before loginUserInfo runs, because that method reads
                // it through getWebToken for its webtoken header.
                getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                        .putString("webToken", returnCode.getObj().toString()).commit();
                // 任务页打开前就要用到司机信息，所以先保存再进入主界面
                PublicMethod.loginUserInfo(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(Login.this, MainActivity.class));
                        // Finishing removes the login screen from the back stack, so Back from the
                        // main screen does not return here.
                        finish();
                    }
                });
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network and HTTP failures only show a toast; the form stays filled for another
                // try.
                PublicMethod.dealResponseError(Login.this, ex);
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
}
