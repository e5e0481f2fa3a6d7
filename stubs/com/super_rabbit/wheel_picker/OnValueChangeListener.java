// Stand-in for the WheelPicker view library (com.super_rabbit.wheel_picker is not served here):
// told when the selected value changes.
package com.super_rabbit.wheel_picker;

public interface OnValueChangeListener {
    void onValueChange(WheelPicker picker, String oldVal, String newVal);
}
