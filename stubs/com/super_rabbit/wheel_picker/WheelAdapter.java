// Stand-in for the WheelPicker view library (com.super_rabbit.wheel_picker is not served here):
// the values a WheelPicker shows, by index.
package com.super_rabbit.wheel_picker;

public interface WheelAdapter {
    String getValue(int index);

    String getTextWithMaximumLength();

    int getMaxIndex();

    int getMinIndex();
}
