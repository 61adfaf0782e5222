/*
 * Declares a package-private class with no members.
 */
package com.evsatix.player.player.util;

class EmptyStub {}
