/*
 * Serializable reference record with the same fields as RefUPK (string id, name, decimal
 * coordinates and unit fields), with Lombok accessors and a builder.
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
public class RefUPT implements Serializable {

    private static final long serialVersionUID = -5735662902118476829L;
    private String id;
    private String name;
    private java.math.BigDecimal longitude;
    private java.math.BigDecimal latitude;
    private String unitAP;
    private String namaUnitAP;

}
