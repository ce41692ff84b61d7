/*
 * Reads the five required arguments of the PDF screen from a Bundle and holds them as final
 * fields, under the keys that ActionWelteVikFragmentToWelteVikPdfFragment.getArguments writes.
 * fromBundle checks title, description, headerImage, categId and countryCode in that order. It
 * throws IllegalArgumentException at the first missing key or null string. equals and hashCode
 * compare and combine all five fields, with the same formula as that action class.
 */
package weltevik;

import android.os.Bundle;

import androidx.lifecycle.k0_2;

import a.rgpd.rgpd.activity.BuilderAppender;
import a.rgpd.rgpd.activity.StringBuilderFactory;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class WelteVikPdfFragmentArgs implements NavArgs {

    public static final Companion Companion = new Companion();

    public final String title;
    public final String description;
    public final int headerImage;
    public final int categId;
    public final String countryCode;

    public WelteVikPdfFragmentArgs(String title, String description, int headerImage,
                                     int categId, String countryCode) {
        this.title = title;
        this.description = description;
        this.headerImage = headerImage;
        this.categId = categId;
        this.countryCode = countryCode;
    }

    public static final WelteVikPdfFragmentArgs fromBundle(Bundle bundle) {
        // Set before reading so that any parcelled values in the bundle are restored with this
        // app's class loader.
        bundle.setClassLoader(WelteVikPdfFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        } else {
            String title = bundle.getString("title");
            // Null here covers both a key stored with null and a key holding a value of another
            // type, since getString returns null in both cases.
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            } else if (!bundle.containsKey("description")) {
                throw new IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue");
            } else {
                String description = bundle.getString("description");
                if (description == null) {
                    throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
                } else if (!bundle.containsKey("headerImage")) {
                    throw new IllegalArgumentException("Required argument \"headerImage\" is missing and does not have an android:defaultValue");
                } else {
                    // getInt yields 0 for an absent key, so the containsKey check is the only
                    // thing that separates a missing headerImage from a stored 0. For example, a
                    // bundle with headerImage=0 passes.
                    int headerImage = bundle.getInt("headerImage");
                    if (!bundle.containsKey("categId")) {
                        throw new IllegalArgumentException("Required argument \"categId\" is missing and does not have an android:defaultValue");
                    } else {
                        int categId = bundle.getInt("categId");
                        if (!bundle.containsKey("countryCode")) {
                            throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
                        } else {
                            String countryCode = bundle.getString("countryCode");
                            if (countryCode == null) {
                                throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
                            } else {
                                return new WelteVikPdfFragmentArgs(title, description, headerImage, categId, countryCode);
                            }
                        }
                    }
                }
            }
        }
    }

    public final int hashCode() {
        // Worked example for the int steps: if the description step gives 10, headerImage is 2 and
        // categId is 3, the result is ((10+2)*31+3)*31 = 375*31 = 11625. countryCode's hash is
        // then added to that.
        int result = this.title.hashCode() * 31;
        result = ((BuilderAppender.addHash(this.description, result, 31) + this.headerImage) * 31
                + this.categId) * 31;
        return this.countryCode.hashCode() + result;
    }

    public final boolean equals(Object other) {
        // Fields are checked in declaration order, stopping at the first difference. Strings go
        // through Intrinsics.areEqual and ints through ==. These are the same fields hashCode
        // uses, so equal instances hash alike.
        if (this == other) {
            return true;
        } else if (!(other instanceof WelteVikPdfFragmentArgs)) {
            return false;
        } else {
            WelteVikPdfFragmentArgs otherArgs = (WelteVikPdfFragmentArgs) other;
            if (!Intrinsics.areEqual(this.title, otherArgs.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, otherArgs.description)) {
                return false;
            } else if (this.headerImage != otherArgs.headerImage) {
                return false;
            } else {
                if (this.categId != otherArgs.categId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.countryCode, otherArgs.countryCode)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    public final String toString() {
        // Output looks like WelteVikPdfFragmentArgs(title=..., countryCode=...) with fields in
        // declaration order.
        StringBuilder sb = StringBuilderFactory.create("WelteVikPdfFragmentArgs(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", headerImage=");
        sb.append(this.headerImage);
        sb.append(", categId=");
        sb.append(this.categId);
        sb.append(", countryCode=");
        return k0_2.c(sb, this.countryCode, ')');
    }

    public static final class Companion {
    }
}
