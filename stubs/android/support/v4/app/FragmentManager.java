// Stand-in for the support library's FragmentManager: the platform android.app.FragmentManager holding support Fragments' hosts.
package android.support.v4.app;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final android.app.FragmentManager mManager;

    FragmentManager(android.app.FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(mManager.beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        return Fragment.of(mManager.findFragmentByTag(tag));
    }

    public List<Fragment> getFragments() {
        List<Fragment> result = new ArrayList<>();
        for (android.app.Fragment f : mManager.getFragments()) {
            if (Fragment.of(f) != null) {
                result.add(Fragment.of(f));
            }
        }
        return result;
    }

    public void popBackStack() {
        mManager.popBackStack();
    }

    public void putFragment(Bundle bundle, String key, Fragment fragment) {
        mManager.putFragment(bundle, key, fragment.host());
    }

    public Fragment getFragment(Bundle bundle, String key) {
        return Fragment.of(mManager.getFragment(bundle, key));
    }

    /**
     * This returns the host's platform Fragment.SavedState, where the support library returns its
     * own Fragment.SavedState type.
     */
    public android.app.Fragment.SavedState saveFragmentInstanceState(Fragment fragment) {
        return mManager.saveFragmentInstanceState(fragment.host());
    }
}
