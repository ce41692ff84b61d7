/*
 * Keeps a date-choice dialog in step with its slider: each progress change stores the position as
 * the selected index and shows the short label of that row.
 */
package app.ui.home;

import fr.almefen.app.ui.home.fragments.ChooseDateDialog;

import app.databinding.SliderBaseBinding;

public final class ChooseDateSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final ChooseDateDialog dialog;

    public ChooseDateSeekListener(@org.jetbrains.annotations.NotNull()
    fr.almefen.app.ui.home.fragments.ChooseDateDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @java.lang.Override()
    public final void onProgressChanged(@org.jetbrains.annotations.NotNull()
    android.widget.SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so progress set from code updates the dialog the same way a drag
        // does.
        ChooseDateDialog dialog = this.dialog;
        // progress is used directly as a list index, so the slider range must stay within 0 to
        // getDateItems().size() - 1 or get throws. For example, three rows need a max of 2, and
        // progress 2 picks the third row.
        dialog.setSelectedIndex(progress);
        SliderBaseBinding binding = dialog.binding;
        // Show the short label of the row matching the slider position
        binding.minLabelView.setText(dialog.getDateItems().get(progress).shortLabel);
    }

    @java.lang.Override()
    public final void onStartTrackingTouch(@org.jetbrains.annotations.NotNull()
    android.widget.SeekBar seekBar) {
    }

    @java.lang.Override()
    public final void onStopTrackingTouch(@org.jetbrains.annotations.NotNull()
    android.widget.SeekBar seekBar) {
    }
}
