/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.evsatix.player.share.views.adapters;

class ShareTransferSpare {
}
