/*
 * Immutable display model for one trip information item: a numeric id, a title, a description and
 * two int image fields. Equality and hashing cover all five fields, and toString lists them in
 * constructor order.
 */
package app.trip;

import java.util.Objects;

public final class TripInformationUI {

    public final String description;
    public final int headerImage;
    public final int id;
    public final int image;
    public final String title;

    @Override
    public final int hashCode() {
        // Mixes in id first, then title, description, image and headerImage, with multiplier 31.
        // With id 1, both string hashes 0, image 2 and headerImage 3, it yields 923586, and
        // arithmetic wraps on overflow.
        return ((((this.description.hashCode() + (this.title.hashCode() + this.id * 31) * 31) * 31) + this.image) * 31) + this.headerImage;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TripInformationUI(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", headerImage=");
        sb.append(this.headerImage);
        sb.append(')');
        return sb.toString();
    }

    public TripInformationUI(int id, String title, String description, int image, int headerImage) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.image = image;
        this.headerImage = headerImage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripInformationUI)) {
            return false;
        }
        TripInformationUI tripInformationUI = (TripInformationUI) obj;
        // All five fields are compared, and hashCode uses only these same fields, so equal objects
        // get equal hash codes.
        if (this.id != tripInformationUI.id) {
            return false;
        }
        if (!Objects.equals(this.title, tripInformationUI.title)) {
            return false;
        }
        if (!Objects.equals(this.description, tripInformationUI.description)) {
            return false;
        }
        if (this.image != tripInformationUI.image) {
            return false;
        }
        return this.headerImage == tripInformationUI.headerImage;
    }
}
