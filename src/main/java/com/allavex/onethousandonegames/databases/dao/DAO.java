/*
 * Declares insert, delete, count and lookup operations on saved ChannelEntity rows, with ids
 * passed as strings.
 */
package com.allavex.onethousandonegames.databases.dao;

import java.util.List;

public interface DAO {

    void insertChannel(ChannelEntity channels);

    void deleteChannel(String game_id);

    void deleteAllChannel();

    List<ChannelEntity> getAllChannel();

    Integer getChannelCount();

    ChannelEntity getChannel(String game_id);

}
