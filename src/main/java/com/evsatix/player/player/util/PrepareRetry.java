/*
 * Runnable that calls show2 on the owning listener's player; PreparedListener posts it with a 300
 * ms delay.
 */
package com.evsatix.player.player.util;

class PrepareRetry implements Runnable {
    final PreparedListener owner;

    PrepareRetry(PreparedListener preparedListener) {
        owner = preparedListener;
    }

    @Override
    public void run() {
        owner.player.show2();
    }
}
