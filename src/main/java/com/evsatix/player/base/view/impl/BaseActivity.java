/*
 * Serves as the base activity for screens that use a presenter/view pattern. onCreate sets up the
 * dependency component, analytics tracker, app language, deep-link reporting, view binding and the
 * event bus, then calls the subclass hooks in a fixed order. Every activity that completes
 * onCreate is recorded in a shared static map keyed by class simple name, and the exitApp and
 * finish helpers close screens through that map. The BaseView dialog calls are backed by lazily
 * created dialog fragments that are reused. Static helpers decode WebP images and create or switch
 * fragments by class name.
 */
package com.evsatix.player.base.view.impl;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adsdk.player.AdController;
import com.adsdk.player.AdSdkInfo;
import com.appsflyer.AppsFlyerLib;
import com.bfmovies.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.RxBus;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.core.ActivityRecorder;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.di.component.ActivityComponent;
import com.evsatix.player.di.component.DaggerAppComponent;
import com.evsatix.player.module.NetworkModule;
import com.evsatix.player.module.ProviderModule;
import com.evsatix.player.utils.ViewStateHelper;
import com.evsatix.player.utils.WebpDecoder;
import com.evsatix.player.widget.dialog.ConfirmDialog;
import com.evsatix.player.widget.dialog.LoadingDialog;
import com.evsatix.player.widget.dialog.ProgressDialog;
import com.evsatix.player.widget.titlebar.ITitlebar;
import com.evsatix.player.widget.titlebar.OperationListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class BaseActivity<T extends BasePresenter>
    extends RxAppCompatActivity
    implements View.OnClickListener, BaseView
{
    private static final String LINEAR_LAYOUT = "LinearLayout";
    private static final String FRAME_LAYOUT = "FrameLayout";
    private static final String RELATIVE_LAYOUT = "RelativeLayout";

    /**
     * Keys are getSimpleName values, so a second live instance of the same class overwrites the
     * first one's entry. The WeakReference values let finished activities be collected, but an
     * entry stays until finish, finishActivity or a clear removes it. LinkedHashMap keeps creation
     * order, which the close-all loops follow.
     */
    public static Map<String, WeakReference<Activity>> activityStack = new LinkedHashMap<>();

    protected LayoutInflater inflater;

    protected Bundle savedState;
    /**
     * This may stay null, so every title setter checks it first and silently does nothing when it
     * is null.
     */
    @Nullable
    @BindView(R.id.app_bar)
    ITitlebar mTitle;

    protected ConfirmDialog confirmDialog;
    protected ProgressDialog progressDialog;
    protected LoadingDialog loadingDialog;
    protected ActivityRecorder activityRecorder;


    protected WeakReference<FragmentManager> fragmentManagerRef;
    protected Bus bus;
    protected TextView titleView;
    public T presenter;
    /**
     * This value is the tag for every dialog fragment shown here and the key released from
     * activityRecorder in onDestroy.
     */
    public final String tag = getClass().getSimpleName();
    protected ActivityComponent activityComponent;
    protected ViewStateHelper statusHelper;
    public Tracker tracker;
    private MultiplePermissionsListener permissionListener;


    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs)
    {
        View v = null;
        return (v == null) ? super.onCreateView(name, context, attrs) : null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        // A subclass returning true skips everything below, including stack registration, the bus,
        // the tracker and presenter attachment. This is why onDestroy null-checks the recorder,
        // presenter and bus.
        if (shouldSkipInit())
        {
            return;
        }
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        activityStack.put(getClass().getSimpleName(), new WeakReference<Activity>(this));
        inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        fragmentManagerRef = new WeakReference<>(this.getSupportFragmentManager());
        savedState = savedInstanceState;
        activityComponent = DaggerAppComponent.builder()
            .networkModule(new NetworkModule())
            .providerModule(new ProviderModule())
            .build();
        // The cast requires the application to be a PlayerApplication. onResume dereferences
        // tracker without a null check.
        tracker = ((PlayerApplication) getApplication()).getTracker();
        initDependencies();
        // A stored non-zero language id applies the application's locale to the app-wide
        // resources. An id of 0 leaves the system locale in place.
        int lanagaueId = PreferenceUtils.getInt(this, "config", "app_language_");
        if (lanagaueId != 0)
        {
            setLocale(((PlayerApplication) getApplication()).getLocale());

        }
        if (isDeepLinkEnabled())
        {

            AppsFlyerLib.getInstance().sendDeepLinkData(this);
        }

        // From here on the order is fixed. The presenter must be assigned in initDependencies,
        // initContentView or initData(Bundle) so that attachPresenter sees it. initViews,
        // initData() and initListeners then run with the presenter already attached.
        ButterKnife.bind(this);

        initBus();
        initContentView();
        initStatusHelper();
        initData(savedInstanceState);
        attachPresenter();
        initViews();
        initData();
        initListeners();

    }


    /**
     * This returns a boxed Boolean, so an override that returns null throws NullPointerException
     * when onCreate unboxes it.
     */
    protected Boolean shouldSkipInit()
    {
        return false;
    }


    public Boolean isDeepLinkEnabled()
    {
        return true;
    }


    /**
     * On API 23 and above, permissions are requested only if collectPermissions adds at least one.
     * With an empty list, none of the permission callbacks fire. Below API 23,
     * onPermissionsGranted is called directly because runtime permissions do not exist there.
     */
    private void checkPermissions()
    {
        if (permissionListener == null)
        {
            Dexter.continuePendingRequestsIfPossible(permissionListener);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            List<String> permissions = new ArrayList<>();
            collectPermissions(permissions);
            if (permissions != null && !permissions.isEmpty())
            {
                permissionListener = new PermissionsCheckListener(this);
                Dexter.checkPermissions(permissionListener);
            }
        }
        else
        {
            onPermissionsGranted();
        }
    }


    protected void onPermissionsGranted()
    {

    }


    protected void onPermissionsDenied(List<PermissionDeniedResponse> deniedList)
    {

    }


    protected void onPermissionRationale(List<PermissionRequest> requestList, PermissionToken token)
    {

    }


    /**
     * Subclasses add permission name strings to the given list. Leaving it empty means no runtime
     * request is made.
     */
    protected void collectPermissions(List<String> permissions)
    {

    }


    private void initStatusHelper()
    {
        statusHelper = new ViewStateHelper(this);
    }


    protected abstract void initDependencies();


    private void attachPresenter()
    {
        if (presenter != null)
        {
            presenter.attachView(this);
        }
    }


    /**
     * Registering lets this activity's subscriber methods receive events from the RxBus instance
     * returned by RxBus.get(). onDestroy must unregister it so a destroyed activity is not kept
     * alive or called again.
     */
    private void initBus()
    {
        activityRecorder = ActivityRecorder.getInstance();
        bus = RxBus.get();
        bus.register(this);
    }


    /**
     * statusHelper is null when shouldSkipInit returned true, so these three wrappers quietly do
     * nothing in that case.
     */
    protected void showLoading2()
    {
        if (statusHelper != null)
        {
            statusHelper.showLoading();
        }
    }


    protected void showError(int error)
    {
        if (statusHelper != null)
        {
            statusHelper.showError(error);
        }
    }


    protected void hideLoading2()
    {
        if (statusHelper != null)
        {
            statusHelper.hideLoading();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The home (up) button is routed through onBackPressed, so it behaves exactly like the
            // back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    protected void initData(Bundle bundles)
    {

    }


    @Override
    public void onClick(View v)
    {

    }


    protected abstract void initContentView();


    @Override
    protected void onStart()
    {
        super.onStart();
    }


    /**
     * A null or empty title leaves the previous title unchanged instead of clearing it.
     */
    public void setTitleText(String title)
    {
        if (mTitle != null)
        {
            if (!TextUtils.isEmpty(title))
            {
                mTitle.setTitle(title);
            }
        }
    }


    public void setDisplayHomeAsUp(boolean enabled)
    {
        if (mTitle != null)
        {
            mTitle.setDisplayHomeAsUpEnabled(enabled);
        }
    }


    public void setDisplayShowTitle(boolean enabled)
    {
        if (mTitle != null)
        {
            mTitle.setDisplayShowTitleEnabled(enabled);
        }
    }


    public void setOperationListener(OperationListener l)
    {
        if (mTitle != null)
        {
            mTitle.setOperationListener(l);
        }
    }


    protected void initViews()
    {

    }


    protected void initData()
    {

    }


    protected void initListeners()
    {

    }


    public boolean isDebuggable()
    {
        boolean debug = false;
        try
        {
            int flags = getApplicationInfo().flags;
            // The activity is treated as debuggable only if the FLAG_DEBUGGABLE bit is set in the
            // application flags. If reading the flags throws, the result stays false.
            debug = (0 != (flags & ApplicationInfo.FLAG_DEBUGGABLE));
        }
        catch (Exception e)
        {

        }
        return debug;
    }


    @Override
    public void hideConfirmDialog()
    {
        if ((confirmDialog != null) && (confirmDialog.isShowing()))
        {
            confirmDialog.dismiss();
        }
    }


    @Override
    public void showProgressDialog(String text)
    {
        // One dialog instance is created lazily and reused; only its text changes on each call.
        // The isAdded check stops the same fragment from being added a second time while it is
        // already shown.
        if (progressDialog == null)
        {
            progressDialog = ProgressDialog.newInstance(this.getApplicationContext());
        }
        progressDialog.setText(text);
        if (!progressDialog.isAdded())
        {
            progressDialog.show(getSupportFragmentManager(), tag);
        }
    }


    @Override
    public void hideProgressDialog()
    {
        // The dismissal is not done inline. It is posted to the main looper 200 ms later, so it
        // runs on the UI thread even when this method is called from another thread.
        new Handler(Looper.getMainLooper()).postDelayed(new DismissProgressRunnable(this), 200);
    }


    @Override
    public void showLoadingDialog(String text)
    {
        if (loadingDialog == null)
        {
            loadingDialog = LoadingDialog.newInstance(this.getApplicationContext());
        }
        loadingDialog.setText(text);
        if (!loadingDialog.isAdded())
        {
            loadingDialog.show(getSupportFragmentManager(), tag);
        }
    }


    @Override
    public void showConfirmDialog(String title, String msg, ConfirmDialog.ConfirmDialogListner listener)
    {
        if (confirmDialog == null)
        {
            confirmDialog = ConfirmDialog.newInstance(this.getApplicationContext());
        }
        // confirmDialog is shared with showSaveDialog, so the title, message and listener from the
        // most recent call win. A new wrapper around this activity and the caller's listener
        // replaces the old one on every call.
        confirmDialog.setConfirmDialogListner(new ActivityConfirmListener(this, listener));
        confirmDialog.setTile(title);
        confirmDialog.setMessage(msg);
        if (!confirmDialog.isAdded())
        {
            confirmDialog.show(getSupportFragmentManager(), tag);
        }
    }


    @Override
    public void hideLoadingDialog()
    {
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityProgressDismissTask(this), 200);
    }


    @Override
    public void showSaveDialog(String title, String msg, ConfirmDialog.ConfirmDialogListner listener)
    {
        if (confirmDialog == null)
        {
            confirmDialog = ConfirmDialog.newInstance(this.getApplicationContext());
        }
        confirmDialog.setConfirmDialogListner(new ActivitySaveListener(this, listener));
        confirmDialog.setTile(title);
        confirmDialog.setMessage(msg);
        if (!confirmDialog.isAdded())
        {
            confirmDialog.show(getSupportFragmentManager(), tag);
        }
    }


    @Override
    public void showToast(String text)
    {
        // The application context is used so the toast does not hold a reference to the activity.
        Toast.makeText(this.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showToast(String text, int duration)
    {
        Toast.makeText(this.getApplicationContext(), text, duration).show();
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        // A screen view hit is sent on every resume, not only on first creation. The MobclickAgent
        // onResume call here is paired with the onPause call in onPause.
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        MobclickAgent.onResume(this);
    }


    /**
     * The intent opens this app's settings page. It carries FLAG_ACTIVITY_NEW_TASK, and its target
     * depends on the API level.
     */
    private void openAppSettings(Context context)
    {

        Intent i = new Intent();

        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // On API 9 and later the documented application details action is used with a package:
        // URI. Older releases instead name the settings app's InstalledAppDetails component and
        // pass the package name as an extra.
        if (Build.VERSION.SDK_INT >= 9)
        {
            i.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.setData(Uri.fromParts("package", this.getPackageName(), null));
        }
        else if (Build.VERSION.SDK_INT <= 8)
        {
            i.setAction(Intent.ACTION_VIEW);
            i.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");

            i.putExtra("com.android.settings.ApplicationPkgName", this.getPackageName());
        }

        startActivity(i);
    }


    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
    }


    public static void exitApp()
    {
        if (!activityStack.isEmpty())
        {
            // The keys are copied first because each activity's finish removes its own key from
            // activityStack. Iterating the live key set while that happens would throw
            // ConcurrentModificationException.
            Set<String> keys = new LinkedHashSet<>(activityStack.keySet());
            for (String key : keys)
            {
                Activity activity = activityStack.get(key).get();
                if (activity != null)
                {
                    activity.finish();
                }
            }
            activityStack.clear();
            // The process is terminated only when the map held at least one entry. With an empty
            // map, exitApp does nothing at all.
            System.exit(0);
        }
    }


    public static Drawable createDrawable(int resourceID, Context context)
    {
        return new BitmapDrawable(createBitmap(resourceID, context));
    }


    public static BitmapDrawable createDrawableFromPath(String filePath)
    {
        Bitmap bitmap = createBitmapFromPath(filePath);
        return new BitmapDrawable(bitmap);
    }


    /**
     * The raw resource is read and decoded through WebpDecoder rather than the platform decoder,
     * so the resource is expected to hold WebP data.
     */
    public static Bitmap createBitmap(int resourceID, Context context)
    {
        Bitmap image = WebpDecoder.decodeWebp(WebpDecoder.readStream(context.getResources().openRawResource(resourceID)));
        return image;
    }


    /**
     * A missing file only prints a stack trace and returns null. createDrawableFromPath then wraps
     * that null bitmap without any check.
     */
    public static Bitmap createBitmapFromPath(String filePath)
    {
        Bitmap image = null;
        try
        {
            image = WebpDecoder.decodeWebp(WebpDecoder.readStream(new FileInputStream(new File(filePath))));
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        return image;
    }


    public static void setImageResource2(int resourceID, ImageView v, Context context)
    {
        // Below API 14 the image is decoded manually through createBitmap. From API 14 on, the
        // platform loads the resource directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            Bitmap bitmap = createBitmap(resourceID, context);
            v.setImageBitmap(bitmap);
        }
        else
        {
            v.setImageResource(resourceID);
        }
    }


    public static void setBackgroundResource(int resourceID, View v, Context context)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            Drawable drawable = createDrawable(resourceID, context);
            v.setBackgroundDrawable(drawable);
        }
        else
        {
            v.setBackgroundResource(resourceID);
        }
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void setBackgroundFromPath(String filePath, View v)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            Drawable drawable = createDrawableFromPath(filePath);
            v.setBackgroundDrawable(drawable);
        }
        else
        {
            // From API 14 the platform decodes the file path itself, and WebpDecoder is used only
            // on older releases. View.setBackground requires API 16, which is why the method is
            // annotated for Jelly Bean.
            v.setBackground(new BitmapDrawable(filePath));
        }
    }


    /**
     * This works like exitApp but leaves the process running. The keys are copied for the same
     * reason, since finish removes entries during the loop.
     */
    public void finishAll()
    {
        if (!activityStack.isEmpty())
        {
            Set<String> keys = new LinkedHashSet<>(activityStack.keySet());
            for (String key : keys)
            {
                WeakReference<Activity> ref = activityStack.get(key);
                if (ref != null)
                {
                    Activity activity = ref.get();
                    if (activity != null)
                    {
                        activity.finish();
                    }
                }
            }
            activityStack.clear();
        }
    }


    public void finishActivity(String key)
    {

        if (!activityStack.isEmpty())
        {
            WeakReference<Activity> ref = activityStack.get(key);
            if (ref != null)
            {
                Activity activity = ref.get();
                if (activity != null)
                {
                    // The entry is removed before finish is called. If the activity has already
                    // been garbage-collected, the stale entry is left in the map.
                    activityStack.remove(key);
                    activity.finish();
                }
            }
        }
    }


    public void finishActivities(String... keys)
    {
        if (keys != null)
        {
            for (String key : keys)
            {
                finishActivity(key);
            }
        }
    }


    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (activityRecorder != null)
        {
            activityRecorder.release(tag);
        }
        if (presenter != null)
        {
            presenter.detachView();
        }
        if (bus != null)
        {
            bus.unregister(this);
        }

    }


    @Override
    public void finish()
    {
        super.finish();
        // Subclasses that return true from shouldKeepInStack stay registered after finishing, so
        // later close-all calls can still reach them.
        if (!shouldKeepInStack())
        {
            if (activityStack != null)
            {
                activityStack.remove(getClass().getSimpleName());
            }
        }
    }


    /**
     * This finishes the activity without touching activityStack, so its entry remains in the map.
     */
    public void superFinish()
    {
        super.finish();
    }


    protected boolean shouldKeepInStack()
    {
        return false;
    }


    /**
     * Every registered activity whose class differs exactly from clazz is finished; subclasses of
     * clazz count as different. For example, with Main, Detail and Player registered and clazz set
     * to Player, Main and Detail are finished and Player stays. The matches are collected first
     * because finishActivity removes map entries, which would break iteration over the live
     * values.
     */
    public void finishOthers(Class<?> clazz)
    {
        List<WeakReference<Activity>> actList = new ArrayList<WeakReference<Activity>>();
        Collection<WeakReference<Activity>> vals = activityStack.values();
        for (WeakReference<Activity> ref : vals)
        {
            if (ref.get() != null && ref.get().getClass() != clazz)
            {
                actList.add(ref);
            }
        }
        if (actList.size() > 0)
        {
            for (int i = 0; i < actList.size(); i++)
            {
                Class<?> keyClz = ((Activity) actList.get(i).get()).getClass();
                String key = keyClz.getSimpleName();
                finishActivity(key);
            }
        }
    }


    /**
     * The class comparison is exact, so an instance of a subclass of clazz does not count as
     * running.
     */
    public Boolean isActivityRunning(Class<?> clazz)
    {
        Collection<WeakReference<Activity>> vals = activityStack.values();
        for (WeakReference<Activity> ref : vals)
        {
            if (ref.get() != null && ref.get().getClass() == clazz)
            {
                return true;
            }
        }
        return false;
    }


    /**
     * This updates the application context's shared Resources, not the activity's own resources,
     * through the older Configuration.locale field.
     */
    public void setLocale(Locale locale)
    {
        Resources resources = PlayerApplication.getAppContext().getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        config.locale = locale;
        resources.updateConfiguration(config, dm);
    }


    /**
     * Returns the bundle passed to onCreate.
     *
     * @return Bundle
     */
    public Bundle getSavedState()
    {
        return savedState;
    }


    /**
     * Nothing happens if there is no manager, the container id is not positive, or both fragments
     * are the same object. A fragment added here is tagged with its class simple name, which is
     * the tag obtainFragment later looks up. If to is null, an empty transaction is still
     * committed.
     */
    protected static void switchFragment(Fragment from, Fragment to, FragmentManager fragmentManager, int view)
    {
        if (fragmentManager == null || view <= 0 || from == to)
        {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (to != null)
        {
            if (from != null)
            {
                transaction.hide(from);
                from.setUserVisibleHint(false);
            }
            if (!to.isAdded())
            {
                transaction.add(view, to, to.getClass().getSimpleName());
            }
            else
            {
                transaction.show(to);
            }
            to.setUserVisibleHint(true);
        }
        // commitAllowingStateLoss lets the switch succeed even after the activity state has been
        // saved. The cost is that this change may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }


    /**
     * An existing fragment is reused only when the activity is being restored and the manager
     * already holds one tagged with the class simple name. In all other cases a new one is created
     * through createFragment. fragmentManager must not be null here.
     */
    protected static Fragment obtainFragment(Bundle savedInstanceState, FragmentManager fragmentManager,
        Class fragmentClass, Bundle param)
    {
        Fragment fragment = null;

        if (savedInstanceState != null && fragmentManager.findFragmentByTag(fragmentClass.getSimpleName()) != null)
        {
            fragment = fragmentManager.findFragmentByTag(fragmentClass.getSimpleName());
        }
        else
        {
            fragment = createFragment(fragmentClass, param);
        }

        return fragment;
    }


    protected static Fragment createFragment(Class fragmentClass, Bundle param)
    {
        try
        {
            // getDeclaredMethod finds only a newInstance(Bundle) declared on fragmentClass itself,
            // not one inherited from a superclass.
            Method m = fragmentClass.getDeclaredMethod("newInstance", new Class[]{Bundle.class});
            if (!m.isAccessible())
            {
                m.setAccessible(true);
            }

            // The class object is passed as the receiver, which Method.invoke ignores for a static
            // method. A non-static newInstance would fail with IllegalArgumentException, which the
            // catch blocks below do not handle.
            Object fragment = m.invoke(fragmentClass, new Object[]{param});
            // This RuntimeException is not one of the caught types, so it propagates to the
            // caller. The three reflective failures below only print a stack trace and make the
            // method return null.
            if (fragment == null)
            {
                throw new RuntimeException("fragment has newInstance() method");
            }
            return (Fragment) fragment;
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * A new AdController is created on each call, bound to this activity with separate load and ad
     * listeners, and asks for an activity-format ad.
     */
    protected void loadAd()
    {
        new AdController(this, new ActivityAdLoadListener(this))
            .requestAd(AdSdkInfo.AdFormat.ACTIVITY_FORMAT, new ActivityAdListener(this));
    }


    @Override
    public boolean onMenuOpened(int featureId, Menu menu)
    {
        if (featureId == Window.FEATURE_ACTION_BAR && menu != null)
        {
            // The match is on the simple class name, so any menu class named MenuBuilder
            // qualifies. Calling its setOptionalIconsVisible(true) makes the icons show in the
            // action bar overflow menu.
            if (menu.getClass().getSimpleName().equals("MenuBuilder"))
            {
                try
                {
                    Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                }
                catch (NoSuchMethodException e)
                {
                    e.printStackTrace();
                }
                catch (Exception e)
                {
                    // A missing method is only logged, but any other reflective failure is
                    // rethrown and can crash the activity.
                    throw new RuntimeException(e);
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }


}
