package com.example.zncaipu.view.dev;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.model.DevInfoModel;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.google.gson.Gson;
import com.ld.cool_library.util.event.EventBusUtil;
import com.ld.cool_library.util.event.EventModel;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * What the task tests do as a user: the device's screens opened as the app opens them, taps on tiles and wheels.
 * On a phone-sized screen: the default 470dp leaves the device screen's step list no height.
 */
@Config(qualifiers = "w360dp-h760dp")
public abstract class TaskScreens extends AppTest {

    /** Events posted on the app's bus while the test listens. */
    protected final List<EventModel> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventModel e) {
        events.add(e);
    }

    /** Logs in as user 1 and gives device ZNCP0001 as the device list hands it to the device screen. */
    protected DevInfoModel device() {
        login("13800000001", "abc123");
        EventBusUtil.register(this);
        return RxHttp.getInstance().create().qryDeviceListByMobile(new SendModel()).blockingFirst().getAllData().get(0);
    }

    protected static void tap(View v) {
        v.performClick();
        idle();
    }

    /** The shown tile or row at this position of a carousel or list. */
    protected static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("row " + position + " not shown");
        return h.itemView;
    }

    /** Taps the row with this text on a picker wheel. */
    protected static void wheel(View root, int id, String text) {
        ListView w = root.findViewById(id);
        for (int i = 0; i < w.getCount(); i++) {
            if (text.equals(w.getItemAtPosition(i))) {
                w.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no " + text + " on the wheel");
    }

    /** The task screen as StartActivityUtil.startDevTask opens it. */
    protected TaskActivity taskScreen(DevInfoModel dev, boolean select, boolean http) {
        Intent i = new Intent();
        i.putExtra("intent_model", new Gson().toJson(dev));
        i.putExtra("intent_Type", select);
        i.putExtra("intent_http", http);
        return start(TaskActivity.class, i);
    }

    /** Page 0 (default modes) or 1 (custom modes) of the task screen, shown by a tap on its tab. */
    protected static View page(TaskActivity a, int index) {
        tap(((ViewGroup) a.findViewById(R.id.layout_tab)).getChildAt(index));
        return a.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** The latest dialog, checked to ask this, answered with its positive button (or cancelled). */
    protected static void answer(String message, boolean yes) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(message, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }

    @After
    public void closeScreens() {
        EventBusUtil.unregister(this);
    }
}
