/*
 * Replacement for q.rorbin.badgeview.Badge (BadgeView library): the chainable settings of a
 * number badge drawn on a target view. Called members only.
 */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge setBadgeNumber(int badgeNumber);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);

    Badge bindTarget(View targetView);

    void hide(boolean animate);
}
