/*
 * Keeps the found devices and notifies listeners. add either refreshes an existing entry's time or
 * appends a new entry and sends every listener a copy of the whole list; remove notifies listeners
 * with the removed entry. Copy-on-write lists let iteration continue while other threads change
 * them.
 */
package com.evsatix.fileshare.core;

import android.text.TextUtils;

import com.evsatix.fileshare.protocol.model.Neighbor;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The receivers the sender has found (by their answers to its ON_LINE), keyed by address.
 */
public class NeighborRegistry {
    private final CopyOnWriteArrayList<Neighbor> neighbors = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<NeighborListener> listeners = new CopyOnWriteArrayList<>();

    private static final class InstanceHolder {
        private static final NeighborRegistry instance = new NeighborRegistry();
    }

    public static NeighborRegistry getInstance() {
        return InstanceHolder.instance;
    }

    public void add(Neighbor neighbor) {
        // Matching relies on Neighbor's equals; a match gets only the new lastLogin, so the
        // earlier entry keeps its alias and other fields.
        int index = neighbors.indexOf(neighbor);
        if (index >= 0) {
            neighbors.get(index).setLastLogin(neighbor.getLastLogin());
            return;
        }
        neighbors.add(neighbor);
        for (NeighborListener listener : listeners) {
            // Each listener gets its own copy, so changes to that copy don't touch the registry.
            listener.onNeighborsFound(new ArrayList<>(neighbors));
        }
    }

    public void remove(Neighbor neighbor) {
        int index = neighbors.indexOf(neighbor);
        if (index >= 0) {
            Neighbor removed = neighbors.remove(index);
            for (NeighborListener listener : listeners) {
                listener.onNeighborRemoved(removed);
            }
        }
    }

    public Neighbor findByPid(String pid) {
        for (Neighbor neighbor : neighbors) {
            // TextUtils.equals treats two nulls as equal, so a null pid matches the first neighbor
            // that has no pid.
            if (TextUtils.equals(neighbor.getPid(), pid)) {
                return neighbor;
            }
        }
        return null;
    }

    public void clear() {
        // Listeners are not told about entries removed this way.
        neighbors.clear();
    }

    public void addListener(NeighborListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(NeighborListener listener) {
        listeners.remove(listener);
    }
}
