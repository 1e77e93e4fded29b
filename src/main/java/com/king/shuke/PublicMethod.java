/*
 * Gathers the helpers that screens share. The "login" preferences file holds the web token and the
 * raw driver information reply, every backend call sends the token as the webtoken header, and
 * failures become toasts. postJson is the shared path for JSON posts whose reply is a ReturnCode;
 * updateOrder and commitHttpData only add the body and the success action. loginUserInfo must run
 * after the token is stored, as Login does.
 */
package com.king.shuke;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.king.shuke.FragMent.Home_fragment;
import com.king.shuke.Http.ConfigurationRequest;
import com.king.shuke.bean.ReturnCode;
import com.king.shuke.bean.driver.Root;
import com.king.shuke.bean.updateDriver.DriverBaseApp;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 各界面共用的方法：登录信息的读取、加载框、错误提示和几个共用的请求。
 */
public class PublicMethod {

    /**
     * Both stored keys, webToken and driverBase, live in this one private file.
     */
    private static SharedPreferences login() {
        return MyApplication.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    /** 登录后保存的司机信息（GET_MESSAGE 的应答），没有时为 null */
    public static Root getDriverBase() {
        String driverBase = login().getString("driverBase", null);
        // The stored string is a whole GET_MESSAGE reply, so it parses into Root with its success,
        // msg and obj.
        return driverBase == null ? null : JSONObject.parseObject(driverBase).toJavaObject(Root.class);
    }

    public static String getWebToken() {
        // Before any login this is empty, and requests then go out with an empty webtoken header.
        return login().getString("webToken", "");
    }

    public static Dialog createLoadingDialog(Context context, String msg) {
        Dialog dialog = new Dialog(context, R.style.LoadingDialogStyle);
        dialog.setContentView(R.layout.loading_dialog);
        ((TextView) dialog.findViewById(R.id.loadingText)).setText(msg);
        dialog.setCancelable(false);
        return dialog;
    }

    /** 提示请求失败的原因。用应用的 Context 提示：回调到达时界面可能已经关闭（context 为 null）。 */
    public static void dealResponseError(Context context, Throwable ex) {
        String msg;
        // Example: a 401 reply asks for a new login, a 500 reply shows the server error text
        // ending in 500, and a timeout or missing connection is not an HttpException and falls
        // through to the network message.
        if (ex instanceof HttpException && ((HttpException) ex).getCode() == 401) {
            msg = "登录已失效，请重新登录";
        } else if (ex instanceof HttpException) {
            msg = "服务器错误：" + ((HttpException) ex).getCode();
        } else {
            msg = "网络连接失败，请检查网络";
        }
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** 提交 JSON：后台成功时执行 onSuccess，否则提示后台的 msg */
    private static void postJson(String url, String body, final Context context, final Runnable onSuccess) {
        RequestParams params = new RequestParams(url);
        params.setHeader("webtoken", getWebToken());
        params.setAsJsonContent(true);
        params.setBodyContent(body);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ReturnCode returnCode = JSONObject.parseObject(result).toJavaObject(ReturnCode.class);
                if (returnCode.getSuccess()) {
                    onSuccess.run();
                } else {
                    // Uses the caller's context here, unlike dealResponseError.
                    Toast.makeText(context, returnCode.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dealResponseError(context, ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /** 更新订单状态，成功后回到首页 */
    public static void updateOrder(Context context, String id, int fStatus, final FragmentManager fragmentManager) {
        JSONObject body = new JSONObject();
        body.put("orderId", id);
        body.put("fStatus", fStatus);
        postJson(ConfigurationRequest.ORDER_UPDATE, body.toJSONString(), context, new Runnable() {
            @Override
            public void run() {
                fragmentManager.beginTransaction().replace(R.id.mainFragment, new Home_fragment()).commit();
            }
        });
    }

    /** 提交司机资料，成功后关闭当前界面 */
    public static void commitHttpData(DriverBaseApp driverBaseApp, final Activity activity) {
        // fastjson serializes the whole bean; on a failed reply the activity stays open with its
        // input, so the user can submit again.
        postJson(ConfigurationRequest.UPDATE_DRIVER, JSON.toJSONString(driverBaseApp), activity, new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        });
    }

    /** 重新获取司机信息并保存（与首页的 getUserInfo 存在同一处） */
    public static void loginUserInfo(final Runnable onStored) {
        RequestParams params = new RequestParams(ConfigurationRequest.GET_MESSAGE);
        params.setHeader("webtoken", getWebToken());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The raw reply is stored whatever its success flag says, and getDriverBase parses
                // it later.
                login().edit().putString("driverBase", result).commit();
                onStored.run();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dealResponseError(MyApplication.getContext(), ex);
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
