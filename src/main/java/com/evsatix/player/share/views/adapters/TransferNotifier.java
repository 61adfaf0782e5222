/*
 * Forwards file-transfer events to a single registered TransferListener, one method per event
 * kind. Each forwarding method reads the boolean "notifi_close" from the "config" preferences at
 * call time, with a default of true. It calls the listener only when that flag is true and a
 * listener is set. The instance is a lazily created singleton, so all callers share one listener.
 */
package com.evsatix.player.share.views.adapters;

import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.fileshare.util.AppContext;

/**
 * 传输通知管理器
 * 统一管理文件传输状态的通知
 */
public class TransferNotifier {

    /**
     * Only one listener is kept: setting another replaces it, and setting null stops all
     * forwarding.
     */
    private TransferListener listener;

    private TransferNotifier() {
    }

    public static TransferNotifier getInstance() {
        return InstanceHolder.instance;
    }

    public void setListener(TransferListener listener) {
        this.listener = listener;
    }

    public void onStarted(String id, int type) {
        // The preference is read on every call rather than cached, so a changed setting applies to
        // the next event; a missing value counts as true.
        boolean notifiClose = PreferenceUtils.getBoolean(AppContext.getContext(), "config",
                "notifi_close", true);
        if (listener != null && notifiClose) {
            listener.started(id, type);
        }
    }

    public void onConnected(String id, int type) {
        boolean notifiClose = PreferenceUtils.getBoolean(AppContext.getContext(), "config",
                "notifi_close", true);
        if (listener != null && notifiClose) {
            listener.connected(id, type);
        }
    }

    public void onProgress(String id, int type, String progress) {
        boolean notifiClose = PreferenceUtils.getBoolean(AppContext.getContext(), "config",
                "notifi_close", true);
        if (listener != null && notifiClose) {
            listener.progress(id, type, progress);
        }
    }

    /**
     * Completion carries only the id, while the other events also pass the type.
     */
    public void onCompleted(String id) {
        boolean notifiClose = PreferenceUtils.getBoolean(AppContext.getContext(), "config",
                "notifi_close", true);
        if (listener != null && notifiClose) {
            listener.completed(id);
        }
    }

    public void onPaused(String id, int type) {
        boolean notifiClose = PreferenceUtils.getBoolean(AppContext.getContext(), "config",
                "notifi_close", true);
        if (listener != null && notifiClose) {
            listener.paused(id, type);
        }
    }

    public void onCanceled(String id, int type) {
        boolean notifiClose = PreferenceUtils.getBoolean(AppContext.getContext(), "config",
                "notifi_close", true);
        if (listener != null && notifiClose) {
            listener.canceled(id, type);
        }
    }

    public void onError(String id, int type) {
        boolean notifiClose = PreferenceUtils.getBoolean(AppContext.getContext(), "config",
                "notifi_close", true);
        if (listener != null && notifiClose) {
            listener.error(id, type);
        }
    }

    public void onWarn(String id, int type) {
        boolean notifiClose = PreferenceUtils.getBoolean(AppContext.getContext(), "config",
                "notifi_close", true);
        if (listener != null && notifiClose) {
            listener.warn(id, type);
        }
    }

    public void onPending(String id, int type) {
        boolean notifiClose = PreferenceUtils.getBoolean(AppContext.getContext(), "config",
                "notifi_close", true);
        if (listener != null && notifiClose) {
            listener.pending(id, type);
        }
    }

    /**
     * Receives each event with the transfer id and, for every event except completed, an integer
     * type; progress also gets a string value.
     */
    public interface TransferListener {
        void started(String id, int type);

        void connected(String id, int type);

        void progress(String id, int type, String progress);

        void completed(String id);

        void paused(String id, int type);

        void canceled(String id, int type);

        void error(String id, int type);

        void warn(String id, int type);

        void pending(String id, int type);
    }

    /**
     * Creation waits until getInstance first touches this class, and class initialization makes it
     * happen only once, even with concurrent callers.
     */
    private static final class InstanceHolder {
        private static final TransferNotifier instance = new TransferNotifier();
    }

}
