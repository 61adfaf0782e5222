// Stand-in for the support library's ActionBar: the activity's platform android.app.ActionBar under the support name.
package android.support.v7.app;

public class ActionBar {
    final android.app.ActionBar mActionBar;

    ActionBar(android.app.ActionBar actionBar) {
        mActionBar = actionBar;
    }
}
