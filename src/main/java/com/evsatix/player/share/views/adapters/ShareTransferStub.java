/*
 * Declares an empty package-private class that holds no state and no behavior.
 */
package com.evsatix.player.share.views.adapters;

class ShareTransferStub {
}
