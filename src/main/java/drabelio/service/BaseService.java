/*
 * Base contract for each service: a name plus an initialize step that can throw
 * NotImplementedException.
 */
package drabelio.service;

import com.seltatix.DrabeLioCoreSDK.Errors.NotImplementedException;

public interface BaseService {
    String getServiceName();

    void initialize() throws NotImplementedException;
}
