/*
 * Drives the group-duration seek bar. Each progress change writes the value as a day count into a
 * label, moves that label to follow the thumb, and stores the value, never below 1, in the
 * dialog's view model. Touch start shows the label, and touch end rewrites its text from the final
 * progress.
 */
package app.groups.ui;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import fr.almefen.app.ui.mySpace.groups.fragments.CreateGroupDurationDialog;
import fr.almefen.app.ui.mySpace.groups.viewModels.CreateGroupViewModel;

import kotlin.jvm.internal.Intrinsics;
import fr.almefen.app.R;

public final class DurationSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Label shown above the thumb; its text and horizontal position change with progress.
     */
    public final TextView durationValueLabel;
    public final CreateGroupDurationDialog dialog;

    public DurationSeekListener(TextView textView, CreateGroupDurationDialog createGroupDurationDialog) {
        this.durationValueLabel = textView;
        this.dialog = createGroupDurationDialog;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Set before the clamp below, so progress 0 shows 0 days while 1 is stored.
        this.durationValueLabel.setText(this.dialog.getString(R.string.group_duration_days, Integer.valueOf(i)));
        // Moves the label so that it follows the thumb.
        TextView textView = this.durationValueLabel;
        // Example: width 500, thumbOffset 20, max 30, progress 15 gives (460*15)/30 + 10 = 240
        // past the bar's x, using integer division. getMax() must be non-zero here.
        textView.setX(seekBar.getX() + ((((seekBar.getWidth() - (seekBar.getThumbOffset() * 2)) * i) / seekBar.getMax()) + (seekBar.getThumbOffset() / 2)));
        CreateGroupViewModel viewModel = this.dialog.getViewModel();
        // The stored value is never below 1.
        if (i < 1) {
            i = 1;
        }
        viewModel.mutableStep.setValue(i);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // onStopTrackingTouch changes only the text, so the label stays visible after the drag.
        this.durationValueLabel.setVisibility(View.VISIBLE);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Only the text is refreshed here: no repositioning, no clamp and no view-model write.
        this.durationValueLabel.setText(this.dialog.getString(R.string.group_duration_days, Integer.valueOf(seekBar.getProgress())));
    }
}
