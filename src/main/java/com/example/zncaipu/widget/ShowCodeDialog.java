/*
 * Centered popup that shows a QR code built from the share data, plus a line with how many people
 * are bound and how many more can bind. onCreate sets the text right away. It then serializes the
 * whole ShareHttpMode with Gson and encodes it into a 200dp QR bitmap inside an RxJava Observable,
 * delivering the result to the ImageView on the main thread. The tv_ok text dismisses the popup.
 */
package com.example.zncaipu.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.zncaipu.R;
import com.example.zncaipu.model.ShareHttpMode;
import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ShowCodeDialog extends CenterPopupView {

    private ImageView img_code;
    private TextView tv_message;
    private TextView tv_ok;

    /**
     * Source of both the bound counts and the QR content; it is read in onCreate, so it must be
     * set by then.
     */
    private ShareHttpMode httpResModel;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_show_code;
    }


    public ShowCodeDialog(Context context, ShareHttpMode httpResModel) {
        super(context);

        this.httpResModel = httpResModel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        img_code = findViewById(R.id.img_code);
        tv_message = findViewById(R.id.tv_message);
        tv_ok = findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowCodeDialog.this.dismiss();
            }
        });

        // Remaining slots are bind_total minus binded_number; for example, a total of 5 with 2
        // bound shows 已绑定2人，还可绑定3人.
        tv_message.setText("（该设备已绑定" + httpResModel.getBinded_number() + "人，还可绑定" + (httpResModel.getBind_total() - httpResModel.getBinded_number()) + "人）");
        //将分享信息序列化为 JSON，生成对应的二维码
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            String text = new Gson().toJson(httpResModel);
            // 200dp is converted to pixels so the code keeps the same physical size across screen
            // densities.
            Bitmap qrCode = QRCodeEncoder.syncEncodeQRCode(text, ConvertUtils.dp2px(200));
            // Exactly one bitmap is emitted and onComplete is never signalled; anything thrown in
            // this lambda goes to onError, which leaves the image unset.
            emitter.onNext(qrCode);
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        img_code.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
