/*
 * Package-private class with no fields, constructors or methods declared.
 */
package com.evsatix.player.resource.model.dao.impl;

class Placeholder {
}
