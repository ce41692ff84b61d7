/*
 * Provides two touch behaviours for a field, fixed by which constructor is used. Built with a
 * popup window (kind 0), a touch dismisses the popup, moves focus from the field to the root view,
 * sends the same event on to that root and consumes it. Built with an InputLayout (kind 1),
 * pressing shows the text without its transformation method, which is saved in the layout's o0 and
 * restored on release or cancel, while the text selection is kept.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import carbon.widget.EditText;
import carbon.widget.InputLayout;

import java.util.Objects;

public final class EditTextTouchListener implements View.OnTouchListener {
    public final int kind;
    public final EditText editText;
    public final Object container;

    public EditTextTouchListener(EditText editText, PopupWindow popupWindow) {
        this.kind = 0;
        this.editText = editText;
        this.container = popupWindow;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0: {
                View anchor = this.editText;
                PopupWindow popupWindow = (PopupWindow) this.container;
                // Static read that makes sure the class is initialised
                int[] editTextStates = EditText.s0;
                Objects.requireNonNull(anchor);
                popupWindow.dismiss();
                ViewGroup viewGroup = (ViewGroup) anchor.getRootView();
                viewGroup.isFocusable();
                viewGroup.isFocusableInTouchMode();
                int descendantFocusability = viewGroup.getDescendantFocusability();
                // Block the descendants for a moment so the root view takes the focus
                viewGroup.setFocusable(true);
                viewGroup.setFocusableInTouchMode(true);
                viewGroup.setDescendantFocusability(393216);
                viewGroup.requestFocus();
                // The earlier descendant focusability is restored right away, so the block lasts
                // only for this one requestFocus.
                viewGroup.setDescendantFocusability(descendantFocusability);
                // The same event goes on to the root view, and true marks it as consumed for the
                // view this listener is attached to.
                viewGroup.dispatchTouchEvent(motionEvent);
                return true;
            }
            default: {
                InputLayout inputLayout = (InputLayout) this.container;
                int inputLayoutInit = InputLayout.p0;
                Objects.requireNonNull(inputLayout);
                // Changing the transformation method can move the cursor, so the selection is
                // captured first and reapplied afterwards.
                int selectionStart = this.editText.getSelectionStart();
                int selectionEnd = this.editText.getSelectionEnd();
                // ACTION_DOWN (0) saves and removes the method; ACTION_UP (1) or ACTION_CANCEL (3)
                // puts back what was saved, and moves in between change nothing.
                if (motionEvent.getAction() == 0) {
                    inputLayout.o0 = this.editText.getTransformationMethod();
                    this.editText.setTransformationMethod(null);
                } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    this.editText.setTransformationMethod(inputLayout.o0);
                }
                this.editText.setSelection(selectionStart, selectionEnd);
                // Returning false leaves the touch to the field's own handling as well.
                return false;
            }
        }
    }

    public EditTextTouchListener(InputLayout inputLayout, EditText editText) {
        this.kind = 1;
        this.container = inputLayout;
        this.editText = editText;
    }
}
