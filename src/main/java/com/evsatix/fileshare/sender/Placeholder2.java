/*
 * Empty package-private class with no members or behavior.
 */
package com.evsatix.fileshare.sender;

class Placeholder2 {
	
}
