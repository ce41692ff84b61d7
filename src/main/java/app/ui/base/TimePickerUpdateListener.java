/*
 * Picker listener that, on every change, reports the total time shown by three pickers through
 * onHourChanged. The static updateTime holds the arithmetic and is shared with
 * TimePickerChangeListener and TimePickerSyncListener, so all three report the same value.
 */
package app.ui.base;

import android.widget.NumberPicker;

import kotlin.jvm.functions.Function1;

public final class TimePickerUpdateListener implements NumberPicker.OnValueChangeListener {

    public final Function1 onHourChanged;
    public final NumberPicker secondsPicker;
    public final NumberPicker minutePicker;
    public final NumberPicker numberPicker;

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        TimePickerUpdateListener.updateTime(onHourChanged, secondsPicker, minutePicker, numberPicker);
    }

    /**
     * Hands the time the three pickers show (hours, minutes, seconds) to onHourChanged, in
     * seconds.
     */
    public static void updateTime(Function1 onHourChanged, NumberPicker secondsPicker,
                                  NumberPicker minutePicker, NumberPicker numberPicker) {
        // For example, hours 1, minutes 2 and seconds 3 give 3600 + 120 + 3 = 3723. The int result
        // is boxed before it is handed to the Function1.
        onHourChanged.invoke(numberPicker.getValue() * 3600 + minutePicker.getValue() * 60 + secondsPicker.getValue());
    }

    public TimePickerUpdateListener(Function1 onHourChanged, NumberPicker secondsPicker,
                                    NumberPicker minutePicker, NumberPicker numberPicker) {
        this.onHourChanged = onHourChanged;
        this.secondsPicker = secondsPicker;
        this.minutePicker = minutePicker;
        this.numberPicker = numberPicker;
    }
}
