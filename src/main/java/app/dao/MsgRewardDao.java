/*
 * DAO for MsgRewardInfo that adds nothing to the generic BaseDao operations.
 */
package app.dao;

import com.prirerex.lite.vibe.app.lib_commons.model.MsgRewardInfo;

public interface MsgRewardDao extends BaseDao<MsgRewardInfo> {
}
