/*
 * Declares an empty ReceiveTask class, visible only inside this database package.
 */
package com.evsatix.fileshare.database;

class ReceiveTask {
}
