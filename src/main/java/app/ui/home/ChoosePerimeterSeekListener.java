/*
 * Ties a perimeter slider to its dialog: every progress change becomes the dialog's perimeter and
 * is echoed in the card title as a distance in kilometres.
 */
package app.ui.home;

import fr.almefen.app.ui.home.fragments.ChoosePerimeterDialog;

import app.databinding.SeekBarCardBaseBinding;

public final class ChoosePerimeterSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final ChoosePerimeterDialog dialog;

    public ChoosePerimeterSeekListener(@org.jetbrains.annotations.NotNull()
    fr.almefen.app.ui.home.fragments.ChoosePerimeterDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @java.lang.Override()
    public final void onProgressChanged(@org.jetbrains.annotations.NotNull()
    android.widget.SeekBar seekBar, int progress, boolean fromUser) {
        ChoosePerimeterDialog dialog = this.dialog;
        // The raw progress is stored with no scaling, and fromUser is ignored, so changes made
        // from code update the perimeter too.
        dialog.setPerimeter(progress);
        SeekBarCardBaseBinding binding = dialog.binding;
        // The title is the number followed by " km"; for example, progress 25 shows "25 km".
        binding.titleText.setText(progress + " km");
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
