/*
 * Copies one row's object identity, feature text and maximum and used volumes into a new
 * ObjectVolume. No row is rejected, and nothing checks volumeUsed against volumeMax.
 */
package com.obsatro.business.commons.model;

import com.obsatro.business.commons.application.RowMapper;
import com.obsatro.business.commons.application.RowReader;

public final class ObjectVolumeMapper implements RowMapper {
  @Override public Object map(RowReader row) {
    ObjectVolume objectVolume = new ObjectVolume();

    objectVolume.objectUid = row.getString(ObjectColumn.objectuid);
    objectVolume.objectNo = row.getString(ObjectColumn.objectno);
    objectVolume.feature = row.getString(ObjectColumn.feature);
    objectVolume.volumeMax = row.getInteger(ObjectColumn.volume_max);
    objectVolume.volumeUsed = row.getInteger(ObjectColumn.volume_used);

    return objectVolume;
  }
}
