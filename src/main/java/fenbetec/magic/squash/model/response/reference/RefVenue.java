/*
 * Serializable venue reference holding nested area and gardu objects, coordinates and start/end
 * values, with Lombok accessors and a builder.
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
public class RefVenue implements Serializable {

    private static final long serialVersionUID = -962466261777753935L;
    private String id;
    private String name;
    private String descriptionLocationCabor;
    /**
     * Serializing a venue also serializes these nested objects, so their types must be
     * Serializable whenever the fields are set.
     */
    private RefAP area;
    private RefGarduDistribusi gardu;
    private java.math.BigDecimal longitude;
    private java.math.BigDecimal latitude;
    private Long startDate;
    private Long endDate;

}
