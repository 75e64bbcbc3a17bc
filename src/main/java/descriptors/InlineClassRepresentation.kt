package descriptors

import app.reflect.marker.MarkerSubtype
import names.Name

/**
 * Holds a name together with its underlying type.
 */
class InlineClassRepresentation(val name: Name?, val underlyingType: MarkerSubtype) : ClassRepresentation() {
}
