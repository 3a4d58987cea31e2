/*
 * A Switch whose toggle does nothing, so the checked state changes only when code calls
 * setChecked; isSwitchOn just reports isChecked.
 */
package app.bridaria;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * Switch of the settings screen. Its click listeners flip it themselves, so a click does not
 * toggle it a second time.
 */
public class SwitchButton extends Switch {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSwitchOn() {
        return isChecked();
    }

    @Override
    public void toggle() {
    }
}
