/*
 * Empty type with no fields or methods.
 */
package com.evsatix.player.bean;

public class HotUserThumbnailBean {
}
