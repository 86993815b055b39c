/*
 * Logging environments, each returning a fixed integer through getNumber, from 0 for
 * LOG_ENVIRONMENT_UNKNOWN to 3 for LOG_ENVIRONMENT_PROD.
 */
package app.telemetry;

import encoding.NumberedEnum;

public enum LogEnvironment implements NumberedEnum {
  LOG_ENVIRONMENT_UNKNOWN(0),
  LOG_ENVIRONMENT_AUTOPUSH(1),
  LOG_ENVIRONMENT_STAGING(2),
  LOG_ENVIRONMENT_PROD(3),
  ;

  private final int value;

  LogEnvironment(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    return value;
  }
}
