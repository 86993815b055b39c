/*
 * Empty abstract base for ParcelCodec implementations; subclasses still supply both the read and
 * the write method.
 */
package app.parcel;

public abstract class AbstractParcelCodec implements ParcelCodec {
}
