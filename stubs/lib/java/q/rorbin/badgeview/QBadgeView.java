/* Stand-in for BadgeView (q.rorbin.badgeview): a small replacement written for this app; not the library's code. */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * A red number badge drawn at the top-right corner of its target. It lives in the overlay of the
 * target's parent, so the parent's own children are left as they are.
 */
public class QBadgeView extends View implements Badge {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float padding;
    private View targetView;
    private int badgeNumber;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setVisibility(GONE);
    }

    @Override
    public Badge bindTarget(View targetView) {
        // The library instead moves the target into a new container view that also holds the
        // badge, so the target's parent ends up with a different child; here the parent keeps its
        // children.
        this.targetView = targetView;
        ((ViewGroup) targetView.getParent()).getOverlay().add(this);
        targetView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                place();
            }
        });
        place();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        // A negative number hides the badge here, as 0 does; the library shows a plain dot for it.
        setVisibility(badgeNumber > 0 ? VISIBLE : GONE);
        place();
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    private String getBadgeText() {
        return badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    private void place() {
        if (targetView == null) {
            return;
        }
        int height = (int) (textPaint.getTextSize() + padding * 2);
        int width = Math.max(height, (int) (textPaint.measureText(getBadgeText()) + padding * 2));
        int left = targetView.getRight() - width;
        int top = targetView.getTop();
        layout(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, backgroundPaint);
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(getBadgeText(), getWidth() / 2f, baseline, textPaint);
    }
}
