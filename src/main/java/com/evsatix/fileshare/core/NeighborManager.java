/*
 * Tracks peers heard on the network and nearby hotspots, and tells registered ShapHotListener
 * objects when either changes. Neighbors sit in a concurrent map keyed by their pid, added from
 * outside and dropped by an expiry thread once silent for more than ten seconds. Hotspot scans
 * arrive through onHotspotsChanged, which diffs them against the last list and posts add or remove
 * tasks to MainThreadRunner. startNeighborScan must run first to start the ReceiveServer, register
 * this object with it and with ConnectivityRegistry, and launch the expiry thread;
 * stopNeighborScan ends the thread and clears all neighbors.
 */
package com.evsatix.fileshare.core;

import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.ShapHot;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.DateUtils;
import com.evsatix.fileshare.util.ReceiveServer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class NeighborManager implements ConnectivityRegistry.ConnectivityListener, ReceiveServer.WifiListener, ReceiveServer.WifiConnectionListener {

    /**
     * Age in seconds past which a neighbor is dropped: one last seen 12 seconds ago is removed,
     * one seen exactly 10 seconds ago is kept.
     */
    private static final int expirySeconds = 10;
    private boolean stopped;
    private ExpiryThread expiryThread;
    private ConcurrentHashMap<String, Neighbor> neighbors = new ConcurrentHashMap<>();
    private Object lock = new Object();
    /**
     * Last hotspot list passed to onHotspotsChanged; getHotspots hands out this live list, not a
     * copy.
     */
    private List<ShapHot> hotspots = new LinkedList<>();
    private ReceiveServer wifiMonitor;
    CopyOnWriteArrayList<ShapHotListener> listeners = new CopyOnWriteArrayList<>();

    public static NeighborManager getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        private static final NeighborManager instance = new NeighborManager();
    }

    private NeighborManager() {
    }

    private void initWifiMonitor() {

        if (wifiMonitor == null) {
            wifiMonitor = new ReceiveServer(AppContext.getContext());
        }

        if (!wifiMonitor.isRunning()) {
            wifiMonitor.start();
        }
        wifiMonitor.addConnectionListener(this);
        wifiMonitor.addWifiListener(this);

        wifiMonitor.startMonitor();

    }

    private String getCurrentSsid() {
        String ssid = null;
        if (wifiMonitor != null) {
            WifiInfo cur = wifiMonitor.getConnectionInfo();
            if (cur != null) {
                ssid = cur.getSSID();
            }
        }
        return ssid;
    }

    @Override
    public synchronized void onHotspotsChanged(List<ShapHot> hotspots) {
        List<ShapHot> copy = new LinkedList<>();
        // Collections.copy needs a destination at least as long as the source, so each list is
        // first padded with nulls to the same size.
        Collections.addAll(copy, new ShapHot[hotspots.size()]);
        Collections.copy(copy, hotspots);

        List<ShapHot> removal = new LinkedList<>();
        Collections.addAll(removal, new ShapHot[this.hotspots.size()]);
        Collections.copy(removal, this.hotspots);
        removal.removeAll(hotspots);


        if (!removal.isEmpty()) {
            for (ShapHot removed : removal) {
                MainThreadRunner.getInstance().post(new HotRemovedTask(this, removed));
            }
        }

        LinkedList<ShapHot> curr = new LinkedList<>();
        Collections.addAll(curr, new ShapHot[this.hotspots.size()]);
        Collections.copy(curr, this.hotspots);

        // This runs on the caller's list itself, which afterwards holds only the newly seen
        // hotspots; the untouched input survives in copy for the final replace.
        hotspots.removeAll(curr);

        if (!hotspots.isEmpty()) {
            for (ShapHot hotspot : hotspots) {
                String connected = getCurrentSsid();
                if (!TextUtils.isEmpty(connected)) {
                    // WifiInfo can report the SSID wrapped in double quotes, so they are stripped
                    // before comparing with the hotspot's plain SSID.
                    connected = connected.replaceAll("\"", "");
                }
                if (!TextUtils.equals(hotspot.getSSID(), connected)) {
                    MainThreadRunner.getInstance().post(new HotAddedTask(this, hotspot));
                }
            }
        }
        this.hotspots.clear();
        this.hotspots.addAll(copy);
    }

    private void scheduleScan() {
        try {
            MainThreadRunner.getInstance().post(new ScanTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The catch wraps the whole loop, so a listener that throws keeps the remaining listeners from
     * hearing about this neighbor.
     */
    private void notifyNeighborRemoved(Neighbor removed) {
        try {
            for (ShapHotListener l : listeners) {
                l.onNeighborRemoved(removed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A new listener replaces any registered listener of the same class, so each class has at most
     * one; CopyOnWriteArrayList allows removing entries during the loop.
     */
    public void addListener(ShapHotListener listener) {
        if (listener != null) {
            for (ShapHotListener l : listeners) {
                if (TextUtils.equals(listener.getClass().getName(), l.getClass().getName())) {
                    listeners.remove(l);
                }
            }
            listeners.add(listener);
        }
    }

    public void startNeighborScan() {
        initWifiMonitor();

        // A thread is made only on the first call or after a stop whose thread has finished, so
        // repeated calls do not start extra threads.
        if (expiryThread == null || (!expiryThread.isAlive() && stopped)) {
            expiryThread = new ExpiryThread();
            stopped = false;
            ConnectivityRegistry.getInstance().register(this);
            expiryThread.start();
        }
    }

    public void stopNeighborScan() {
        // The flag ends the expiry loop after its current pass, and the interrupt cuts its
        // three-second sleep short.
        stopped = true;
        if (expiryThread != null && expiryThread.isAlive())
            expiryThread.interrupt();
        expiryThread = null;
        neighbors.clear();
        if (wifiMonitor != null) {
            wifiMonitor.removeConnectionListener(this);
            wifiMonitor.removeConnectionListener(this);
        }
    }

    public int getNeighborCount() {
        return neighbors.size();
    }


    public Neighbor getNeighborByPid(int pid) {
        return neighbors.get(String.valueOf(pid));
    }


    public boolean isNeighborsEmpty() {
        return neighbors.size() == 0;
    }

    /**
     * Keyed by getPid(), so adding a neighbor whose pid is already stored replaces the old entry
     * without notifying listeners.
     */
    public synchronized void addNeighbor(Neighbor neighbor) {
        neighbors.put(neighbor.getPid(), neighbor);

    }

    public synchronized void addNeighbors(Collection<Neighbor> neighbors) {
        for (Neighbor nei : neighbors) {
            addNeighbor(nei);
        }
    }

    /**
     * Runs when Wi-Fi connects and drops every neighbor whose type is 1, telling listeners about
     * each one.
     */
    public synchronized void removeHotspotPeers() {
        for (String ssid : neighbors.keySet()) {
            Neighbor neighbor = neighbors.get(ssid);
            if (neighbor.getType() == 1) {
                removeNeighbor(neighbor);
            }
        }
    }

    /**
     * Listeners are told only when an entry was actually present; otherwise null is returned.
     */
    public synchronized Neighbor removeNeighborByPid(int pid) {
        Neighbor old = neighbors.remove(String.valueOf(pid));
        if (old != null) {
            notifyNeighborRemoved(old);
        }

        return old;
    }

    /**
     * Removal goes by the neighbor's pid, so whatever entry holds that pid is removed, and
     * listeners hear about it only if one existed.
     */
    public synchronized boolean removeNeighbor(Neighbor neighbor) {
        Neighbor old = neighbors.remove(neighbor.getPid());
        if (old != null) {
            notifyNeighborRemoved(neighbor);
        }

        return old != null;
    }

    public synchronized void removeNeighbors(Collection<Neighbor> neighbors) {
        for (Neighbor nei : neighbors) {
            removeNeighbor(nei);
        }
    }

    /**
     * Removes every registered listener of the argument's class, not only that instance.
     */
    public void removeListener(ShapHotListener listener) {
        if (listener != null) {
            for (ShapHotListener l : listeners) {
                if (TextUtils.equals(listener.getClass().getName(), l.getClass().getName())) {
                    listeners.remove(l);
                }
            }
        }

    }


    public Neighbor getNeighborBySsid(String ssid) {
        return neighbors.get(ssid);
    }

    public List<ShapHot> getHotspots() {
        return hotspots;
    }


    @Override
    public void onDisconnected() {
    }

    @Override
    public void onConnected() {
        removeHotspotPeers();
    }


    private ShapHot findCurrentHotspot() {
        ShapHot current = null;
        String currentSsid = wifiMonitor.getConnectionInfo().getSSID();
        if (!TextUtils.isEmpty(currentSsid)) {
            currentSsid = currentSsid.replace("\"", "");
            for (ShapHot hot : hotspots) {
                if (TextUtils.equals(hot.getSSID(), currentSsid)) {
                    current = hot;
                    break;
                }
            }

        }
        return current;
    }

    public ShapHot findHotspot(String ssid) {
        ShapHot current = null;
        if (!TextUtils.isEmpty(ssid)) {
            for (ShapHot hot : hotspots) {
                if (TextUtils.equals(hot.getSSID(), ssid)) {
                    current = hot;
                    break;
                }
            }

        }
        return current;
    }

    public void clearHotspots() {
        hotspots.clear();
    }

    /**
     * Builds a snapshot; later changes to the map do not appear in the returned list.
     */
    public List<Neighbor> getNeighborList() {
        List<Neighbor> neighbors = new ArrayList<>();
        for (String key : this.neighbors.keySet()) {
            neighbors.add(this.neighbors.get(key));
        }
        return neighbors;
    }

    private class ExpiryThread extends Thread {

        /**
         * Every three seconds, each neighbor whose last login is more than expirySeconds old is
         * removed and reported; ConcurrentHashMap allows removal while its key set is being
         * iterated. An interrupt ends the thread.
         */
        @Override
        public void run() {
            try {
                while (!stopped) {
                    for (String ssid : neighbors.keySet()) {
                        Neighbor neighbor = neighbors.get(ssid);
                        // Other threads can remove a neighbor between reading its key and this
                        // get, so the entry may already be gone.
                        if (neighbor != null) {
                            long delta = DateUtils.secondsSince(neighbor.getLastLogin());
                            if (delta > expirySeconds) {
                                neighbors.remove(neighbor.getPid());
                                notifyNeighborRemoved(neighbor);
                            }
                        }
                    }

                    sleep(3000);
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }


}
