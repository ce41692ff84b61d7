/*
 * Immutable value that pairs a row number with its short label; equality, hashing and the text
 * form are all built from both fields.
 */
package app.ui.home;

import androidx.lifecycle.k0_2;

import a.rgpd.rgpd.activity.StringBuilderFactory;

import kotlin.jvm.internal.Intrinsics;

public final class DataPickerRow {
    public final int row;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String shortLabel;

    public DataPickerRow(int row, @org.jetbrains.annotations.NotNull()
    java.lang.String shortLabel) {
        super();
        this.row = row;
        this.shortLabel = shortLabel;
    }

    @java.lang.Override()
    public final java.lang.String toString() {
        // Builds text starting with DataPickerRow(row=, the row and ", shortLabel=", then hands it
        // to k0_2.c together with the label and a closing parenthesis.
        return k0_2.c(StringBuilderFactory.create("DataPickerRow(row=").append(row).append(", shortLabel="), shortLabel, ')');
    }

    @java.lang.Override()
    public final int hashCode() {
        // The hash is 31 * row + shortLabel.hashCode() in wrapping int arithmetic; for example,
        // row 2 with label "a" gives 62 + 97 = 159.
        int result = row * 31;
        return shortLabel.hashCode() + result;
    }

    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataPickerRow)) {
            return false;
        }
        DataPickerRow pickerRow = (DataPickerRow) other;
        if (row != pickerRow.row) {
            return false;
        }
        // Two rows are equal only when both the number and the label match; the labels are
        // compared with equals, not by identity.
        if (!Intrinsics.areEqual(shortLabel, pickerRow.shortLabel)) {
            return false;
        }
        return true;
    }
}
