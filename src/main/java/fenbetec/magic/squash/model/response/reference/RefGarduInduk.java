/*
 * Reference record for one site with coordinates, a subsystem and its trafo list; Lombok generates
 * the constructors, builder, accessors, equals, hashCode and toString.
 */
package fenbetec.magic.squash.model.response.reference;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Builder
@Data
public class RefGarduInduk implements Serializable {





    private static final long serialVersionUID = 6704417377393095539L;
    private String id;
    private String name;
    private String address;
    private BigDecimal longitude;
    private BigDecimal latitude;
    private String unitAP;
    private String namaUnitAP;
    private RefSubSystem subSystem;
    /**
     * Lombok's equals and hashCode include this list, so comparing two records also compares every
     * nested trafo.
     */
    private List<RefTrafo> listTrafo;
}
