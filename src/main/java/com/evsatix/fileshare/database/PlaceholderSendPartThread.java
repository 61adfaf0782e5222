/*
 * Declares an empty SendPartThread class with no members, package-private to database.
 */
package com.evsatix.fileshare.database;

class SendPartThread {
}
