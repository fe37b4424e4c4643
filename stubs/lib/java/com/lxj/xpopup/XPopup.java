/* Stand-in for XPopup (com.lxj.xpopup): a small replacement written for this app; not the library's code. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The popup is shown on the window of the popup's own context (an Activity).
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
