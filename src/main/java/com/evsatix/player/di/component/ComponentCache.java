/*
 * Empty package-private class; it declares no fields or methods.
 */
package com.evsatix.player.di.component;

class ComponentCache {
}
