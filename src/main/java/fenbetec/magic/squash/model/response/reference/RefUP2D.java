/*
 * Serializable response record with an id, a name, a BigDecimal coordinate pair and two unit
 * fields; Lombok generates accessors, equals, hashCode, toString and a builder.
 */
package fenbetec.magic.squash.model.response.reference;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data @Builder @AllArgsConstructor @NoArgsConstructor
public class RefUP2D implements Serializable {

    /**
     * Fixed version id keeps serialized forms compatible across recompiles.
     */
    private static final long serialVersionUID = -2011220577911247283L;

    private String id;
    private String name;
    private BigDecimal longitude;
    private BigDecimal latitude;
    private String unitAP;
    private String namaUnitAP;
}
