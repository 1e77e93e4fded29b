/*
 * Shows a driver's tasks in five tabs, each a pull-to-refresh list fed from the same task endpoint
 * with a different status code. Creating the view builds the five lists, sends a first-page
 * request for each, and binds them to a ViewPager whose TabLayout titles come from the pager
 * adapter. Each response is parsed into Root and handed, by its status code, to a filler that
 * turns tasks into row maps, appends them to that tab's list and creates or notifies its adapter.
 * Pull-to-refresh clears and reloads page 1 of the visible tab, and load-more asks for the next
 * page until the tab's max page is passed. One page counter is shared by all tabs and reset on
 * each tab switch.
 */
package com.king.shuke.FragMent;

import android.Manifest;
import android.app.Dialog;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.king.shuke.Http.ConfigurationRequest;
import com.king.shuke.PublicMethod;
import com.king.shuke.R;
import com.king.shuke.ReFlashListView;
import com.king.shuke.bean.driver.DriverBase;
import com.king.shuke.bean.waitTask.Root;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 *  任务列表界面
 */
public class Task_fragment extends Fragment implements  AdapterView.OnItemClickListener, ReFlashListView.IReflashListener, ViewPager.OnPageChangeListener {
    /**
     * The five list views are created once in initData and reused by the pager for the fragment's
     * life; their order in mList sets the tab index that onReflash, onLoading and onPageSelected
     * switch on.
     */
    private ReFlashListView waitListView; // 待执行列表
    private ReFlashListView completeListView; // 已完成列表
    private ReFlashListView alreadyModificationListView; // 已改派
    private ReFlashListView cancelListView; // 已取消
    private ReFlashListView overListView;  // 已结束

    /**
     * Each adapter stays null until its tab's first non-empty response. The fillers create it then
     * and later only notify it, and onReflash checks for null before notifying.
     */
    private SimpleAdapter completeListViewDataSimpleAdapter; // 已完成列表
    private WaitTaskSimpleAdapter waitTaskSimpleAdapter; // 待执行列表数据Adapter
    private SimpleAdapter modificationListViewDataSimpleAdapter;  // 已改派
    private SimpleAdapter cancleListViewDataSimpleAdapter; // 已取消
    private SimpleAdapter overListViewDataSimpleAdapter;  // 已结束

    /**
     * Row lists behind the adapters. Fillers only append to them and only onReflash clears them,
     * so pages from load-more pile up in one list.
     */
    private List<Map<String, Object>> waitListViewList; // 待执行列表数据
    private List<Map<String, Object>> completeListViewList; // 已完成列表数据
    private List<Map<String, Object>> alreadyModificationListViewList; // 已改派
    private List<Map<String, Object>> cancelListViewList;  // 已取消
    private List<Map<String, Object>> overlListViewList; // 已结束

    /**
     * Ceiling of the server's total count over limit, set by each filler. It stays 0 until a
     * non-empty response arrives, which makes load-more stop at once for that tab.
     */
    private int maxPageW; // 待执行最大页数
    private int maxPageM; // 已改派最大页数
    private int maxPageC; // 已完成最大页数
    private int maxPageCa; // 已取消最大页数
    private int maxPageO; // 已结束最大页数
    /**
     * Sent as the request's page size, and also used for the max page and for the page count a tab
     * holds when selected.
     */
    private final int limit = 100;  //每页数量
    /**
     * A single page counter is shared by all five tabs. A tab switch sets it to the pages that tab
     * already holds, pull-to-refresh to 1, and onLoading then asks for the next page of whichever
     * tab is showing.
     */
    private int page=1;

    /**
     * Starts at 0, the pager's first page, which is the wait tab; onPageSelected updates it.
     */
    private int viewPagerNumber; // 当前页面下标
    private ArrayList<View> mList;  // datas
    private TabLayout mTabLayout; // 标题
    private ViewPager mViewpager; //页面
    private String[] mTitle; // 标题数组

    public Task_fragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task,container,false);  // 绑定布局
        // setTableLayout builds the lists and sends the first requests, so loading starts as soon
        // as the view is created.
        setTableLayout(view);
        return view;
    }

    /**
     * 初始化Data
     */
    private void initData(){
        completeListView = new ReFlashListView(getActivity());
        // Each tab asks for page 1 with its own status code: 5 completed, 1 waiting, 6 reassigned,
        // 3 cancelled, 7 ended. The same codes pick the filler in the success callback of
        // getMissionData.
        getMissionData(completeListView, "5","1");  // 请求已完成列表数据
        waitListView = new ReFlashListView(getActivity());
        getMissionData(waitListView, "1","1"); // 请求待执行列表数据
        alreadyModificationListView = new ReFlashListView(getActivity());
        getMissionData(alreadyModificationListView, "6","1");  //请求已改派数据
        cancelListView = new ReFlashListView(getActivity());
        getMissionData(cancelListView, "3","1");  // 请求已取消数据
        overListView = new ReFlashListView(getActivity());
        getMissionData(overListView, "7","1");  // 请求已结束数据

        // The success callbacks append to these lists, so they must exist before any response is
        // handled.
        waitListViewList = new ArrayList<Map<String, Object>>();  // 以map方法存放
        completeListViewList = new ArrayList<Map<String, Object>>();
        alreadyModificationListViewList = new ArrayList<Map<String, Object>>(); // 以map方法存放
        cancelListViewList =new ArrayList<Map<String, Object>>(); // 以map方法存放
        overlListViewList = new ArrayList<Map<String, Object>>();
        // The request is made on the activity, so the user's answer goes to the activity's
        // onRequestPermissionsResult, not to this fragment.
        checkPer(); // 检查权限
         /*
          添加Data
         */
        mList = new ArrayList<>();
        // This order fixes each tab's index: 0 wait, 1 completed, 2 reassigned, 3 cancelled, 4
        // ended, matching mTitle and the switches in onReflash and onLoading.
        mList.add(waitListView);    // 加入待执行列表数据
        mList.add(completeListView); // 加入已完成列表数据
        mList.add(alreadyModificationListView); // 加入已改派
        mList.add(cancelListView); // 加入已取消
        mList.add(overListView); // 加入已结束

        // 添加标题
        mTitle = new String[]{"待执行","已完成","已改派","已取消","已结束"};
    }
    /*
        头布局设置
     */
    private void setTableLayout(View view) {
        mViewpager = view.findViewById(R.id.viewpager);  // 绑定控件
        mTabLayout = view.findViewById(R.id.tab);  //绑定控件
        // initData must run before the listeners below are set, since it creates the list views
        // they are attached to.
        initData();
        /*
            点击事件
         */
        mViewpager.setOnPageChangeListener(this);
        waitListView.setOnItemClickListener(this);
        // Registers this fragment for the list's refresh and load-more callbacks, onReflash and
        // onLoading.
        waitListView.setInterface(this);
        completeListView.setOnItemClickListener(this);// 设置点击事件的监听
        completeListView.setInterface(this);
        alreadyModificationListView.setOnItemClickListener(this); //点击“已改派”ListView触发监听事件
        alreadyModificationListView.setInterface(this);
        cancelListView.setOnItemClickListener(this); //点击“已取消”ListView触发监听事件
        cancelListView.setInterface(this);
        overListView.setOnItemClickListener(this); //点击“已结束”ListView触发监听事件
        overListView.setInterface(this);
        /*
          设置TabLayout
         */
        mTabLayout.setupWithViewPager(mViewpager);
        /*
            绑定ViewPager
         */
        mViewpager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return mList.size();
            }

            /**
             * 初始化item数据
             */
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are the prebuilt list views, added here and removed in destroyItem but
                // never recreated, so a tab keeps its rows and adapter while off screen.
                View v = mList.get(position);
                container.addView(v);

                return v;
            }

            /**
             * 销毁item
             */
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            /**
             * 获取item标题
             */
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle[position];
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

        });
    }

    /*
        获取任务数据
     */
    private void getMissionData(ReFlashListView listView, String fStatus, String pageNum){
        // Each call shows its own dialog, so the five startup requests open five, each dismissed
        // by its own onFinished.
        final Dialog dialog = PublicMethod.createLoadingDialog(getActivity(), "正在加载");
        dialog.show();
        // Styling is set on every call, including the first one for each list, before it has an
        // adapter.
        listView.setDivider(new ColorDrawable(Color.parseColor("#F5F5F5"))); // 设置分割线
        listView.setDividerHeight(30);
        listView.setVerticalScrollBarEnabled(false);
        String url = ConfigurationRequest.GET_TASK;
        String webToken = PublicMethod.getWebToken(); // webToken
        DriverBase driverBase = PublicMethod.getDriverBase().getObj().getDriverBase();  // 获取司机信息
        RequestParams requestParams = new RequestParams(url);
        requestParams.setHeader("webtoken", webToken);
        requestParams.setAsJsonContent(true);
        JSONObject jsonObject = new JSONObject();  // json格式请求参数
        try {
            // The JSON body carries the driver's id, the status code that picks the tab, the page
            // size and the page number as a string.
            jsonObject.put("driverId", driverBase.getFId());
            jsonObject.put("fStatus", fStatus);  //   判断请求数据
            jsonObject.put("limit", limit);
            jsonObject.put("pageNum", pageNum);
        } catch (Exception e) {

        }
        requestParams.setBodyContent(jsonObject.toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 列表填充数据
                Root root = com.alibaba.fastjson.JSONObject.parseObject(result).toJavaObject(Root.class); //  json解析
                // An absent obj or an empty page leaves the tab's rows, adapter and max page
                // unchanged; onFinished still resets the list.
                if(root.getObj() == null || root.getObj().getList().size() == 0){
                }else{
                    // The status code sent with the request picks the filler, and each filler
                    // writes only its own tab's rows and max page.
                    switch (fStatus){
                        case "1": // 待执行 请求数据
                            setWaitListViewData(root);
                            break;
                        case "3":
                            setCancleListViewData(root); // 已取消
                            break;
                        case "6":
                            setModificationListViewData(root); //   已改派
                            break;
                        case "5":
                            setCompleteListViewData(root); //   已完成
                            break;
                        case "7":
                            setOverListViewData(root); // 已结束
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                PublicMethod.dealResponseError(getActivity(), ex);
                // A failed load-more puts the counter back, so the next load-more asks for the same page.
                if (!pageNum.equals("1") && listView == mList.get(viewPagerNumber)) {
                    // Example: load-more for page 3 fails, page goes back to 2, and the next
                    // onLoading raises it to 3 again. The tab check keeps a late failure from a
                    // tab the user has left from moving the counter the visible tab now uses.
                    page = Integer.parseInt(pageNum) - 1;
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success and after error, so the dialog always closes; both list reset
                // calls are made because the same callback serves refresh and load-more requests.
                dialog.dismiss();
                if(listView != null){
                    listView.reflashComplete();
                    listView.completeLoading();
                }
            }
        });
    }

    /**
     * 待执行列表填充数据
     * @param root
     */
    private void setWaitListViewData(Root root){
        // The max page comes from the server's total count, not from how many rows this page
        // returned.
        maxPageW = getMaxPage(root.getObj().getCount(), limit);
        for(int i = 0; i<root.getObj().getList().size();i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("fNumber", "编号：" + root.getObj().getList().get(i).getFNumber()); //“编号：”
            // 日期时间格式
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
            //从Long类型中转换String类型的日期和时间
            Long l = new Long(root.getObj().getList().get(i).getFGooffTime());
            String date = sdf.format(l);
            String time = sdf2.format(l);
            map.put("fOrderstartTime", date);
            map.put("fOrderstartHour", time);
            map.put("fOrderType", getOrderType(root.getObj().getList().get(i).getFOrderType()));  // 订单类型
            map.put("vehicleType", getVehicleType(root.getObj().getList().get(i).getFVehicleType())); //  车辆类型
            // Stores the whole task as fastjson text under a key that is not in the adapter's
            // from-list, so it travels with the row without being bound to a view.
            map.put("waitTaskList", com.alibaba.fastjson.JSONObject.toJSON(root.getObj().getList().get(i)).toString()); // 待执行任务详情
            waitListViewList.add(map);
        }
        // The adapter is created on the first non-empty page and wraps waitListViewList itself, so
        // later pages appended to that same list only need a notify.
        if(waitTaskSimpleAdapter == null){
            // The from-keys and view ids pair up by position: number, date, time, order type and
            // vehicle type each go to one view of the wait row layout.
            waitTaskSimpleAdapter = new WaitTaskSimpleAdapter(waitListViewList, getActivity(), new String[]{"fNumber", "fOrderstartTime","fOrderstartHour", "fOrderType", "vehicleType"},new int[]{R.id.textView4,R.id.textView3,R.id.textView,R.id.button,R.id.textView2},R.layout.wait_complete_order_livev, getFragmentManager());

            waitListView.setAdapter(waitTaskSimpleAdapter);

        }else{
            waitTaskSimpleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 已完成列表填充数据
     * @param root
     */
    public void setCompleteListViewData(Root root){
        completeListView.setDivider(new ColorDrawable(Color.parseColor("#F5F5F5"))); // 设置分割线
        completeListView.setDividerHeight(30);
        completeListView.setVerticalScrollBarEnabled(false);
        // Same row scheme as the reassigned, cancelled and ended tabs, using the livev layout: a
        // fixed sort label, date and time from the departure time, number, order type, vehicle
        // type and two addresses. This tab takes the addresses from getFDepartureAdress and
        // getFDestinationAdress.
        maxPageC = getMaxPage(root.getObj().getCount(), limit);
        for(int i=0; i<root.getObj().getList().size();i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("sort", "经济型"); //车辆类型
            //日期时间格式
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
            //从Long类型中转换String类型的日期和时间
            Long l = new Long(root.getObj().getList().get(i).getFGooffTime());
            String date = sdf.format(l);
            String time = sdf2.format(l);
            map.put("date", date);  //设时间
            map.put("hour", time);
            map.put("number", "编号："+root.getObj().getList().get(i).getFNumber());
            map.put("fOrderType", getOrderType(root.getObj().getList().get(i).getFOrderType()));  // 订单类型
            map.put("vehicleType", getVehicleType(root.getObj().getList().get(i).getFVehicleType()));  //  车辆类型
            map.put("startContext", root.getObj().getList().get(i).getFDepartureAdress());
            map.put("endContext", root.getObj().getList().get(i).getFDestinationAdress());
            completeListViewList.add(map);
        }
        if(completeListViewDataSimpleAdapter == null){
            completeListViewDataSimpleAdapter = new SimpleAdapter(getActivity(), completeListViewList, R.layout.livev, new String[]{"sort", "date", "hour", "number", "fOrderType","startContext","endContext","vehicleType"},new int[]{R.id.textView2,R.id.textView3,R.id.textView,R.id.textView4,R.id.button,R.id.textView6,R.id.textView8,R.id.textView2});
            completeListView.setAdapter(completeListViewDataSimpleAdapter);

        }else{
            completeListViewDataSimpleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 已改派列表填充数据
     * @param root
     */
    public void setModificationListViewData(Root root){
        alreadyModificationListView.setDivider(new ColorDrawable(Color.parseColor("#F5F5F5"))); // 设置分割线
        alreadyModificationListView.setDividerHeight(30);
        alreadyModificationListView.setVerticalScrollBarEnabled(false);
        // Reassigned rows take their addresses from getStartAddress and getEndAddress instead.
        maxPageM = getMaxPage(root.getObj().getCount(), limit);
        for(int i=0; i<root.getObj().getList().size();i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("sort", "经济型"); //车辆类型
            //日期时间格式
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
            //从Long类型中转换String类型的日期和时间
            Long l = new Long(root.getObj().getList().get(i).getFGooffTime());
            String date = sdf.format(l);
            String time = sdf2.format(l);
            map.put("date", date);  //设时间
            map.put("hour", time);
            map.put("number", "编号："+root.getObj().getList().get(i).getFNumber());
            map.put("fOrderType", getOrderType(root.getObj().getList().get(i).getFOrderType()));  // 订单类型
            map.put("vehicleType", getVehicleType(root.getObj().getList().get(i).getFVehicleType()));  //  车辆类型
            map.put("startContext", root.getObj().getList().get(i).getStartAddress());
            map.put("endContext", root.getObj().getList().get(i).getEndAddress());
           alreadyModificationListViewList.add(map);
        }
        if(modificationListViewDataSimpleAdapter == null){
            modificationListViewDataSimpleAdapter = new SimpleAdapter(getActivity(), alreadyModificationListViewList, R.layout.livev, new String[]{"sort", "date", "hour", "number", "fOrderType","startContext","endContext","vehicleType"},new int[]{R.id.textView2,R.id.textView3,R.id.textView,R.id.textView4,R.id.button,R.id.textView6,R.id.textView8,R.id.textView2});
            alreadyModificationListView.setAdapter(modificationListViewDataSimpleAdapter);

        }else{
            modificationListViewDataSimpleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 已取消列表填充数据
     * @param root
     */
    public void setCancleListViewData(Root root){
        cancelListView.setDivider(new ColorDrawable(Color.parseColor("#F5F5F5"))); // 设置分割线
        cancelListView.setDividerHeight(30);
        cancelListView.setVerticalScrollBarEnabled(false);
        // Cancelled rows also take their addresses from getStartAddress and getEndAddress.
        maxPageCa = getMaxPage(root.getObj().getCount(), limit);
        for(int i=0; i<root.getObj().getList().size();i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("sort", "经济型"); //车辆类型
            //日期时间格式
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
            //从Long类型中转换String类型的日期和时间
            Long l = new Long(root.getObj().getList().get(i).getFGooffTime());
            String date = sdf.format(l);
            String time = sdf2.format(l);
            map.put("date", date);  //设时间
            map.put("hour", time);
            map.put("number", "编号："+root.getObj().getList().get(i).getFNumber());
            map.put("fOrderType", getOrderType(root.getObj().getList().get(i).getFOrderType()));  // 订单类型
            map.put("vehicleType", getVehicleType(root.getObj().getList().get(i).getFVehicleType()));  //  车辆类型
            map.put("startContext", root.getObj().getList().get(i).getStartAddress());
            map.put("endContext", root.getObj().getList().get(i).getEndAddress());
            cancelListViewList.add(map);
        }
        if(cancleListViewDataSimpleAdapter == null){
            cancleListViewDataSimpleAdapter = new SimpleAdapter(getActivity(), cancelListViewList, R.layout.livev, new String[]{"sort", "date", "hour", "number", "fOrderType","startContext","endContext","vehicleType"},new int[]{R.id.textView2,R.id.textView3,R.id.textView,R.id.textView4,R.id.button,R.id.textView6,R.id.textView8,R.id.textView2});
            cancelListView.setAdapter(cancleListViewDataSimpleAdapter);

        }else{
            cancleListViewDataSimpleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 已结束列表填充数据
     * @param root
     */
    public void  setOverListViewData(Root root){
        overListView.setDivider(new ColorDrawable(Color.parseColor("#F5F5F5"))); // 设置分割线
        overListView.setDividerHeight(30);
        overListView.setVerticalScrollBarEnabled(false);
        maxPageO = getMaxPage(root.getObj().getCount(), limit);
        for(int i=0; i<root.getObj().getList().size();i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("sort", "经济型"); //车辆类型
            //日期时间格式
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
            //从Long类型中转换String类型的日期和时间
            Long l = new Long(root.getObj().getList().get(i).getFGooffTime());
            String date = sdf.format(l);
            String time = sdf2.format(l);
            map.put("date", date);  //设时间
            map.put("hour", time);
            map.put("number", "编号："+root.getObj().getList().get(i).getFNumber());
            map.put("fOrderType", getOrderType(root.getObj().getList().get(i).getFOrderType()));  // 订单类型
            map.put("vehicleType", getVehicleType(root.getObj().getList().get(i).getFVehicleType()));  //  车辆类型
            // Ended rows prefer getStartAddress and getEndAddress and fall back to
            // getFDepartureAdress or getFDestinationAdress when either is null, decided separately
            // for each side.
            if(root.getObj().getList().get(i).getStartAddress() == null){
                map.put("startContext", root.getObj().getList().get(i).getFDepartureAdress());
            }else{
                map.put("startContext", root.getObj().getList().get(i).getStartAddress());
            }
            if(root.getObj().getList().get(i).getEndAddress() == null){
                map.put("endContext", root.getObj().getList().get(i).getFDestinationAdress());
            }else {
                map.put("endContext", root.getObj().getList().get(i).getEndAddress());
            }
            overlListViewList.add(map);
        }
        if(overListViewDataSimpleAdapter == null){
            overListViewDataSimpleAdapter = new SimpleAdapter(getActivity(), overlListViewList, R.layout.livev, new String[]{"sort", "date", "hour", "number", "fOrderType","startContext","endContext","vehicleType"},new int[]{R.id.textView2,R.id.textView3,R.id.textView,R.id.textView4,R.id.button,R.id.textView6,R.id.textView8,R.id.textView2});
            overListView.setAdapter(overListViewDataSimpleAdapter);

        }else{
            overListViewDataSimpleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取最大页数
     * @param count
     * @param limit
     * @return
     */
    private int getMaxPage(int count, int limit){
        int maxPage;
        // Ceiling division: count 250 with limit 100 gives 2 remainder 50, so 3 pages; count 200
        // gives exactly 2; count 0 gives 0.
        if(count % limit == 0){
            maxPage = count/limit;
        }else{
            maxPage = count/limit +1;
        }
        return maxPage;
    }

    /**
     * 获取车辆类型
     * @param vehicleTypeNum
     * @return
     */
    private String getVehicleType(String vehicleTypeNum){
        String vehicleTypeName = "";
        // Codes "0" to "7" have names; any other code gives an empty label. A null code throws
        // NullPointerException, as does any switch on a null String.
        switch (vehicleTypeNum){
            case "0":
                vehicleTypeName = "拼车";
                break;
            case "1":
                vehicleTypeName = "经济型";
                break;
            case "2":
                vehicleTypeName = "经济型商务";
                break;
            case "3":
                vehicleTypeName = "舒适型";
                break;
            case "4":
                vehicleTypeName = "舒适型商务";
                break;
            case "5":
                vehicleTypeName = "豪华型";
                break;
            case "6":
                vehicleTypeName = "豪华型商务";
                break;
            case "7":
                vehicleTypeName = "大巴";
                break;
        }
        return vehicleTypeName;
    }

    /**
     * 获取订单类型
     * @param orderTypeNum
     * @return
     */
    private String getOrderType(int orderTypeNum){
        String orderTypeName = "";
        // Order types 1 to 5 have names; any other value, such as 0, gives an empty label.
        switch (orderTypeNum){
            case 1:
                orderTypeName = "送机";
                break;
            case 2:
                orderTypeName = "接机";
                break;
            case 3:
                orderTypeName = "送站";
                break;
            case 4:
                orderTypeName = "接站";
                break;
            case 5:
                orderTypeName = "其他";
                break;
        }
        return orderTypeName;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onReflash() {
        // Resets the shared counter whatever tab is shown, since the reload below asks for page 1.
        page = 1;
        switch (viewPagerNumber){
            case 0: //重新获取数据
                waitListViewList.clear();  //清空原数据,不继续从上面加。
                // Notifying right after clearing shows the list empty while the reload runs; the
                // null check covers a tab that never got data.
                if (waitTaskSimpleAdapter != null) waitTaskSimpleAdapter.notifyDataSetChanged();
                getMissionData(waitListView, "1","1");
                break;
            case 1:
                completeListViewList.clear();
                if (completeListViewDataSimpleAdapter != null) completeListViewDataSimpleAdapter.notifyDataSetChanged();
                getMissionData(completeListView, "5","1");
                break;
            case 2:
                alreadyModificationListViewList.clear();
                if (modificationListViewDataSimpleAdapter != null) modificationListViewDataSimpleAdapter.notifyDataSetChanged();
                getMissionData(alreadyModificationListView, "6","1");
                break;
            case 3:
                cancelListViewList.clear();
                if (cancleListViewDataSimpleAdapter != null) cancleListViewDataSimpleAdapter.notifyDataSetChanged();
                getMissionData(cancelListView, "3","1");
                break;
            case 4:
                overlListViewList.clear();
                if (overListViewDataSimpleAdapter != null) overListViewDataSimpleAdapter.notifyDataSetChanged();
                getMissionData(overListView, "7","1");
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    private void checkPer() { // 检查权限
        // The missing permissions go out in one request with request code 1: Android shows only one
        // request at a time and cancels any made while one is pending.
        List<String> missing = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.READ_PHONE_STATE);
        }
        // When all five are already granted, no request is made.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), missing.toArray(new String[0]), 1);
        }
    }

    /**
     * 上拉刷新
     */
    @Override
    public void onLoading() {
        // The page counter goes up before the check. Once it passes the tab's max page, only the
        // loading footer is closed and no request is sent. If a tab never received data its max
        // page stays 0, so its first load-more already stops here.
        switch (viewPagerNumber){
            // Example: with maxPageW 3 and page 3, the increment gives 4, which is past 3, so only
            // the footer is closed and nothing is requested.
            case 0:
                page ++;
                if(page > maxPageW){ // 跟最大页数比较
                    waitListView.completeLoading();
                    return;
                }
                getMissionData(waitListView, "1", page + ""); // 刷新
                break;
            case 1:
                page ++;
                if(page > maxPageC){
                    completeListView.completeLoading();  // 刷新
                    return;
                }
                getMissionData(completeListView, "5", page + "");
                break;
            case 2:
                page ++;
                if(page > maxPageM){
                    alreadyModificationListView.completeLoading();  // 刷新
                    return;
                }
                getMissionData(alreadyModificationListView, "6", page + "");
                break;
            case 3:
                page ++;
                if(page > maxPageCa){
                    cancelListView.completeLoading();  // 刷新
                    return;
                }
                getMissionData(cancelListView, "3", page + "");
                break;
            case 4:
                page ++;
                if(page > maxPageO){
                    overListView.completeLoading();  // 刷新
                    return;
                }
                getMissionData(overListView, "7", page + "");
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     *  更改标题时page
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // Takes the pages the newly selected tab already holds (its rows less header and footer),
        // so load-more asks for that tab's next page.
        page = (((ReFlashListView) mList.get(position)).getCount() - 2 + limit - 1) / limit;
        // Example: a tab holding 150 rows counts 152 with header and footer, giving (152 - 2 + 99)
        // / 100 = 2, so its next load-more asks for page 3. The index is stored so later refresh
        // and load-more calls act on this tab.
        viewPagerNumber = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
