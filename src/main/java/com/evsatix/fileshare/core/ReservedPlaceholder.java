package com.evsatix.fileshare.core;

/**
 * 占位类
 */
class ReservedPlaceholder {
}
