/*
 * Serializable reference record with Lombok-generated accessors, equals/hashCode, both
 * constructors and a builder.
 */
package fenbetec.magic.squash.model.response.reference;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class RefUPK implements Serializable {
    private static final long serialVersionUID = -3181177851896367835L;
    private String id;
    private String name;
    /**
     * Coordinates are BigDecimal, so they keep their exact decimal digits instead of being rounded
     * as doubles would be.
     */
    private java.math.BigDecimal longitude;
    private java.math.BigDecimal latitude;
    private String unitAP;
    private String namaUnitAP;

}
