/*
 * Decides for each vehicle whether the logbook mode can be updated. A non-null
 * can_update_logbook_mode column wins. Otherwise the answer comes from the OBU type and
 * application version text, and it is false when no type is given.
 */
package com.obsatro.business.commons.model;

import android.text.TextUtils;
import com.obsatro.business.commons.application.RowMapper;
import com.obsatro.business.commons.application.RowReader;

public final class LogbookModeMapper implements RowMapper {

  @Override
  public Object map(RowReader row) {
    LogbookMode logbookMode = new LogbookMode();
    logbookMode.objectUid = row.getString(ObuColumn.objectuid);
    if (row.isNull(ObuColumn.can_update_logbook_mode)) {
      String obuType = row.getString(ObuColumn.obu_type);
      // A type made only of whitespace counts as absent, which gives false without looking at the
      // version.
      boolean hasObuType = (obuType != null && obuType.trim().length() != 0);

      String obuAppVersion = row.getString(ObuColumn.obu_appversion);
      logbookMode.canUpdateLogbookMode = hasObuType ? canUpdateOBULogbookModeProperty(obuType, obuAppVersion) : false;
    } else {
      // Only a value of exactly 1 means true, so 0, 2 or any other number gives false.
      logbookMode.canUpdateLogbookMode = (row.getInteger(ObuColumn.can_update_logbook_mode) == 1);
    }

    return logbookMode;
  }

  /**
   * Starts from true, and only the listed types with low versions switch it to false. Any other
   * type, a null version, or a version that fails the digit checks therefore yields true.
   */
  private Boolean canUpdateOBULogbookModeProperty(String obuType, String obuAppVersion) {
    Boolean canUpdateOBULogbookModeProperty = true;

    if (obuAppVersion != null) {
      String[] subVersionsArray = obuAppVersion.split("\\.");
      // At least a non-empty major and minor part are needed. "2" alone, "2.x" or ".2" skips the
      // checks and stays true.
      if (subVersionsArray.length >= 2 && !TextUtils.isEmpty(subVersionsArray[0]) && TextUtils.isDigitsOnly(subVersionsArray[0])
          && !TextUtils.isEmpty(subVersionsArray[1]) && TextUtils.isDigitsOnly(subVersionsArray[1])) {

        int majorSubVersion = Integer.parseInt(subVersionsArray[0]);

        // LINK 510 needs major version 2 or higher; for example, "1.99" gives false and "2.0"
        // gives true.
        if ((obuType.equals("LINK 510") && majorSubVersion < 2)) {
          canUpdateOBULogbookModeProperty = false;
        } else if (obuType.equals("LINK 300") || obuType.equals("LINK 310")) {
          // For LINK 300 and LINK 310, major version 0 or below is refused, major 1 needs a
          // reduced minor of at least 92, and major 2 and above pass.
          if (majorSubVersion <= 0) {
            canUpdateOBULogbookModeProperty = false;
          } else {
            // reduce the minor version to at most three digits
            int minorSubVersion = Integer.parseInt(subVersionsArray[1]);
            // For example, 9250 becomes 925 and then 92, which passes, while 91 stays 91 and
            // fails. 100 itself is not reduced.
            while (minorSubVersion > 100) {
              minorSubVersion = minorSubVersion / 10;
            }
            if (majorSubVersion == 1 && minorSubVersion < 92) {
              canUpdateOBULogbookModeProperty = false;
            }
          }
        }
      }
    }

    return canUpdateOBULogbookModeProperty;
  }

}
