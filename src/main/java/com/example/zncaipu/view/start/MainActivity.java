/*
 * Hosts the app's four main pages in one frame and switches between them with a bottom navigation
 * bar. init builds or recovers the fragments into mFragments, then wires bar selections to
 * showFragment, which tracks the visible slot in index. The same init asks for camera, storage and
 * location permission. A refusal closes the screen; a grant runs the update check and then starts
 * a location listener that saves the last known position to preferences. A bus event can move the
 * bar to its second item, and leaving by back takes two presses close together.
 */
package com.example.zncaipu.view.start;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.example.selectimg.imageSelect.OnPermissionListener;
import com.example.selectimg.imageSelect.PermissionUtil;
import com.example.zncaipu.R;
import com.example.zncaipu.base.MyAppcation;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.LocationUtils;
import com.example.zncaipu.view.dev.DeviceFragment;
import com.example.zncaipu.view.home.HomeFragment;
import com.example.zncaipu.view.home.ShiPuFragment;
import com.example.zncaipu.view.wode.WodeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.ld.cool_library.util.event.EventModel;

import me.yokeyword.fragmentation.SupportFragment;

import org.lzh.framework.updatepluginlib.UpdateBuilder;

public class MainActivity extends BaseMyActivity {

    @BindView(R.id.layout_frame)
    FrameLayout layoutFrame;
    @BindView(R.id.bnve)
    BottomNavigationViewEx barBottom;
    /**
     * Slots are fixed: 0 HomeFragment, 1 DeviceFragment, 2 ShiPuFragment, 3 WodeFragment.
     * showFragment indexes straight into this array.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];
    /**
     * Slot currently shown. It starts at 0, the slot loadMultipleRootFragment is told to show
     * first, so tapping that page again is ignored.
     */
    private int index;
    /**
     * Kept in a field because onActivityResult must hand request codes back to it.
     */
    private PermissionUtil permissionUtil;

    // 接收事件消息
    @Override
    protected void onReceiveEvent(EventModel event) {
        super.onReceiveEvent(event);
        // 消息类型
        if (event.getCode() == Constants.event_go_devlist) {
            // Moves the bar selection to the item at position 1, counting from 0.
            barBottom.setCurrentItem(1);
        }
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        barBottom.enableShiftingMode(false);
        initfragment();
        // The prompt is shown at once, and its callback decides what happens next: denied means
        // finish, granted means the update check and then location tracking.
        permissionUtil = PermissionUtil.newInstance(mActivity, new OnPermissionListener() {
            @Override
            public void type(boolean success) {
                if (!success) {
                    MainActivity.this.finish();
                } else {
                    UpdateBuilder.create().check();
                    startLocation();
                }
            }
        }).camera2storage2location("我们需要您的 相机 存储 和 位置权限 为您提供图片上传和定位的功能").show();
    }

    //开启监听位置
    private void startLocation() {
        // Below API 23 permissions come with the install, so only newer systems need the runtime
        // check. Without fine location the listener is simply not registered.
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Only the last-known-location callback does work. The change and status callbacks are
        // empty, so later fixes do not update the stored value.
        LocationUtils.register(0, 100, new LocationUtils.OnLocationChangeListener() {
            @Override
            public void getLastKnownLocation(Location location) {
                // Stored as longitude then latitude, comma separated: longitude 116.4 and latitude
                // 39.9 give "116.4,39.9".
                SPUtils.getInstance().put(Constants.sp_Location, location.getLongitude() + "," + location.getLatitude());
            }

            @Override
            public void onLocationChanged(Location location) {
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is passed on; the result code and data are not used here.
        permissionUtil.activityResult(requestCode);
    }


    @Override
    protected boolean isRegisterEventBus() {
        // true opts this screen into event delivery, so onReceiveEvent sees the
        // jump-to-device-list event.
        return true;
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }


    @Override
    protected void setDefautBar() {
        // statusBarDarkFont(false) keeps the status bar icons and text light.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    private void initfragment() {
        // A HomeFragment already in the manager means the fragments were restored with the
        // activity, so the existing instances are looked up instead of adding a second set on top.
        // Otherwise all four are added to layout_frame, with slot 0 shown and the rest hidden.
        if (findFragment(HomeFragment.class) == null) {
            mFragments[0] = new HomeFragment();
            mFragments[1] = new DeviceFragment();
            mFragments[2] = new ShiPuFragment();
            mFragments[3] = new WodeFragment();
            // 加载
            loadMultipleRootFragment(R.id.layout_frame, 0,
                    mFragments[0],
                    mFragments[1],
                    mFragments[2],
                    mFragments[3]);
        } else {
            mFragments[0] = findFragment(HomeFragment.class);
            mFragments[1] = findFragment(DeviceFragment.class);
            mFragments[2] = findFragment(ShiPuFragment.class);
            mFragments[3] = findFragment(WodeFragment.class);
        }
        //底部栏选中事件
        barBottom.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Menu ids map to slots independently of menu order: i_home to 0, i_faxian to 1,
                // i_shangchen to 2, i_wode to 3.
                switch (item.getItemId()) {
                    case R.id.i_faxian:
                        showFragment(1);
                        break;
                    case R.id.i_home:
                        showFragment(0);
                        break;
                    case R.id.i_shangchen:
                        showFragment(2);
                        break;
                    case R.id.i_wode:
                        showFragment(3);
                        break;
                }
                // Returning true lets the bar mark the tapped item selected, including ids the
                // switch does not handle.
                return true;
            }
        });
    }

    private void showFragment(int position) {
        // Tapping the tab already shown does nothing, which avoids a redundant show/hide
        // transaction.
        if (this.index == position) return;
        this.index = position;
        // Shows the fragment in the chosen slot and hides the one shown before.
        showHideFragment(mFragments[position]);
    }

    @Override
    protected void onBack() {
        // Back needs two presses. The first records its time in the shared Constants.TOUCH_TIME
        // and shows a hint toast. A second press less than WAIT_TIME milliseconds later finishes
        // the screen, while a slower one just restarts the wait.
        if (System.currentTimeMillis() - Constants.TOUCH_TIME < Constants.WAIT_TIME) {
            finish();
        } else {
            Constants.TOUCH_TIME = System.currentTimeMillis();
            Toast.makeText(this, MyAppcation.getInstance().getString(R.string.back), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The location listener registered in startLocation lives only as long as this screen.
        LocationUtils.unregister();
        super.onDestroy();
    }


}
