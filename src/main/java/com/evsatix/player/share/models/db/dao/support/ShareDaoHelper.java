/*
 * Package-private class in the DAO support package that declares no members.
 */
package com.evsatix.player.share.models.db.dao.support;

class ShareDaoHelper {
}
