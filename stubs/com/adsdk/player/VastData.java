// Stand-in for the Airpush SDK's VAST document: its icon, with no click trackers.
package com.adsdk.player;

import java.util.Collections;
import java.util.Set;

final class VastData {
    static final class Icon {
        Set<String> getGroups() {
            return Collections.emptySet();
        }
    }
}
