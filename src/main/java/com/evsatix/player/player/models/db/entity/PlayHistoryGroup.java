/*
 * Pairs a name with a list of play-history entries; it has public fields and no behavior.
 */
package com.evsatix.player.player.models.db.entity;

import java.util.List;

public class PlayHistoryGroup {

	public String name;

	public List<PlayHistoryEntity> histories;
}
