// Stand-in for the support library's OrientationHelper: the orientation constants of the framework's internal one.
package android.support.v7.widget;

public final class OrientationHelper {
    public static final int HORIZONTAL = com.android.internal.widget.OrientationHelper.HORIZONTAL;
    public static final int VERTICAL = com.android.internal.widget.OrientationHelper.VERTICAL;

    private OrientationHelper() {
    }
}
