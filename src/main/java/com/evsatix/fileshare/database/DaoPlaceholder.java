/*
 * Empty package-private class declaring no fields or methods.
 */
package com.evsatix.fileshare.database;

class DaoPlaceholder {

}
