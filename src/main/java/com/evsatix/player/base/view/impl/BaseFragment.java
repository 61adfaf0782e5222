/*
 * Base class for presenter-driven fragments: onCreateView builds a Dagger component, asks the
 * subclass for its view, binds it with ButterKnife, then runs the init hooks in a fixed order
 * while attaching the presenter and registering on RxBus and NetReceiver, and onDestroy undoes
 * those registrations. A Bundle is carried across recreation under the key tag. Optional title bar
 * wrappers, lazily created shared dialogs and static WebP image helpers sit alongside two static
 * helpers that switch fragments in a container and find or build them through a static
 * newInstance(Bundle).
 */
package com.evsatix.player.base.view.impl;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bfmovies.R;
import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.RxBus;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.safewaychina.rxsynctask.RxAysnTaskManger;
import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.base2.KeyHandler;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.di.component.DaggerFragmentComponent;
import com.evsatix.player.di.component.FragmentComponent;
import com.evsatix.player.module.ActivityModule;
import com.evsatix.player.module.NetworkModule;
import com.evsatix.player.receiver.NetReceiver;
import com.evsatix.player.utils.WebpDecoder;
import com.evsatix.player.widget.dialog.ConfirmDialog;
import com.evsatix.player.widget.dialog.LoadingDialog;
import com.evsatix.player.widget.dialog.ProgressDialog;
import com.evsatix.player.widget.titlebar.ITitlebar;
import com.evsatix.player.widget.titlebar.OperationListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: Fragment基类
 */
@SuppressLint("ValidFragment")
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView, KeyHandler, NetReceiver.NetStateListener {

    /**
     * The simple class name serves as the saved-state key, the tag for every dialog shown here and
     * the group under which background tasks are cancelled, so two live instances of one subclass
     * share all three.
     */
    public final String tag = getClass().getSimpleName();
    /**
     * Never assigned in this class; a subclass must set it by the end of initView, because the
     * presenter is attached right after that and is skipped if still null.
     */
    public T presenter;
    public View rootView;
    protected RxAysnTaskManger taskManager;
    protected Bus bus;

    /***di**/
    protected FragmentComponent component;

    /**
     * 保存的Bundle
     */
    protected Bundle savedBundle;

    /**
     * Android recreates fragments through the no-argument constructor, so after recreation
     * savedBundle is only restored by onActivityCreated.
     */
    public BaseFragment() {
        super();
    }

    public BaseFragment(Bundle savedInstanceState) {
        super();
        savedBundle = savedInstanceState;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A fresh component with new modules is built each time the view is created.
        component = DaggerFragmentComponent.builder().activityModule(new ActivityModule()).networkModule(new NetworkModule()).build();
        rootView = createView(savedInstanceState, inflater, container);
        // Binding must follow createView, because it needs rootView and the ids it contains.
        ButterKnife.bind(this, rootView);
        initView();
        // Despite the name, this attaches the presenter; it runs after initView and before
        // initData, so initData may already call the presenter.
        hideLoading();
        initData();
        // This sets taskManager and bus; it runs after initView and initData, so on first creation
        // both fields are still null inside those hooks.
        unselectAll();
        initListeners();
        initObservers();
        initAdapters();
        // Removed again only in onDestroy.
        NetReceiver.addListener(this);
        return rootView;
    }

    private void onLinkCreated() {
        // Runtime permissions only exist from Marshmallow on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onPermissionsGranted();
            return;
        }

        // Collect permissions
        List<String> permissionsToRequest = new ArrayList<>();
        addPermissions(permissionsToRequest);

        if (permissionsToRequest == null || permissionsToRequest.isEmpty()) {
            return;
        }

        // Check permissions
        permissionListener = new PermissionsListener(this);
        Dexter.continuePendingRequestsIfPossible(permissionListener);
        Dexter.checkPermissions(permissionListener);
    }

    /**
     * Called when all requested permissions are granted, or directly below Marshmallow.
     */
    protected void onPermissionsGranted() {
    }

    /**
     * Called when not all requested permissions were granted.
     *
     * @param deniedPermissions List of {@link PermissionDeniedResponse} with denied permissions
     */
    protected void onPermissionsDenied(List<PermissionDeniedResponse> deniedPermissions) {
    }

    /**
     * Hook for explaining the requested permissions to the user.
     *
     * @param permissionsToRequest List of {@link PermissionRequest} that will be requested
     * @param permissionToken      Token for controlling the flow of requesting permissions
     */
    protected void onPermissionRationale(List<PermissionRequest> permissionsToRequest,
                                         PermissionToken permissionToken) {
    }

    /**
     * Adds permissions to be requested at runtime.
     *
     * @param permissionsToRequest A list of permissions that wants to be requested
     */
    protected void addPermissions(List<String> permissionsToRequest) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The saved Bundle replaces savedBundle only when one was stored under tag, so a Bundle
        // passed to the constructor survives when nothing was saved.
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            Bundle bundle = savedInstanceState.getBundle(tag);
            if (bundle != null) {
                savedBundle = bundle;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written when savedBundle is null, and onActivityCreated then keeps the
        // current value.
        if (savedBundle != null) {
            outState.putBundle(tag, savedBundle);
        }
    }

    /**
     * Does nothing when the presenter is null; attachView receives this fragment as the view.
     */
    private void hideLoading() {
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    protected void initData() {

    }

    private void unselectAll() {
        // Shared singletons are fetched here; onDestroy checks them for null because this step may
        // never have run.
        taskManager = RxAysnTaskManger.getInstance();
        bus = RxBus.get();
        bus.register(this);
    }

    protected void initListeners() {

    }

    protected void initObservers() {

    }

    protected void initAdapters() {

    }

    protected abstract View createView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup viewGroup);

    protected void initView() {}

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //*************  toolbar comm func *********************************//

    @Nullable
    @BindView(R.id.app_bar)
    ITitlebar mTitle;
    private MultiplePermissionsListener permissionListener;

    /**
     * mTitle is bound as nullable, so here and in each wrapper below nothing happens when the
     * layout has no app_bar; a null or empty title is ignored as well.
     */
    public void setTitle(String title) {
        if (mTitle != null && !TextUtils.isEmpty(title)) {
            mTitle.setTitle(title);
        }
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        if (mTitle != null) {
            mTitle.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    public void setTitleBackground(Drawable background) {
        if (mTitle != null) {
            mTitle.setBackground(background);
        }
    }

    public void setTitleBackgroundRes(int resId) {
        if (mTitle != null) {
            mTitle.setBackgroundResource(resId);
        }
    }

    public void setTitleBackgroundColor(int color) {
        if (mTitle != null) {
            mTitle.setBackgroundColor(color);
        }
    }

    public void setShowTitleEnabled(boolean showTitle) {
        if (mTitle != null) {
            mTitle.setDisplayShowTitleEnabled(showTitle);
        }
    }

    public void setOperationListener(OperationListener listener) {
        if (mTitle != null) {
            mTitle.setOperationListener(listener);
        }
    }

    /**
     * The raw resource is decoded as WebP rather than by the platform decoder.
     */
    public static Drawable createDrawable(int resId, Context context) {
        return new BitmapDrawable(loadBitmap(resId, context));
    }

    public static BitmapDrawable createBitmapDrawable(String path) {
        return new BitmapDrawable(loadBitmapFile(path));
    }

    /**
     * The whole raw resource stream is read into memory by WebpDecoder.readStream and then decoded
     * in one call.
     */
    public static Bitmap loadBitmap(int id, Context context) {
        InputStream in = null;
        in = context.getResources().openRawResource(id);
        Bitmap decodeWebp = WebpDecoder.decodeWebp(WebpDecoder
                .readStream(in));
        return decodeWebp;
    }

    public static Bitmap loadBitmapFile(String fileName) {
        InputStream in;
        // Stays null when the file is missing: the exception is printed and null is returned,
        // which createBitmapDrawable then wraps.
        Bitmap decodeWebp = null;
        try {
            in = new FileInputStream(new File(fileName));
            decodeWebp = WebpDecoder.decodeWebp(WebpDecoder
                    .readStream(in));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return decodeWebp;
    }

    public static void setImageRes(int resId, ImageView img, Context context) {
        // Below API 14 the resource is decoded by hand as WebP; from 14 on the platform loads it
        // directly.
        if (Build.VERSION.SDK_INT < 14) {
            img.setImageBitmap(loadBitmap(resId, context));
        } else {
            img.setImageResource(resId);
        }
    }

    public static void setBackgroundRes(int resId, View view, Context context) {
        // Same split as setImageRes: on API 13 the drawable comes from the WebP decoder, on API 14
        // from the platform.
        if (Build.VERSION.SDK_INT < 14) {
            view.setBackgroundDrawable(createDrawable(resId, context));
        } else {
            view.setBackgroundResource(resId);
        }
    }

    @TargetApi(16)
    public static void setBackgroundImage(final String path, final View view) {
        // Below API 16 only setBackgroundDrawable exists and the file goes through the WebP
        // decoder; from 16 the BitmapDrawable path constructor decodes it with the platform
        // decoder.
        if (Build.VERSION.SDK_INT < 16) {
            view.setBackgroundDrawable(createBitmapDrawable(path));
        } else {
            view.setBackground(new BitmapDrawable(path));
        }
    }
    //*************  toolbar comm func *********************************//


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Fired on show and hide transactions such as those from switchFragment, so subclasses get
        // visibility hooks while the fragment stays added.
        super.onHiddenChanged(hidden);
        if (hidden) {
            onFragmentHidden();
        } else {
            onFragmentShown();
        }
    }

    protected void onFragmentHidden() {

    }

    protected void onFragmentShown() {

    }

    public ActionBar getToolbar() {
        // Returns null when the host is not an AppCompatActivity, and may still be null when the
        // host has no support action bar.
        if (getActivity() != null && getActivity() instanceof AppCompatActivity)
            return ((AppCompatActivity) getActivity()).getSupportActionBar();
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (taskManager != null) {
            // Cancels every task registered under tag, including those of other live instances of
            // the same subclass.
            taskManager.cancleAllTasks(tag);
        }
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        if (bus != null) {
            bus.unregister(this);
        }
        NetReceiver.removeListener(this);
    }

    /**
     * Created lazily on first use and reused afterwards; the confirm dialog is shared by
     * showConfirmDialog and showSaveDialog.
     */
    protected ConfirmDialog confirmDialog;
    protected ProgressDialog progressDialog;
    protected LoadingDialog loadingDialog;

    /**
     * 确认弹窗
     */
    @Override
    public void showConfirmDialog(String title, String message, ConfirmDialog.ConfirmDialogListner listner) {
        if (confirmDialog == null) {
            confirmDialog = ConfirmDialog.newInstance(AppHelper.getContext());
        }
        // The listener, title and message are replaced on every call, so the last caller's
        // listener is the one the dialog uses.
        confirmDialog.setConfirmDialogListner(listner);
        confirmDialog.setTile(title);
        confirmDialog.setMessage(message);
        // An already added dialog is not shown again; only its listener and texts are updated.
        if (!confirmDialog.isAdded()) {
            confirmDialog.show(getFragmentManager(), tag);
        }
    }

    /**
     * 隐藏确认对话框
     */
    @Override
    public void hideConfirmDialog() {
        // Does nothing when the dialog was never created or is not currently showing.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    /**
     * 显示进度对话框
     */
    @Override
    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.newInstance(AppHelper.getContext());
        }
        progressDialog.setText(message);
        if (!progressDialog.isAdded()) {
            progressDialog.show(getFragmentManager(), tag);
        }
    }

    /**
     * 隐藏进度对话框
     */
    @Override
    public void hideProgressDialog() {
        // Dismissal is posted to the main looper and runs 200 ms later through
        // ProgressDismissTask, which is given this fragment.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new ProgressDismissTask(this), 200);
    }

    /**
     * 显示加载对话框，加载对话框为无进度条
     */
    @Override
    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newInstance(AppHelper.getContext());
        }
        loadingDialog.setText(message);
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getFragmentManager(), tag);
        }
    }

    /**
     * 隐藏加载对话框
     */
    @Override
    public void hideLoadingDialog() {
        Handler handler = new Handler(Looper.getMainLooper());
        // Same 200 ms main-thread delay as hideProgressDialog, here through LoadingDismissTask.
        handler.postDelayed(new LoadingDismissTask(this), 200);
    }

    /**
     * 显示保存对话框并做一个假的进度条给用户延迟的接口操作
     */
    @Override
    public void showSaveDialog(String title, String message, ConfirmDialog.ConfirmDialogListner listner) {
        if (confirmDialog == null) {
            confirmDialog = ConfirmDialog.newInstance(AppHelper.getContext());
        }
        // Unlike showConfirmDialog, the caller's listener is wrapped in a FragmentSaveListener
        // together with this fragment before being set.
        confirmDialog.setConfirmDialogListner(new FragmentSaveListener(this, listner));
        confirmDialog.setTile(title);
        confirmDialog.setMessage(message);
        if (!confirmDialog.isAdded()) {
            confirmDialog.show(getFragmentManager(), tag);
        }
    }

    /**
     * 吐司弹窗（quick）
     */
    @Override
    public void showToast(String message) {
        // Uses the context from AppHelper rather than getActivity.
        Toast.makeText(AppHelper.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 吐司弹窗，指定显示时长
     */
    @Override
    public void showToast(String message, int during) {
        // during is passed straight to Toast as its duration, so it takes Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        Toast.makeText(AppHelper.getContext(), message, during).show();
    }

    /**
     * 切换fragment
     */
    protected static void switchFragment(Fragment from, Fragment to, FragmentManager fragmentManager, int fragmentContainedViewId) {
        // With no manager, a container id of zero or less, or from and to being the same object,
        // no transaction is begun.
        if (fragmentManager == null || fragmentContainedViewId <= 0 || from == to) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // When to is null nothing is hidden or added, and an empty transaction is committed.
        if (to != null) {
            if (from == null) {
                if (!to.isAdded()) {
                    // The tag is the simple class name, the same key obtainFragment searches for
                    // after recreation.
                    transaction.add(fragmentContainedViewId, to, to.getClass()
                            .getSimpleName());
                } else {
                    transaction.show(to);
                }
            } else {
                // Example: switching from A to a B not yet added hides A, adds B under "B", and
                // sets A's visibility hint false and B's true.
                transaction.hide(from);
                from.setUserVisibleHint(false);
                if (!to.isAdded()) {
                    transaction.add(fragmentContainedViewId, to, to.getClass()
                            .getSimpleName());
                } else {
                    transaction.show(to);
                }
            }
            to.setUserVisibleHint(true);
        }
        transaction.commitAllowingStateLoss(); // 允许状态丢失，状态保存后提交也不会抛出异常
    }

    protected static Fragment obtainFragment(Bundle savedInstanceState, FragmentManager fragmentManager, Class targetClass, Bundle fragmentArgs) {
        Fragment fragment;
        // After recreation the manager may already hold a restored instance under the simple name;
        // reusing it stops a second copy being added.
        if (savedInstanceState != null) {
            Fragment fd = fragmentManager.findFragmentByTag(targetClass
                    .getSimpleName());
            if (fd == null) {
                // Null is returned when reflective creation fails.
                fragment = newFragmentInstance(targetClass, fragmentArgs);
            } else {
                fragment = fd;
            }
        } else {
            fragment = newFragmentInstance(targetClass, fragmentArgs);
        }
        return fragment;
    }

    /***
     * 对应fragment是否消费事件的判断
     * @return 事件是否被消费
     */
    @Override
    public boolean isConsumed() {
        // False by default, so key events are not consumed here; subclasses override to consume
        // them.
        return false;
    }

    @Override
    public void onKey(int keyCode, KeyEvent event) {
    }

    protected static Fragment newFragmentInstance(Class targetClass, Bundle
            fragmentArgs) {
        Fragment fragment = null;
        try {
            // Only a newInstance(Bundle) declared on targetClass itself is found, not one
            // inherited from a superclass.
            Method method = targetClass.getDeclaredMethod(
                    "newInstance", new Class[]{Bundle.class});
            if (!method.isAccessible())
                method.setAccessible(true);
            // targetClass is passed as the receiver, which is ignored when newInstance is static.
            Object object = method.invoke(targetClass, fragmentArgs);
            if (object != null) {
                fragment = (Fragment) object;
            } else {
                // A null result throws, while a missing method, access failure or exception thrown
                // inside newInstance is printed and yields null.
                throw new RuntimeException("fragment has newInstance() method");
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return fragment;
    }

    protected boolean isAutoBindEnabled() {
        return true;
    }

    /**
     * 网络状态改变监听
     */
    @Override
    public void onNetStateChanged(NetReceiver.NetType netType, NetReceiver.ConnectState connectState) {
    }

    @Override
    public void finish() {

    }
}
