package com.example.zncaipu.view.publicView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.appcompat.app.AlertDialog;

import com.example.zncaipu.R;
import com.example.zncaipu.util.SpDataUtil;
import com.example.zncaipu.view.wode.ChangeUserActivity;
import com.example.zncaipu.view.wode.UiSteps;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public class BangDinScratchTest extends UiSteps {
    @Test
    public void nonAdmin() {
        login("13800000002", "123456");
        UMessage m = bindRequest("x1", "13800000003");
        deliver(m);
        BangDinActivity a = open(BangDinActivity.class, clickNotification(m)).get();
        a.findViewById(R.id.tv_yes).performClick();
        confirm("确定要同意绑定嘛？");
        for (int i = 0; i < 50; i++) { idle(); try { Thread.sleep(20);} catch (Exception e) {} }
        frame();
        System.out.println("SCRATCH finishing=" + a.isFinishing() + " toast=" + (ShadowToast.getLatestToast() == null ? null : texts(ShadowToast.getLatestToast().getView())) + " " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void camera() {
        login("13800000001", "abc123");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ChangeUserActivity edit = open(ChangeUserActivity.class, new Intent()).get();
        edit.findViewById(R.id.layout_icon).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        frame();
        System.out.println("SCRATCH dialog " + texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ShadowActivity.IntentForResult r = shadowOf(edit).getNextStartedActivityForResult();
        System.out.println("SCRATCH started " + (r == null ? null : r.intent));
        if (r != null) {
            shadowOf(edit).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
            for (int i = 0; i < 50; i++) { idle(); try { Thread.sleep(20);} catch (Exception e) {} }
            System.out.println("SCRATCH head " + SpDataUtil.getLogin().getHeadImgUrl());
        }
    }
}
