/*
 * Drives a driver's home screen. When the view is created it shows the cached driver profile, then
 * refreshes that profile from the server and looks for an in-progress task (status 4). If there is
 * none, it looks for a waiting task (status 1) and renders whichever it finds into the taskIng
 * container, together with that task's passenger sub-orders. It also keeps the unread-message
 * badge on the host activity's bottom navigation up to date, checks for a newer APK, switches
 * order grabbing on or off using the JPush registration id, opens AMap route pages and posts order
 * status changes. Every request goes through xUtils with a "webtoken" header, and fastjson parses
 * the replies. Callbacks arrive after the fragment may have detached, so several of them check
 * getActivity() before touching views.
 */
package com.king.shuke.FragMent;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.king.shuke.DownloadUtils;
import com.king.shuke.Http.ConfigurationRequest;
import com.king.shuke.MyApplication;
import com.king.shuke.PublicMethod;
import com.king.shuke.R;
import com.king.shuke.bean.ReturnCode;
import com.king.shuke.bean.driver.DriverBase;
import com.king.shuke.bean.driver.DriverBaseSome;
import com.king.shuke.bean.driver.Root;
import com.king.shuke.bean.sonOrders.Obj;
import com.king.shuke.bean.sonOrders.SonOders;
import com.king.shuke.bean.waitTask.List;
import com.king.shuke.service.UploadLoad;
import com.king.shuke.util.APKVersionCodeUtils;
import com.king.shuke.util.DealDateUtil;
import com.king.shuke.util.LocationUtils;
import com.king.shuke.util.ServiceUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener only for the grab toggle button (button2). Every other tappable
 * view gets its own anonymous listener when its card or row is built.
 */
public class Home_fragment extends Fragment implements View.OnClickListener {


    /**
     * Holds at most one task card. Both getMissionData and getWaitData clear it before adding
     * their card, so the later rendered response replaces the earlier one.
     */
    private LinearLayout     taskIng;
    private TextView         name;
    /**
     * Unread line in the header. unRead() rewrites it from the server count, but only in the
     * branches that also touch the navigation badge.
     */
    private TextView         unRead;
    private TextView         workStatus;
    private TextView         fCredit;
    private TextView         totals;
    private ImageView        titleHeadPortrait;
    /**
     * Grab toggle. setViewData hides it unless the driver's work type is "1", and sets its label
     * from whether an equipment id is on file.
     */
    private Button           workType;
    /**
     * Loaded once per view from the bundled asset and applied to the icon text views of every card
     * and row built later.
     */
    private Typeface         iconfont;
    /**
     * End-order button of the in-progress card. getMissionData assigns it and
     * getOrdersBySuborderId makes it visible, so the detail request must not be issued before the
     * card has been built.
     */
    private Button           endOrder;
    /**
     * Last sub-order list fetched by getSonOrders. Each response overwrites it.
     */
    private SonOders         sonOders;
    /**
     * Views of the in-progress card. They are bound afresh from the newly inflated layout each
     * time getMissionData renders a task.
     */
    private TextView         vehicleType;
    private TextView         fOrderType;
    private TextView         fOrderstartTime;
    private TextView         fOrderstartHour;
    private TextView         fNumber;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.home_layout, container, false);
        // Must run before setView, because setViewData writes into the text views and button that
        // initView binds.
        initView(view);
        setView();
        return view;
    }

    /**
     * Renders the cached profile at once if there is one, so the header is not blank. Both
     * branches still call getUserInfo, and that call is the only path into the task loaders. The
     * unread request runs alongside it without waiting.
     */
    private void setView() {
        Root driverBase = PublicMethod.getDriverBase();
        if (driverBase != null) {
            setViewData(driverBase);
            getUserInfo();
        } else {
            getUserInfo();
        }
        unRead();
    }



    /**
     * Binds the header widgets, loads the icon font and starts the version check. The update check
     * therefore runs every time this view is created.
     */
    private void initView(View view) {
        titleHeadPortrait = view.findViewById(R.id.imageView);
        unRead = view.findViewById(R.id.textView16);

        fCredit = view.findViewById(R.id.textView14);
        name = view.findViewById(R.id.textView9);
        workStatus = view.findViewById(R.id.textView10);
        workType = view.findViewById(R.id.button2);
        totals = view.findViewById(R.id.textView12);
        taskIng = view.findViewById(R.id.view28);

        // getActivity() is non-null here because initView is only reached from onCreateView.
        iconfont = Typeface.createFromAsset(getActivity().getAssets(), "iconfont/iconfont.ttf");

        workType.setOnClickListener(this);
        checkVersions();
    }

    /**
     * Asks the server for the unread count and mirrors it onto the third bottom-navigation item
     * and the unread line. It captures the activity before the request, and the callback uses that
     * captured reference rather than calling getActivity() again.
     */
    void unRead() {
        final Activity activity = getActivity();
        String url = ConfigurationRequest.UN_READ_MESSAGE;
        RequestParams params = new RequestParams(url);
        params.setHeader("webtoken", PublicMethod.getWebToken());
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject object = JSONObject.parseObject(result);
                // Relies on BottomNavigationView internals: child 0 is the menu view, and item
                // index 2 is the third tab. Reordering the menu moves the badge to a different
                // tab.
                BottomNavigationView navigation = activity.findViewById(R.id.navigation);
                BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);// 导航栏的菜单视图，也是一个ViewGroup
                BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(2);
                // Looks up an existing badge by id so repeated calls update it instead of stacking
                // new badge views.
                View badge = itemView.findViewById(R.id.badgeCount);  //通过ID，拿到之前添加的角标
                // A count other than "0" either updates the existing badge or inflates a new one.
                // For example, obj "3" makes the badge show 3 and the line read "3条未读信息！".
                if (object.get("obj").toString() != null && !object.get("obj").toString().equals("0")) {
                    if (badge == null) {
                        View inflate = LayoutInflater.from(activity).inflate(R.layout.menu_badge, menuView, false);
                        // Giving the inflated badge the badgeCount id is what lets the lookup
                        // above find it on the next call.
                        inflate.setId(R.id.badgeCount);
                        TextView textView = inflate.findViewById(R.id.textView);
                        textView.setText(object.get("obj").toString());
                        unRead.setText(object.get("obj").toString()+"条未读信息！");
                        itemView.addView(inflate);
                    } else {
                        TextView textView = badge.findViewById(R.id.textView);
                        textView.setText(object.get("obj").toString());
                        unRead.setText(object.get("obj").toString()+"条未读信息！");
                    }
                } else if (object.get("obj").toString() != null && object.get("obj").toString().equals("0")) {
                    if (badge != null) {
                        itemView.removeView(badge);
                        unRead.setText("没有任务信息。。。。。");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                PublicMethod.dealResponseError(getActivity(), ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }

    /**
     * Shows a loading dialog, posts to GET_MESSAGE and caches the raw reply under "driverBase" in
     * the "login" preferences. It then renders the header from the reply and chains to
     * getMissionData, so every profile refresh also reloads the task card.
     */
    public void getUserInfo() {
        final Dialog dialog = PublicMethod.createLoadingDialog(getActivity(), "正在加载");
        dialog.show();
        String url = ConfigurationRequest.GET_MESSAGE;
        RequestParams params = new RequestParams(url);
        params.setHeader("webtoken", PublicMethod.getWebToken());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Reads the application context rather than the activity's, so the preference
                // write does not depend on the fragment still being attached.
                SharedPreferences store = MyApplication.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = store.edit();
                // The raw JSON is stored before it is parsed. commit() writes synchronously, so
                // the cached copy is in place before getMissionData reads it back through
                // PublicMethod.getDriverBase().
                edit.putString("driverBase", result);
                edit.commit();
                Root root = JSONObject.parseObject(result).toJavaObject(Root.class);

                setViewData(root);
                // The task load builds dialogs and inflates views from the activity, so it is
                // skipped once the fragment has detached.
                if (getActivity() != null) {
                    getMissionData();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                PublicMethod.dealResponseError(getActivity(), ex);
            }

            @Override
            public void onFinished() {
                // onFinished runs after both success and error, so the loading dialog is dismissed
                // either way.
                dialog.dismiss();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });

    }


    /**
     * Fills the header from root.getObj(). It expects driverStatus, driverBase and driverBaseSome
     * to all be present, since each is dereferenced without a check.
     */
    public void setViewData(Root root) {
        fCredit.setText(root.getObj().getDriverStatus().getFCredit() + "星");
        totals.setText(root.getObj().getTotals() + "单");
        name.setText(root.getObj().getDriverBase().getFName());
        x.image().bind(titleHeadPortrait, "http://images.example" + root.getObj().getDriverBase().getFHeadSculpture());
        setWorkStatus(root.getObj().getDriverBaseSome());
        // The button is shown only for work type "1". A non-empty equipment id means the driver is
        // currently grabbing, so the label offers to stop; a null or empty id makes it offer to
        // start.
        if (!"1".equals(root.getObj().getDriverBase().getFWorkType())) {
            workType.setVisibility(View.INVISIBLE);
        } else {
            workType.setVisibility(View.VISIBLE);
            if(root.getObj().getDriverBase().getFEquipmentId()!=null&&root.getObj().getDriverBase().getFEquipmentId().length()!=0)
                workType.setText("结束抢单");
            else
                workType.setText("开始抢单");

        }

    }

    /**
     * Keeps only the hour and minute of the shift start and end timestamps and places both on
     * today's date. It reports on duty only when now lies strictly between them. Example: start
     * 08:30, end 18:00, now 12:00 gives on duty. For a shift such as 22:00 to 06:00, the end lands
     * before the start on the same day, so the check reports off duty.
     */
    private void setWorkStatus(DriverBaseSome driverBaseSome) {
        SimpleDateFormat H = new SimpleDateFormat("HH");
        SimpleDateFormat m = new SimpleDateFormat("mm");
        String fWorkStart = driverBaseSome.getFWorkStart();
        String fWorkEnd = driverBaseSome.getFWorkEnd();
        Date dateStarTime = DealDateUtil.timestampToDate(fWorkStart);
        Date dateEndTime = DealDateUtil.timestampToDate(fWorkEnd);
        // SimpleDateFormat formats in the device's default time zone, so the hours taken out are
        // local hours.
        int hour = Integer.valueOf(H.format(dateEndTime));
        int startHour = Integer.valueOf(H.format(dateStarTime));
        int minutes = Integer.valueOf(m.format(dateEndTime));
        int startminutes = Integer.valueOf(m.format(dateStarTime));

        // The same Calendar is reset to the current date before each use, so start and stop share
        // today's date and differ only in time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, startHour);
        calendar.set(Calendar.MINUTE, startminutes);
        calendar.set(Calendar.SECOND, 0);
        Date strDate = calendar.getTime();

        //结束时间
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, 0);
        Date stopDate = calendar.getTime();

        // Two new Date() calls are compared in turn. The boundaries are exclusive, so exactly
        // 08:30:00 counts as off duty.
        if (stopDate.after(new Date()) && strDate.before(new Date())) {
            workStatus.setText("当前状态：上班");
        } else {
            workStatus.setText("当前状态：下班");
        }
    }

    /**
     * Decides from the cached profile's equipment id, not from the button label. A non-empty id
     * goes offline; otherwise the driver goes online with the JPush registration id. Each toggle
     * ends in getUserInfo, which refreshes that cache, so the next click sees the new state.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.button2){
            Root root = PublicMethod.getDriverBase();
            // The registration id is fetched on every click but used only by the online branch.
            String registrationId = JPushInterface.getRegistrationID(getActivity());
            String fEquipmentId = root.getObj().getDriverBase().getFEquipmentId();
            if(fEquipmentId!=null&&fEquipmentId.length()!=0){
                setOffline();
            }else{
                setGrabonline(registrationId);
            }

        }
    }
    /**
     * Appends the registration id directly to the GRABONLINE URL. On success the label switches to
     * the stop text straight away, and getUserInfo then re-renders it from the server's equipment
     * id.
     */
    public void setGrabonline(String registrationId){
        String url = ConfigurationRequest.GRABONLINE + registrationId;
        RequestParams params = new RequestParams(url);
        params.setHeader("webtoken", PublicMethod.getWebToken());
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                workType.setText("结束抢单");
                Toast.makeText(getActivity(),"开始抢单了！",Toast.LENGTH_SHORT).show();
                getUserInfo();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                PublicMethod.dealResponseError(getActivity(),ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Mirror of setGrabonline without a registration id. On success it shows the start label and
     * refreshes the profile, which also reloads the task card.
     */
    public void setOffline(){
        String url = ConfigurationRequest.OFFLINE;
        RequestParams params = new RequestParams(url);
        params.setHeader("webtoken", PublicMethod.getWebToken());
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                workType.setText("开始抢单");
                Toast.makeText(getActivity(),"结束抢单",Toast.LENGTH_SHORT).show();
                getUserInfo();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                PublicMethod.dealResponseError(getActivity(),ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Posts a JSON body asking for this driver's tasks with status 4, sending limit and pageNum as
     * the strings "10" and "1". Only the first list entry is rendered and tracked. If nothing
     * comes back, it falls through to getWaitData.
     */
    private void getMissionData() {
        final Dialog dialog = PublicMethod.createLoadingDialog(getActivity(), "正在加载");
        dialog.show();
        String url = ConfigurationRequest.GET_TASK;
        String token = PublicMethod.getWebToken();
        // Reads the profile that getUserInfo cached just before calling this method, so the driver
        // id is the freshly fetched one.
        DriverBase driverBase = PublicMethod.getDriverBase().getObj().getDriverBase();
        RequestParams params = new RequestParams(url);
        params.setHeader("webtoken", token);
        params.setAsJsonContent(true);
        org.json.JSONObject root = new org.json.JSONObject();
        try {
            // 设置属性
            root.put("driverId", driverBase.getFId());
            root.put("fStatus", 4);
            root.put("limit", "10");
            root.put("pageNum", "1");
        } catch (Exception e) {
        }
        params.setBodyContent(root.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            // These callback fields carry the first task's ids from onSuccess to onFinished, where
            // the upload service is started. orderRunning stays false when the waiting-task path
            // is taken.
            boolean    orderRunning = false;
            String     driverId;
            String     orderId;
            String     suborderId;
            String     vehicleTypeStr;
            @Override
            public void onSuccess(String result) {
                // Nothing is rendered once the fragment has detached, which also leaves
                // orderRunning false.
                if (getActivity() == null) return;
                com.king.shuke.bean.waitTask.Root root = JSONObject.parseObject(result).toJavaObject(com.king.shuke.bean.waitTask.Root.class);

                // An unsuccessful reply, a missing obj or an empty list all lead to the
                // waiting-task request instead.
                if (!root.getSuccess() || root.getObj() == null || (root.getObj().getList().size() == 0)) {
                    getWaitData();
                    return;
                } else if (root.getObj().getList().size() != 0) {
                    orderRunning = true;
                    driverId = root.getObj().getList().get(0).getFDriverId();
                    orderId = root.getObj().getList().get(0).getFId();
                    suborderId = root.getObj().getList().get(0).getFSuborderId();
                    vehicleTypeStr = root.getObj().getList().get(0).getFVehicleType();
                    // Builds a fresh in-progress card on every successful reply and rebinds the
                    // card fields to its views.
                    View view = View.inflate(getActivity(), R.layout.ing_order_livev, null);
                    vehicleType = view.findViewById(R.id.textView2);
                    fOrderType = view.findViewById(R.id.button);
                    fOrderstartTime = view.findViewById(R.id.textView3);
                    fOrderstartHour = view.findViewById(R.id.textView);
                    fNumber = view.findViewById(R.id.textView127);
                    endOrder = view.findViewById(R.id.button6);
                    TextView imageView2 = view.findViewById(R.id.imageView2);
                    imageView2.setTypeface(iconfont);

                    vehicleType.setText(getVehicleType(root.getObj().getList().get(0).getFVehicleType()));
                    fOrderType.setText(getOrderType(root.getObj().getList().get(0).getFOrderType()));
                    SimpleDateFormat y = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat h = new SimpleDateFormat("HH:mm");
                    // fGooffTime is a millisecond timestamp, formatted here into "yyyy-MM-dd" and
                    // "HH:mm" in the default time zone.
                    Long aLong = new Long(root.getObj().getList().get(0).getFGooffTime());
                    String s = y.format(aLong);
                    String s1 = h.format(aLong);

                    fOrderstartTime.setText(s);
                    fOrderstartHour.setText(s1);

                    // The end button posts status 5 for the first task's sub-order through
                    // PublicMethod.updateOrder, which receives the fragment manager.
                    endOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PublicMethod.updateOrder(getActivity(), root.getObj().getList().get(0).getFSuborderId(), 5, getFragmentManager());
                        }
                    });

                    fNumber.setText(root.getObj().getList().get(0).getFNumber());
                    // Clears any earlier card so the container holds only this one.
                    taskIng.removeAllViews();
                    taskIng.addView(view);

                    // Loads passenger rows into this card. It runs after endOrder has been bound,
                    // because the detail callback may make that button visible.
                    getOrdersBySuborderId(root.getObj().getList().get(0).getFSuborderId(), view);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                PublicMethod.dealResponseError(getActivity(), ex);
            }

            @Override
            public void onFinished() {
                dialog.dismiss();
                // Starts UploadLoad with the first task's ids only when a task was found and
                // ServiceUtils reports no running service under the "uploadService" action. This
                // avoids a second start on each refresh.
                if (orderRunning) {
                    if (!ServiceUtils.isServiceRunning(getActivity(), "uploadService")) {
                        Intent intent = new Intent(getActivity(), UploadLoad.class);
                        intent.setAction("uploadService");
                        intent.putExtra("driverId",driverId);
                        intent.putExtra("orderId",orderId);
                        intent.putExtra("suborderId",suborderId);
                        intent.putExtra("vehicleTypeStr",vehicleTypeStr);
                        getActivity().startService(intent);
                    }

                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Fetches the sub-orders of the in-progress task and builds one row per passenger: time,
     * addresses, flight or train number and phone. Tapping the departure or destination address
     * opens navigation to that point, and the phone icon opens the dialer with the number filled
     * in.
     */
    private void getOrdersBySuborderId(String suborderId,View view) {
        String url = ConfigurationRequest.GET_TASK_DETAIL + suborderId;
        String s = PublicMethod.getWebToken();
        RequestParams params = new RequestParams(url);
        params.setHeader("webtoken", s);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (getActivity() == null) return;
                SonOders sonOders = JSONObject.parseObject(result).toJavaObject(SonOders.class);
                LinearLayout ordersSon = view.findViewById(R.id.ordersSon);
                ordersSon.removeAllViews();
                // Starts true, and any row whose shuttle status is null or "0" clears it. Example:
                // statuses "1" and "0" leave it false, so the end button keeps its layout
                // visibility. An empty list leaves it true.
                boolean allPickedUp = true;
                for (Obj obj : sonOders.getObj()) {
                    View inflate = View.inflate(getActivity(), R.layout.orders_son_order_ing, null);
                    TextView passenger = inflate.findViewById(R.id.textView108);//乘客
                    TextView userTel = inflate.findViewById(R.id.textView118);//乘客电话
                    TextView orderNumber = inflate.findViewById(R.id.textView109);//航班
                    TextView startAddass = inflate.findViewById(R.id.textView6);//起点
                    TextView endAddass = inflate.findViewById(R.id.textView8);//终点
                    Button startNav = inflate.findViewById(R.id.button5);
                    TextView imageView31 = inflate.findViewById(R.id.imageView31);//出发
                    TextView imageView32 = inflate.findViewById(R.id.imageView32);//抵达
                    TextView imageView = inflate.findViewById(R.id.imageView36);//拨打电话

                    TextView date = inflate.findViewById(R.id.textView167);//出发时间
                    TextView time = inflate.findViewById(R.id.textView168);//出发时间

                    SimpleDateFormat y = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat h = new SimpleDateFormat("HH:mm");
                    Long aLong = new Long(obj.getFGooffTime());
                    String s = y.format(aLong);
                    String s1 = h.format(aLong);

                    date.setText(s);
                    time.setText(s1);

                    imageView31.setTypeface(iconfont);
                    imageView32.setTypeface(iconfont);
                    imageView.setTypeface(iconfont);

                    startAddass.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startMap(obj, 1);
                            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            getActivity().overridePendingTransition(R.anim.right, R.anim.left);
                        }
                    });
                    endAddass.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startMap(obj, 2);
                            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            getActivity().overridePendingTransition(R.anim.right, R.anim.left);
                        }
                    });
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + obj.getFPassengerPhone());
                            intent.setData(data);
                            getActivity().startActivity(intent);
                        }
                    });
                    // A non-zero shuttle status relabels the row button to open navigation.
                    // Otherwise the label stays as laid out and the row counts as not yet picked
                    // up.
                    if (obj.getFShuttleStatus() != null && !obj.getFShuttleStatus().equals("0")) {
                        startNav.setText("打开导航");
                    } else {
                        allPickedUp = false;
                    }
                    passenger.setText(obj.getFPassengerName() + " (" + obj.getFPersonNum() + "人)");
                    userTel.setText(obj.getFPassengerPhone());
                    endAddass.setText(obj.getFDestinationAdress());
                    startAddass.setText(obj.getFDepartureAdress());
                    orderNumber.setText(obj.getFFlightTrainNo());
                    startNav.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the status captured when the row was rendered. A non-zero
                            // status opens the full start-to-end route. A "0" status posts status
                            // 6 for that passenger's sub-order through PublicMethod.updateOrder.
                            if (obj.getFShuttleStatus() != null && !obj.getFShuttleStatus().equals("0")) {
                                Toast.makeText(getActivity(), "成功打开导航", Toast.LENGTH_SHORT).show();
                                startMap(obj, 3);
                                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                getActivity().overridePendingTransition(R.anim.right, R.anim.left);
                            } else {
                                PublicMethod.updateOrder(getActivity(), obj.getFId(), 6, getFragmentManager());
                            }

                        }
                    });
                    ordersSon.addView(inflate);
                }
                // The end button is only ever made visible here, never hidden again.
                if (allPickedUp) {
                    endOrder.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                PublicMethod.dealResponseError(getActivity(), ex);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Builds AMap points from the sub-order's coordinate strings, which must parse as doubles.
     * Selection by oper: 3 routes from the departure point to the destination, 2 leaves the origin
     * null and targets the destination, and any other value leaves the origin null and targets the
     * departure point.
     */
    private void startMap(Obj son, int oper) {
        //起点
        Poi start = new Poi(son.getFDepartureAdress(), new LatLng(Double.valueOf(son.getFStartLat()), Double.valueOf(son.getFStartLng())), "");
        //终点
        Poi end = new Poi(son.getFDestinationAdress(), new LatLng(Double.valueOf(son.getFEndLat()), Double.valueOf(son.getFEndLng())), "");
        AmapNaviParams params = null;
        //申请权限
        checkPer();
        if (oper == 3) { //起点到终点导航
            params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER);
            AmapNaviPage.getInstance().showRouteActivity(getActivity(), params, null);
        } else if (oper == 2) {//导航到终点
            params = new AmapNaviParams(null, null, end, AmapNaviType.DRIVER);
            AmapNaviPage.getInstance().showRouteActivity(getActivity(), params, null);
        } else {//导航到起点
            params = new AmapNaviParams(null, null, start, AmapNaviType.DRIVER);
            AmapNaviPage.getInstance().showRouteActivity(getActivity(), params, null);
        }


    }

    /**
     * Collects each of the five location, storage and phone-state permissions that are not yet
     * granted and asks for them together under request code 1. Nothing is requested when all five
     * are already granted.
     */
    private void checkPer() {
        ArrayList<String> missing = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!missing.isEmpty()) {
            // The request goes through the activity, so the answer is delivered to the activity's
            // permission callback rather than this fragment's.
            ActivityCompat.requestPermissions(getActivity(), missing.toArray(new String[0]), 1);
        }
    }

    /**
     * Maps vehicle codes "0" to "7" to display labels, and returns an empty string for any other
     * code. Because this is a switch on a String, a null code throws NullPointerException.
     */
    private String getVehicleType(String fVehicleType) {
        String vehcleType = "";
        switch (fVehicleType) {
            case "0":
                vehcleType = "拼车";
                break;
            case "1":
                vehcleType = "经济型";
                break;
            case "2":
                vehcleType = "经济型商务";
                break;
            case "3":
                vehcleType = "舒适型";
                break;
            case "4":
                vehcleType = "舒适型商务";
                break;
            case "5":
                vehcleType = "豪华型";
                break;
            case "6":
                vehcleType = "豪华型商务";
                break;
            case "7":
                vehcleType = "大巴";
                break;

        }
        return vehcleType;
    }

    /**
     * Compares the installed version name, parsed as a double, with the server's "fNumber" and
     * stores the local name in the "Version" preferences. If the reply succeeded and the server
     * number is larger, a dialog offers the update. Example: local "1.2" against server "1.3"
     * gives 1.2 < 1.3, so the dialog appears. A name such as "1.2.3" makes Double.valueOf throw.
     */
    public void checkVersions() {
        final Activity activity = getActivity();
        String url = ConfigurationRequest.GET_VERSIONS;
        String webToken = PublicMethod.getWebToken();
        RequestParams request = new RequestParams(url);
        request.setHeader("webtoken", webToken);
        x.http().get(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String versionCode = "" + APKVersionCodeUtils.getVersionCode(activity);
                final Double versionName =Double.valueOf(APKVersionCodeUtils.getVerName(activity));

                ReturnCode returnCode = JSONObject.parseObject(result).toJavaObject(ReturnCode.class);
                // The obj payload is converted back to text and parsed again to read its "fNumber"
                // and "fUrl" fields.
                JSONObject parseObject = JSONObject.parseObject(returnCode.getObj().toString());
                final Double versionCodeNow =Double.valueOf(parseObject.getString("fNumber")) ;


                SharedPreferences store = activity.getSharedPreferences("Version", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = store.edit();
                edit.putString("versionName", "" + versionName);

                edit.commit();
                // getSuccess is checked only here, after obj has already been dereferenced above.
                if (returnCode.getSuccess() && versionName < versionCodeNow) {
                    // Fixed download target: shuke.apk in the public Downloads directory. The same
                    // path is used by the check below and by the cleanup branch.
                    File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "shuke.apk");
                    AlertDialog dialog = new AlertDialog.Builder(activity)
                            .setIcon(R.mipmap.car)
                            .setTitle("更新提示！！")
                            .setMessage("点击确定更新！！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    PackageInfo packageArchiveInfo = ((Dialog) dialog).getContext().getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                                    // If an APK is already downloaded and its versionName equals
                                    // the server number (1.3 equals 1.3 as Double), it is
                                    // installed directly. Otherwise a fresh copy is downloaded
                                    // from "fUrl".
                                    if (packageArchiveInfo != null && Double.valueOf(packageArchiveInfo.versionName).equals(versionCodeNow)) {

                                        new DownloadUtils(((Dialog) dialog).getContext()).installAPK();
                                        dialog.dismiss();
                                    } else {
                                        new DownloadUtils(((Dialog) dialog).getContext()).downloadAPK(parseObject.getString("fUrl"), "shuke.apk");
                                        dialog.dismiss();
                                    }
                                }
                            })
                            .create();//创建Dialog
                    dialog.show();//显示Dialog
                } else {
                    // When no update is offered, any leftover downloaded APK is deleted so a stale
                    // package is not kept.
                    File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "shuke.apk");
                    Log.i("apkFile-----", apkFile.getAbsolutePath());
                    apkFile.delete();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            // Failures of the version check are dropped without a message, unlike the other
            // requests.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Posts a request for one waiting task (status "1", limit 1, page 1). It renders that task as
     * a card with vehicle type, date, number, order type and time, plus an expand toggle and a
     * depart button. Passenger rows load immediately through getSonOrders.
     */
    private void getWaitData() {

        final Dialog dialog = PublicMethod.createLoadingDialog(getActivity(), "正在加载");
        dialog.show();
        String url = ConfigurationRequest.GET_TASK;
        String token = PublicMethod.getWebToken();
        DriverBase driverBase = PublicMethod.getDriverBase().getObj().getDriverBase();
        RequestParams params = new RequestParams(url);
        params.setHeader("webtoken", token);
        params.setAsJsonContent(true);
        org.json.JSONObject root = new org.json.JSONObject();
        try {
            // 设置属性
            root.put("driverId", driverBase.getFId());
            root.put("fStatus", "1");
            root.put("limit", 1);
            root.put("pageNum", 1);
        } catch (Exception e) {
        }
        // 提交Json参数
        params.setBodyContent(root.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (getActivity() == null) return;
                com.king.shuke.bean.waitTask.Root root = JSONObject.parseObject(result).toJavaObject(com.king.shuke.bean.waitTask.Root.class);
                // An empty list returns without touching taskIng, so whatever the container
                // already held stays visible.
                if (root.getObj().getList().size() == 0) {
                    return;
                }
                final View view = LayoutInflater.from(getActivity()).inflate(R.layout.wait_complete_order_livev, null);
                SimpleDateFormat y = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat h = new SimpleDateFormat("HH:mm");
                Long aLong = new Long(root.getObj().getList().get(0).getFGooffTime());
                String s = y.format(aLong);
                String s1 = h.format(aLong);
                ((TextView) view.findViewById(R.id.textView2)).setText(getVehicleType(root.getObj().getList().get(0).getFVehicleType()));
                ((TextView) view.findViewById(R.id.textView3)).setText(s);
                ((TextView) view.findViewById(R.id.textView4)).setText("编号：" + root.getObj().getList().get(0).getFNumber());
                ((TextView) view.findViewById(R.id.button)).setText(getOrderType(root.getObj().getList().get(0).getFOrderType()));
                ((TextView) view.findViewById(R.id.textView)).setText(s1);

                // The click handler casts the tapped view to Button, so the element with this id
                // must be a Button in the layout.
                final TextView expand = view.findViewById(R.id.textView112);
                final LinearLayout ordersSon = view.findViewById(R.id.ordersSon);
                expand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Button toggle = (Button) v;
                        String label = toggle.getText().toString();
                        // Toggles by matching the exact label text. Collapsing clears the rows,
                        // and expanding fetches them again. Any other label makes the tap do
                        // nothing.
                        if (label.equals("收起乘客信息")) {
                            ordersSon.removeAllViews();
                            toggle.setText("展开乘客信息");
                        } else if (label.equals("展开乘客信息")) {
                            getSonOrders(0, view, root.getObj().getList().get(0));
                            toggle.setText("收起乘客信息");
                        }
                    }
                });
                // Depart button. It refuses when the departure is more than 3 hours away: 3*60*60
                // = 10800 seconds. Example: 4 h ahead is 14400 > 10800, so a toast is shown and
                // nothing is sent. At 2 h ahead it proceeds to post status 4.
                view.findViewById(R.id.button17).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            // Any exception while initialising location is swallowed, so the
                            // distance check reads whatever coordinates LocationUtils already
                            // holds.
                            LocationUtils.initLocation(getActivity());

                        }catch (Exception e){}

                        final double lat = Double.valueOf(root.getObj().getList().get(0).getFStartLat());
                        final double lng = Double.valueOf(root.getObj().getList().get(0).getFStartLng());
                        Log.i("经度", lat + "");
                        Log.i("纬度", lng + "");
                        // This call passes longitude before latitude for both points.
                        Log.i("距离为：", LocationUtils.getDistance(LocationUtils.longitude, LocationUtils.latitude, lng, lat) + "");
                        // Zero coordinates only produce a warning toast. The flow continues to the
                        // time check and the status update.
                        if (LocationUtils.longitude == 0.0 || LocationUtils.latitude == 0.0) {
                            Toast.makeText(getActivity(), "GPS获取位置错误，或者GPS没有打开", Toast.LENGTH_SHORT).show();
                        }
                        Long goOffTime = Long.valueOf(root.getObj().getList().get(0).getFGooffTime())/1000;
                        Long time = System.currentTimeMillis()/1000;
                        if(goOffTime-time>3*60*60){
                            Toast.makeText(getActivity(), "离用车时间不能超过三小时", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Posts status 4 for the sub-order and passes the driver id, vehicle type
                        // and main order id as well, so a successful reply can start the upload
                        // service with them.
                        updateOrder(getActivity(), root.getObj().getList().get(0).getFSuborderId(), 4, root.getObj().getList().get(0).getFDriverId(), root.getObj().getList().get(0).getFVehicleType(), root.getObj().getList().get(0).getFId());
                    }
                });
                // Rows are fetched once up front with oper 0, before the expand toggle is ever
                // tapped.
                getSonOrders(0, view, root.getObj().getList().get(0));
                taskIng.removeAllViews();
                taskIng.addView(view);

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                PublicMethod.dealResponseError(getActivity(), ex);
            }

            @Override
            public void onFinished() {
                dialog.dismiss();

            }
        });
    }

    /**
     * Builds the passenger rows for the waiting card, including a remark field that the
     * in-progress rows do not show. Each row's button is not navigation here: it either offers
     * reassignment or dials the service number.
     */
    private void setSonOrders(SonOders result, View view, final int oper, final List orders) {
        LinearLayout ordersSon = view.findViewById(R.id.ordersSon);
        ordersSon.removeAllViews();
        for (final Obj obj : result.getObj()) {
            View inflate = View.inflate(getActivity(), R.layout.orders_son_order, null);

            TextView passenger = inflate.findViewById(R.id.textView108);//乘客

            TextView date = inflate.findViewById(R.id.textView165);//出發時間
            TextView time = inflate.findViewById(R.id.textView166);//出發時間

            SimpleDateFormat y = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat h = new SimpleDateFormat("HH:mm");
            Long aLong = new Long(obj.getFGooffTime());
            String s = y.format(aLong);
            String s1 = h.format(aLong);

            date.setText(s);
            time.setText(s1);

            TextView userTel = inflate.findViewById(R.id.textView118);//乘客電話
            TextView orderNumber = inflate.findViewById(R.id.textView109);//航班
            TextView startAddass = inflate.findViewById(R.id.textView6);//起点
            TextView endAddass = inflate.findViewById(R.id.textView8);//終点
            Button startNav = inflate.findViewById(R.id.button5);
            TextView imageView = inflate.findViewById(R.id.imageView36);//打電話
            TextView orderRemask = inflate.findViewById(R.id.textView111);//備註
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + obj.getFPassengerPhone());
                    intent.setData(data);
                    getActivity().startActivity(intent);
                }
            });


            passenger.setText(obj.getFPassengerName() + " (" + obj.getFPersonNum() + "人)");
            userTel.setText(obj.getFPassengerPhone());
            orderNumber.setText(obj.getFFlightTrainNo());
            startAddass.setText(obj.getFDepartureAdress());
            endAddass.setText(obj.getFDestinationAdress());

            orderRemask.setText(obj.getFRemark());

            // Hours until departure use truncating integer division. Example: 10 h 59 min gives
            // 10, which is not > 10, so the service number is dialled; 11 h gives 11, so the
            // reassignment dialog opens. A past departure gives a negative value and also dials.
            startNav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Long startTimes =obj.getFGooffTime()/1000;
                    Long currentTime =new Date().getTime()/1000;
                    if ((startTimes - currentTime) / 60 / 60 > 10) {
                        showDialog(getActivity(), oper, orders);
                    } else {
                        // Reading the service number goes through the cached profile. Any
                        // exception there becomes a toast instead of a crash.
                        try {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + PublicMethod.getDriverBase().getObj().getDriverBaseSome().getFServiceNumber());
                            intent.setData(data);
                            getActivity().startActivity(intent);
                        }catch (Exception e){
                            Toast.makeText(getActivity(), "获取供应商电话失败！！", Toast.LENGTH_SHORT).show();
                        }

                    }

                }
            });
            ordersSon.addView(inflate);
        }

    }

    /**
     * Fetches the detail of one list entry's sub-order, keeps the parsed result in sonOders and
     * passes oper and the entry on to setSonOrders. Errors are not reported.
     */
    private void getSonOrders(final int oper, final View view, final List orders) {
        String url = ConfigurationRequest.GET_TASK_DETAIL + orders.getFSuborderId();
        final String webToken = PublicMethod.getWebToken();
        RequestParams params = new RequestParams(url);
        params.setHeader("webtoken", webToken);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                JSONObject root = JSONObject.parseObject(result);
                sonOders = root.toJavaObject(SonOders.class);
                setSonOrders(sonOders, view, oper, orders);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Confirmation before reassigning. Confirming posts status 2 for the list entry's own id, with
     * no driver, vehicle or main-order ids. Cancelling only closes the dialog.
     */
    public void showDialog(Context context, int oper, final List orders) {
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context)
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
                        updateOrder(context, orders.getFId(), 2, null, null, null);
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Posts {"orderId", "fStatus"} to ORDER_UPDATE. A successful status 4 starts the upload
     * service and swaps in a new Home_fragment, so the in-progress card loads. A successful status
     * 2 swaps in Task_fragment. Any other outcome shows the server's message. getFragmentManager()
     * must still be non-null when the reply arrives.
     */
    public void updateOrder(final Context context, final String fId, final int fStatus, final String driverId, final String vehicleTypeStr, final String mainOrderId) {

        String url = ConfigurationRequest.ORDER_UPDATE;
        RequestParams params = new RequestParams(url);
        params.setHeader("webtoken", PublicMethod.getWebToken());
        params.setAsJsonContent(true);
        org.json.JSONObject root = new org.json.JSONObject();
        try {
            // 设置属性
            root.put("orderId", fId);
            root.put("fStatus", fStatus);
        } catch (Exception e) {
        }

        params.setBodyContent(root.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ReturnCode returnCode = JSONObject.parseObject(result).toJavaObject(ReturnCode.class);

                if (fStatus == 4 && returnCode.getSuccess()) {
                    // Argument order matters: uploadLoad(id, orderId, suborderId, type) receives
                    // the driver id, the main order id, fId as the sub-order id and the vehicle
                    // type.
                    uploadLoad(driverId, mainOrderId, fId, vehicleTypeStr);
                    // Replacing the fragment with a new instance reruns onCreateView, which
                    // refreshes the profile and reloads the task card from scratch.
                    Home_fragment home_fragment = new Home_fragment();
                    FragmentTransaction mainFragment = getFragmentManager().beginTransaction();
                    mainFragment.replace(R.id.mainFragment, home_fragment);
                    mainFragment.commit();
                } else if (fStatus == 2 && returnCode.getSuccess()) {
                    Task_fragment task_fragment = new Task_fragment();
                    FragmentTransaction mainFragment = getFragmentManager().beginTransaction();
                    mainFragment.replace(R.id.mainFragment, task_fragment);
                    mainFragment.commit();
                } else {
                    Toast.makeText(context, returnCode.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                PublicMethod.dealResponseError(getActivity(), ex);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Starts UploadLoad with the same extras keys and action as the start in getMissionData.
     * Unlike that path, it does not check whether the service is already running.
     */
    public void uploadLoad(String id, String orderId, String suborderId, String fVehicleType) {
        Intent intent = new Intent(getActivity(), UploadLoad.class);
        intent.putExtra("driverId", id);
        intent.putExtra("orderId", orderId);
        intent.putExtra("vehicleTypeStr", fVehicleType);
        intent.putExtra("suborderId", suborderId);
        intent.setAction("uploadService");
        getActivity().startService(intent);
    }

    /**
     * True only for vehicle code "0", which getVehicleType labels as carpool. The constant-first
     * equals makes null return false.
     */
    public boolean isPinChe(String fVehicleType) {
        if ("0".equals(fVehicleType)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps order type codes 1 to 5 to labels: airport drop-off, airport pick-up, station drop-off,
     * station pick-up and other. Any other code returns an empty string.
     */
    private String getOrderType(int fOrderType) {
        String vehcleType = "";
        switch (fOrderType) {
            case 1:
                vehcleType = "送机";
                break;
            case 2:
                vehcleType = "接机";
                break;
            case 3:
                vehcleType = "送站";
                break;
            case 4:
                vehcleType = "接站";
                break;
            case 5:
                vehcleType = "其他";
                break;
        }
        return vehcleType;
    }


}
