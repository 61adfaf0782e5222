/*
 * Declares a public type that has no fields or methods of its own.
 */
package com.evsatix.player.advertisement.bean;

public class InStreamBean {
}
