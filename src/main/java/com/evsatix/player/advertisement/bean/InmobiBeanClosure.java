/*
 * Declares a package-private type with no fields or methods of its own.
 */
package com.evsatix.player.advertisement.bean;

class InmobiBeanClosure {
}
