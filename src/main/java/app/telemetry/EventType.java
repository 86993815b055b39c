/*
 * Event types, each returning its fixed integer through getNumber, with 0 given to
 * EVENT_TYPE_UNKNOWN.
 */
package app.telemetry;

import encoding.NumberedEnum;

public enum EventType implements NumberedEnum {
  EVENT_TYPE_UNKNOWN(0),
  SESSION_START(1),
  ;

  private final int value;

  EventType(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    return value;
  }
}
