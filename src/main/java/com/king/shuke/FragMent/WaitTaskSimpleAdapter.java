/*
 * Binds a list of pending tasks, one row per map, where the "waitTaskList" entry holds a task's
 * JSON and the other keys are copied into views as a SimpleAdapter would. On each bind the row
 * also requests its suborders and fills the ordersSon container with one child per passenger
 * order. Each child has a dial button and a button that either offers reassignment or dials the
 * supplier. Starting a task posts status 4, and on success starts the UploadLoad service and swaps
 * Home_fragment into R.id.mainFragment. Reassigning posts status 2 and swaps in Task_fragment. The
 * row view's tag holds the bean it was last bound to, so late responses for a recycled view are
 * dropped.
 */
package com.king.shuke.FragMent;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.king.shuke.Http.ConfigurationRequest;
import com.king.shuke.PublicMethod;
import com.king.shuke.R;
import com.king.shuke.bean.ReturnCode;
import com.king.shuke.bean.sonOrders.Obj;
import com.king.shuke.bean.sonOrders.SonOders;
import com.king.shuke.service.UploadLoad;
import com.king.shuke.util.LocationUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WaitTaskSimpleAdapter extends BaseAdapter {
    @LayoutRes
    private int resource;
    /**
     * mFrom and mTo are parallel: the value under mFrom[i] goes to the view with id mTo[i].
     * bindView loops over mTo's length, so mFrom must be at least as long.
     */
    private String[] mFrom;
    private int[] mTo;
    private Context context;
    private final LayoutInflater mInflater;
    private List<Map<String, Object>> list;
    /**
     * Used only after a successful status update, to replace the fragment in R.id.mainFragment.
     */
    private FragmentManager fragmentManager;
    /**
     * Shared by all rows and overwritten by every detail response, whichever row it belongs to.
     */
    private SonOders sonOders;

    /**
     * Constructor
     *
     * @param context  The context where the View associated with this SimpleAdapter
     * runs
     * @param resource Resource identifier of a view layout that defines the
     * views for this list item. The layout file should include at least those
     * named views defined in "to"
     */
    public WaitTaskSimpleAdapter(List<Map<String, Object>> list, Context context,
                                 String[] mFrom, int[] mTo, @LayoutRes int resource,FragmentManager fragmentManager) {
        this.list = list;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);//加载布局，穿进上下文
        this.mFrom = mFrom;
        this.mTo = mTo;
        this.resource = resource;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int index, View view, ViewGroup parent) {
        // The entry's toString must be valid JSON for the task bean; a missing key throws here.
        String waitTaskListStr = list.get(index).get("waitTaskList").toString();
        JSONObject jsonObject = JSONObject.parseObject(waitTaskListStr);
        final com.king.shuke.bean.waitTask.List sonList = jsonObject.toJavaObject(com.king.shuke.bean.waitTask.List.class);
        // A recycled view is reused as it is, so every listener and the toggle label below are set
        // again on each bind.
        if (view == null) {
            view = mInflater.inflate(resource,parent, false);
        }
        final View v=view;
        bindView(index, view, mFrom, mTo);
        // Every bind sends a detail request. The response replaces all children of ordersSon in
        // this view while the view still shows this row.
        getSonOrders(index,view,sonList);

        Button button17 = view.findViewById(R.id.button17);
        button17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Location setup errors are swallowed, and the static LocationUtils
                    // coordinates are used as they stand, possibly still 0.
                    LocationUtils.initLocation(context);
                } catch (Exception e) {

                }
                //计算距离
                double lat = Double.valueOf(sonList.getFStartLat());
                double lng = Double.valueOf(sonList.getFStartLng());
                Log.i("经度",""+lat);
                Log.i("纬度",""+lng);
                double distance = LocationUtils.getDistance(LocationUtils.longitude, LocationUtils.latitude, lng, lat);
                Log.i("距离为：", "" + distance);
                // A zero coordinate is taken as no GPS fix; the toast appears but the method goes
                // on to the time check.
                if (LocationUtils.longitude == 0 || LocationUtils.latitude == 0){
                    Toast.makeText(context, "GPS获取位置错误，或者GPS没有打开", Toast.LENGTH_SHORT).show();
                }
                //用车开始时间
                Long startTime = Long.valueOf(sonList.getFGooffTime())/1000;
                Long currentTime = System.currentTimeMillis()/1000;
                if (startTime-currentTime>3*60*60){
                    Toast.makeText(context, "离用车时间不能超过三小时", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Status 4 is sent with the suborder id, and the driver, vehicle type and FId are
                // passed along for the upload service.
                updateOrder(context,sonList.getFSuborderId(),4,sonList.getFDriverId(),sonList.getFVehicleType(),sonList.getFId());
            }
        });

        Button textView112 = view.findViewById(R.id.textView112);//展开乘客信息
        // The label is reset to the collapse text on every bind because getSonOrders above always
        // fills the list again.
        textView112.setText("收起乘客信息");
        final LinearLayout linearLayout = view.findViewById(R.id.ordersSon);
        textView112.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Button toggle = (Button) view1;
                String label = toggle.getText().toString();
                // The state is read from the button's text, so both branches depend on these exact
                // strings. Expanding fetches again into the row view v, not into the button passed
                // as view1.
                if (label.equals("收起乘客信息")) {
                    linearLayout.removeAllViews();
                    toggle.setText("展开乘客信息");
                } else if
                        (label.equals("展开乘客信息")) {
                    getSonOrders(index,v,sonList);
                    toggle.setText("收起乘客信息");
                }
            }
        });
        return view;

    }

    private void getSonOrders(final int index, final View v, final com.king.shuke.bean.waitTask.List sonList) {
        String url = ConfigurationRequest.GET_TASK_DETAIL+sonList.getFSuborderId();
        String webToken = PublicMethod.getWebToken();
        RequestParams recordTask = new RequestParams(url);
        recordTask.setHeader("webtoken",webToken);
        // The tag is set before sending, and onSuccess compares it by identity. Because getView
        // parses a new bean on every bind, even rebinding the same row makes older pending
        // responses be ignored.
        v.setTag(sonList);
        x.http().get(recordTask, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (v.getTag() != sonList) return;
                JSONObject jsonObject = JSONObject.parseObject(result);
                sonOders = jsonObject.toJavaObject(SonOders.class);
                setSonOrders(sonOders,v,index,sonList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                PublicMethod.dealResponseError(context,ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void setSonOrders(SonOders sonOders, View v, final int index, final com.king.shuke.bean.waitTask.List sonList) {
        final LinearLayout linearLayout = v.findViewById(R.id.ordersSon);
        // Clearing first keeps repeated responses or re-expansion from stacking duplicate
        // children.
        linearLayout.removeAllViews();
        for (final Obj obj:sonOders.getObj()) {
            View view1=View.inflate(context,R.layout.orders_son_order,null);
            TextView textView = view1.findViewById(R.id.textView108);//***（数量）
            TextView textView165 = view1.findViewById(R.id.textView165);//日期,
            TextView textView166 = view1.findViewById(R.id.textView166);//时间,
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
            // SimpleDateFormat.format accepts a Number and reads it as epoch milliseconds, in the
            // default time zone.
            Long aLong = new Long(obj.getFGooffTime());
            String date = sdf.format(aLong);
            String time = sdf2.format(aLong);
            textView165.setText(date);
            textView166.setText(time);

            TextView textView118 = view1.findViewById(R.id.textView118);//电话
            TextView textView109 = view1.findViewById(R.id.textView109);//航班号
            TextView textView6 = view1.findViewById(R.id.textView6);//起点位置
            TextView textView8 = view1.findViewById(R.id.textView8);//终点位置
            Button button5 = view1.findViewById(R.id.button5);
            final TextView imageView36 = view1.findViewById(R.id.imageView36);//打电话
            TextView textView111 = view1.findViewById(R.id.textView111);//备注
            imageView36.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    String fPassengerPhone = obj.getFPassengerPhone();
                    intent.setData(Uri.parse("tel:"+fPassengerPhone));
                    context.startActivity(intent);
                }
            });
            // With a person count of 3, this shows the passenger name followed by " (3人)".
            textView.setText(obj.getFPassengerName()+" ("+obj.getFPersonNum()+"人)");
            textView118.setText(obj.getFPassengerPhone());
            textView109.setText(obj.getFFlightTrainNo());
            textView6.setText(obj.getFDepartureAdress());
            textView8.setText(obj.getFDestinationAdress());
            textView111.setText(obj.getFRemark());
            button5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //某时订单距离用车 超过十小时
                    Long startTime = Long.valueOf(obj.getFGooffTime())/1000;
                    Long currentTime = new Date().getTime()/1000;
                    if ((startTime-currentTime)/60/60>10){
                        // The dialog gets the row's task bean, not this passenger order, so
                        // reassignment acts on the row's FId.
                        showDialog(context,index,sonList);
                    }else {
                        try{
                            Intent  intent = new Intent(Intent.ACTION_DIAL);
                            String serviceNumber = PublicMethod.getDriverBase().getObj().getDriverBaseSome().getFServiceNumber();
                            intent.setData(Uri.parse("tel:"+serviceNumber));
                            context.startActivity(intent);
                        }catch (Exception e){
                            Toast.makeText(context, "获取供应商电话失败！！", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });
            linearLayout.addView(view1);
        }
    }
    public void showDialog(final Context context,final int index, final com.king.shuke.bean.waitTask.List sonList) {

        new AlertDialog.Builder(context)
                .setIcon(R.drawable.ic_launcher_background)
                .setTitle("改派订单")
                .setMessage("确定改派订单吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Status 2 uses the row's FId, while start uses the suborder id. The extra
                        // arguments are null because only status 4 uses them.
                        updateOrder(context, sonList.getFId(), 2,null,null,null);
                        dialog.dismiss();
                    }
                }).create().show();
    }

    public void updateOrder(final Context context, final String orderId, final int fStatus, final String driverId, final String vehicleTypeStr, final String mainOrderId)  {
        String url = ConfigurationRequest.ORDER_UPDATE;// 更新订单的状态
        RequestParams requestParams = new RequestParams(url);
        requestParams.setHeader("webtoken",PublicMethod.getWebToken());
        requestParams.setAsJsonContent(true);
        // Only orderId and fStatus go in the body. driverId, vehicleTypeStr and mainOrderId are used
        // only locally for the upload service.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        // A failing put is swallowed, and the body is sent with whatever fields were added.
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("fStatus",fStatus );
        } catch (Exception e) {

        }

        requestParams.setBodyContent(jsonObject.toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result){
                    // Only success together with status 4 or 2 changes screens; any other result
                    // shows the server's message.
                    com.king.shuke.bean.ReturnCode returnCode = JSONObject.parseObject(result).toJavaObject(ReturnCode.class);
                        if (fStatus == 4&& returnCode.getSuccess()){//上传用车，并返回首页
                            // For status 4 orderId is the suborder id from the start button.
                            uploadLoad( driverId, mainOrderId, orderId, vehicleTypeStr);
                            Home_fragment home_fragment = new Home_fragment();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.replace(R.id.mainFragment,home_fragment);
                            transaction.commit();
                        }else if  (fStatus == 2&&returnCode.getSuccess()){
                            Task_fragment task_fragment = new Task_fragment();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.replace(R.id.mainFragment,task_fragment);
                            transaction.commit();
                        }else {
                            Toast.makeText(context, returnCode.getMsg(), Toast.LENGTH_SHORT).show();
                        }

            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                PublicMethod.dealResponseError(context,ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }
    public void uploadLoad(String driverId,String orderId,String suborderId, String vehicleTypeStr) {
        // UploadLoad reads these extras, and the action matches the one PersonageFragment uses to
        // stop the service.
        Intent intent = new Intent(context, UploadLoad.class);
        intent.putExtra("driverId",driverId);
        intent.putExtra("orderId",orderId);
        intent.putExtra("vehicleTypeStr",vehicleTypeStr);
        intent.putExtra("suborderId",suborderId);
        intent.setAction("uploadService");
        context.startService(intent);

    }
    private void bindView(int position, View view, String[] from, int[] to) {
        final Map dataSet = list.get(position);
        // A null row map leaves the row's views as they were.
        if (dataSet == null) {
            return;
        }
        final int count = to.length;
        for (int i = 0; i < count; ++i) {
            final View v = view.findViewById(to[i]);
            if (v == null) {
                continue;
            }
            Object data = dataSet.get(from[i]);
            String text = (data == null ? "" : data.toString());
            if (text == null) {
                text = "";
            }
            // Checkable is tested before TextView because views such as a CheckBox are both. A
            // Boolean sets the checked state, and any other value falls back to text.
            if (v instanceof Checkable) {
                if (data instanceof Boolean) {
                    ((Checkable) v).setChecked((Boolean) data);
                } else if (v instanceof TextView) {
                    setViewText((TextView) v, text);
                } else {
                    throw new IllegalStateException(v.getClass().getName() +
                            " should be bound to a Boolean, not a " +
                            (data == null ? "<unknown type>" : data.getClass()));
                }
            } else if (v instanceof TextView) {
                setViewText((TextView) v, text);
            } else if (v instanceof ImageView) {
                // An Integer is taken as a drawable resource id; other values go through the same
                // parsing as text.
                if (data instanceof Integer) {
                    setViewImage((ImageView) v, data.toString());
                } else {
                    setViewImage((ImageView) v, text);
                }
            } else {
                // Any bound view other than these types throws, failing the whole getView.
                throw new IllegalStateException(v.getClass().getName() + " is not a " +
                        " view that can be bounds by this SimpleAdapter");
            }
        }
    }

    public void setViewText(TextView v, String text) {
        v.setText(text);
    }

    public void setViewImage(ImageView v, String value) {
        // A numeric string loads that drawable resource, and anything else is parsed as a URI,
        // such as a file path or content URI.
        try {
            v.setImageResource(Integer.parseInt(value));
        } catch (NumberFormatException nfe) {
            v.setImageURI(Uri.parse(value));
        }
    }
    public boolean isPinChe(String text){
        // True only for exactly "0"; null or any other text gives false.
        if("0".equals(text)){
            return true;
        }
        return false;
    }
}
