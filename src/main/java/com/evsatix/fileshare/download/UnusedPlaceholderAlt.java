package com.evsatix.fileshare.download;

/**
 * Declares a second empty package-private class with no members.
 */
class UnusedPlaceholderAlt {
}
