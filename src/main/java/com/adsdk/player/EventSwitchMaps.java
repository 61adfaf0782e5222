/*
 * Lookup tables that turn enum ordinals into small case numbers for switch statements over console
 * message levels and VPAID events. Each table is sized to its enum's value count, and Java
 * zero-fills the entries, so any constant given no number here maps to 0. Each assignment sits in
 * its own try block that ignores NoSuchFieldError, so a constant missing at run time leaves its
 * slot at 0 and class initialization does not fail.
 */
package com.adsdk.player;

import android.webkit.ConsoleMessage;

final class EventSwitchMaps {
  /**
   * Only ERROR gets a case number (1); every other console level maps to 0.
   */
  static final int[] consoleLevels = new int[ConsoleMessage.MessageLevel.values().length];
  /**
   * Holds case numbers 1 to 25, one per VPAID event listed below, in the order assigned; for
   * example AdPaused maps to 5 and AdRemainingTimeChange to 25.
   */
  static final int[] vpaidEvents;

  static {
    try {
      consoleLevels[ConsoleMessage.MessageLevel.ERROR.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    // Sized from Vpaid.Event.values(), so every constant's ordinal is a valid index even when that
    // constant has no case number.
    vpaidEvents = new int[Vpaid.Event.values().length];
    try {
      vpaidEvents[Vpaid.Event.AdImpression.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdClickThru.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdVideoComplete.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdSkipped.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdPaused.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdPlaying.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdVideoStart.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdVideoFirstQuartile.ordinal()] = 8;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdVideoMidpoint.ordinal()] = 9;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdVideoThirdQuartile.ordinal()] = 10;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdVolumeChange.ordinal()] = 11;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdUserClose.ordinal()] = 12;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdStopped.ordinal()] = 13;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdError.ordinal()] = 14;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdStarted.ordinal()] = 15;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdUserAcceptInvitation.ordinal()] = 16;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdUserMinimize.ordinal()] = 17;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdLoaded.ordinal()] = 18;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdDurationChange.ordinal()] = 19;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdSkippableStateChange.ordinal()] = 20;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdSizeChange.ordinal()] = 21;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdInteraction.ordinal()] = 22;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdExpandedChange.ordinal()] = 23;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdLinearChange.ordinal()] = 24;
    } catch (NoSuchFieldError e) {
    }
    try {
      vpaidEvents[Vpaid.Event.AdRemainingTimeChange.ordinal()] = 25;
    } catch (NoSuchFieldError e) {
    }
  }
}
