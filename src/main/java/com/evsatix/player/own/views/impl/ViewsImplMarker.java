/*
 * An empty class with no fields or methods; it only marks this package.
 */
package com.evsatix.player.own.views.impl;

public class ViewsImplMarker {
}
