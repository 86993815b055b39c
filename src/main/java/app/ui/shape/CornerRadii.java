/*
 * Holds four corner radii, set only by the constructor, with value-based equality, hashing and a
 * readable string form.
 */
package app.ui.shape;

public final class CornerRadii {
    private float bottomLeftCornerRadius;
    private float bottomRightCornerRadius;
    private float topLeftCornerRadius;
    private float topRightCornerRadius;

    /**
     * The argument order is top-left, top-right, bottom-right, bottom-left, which is clockwise and
     * differs from the field declaration order.
     */
    public CornerRadii(float topLeftCornerRadius, float topRightCornerRadius, float bottomRightCornerRadius, float bottomLeftCornerRadius) {
        this.topLeftCornerRadius = topLeftCornerRadius;
        this.topRightCornerRadius = topRightCornerRadius;
        this.bottomRightCornerRadius = bottomRightCornerRadius;
        this.bottomLeftCornerRadius = bottomLeftCornerRadius;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CornerRadii)) {
            return false;
        }
        CornerRadii cornerRadii = (CornerRadii) obj;
        // Float.compare is used instead of ==, so NaN radii count as equal and 0.0f differs from
        // -0.0f. This matches hashCode, which uses floatToIntBits.
        if (Float.compare(this.topLeftCornerRadius, cornerRadii.topLeftCornerRadius) == 0 && Float.compare(this.topRightCornerRadius, cornerRadii.topRightCornerRadius) == 0 && Float.compare(this.bottomRightCornerRadius, cornerRadii.bottomRightCornerRadius) == 0 && Float.compare(this.bottomLeftCornerRadius, cornerRadii.bottomLeftCornerRadius) == 0) {
            return true;
        }
        return false;
    }

    public final float getBottomLeftCornerRadius() {
        return this.bottomLeftCornerRadius;
    }

    public final float getBottomRightCornerRadius() {
        return this.bottomRightCornerRadius;
    }

    public final float getTopLeftCornerRadius() {
        return this.topLeftCornerRadius;
    }

    public final float getTopRightCornerRadius() {
        return this.topRightCornerRadius;
    }

    public int hashCode() {
        // Folds the four raw float bit patterns in constructor order with multiplier 31. Int
        // overflow wraps silently, as usual for hashes.
        return (((((Float.floatToIntBits(this.topLeftCornerRadius) * 31) + Float.floatToIntBits(this.topRightCornerRadius)) * 31) + Float.floatToIntBits(this.bottomRightCornerRadius)) * 31) + Float.floatToIntBits(this.bottomLeftCornerRadius);
    }

    public String toString() {
        // The output starts with the prefix CornersHolder( rather than the class name.
        return "CornersHolder(topLeftCornerRadius=" + this.topLeftCornerRadius + ", topRightCornerRadius=" + this.topRightCornerRadius + ", bottomRightCornerRadius=" + this.bottomRightCornerRadius + ", bottomLeftCornerRadius=" + this.bottomLeftCornerRadius + ')';
    }
}
