/*
 * Serializable Lombok value with the same six fields as RefUP2D, so both can be filled from one
 * source.
 */
package fenbetec.magic.squash.model.response.reference;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data @Builder @AllArgsConstructor @NoArgsConstructor
public class RefUP3B implements Serializable {

    private static final long serialVersionUID = -3280545806501837126L;

    private String id;
    private String name;
    private BigDecimal longitude;
    private BigDecimal latitude;
    private String unitAP;
    private String namaUnitAP;

}
