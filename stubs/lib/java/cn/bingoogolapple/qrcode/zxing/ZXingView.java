/* Stand-in for BGAQRCode (cn.bingoogolapple.qrcode): a small replacement written for this app; not the library's code. */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * The zxing-decoding scanner view; everything it needs is in QRCodeView.
 */
public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
