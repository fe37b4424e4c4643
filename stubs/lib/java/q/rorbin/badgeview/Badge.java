/* Stand-in for BadgeView (q.rorbin.badgeview): a small replacement written for this app; not the library's code. */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge bindTarget(View targetView);

    /**
     * 0 hides the badge; a positive number is shown (over 99 as "99+").
     */
    Badge setBadgeNumber(int badgeNumber);

    int getBadgeNumber();
}
