/* Stand-in for BGAQRCode (cn.bingoogolapple.qrcode): a small replacement written for this app; not the library's code. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A scanner view with no real camera: it keeps the camera, spot and flashlight state, draws a dark
 * preview with a scan box, and hands on the texts given to handleScanResult as the decoder would.
 */
public abstract class QRCodeView extends RelativeLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final View scanBox;
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean flashlightOpen;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        scanBox = new View(context);
        GradientDrawable box = new GradientDrawable();
        box.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.WHITE);
        scanBox.setBackground(box);
        int size = (int) (200 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(CENTER_IN_PARENT);
        scanBox.setVisibility(GONE);
        addView(scanBox, lp);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        stopSpot();
        closeFlashlight();
        cameraOpen = false;
    }

    /**
     * Begins decoding; opens the camera first if needed.
     */
    public void startSpot() {
        startCamera();
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void showScanRect() {
        scanBox.setVisibility(VISIBLE);
    }

    public void openFlashlight() {
        if (cameraOpen) {
            flashlightOpen = true;
        }
    }

    public void closeFlashlight() {
        flashlightOpen = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public boolean isCameraOpen() {
        return cameraOpen;
    }

    public boolean isSpotting() {
        return spotting;
    }

    public boolean isFlashlightOpen() {
        return flashlightOpen;
    }

    /**
     * What the decoder does with a code it read: while the camera is open and spotting, the text
     * reaches the delegate on the main thread. Returns false when the scanner was not spotting.
     */
    public boolean handleScanResult(final String result) {
        if (!cameraOpen || !spotting || delegate == null) return false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                }
            }
        });
        return true;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
