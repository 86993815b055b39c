/*
 * Loyalty status lookup that reads from the given DataSource.
 */
package drabelio.service;

import app.model.types.DataSource;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyStatus2;

public interface LoyaltyService extends BaseService {
    LoyaltyStatus2 getLoyaltyInfo(DataSource ds);
}
