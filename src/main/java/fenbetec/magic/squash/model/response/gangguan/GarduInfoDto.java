/*
 * Serializable holder for nine string fields about a venue and its related identifiers; Lombok
 * generates the accessors, equals/hashCode, a builder and both constructors.
 */
package fenbetec.magic.squash.model.response.gangguan;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
@Builder
@AllArgsConstructor
public class GarduInfoDto implements Serializable {

    private String venueId, venueName, garduDistribusiId, garduDistribusiName, subSystem, garduInduk, trafo, penyulangId, penyulang;
}
