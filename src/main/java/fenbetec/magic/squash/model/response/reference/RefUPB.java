/*
 * Serializable Lombok response record holding an id, a name, a longitude and latitude pair, and
 * two unit fields, built by builder or either constructor.
 */
package fenbetec.magic.squash.model.response.reference;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data @Builder @AllArgsConstructor @NoArgsConstructor
public class RefUPB implements Serializable {

    private static final long serialVersionUID = 606728905927155989L;

    private String id;
    private String name;
    /**
     * BigDecimal keeps coordinates exactly as given, without binary floating-point rounding.
     */
    private BigDecimal longitude;
    private BigDecimal latitude;
    private String unitAP;
    private String namaUnitAP;
}
